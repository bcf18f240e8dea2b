/*
 * Sends tracker events to Google Analytics through one Tracker built at construction from the
 * GA_TRACKING_ID param. Old-priority events are split by method, with LOG becoming an event hit
 * and SCREEN a screen view, while low-priority events always become event hits and medium and high
 * priority send nothing. Each hit is built first and then passed to handleEvent with a description
 * and a lambda that does the send.
 */
package ru.alrevo.analytics.tracker.handlers

import android.app.Application
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import ru.alrevo.analytics.tracker.event.EMethod
import ru.alrevo.analytics.tracker.event.ITrackerEvent
import ru.alrevo.common.utils.stringOf

class GATrackHandler(
        application: Application,
        params: Map<TrackerKey, Any?>
) : BaseTrackHandler(params) {

    private val tracker: Tracker

    init {
        val trackerGAId = params[TrackerKey.GA_TRACKING_ID]
        // A String or Int ID picks the matching newTracker overload, and null or any other type
        // makes construction throw IllegalArgumentException.
        tracker = when (trackerGAId) {
            is String -> GoogleAnalytics.getInstance(application).newTracker(params[TrackerKey.GA_TRACKING_ID] as String)
            is Int -> GoogleAnalytics.getInstance(application).newTracker(params[TrackerKey.GA_TRACKING_ID] as Int)
            else -> throw IllegalArgumentException("GATrackHandler must be initialized with appropriate ID - String or Int")
        }
    }

    companion object {
        const val ID = "GATrackHandler"
    }

    override fun oldPriority(event: ITrackerEvent) {
        when (event.method()) {
            EMethod.LOG -> sendEvent(event)
            EMethod.SCREEN -> sendScreen(event)
            else -> Unit
        }
    }

    override fun lowPriority(event: ITrackerEvent) {
        sendEvent(event)
    }

    override fun mediumPriority(event: ITrackerEvent) {
    }

    override fun highPriority(event: ITrackerEvent) {
    }

    private fun sendEvent(event: ITrackerEvent) {
        val builder = HitBuilders.EventBuilder()
                .setCategory(event.category())
                .setAction(event.action())
        // Only a "label" entry in values is used, converted with stringOf; other keys are ignored,
        // and a null map leaves the label unset.
        event.values()?.let {
            if (it.containsKey("label")) builder.setLabel(stringOf(it["label"]))
        }
        val send = builder.build()
        handleEvent(stringOf(send)) {
            tracker.send(send)
        }
    }

    @Deprecated("Used for only for OLD priority")
    private fun sendScreen(event: ITrackerEvent) {
        val send = HitBuilders.ScreenViewBuilder().build()
        handleEvent("sendScreen: ${event.getCategoryAction()}, send: ${stringOf(send)}") {
            // The screen name is set on the shared tracker before sending, so it stays set for
            // later hits from that tracker.
            tracker.setScreenName(event.getCategoryAction())
            tracker.send(send)
        }
    }
}
