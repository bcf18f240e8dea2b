/*
 * Sends tracker events to AppMetrica through a reporter tied to the configured API key. The
 * constructor starts the SDK, push and activity auto-tracking before any event can arrive. Each
 * priority callback then builds an event name and hands the report to handleEvent, inherited from
 * BaseTrackHandler. OLD-priority screen events go through a separate path.
 */
package ru.alrevo.analytics.tracker.handlers

import android.app.Application

import com.yandex.metrica.IReporter
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush

import ru.alrevo.analytics.tracker.event.EMethod
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.ITrackerEvent
import ru.alrevo.common.utils.stringOf

@Suppress("DEPRECATION")
class AppMetricaTrackHandler(application: Application, params: Map<TrackerKey, Any>) : BaseTrackHandler(params) {
    companion object {
        const val ID = "AppMetricaTrackHandler"
    }

    /**
     * The same key builds the SDK config and fetches the reporter, so events reach the application
     * the SDK was activated for.
     */
    private val key = params[TrackerKey.APP_METRICA_API_KEY].stringOf()

    private val reporter: IReporter

    init {
        val appMetricaConfig = YandexMetricaConfig.newConfigBuilder(key)
            .withLocationTracking(false)
            .build()

        // Activation comes first, so the push setup, auto-tracking and getReporter calls after it
        // run against an activated SDK.
        YandexMetrica.activate(application, appMetricaConfig)
        YandexMetricaPush.init(application.applicationContext)
        YandexMetrica.enableActivityAutoTracking(application)
        reporter = YandexMetrica.getReporter(application, key)
    }

    override fun oldPriority(event: ITrackerEvent) {
        // For OLD priority, only LOG and SCREEN are reported; any other method is dropped without
        // a report.
        when (event.method()) {
            EMethod.LOG -> logEvent(event)
            EMethod.SCREEN -> sendScreen(event)
            else -> {}
        }
    }

    /**
     * Low, medium and high priority are handled the same way; priority only changes how logEvent
     * builds the name.
     */
    override fun lowPriority(event: ITrackerEvent) = logEvent(event)

    override fun mediumPriority(event: ITrackerEvent) = logEvent(event)

    override fun highPriority(event: ITrackerEvent) = logEvent(event)

    private fun logEvent(event: ITrackerEvent) {
        // OLD events use this class's "category / action" naming, while newer priorities use the
        // base class's naming.
        val eventName = when (event.priority()) {
            EPriority.OLD -> getCategoryAction(event)
            else -> super.getCategoryAction(event)
        }
        // The label passed to handleEvent adds getLogValues to the name, but AppMetrica receives
        // only the bare name with values() as its attributes.
        handleEvent(eventName + event.getLogValues()) { reporter.reportEvent(eventName, event.values()) }
    }

    @Deprecated(message = "Used for only for OLD priority")
    override fun getCategoryAction(event: ITrackerEvent): String =
        event.getEventName { category, action ->
            when {
                // For example, ("", "Open") gives "Open", ("Menu", "Open") gives "Menu / Open",
                // and ("Menu", "") gives "Menu".
                category.isEmpty() -> action
                action.isNotEmpty() -> "$category / $action"
                else -> category
            }
        }

    @Deprecated(message = "Used for only for OLD priority")
    private fun sendScreen(event: ITrackerEvent) {
        val screenName = "[screen] ${getCategoryAction(event)}"

        // Screen reports carry no attributes, only the prefixed name, such as "[screen] Menu /
        // Open".
        handleEvent(screenName) { reporter.reportEvent(screenName) }
    }
}
