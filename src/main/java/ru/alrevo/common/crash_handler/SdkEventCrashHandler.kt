/*
 * Singleton that feeds both log lines and tracked analytics events into one SdkCrashHandler, so
 * they appear in a later crash report. Each tracked event becomes the text of getCategoryAction
 * followed by getLogValues.
 */
package ru.alrevo.common.crash_handler

import ru.alrevo.analytics.tracker.ITrackManager
import ru.alrevo.analytics.tracker.event.ITrackerEvent
import ru.alrevo.analytics.tracker.handlers.BaseTrackHandler
import ru.alrevo.common.log.LogHandler

object SdkEventCrashHandler : BaseTrackHandler(mutableMapOf()), LogHandler {

    /**
     * Attached as the default handler when this object is first accessed.
     */
    private val crashHandler: SdkCrashHandler = SdkCrashHandler().apply { attach() }

    fun withTrackManager(tracker: ITrackManager) {
        tracker.addTrackHandler(this::class.java.simpleName, this)
    }

    override fun handleLog(logMessage: String) {
        crashHandler.addEvent(logMessage)
    }

    override fun track(event: ITrackerEvent) {
        crashHandler.addEvent(assemblyEvent(event))
    }

    private fun assemblyEvent(event: ITrackerEvent): String {
        return "${getCategoryAction(event)}${getLogValues(event)}"
    }
}
