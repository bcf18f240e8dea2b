// Stand-in for the legacy Google Analytics SDK (its implementation artifacts are not served): trackers
// take hits and send them nowhere.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor() {

    fun newTracker(trackingId: String) = Tracker(trackingId)

    /** The tracker named by a tracker configuration resource. */
    fun newTracker(configResId: Int) = Tracker(configResId.toString())

    companion object {
        private val instance by lazy { GoogleAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): GoogleAnalytics = instance
    }
}

class Tracker internal constructor(val trackingId: String) {

    private var screenName: String? = null

    fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    fun send(hit: Map<String, String>) = Unit
}
