/*
 * Wraps Firebase Performance traces keyed by name: startTrace builds, tags and starts a trace and
 * stores it, and stopTrace stops the stored one.
 */
package ru.alrevo.mobile.app_performance

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import ru.alrevo.mobile.tradingplatform.repository.app_performance.BaseAppPerformance

class AppPerformance : BaseAppPerformance() {

    private val tracesMap = mutableMapOf<String, Trace>()

    override fun startTrace(traceName: String, attributes: Map<String, Any>?) {
        val customAttributes = attributes.addDefaultAttributes(traceName)
        val trace = Firebase.performance.newTrace(traceName)
        customAttributes.forEach { entry ->
            trace.putAttribute(entry.key, entry.value.toString())
        }
        trace.start()
        tracesMap[traceName] = trace
    }

    override fun stopTrace(traceName: String) {
        // Unknown names are ignored; stopped traces stay in the map, so isTrackedFirstTime keeps
        // returning false for them.
        tracesMap[traceName]?.stop()
    }

    override fun isTrackedFirstTime(traceName: String): Boolean {
        return !tracesMap.containsKey(traceName)
    }
}
