// Stand-in for Firebase Performance (not served by any registry): a named trace that records its
// attributes and start/stop times on this device; nothing is uploaded.
package com.google.firebase.perf.metrics

import android.os.SystemClock

class Trace internal constructor(val name: String) {

    private val attributes = LinkedHashMap<String, String>()
    private var startedAt = -1L
    private var stoppedAt = -1L

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt >= 0 && stoppedAt < 0) stoppedAt = SystemClock.elapsedRealtime()
    }
}
