/*
 * Implements the trace hooks of BaseAppPerformance with Firebase Performance Monitoring. One Trace
 * is kept per name in a map, so stop and attribute calls reach the trace started under that name.
 * Starting a name again replaces the stored trace. Calls for a name that was never started do
 * nothing.
 */
package ru.alrevo.analytics.app_performance

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace

import timber.log.Timber

class AppPerformance : BaseAppPerformance() {
    private val tracesMap = mutableMapOf<String, Trace>()

    override fun startTrace(traceName: String, attributes: Map<String, Any>?) {
        // Each trace gets the environment attribute; Firebase attributes are strings, so values
        // pass through toString.
        val localAttributes = addDefaultAttributes(attributes)
        Timber.d("START $traceName; with attributes = $localAttributes")
        tracesMap[traceName] = Firebase.performance.newTrace(traceName).apply {
            localAttributes.forEach { (key, value) ->
                putAttribute(key, value.toString())
            }
            start()
        }
    }

    override fun stopTrace(traceName: String) {
        Timber.d("STOP $traceName")
        tracesMap[traceName]?.stop()
    }

    override fun setAttribute(traceName: String, attribute: String, value: String) {
        Timber.d("ADD attribute: $attribute = $value for trace $traceName")
        tracesMap[traceName]?.putAttribute(attribute, value)
    }

    /**
     * Returns true only until startTrace first runs for the name; stopTrace keeps the entry, so a
     * stopped trace still counts as tracked.
     */
    override fun isTrackedFirstTime(traceName: String) = !tracesMap.containsKey(traceName)
}
