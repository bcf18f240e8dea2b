/*
 * Singleton registry of analysis systems keyed by tag that sends each tracked event to every
 * registered handler. When no handler is registered, the event is only logged as an error.
 */
package ru.alrevo.analytics.tracker

import java.util.concurrent.ConcurrentSkipListMap
import ru.alrevo.analytics.tracker.event.ITrackerEvent
import ru.alrevo.common.log.Log

object ATrack : ITrackManager {

    /**
     * Sorted concurrent map, so handlers run in tag order, and adding a handler under an existing
     * tag replaces the earlier one.
     */
    private val trackHadlers = ConcurrentSkipListMap<String, IAnalysisSystem>()

    override fun addTrackHandler(tag: String, trackHandler: IAnalysisSystem) {
        trackHadlers[tag] = trackHandler
    }

    override fun removeTrackHandler(tag: String) {
        trackHadlers.remove(tag)
    }

    override fun getTrackerHandler(tag: String): IAnalysisSystem? = trackHadlers[tag]

    override fun track(event: ITrackerEvent) {
        if (trackHadlers.isEmpty()) {
            Log.e(this, event.toString())
        } else {
            trackHadlers.forEach { it.value.track(event) }
        }
    }
}
