package ru.alrevo.analytics.tracker

import ru.alrevo.analytics.tracker.event.ITrackerEvent

/**
 * Hands each tracked event to all analytics systems registered under a tag.
 */
interface ITrackManager {

    fun addTrackHandler(tag: String, trackHandler: IAnalysisSystem)

    fun removeTrackHandler(tag: String)

    fun getTrackerHandler(tag: String): IAnalysisSystem?

    fun track(event: ITrackerEvent)
}
