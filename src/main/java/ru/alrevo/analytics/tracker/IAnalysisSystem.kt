package ru.alrevo.analytics.tracker

import ru.alrevo.analytics.tracker.event.ITrackerEvent

/**
 * One analytics system (Firebase, mParticle, ...) that receives every tracked event.
 */
interface IAnalysisSystem {
    fun track(event: ITrackerEvent)
}
