/*
 * Stand-in for Firebase Analytics, which no registry here serves: logEvent writes the event to the
 * log; nothing is sent anywhere.
 */
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

object FirebaseAnalytics {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "event $name $params")
    }
}
