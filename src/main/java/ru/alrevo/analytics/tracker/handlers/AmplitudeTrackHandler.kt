/*
 * Sends events to Amplitude through the shared Amplitude client, which is initialized with the API
 * key from params and has foreground tracking enabled when the handler is constructed. Low, medium
 * and high priority events all go to logEvent, which names the event from its category and action
 * and wraps the send in handleEvent.
 */
package ru.alrevo.analytics.tracker.handlers

import android.app.Application
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import org.json.JSONObject
import ru.alrevo.analytics.tracker.event.ITrackerEvent
import ru.alrevo.common.utils.stringOf

class AmplitudeTrackHandler(
    application: Application,
    params: Map<TrackerKey, Any>
) :
    BaseTrackHandler(params) {

    /**
     * Declared before amplitudeClient because property initializers run in source order and
     * initialize needs this key.
     */
    private val apiKey: String = params[TrackerKey.AMPLITUDE_API_KEY].stringOf()
    private val amplitudeClient: AmplitudeClient = Amplitude
        .getInstance()
        .initialize(application.applicationContext, apiKey)
        .enableForegroundTracking(application)

    override fun lowPriority(event: ITrackerEvent) {
        logEvent(event)
    }

    override fun mediumPriority(event: ITrackerEvent) {
        logEvent(event)
    }

    override fun highPriority(event: ITrackerEvent) {
        logEvent(event)
    }

    private fun logEvent(event: ITrackerEvent) {
        val categoryAction = getCategoryAction(event)
        handleEvent(categoryAction + getLogValues(event)) {
            // Events without params are sent with an empty JSONObject rather than null.
            amplitudeClient.logEvent(categoryAction, event.values()?.toJSONObject() ?: JSONObject())
        }
    }

    /**
     * Stores each value as its stringOf form, so numbers and nested values reach Amplitude as
     * strings.
     */
    private fun Map<String, Any?>.toJSONObject(): JSONObject {
        val result = JSONObject()
        this.forEach {
            result.put(it.key, it.value.stringOf())
        }
        return result
    }

    companion object {
        const val ID = "AmplitudeTrackHandler"
    }
}
