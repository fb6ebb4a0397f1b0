/*
 * Stand-in for Google Mobile Ads (play-services-ads): the members that the app calls. No ad is
 * fetched and no host is contacted; a loaded AdView shows a plain grey placeholder with the word
 * "Ad".
 */
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: Map<String, Any>)
}

object MobileAds {
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(emptyMap())
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun loadAd(adRequest: AdRequest) {
        text = "Ad"
        gravity = Gravity.CENTER
        setTextColor(Color.DKGRAY)
        setBackgroundColor(Color.LTGRAY)
    }
}
