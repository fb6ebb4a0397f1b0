/*
 * Stand-in for Firebase Analytics (firebase-analytics-ktx), which no registry here serves:
 * Firebase.analytics, whose events are only written to the log; nothing is sent anywhere.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics
