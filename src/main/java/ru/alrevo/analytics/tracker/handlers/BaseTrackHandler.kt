package ru.alrevo.analytics.tracker.handlers

import ru.alrevo.analytics.tracker.IAnalysisSystem
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.ITrackerEvent
import ru.alrevo.common.log.Log

/**
 * Base of the analytics systems: an event goes to the method of its priority, and each system
 * sends what it wants of it through [handleEvent]. By default every priority is dropped.
 */
abstract class BaseTrackHandler(protected val params: Map<TrackerKey, Any?>) : IAnalysisSystem {

    private var isLogActive = true

    fun setLogActive(isActive: Boolean) {
        isLogActive = isActive
    }

    override fun track(event: ITrackerEvent) {
        when (event.priority()) {
            EPriority.OLD -> oldPriority(event)
            EPriority.LOW -> lowPriority(event)
            EPriority.MEDIUM -> mediumPriority(event)
            EPriority.HIGH -> highPriority(event)
        }
    }

    protected open fun oldPriority(event: ITrackerEvent) {}

    protected open fun lowPriority(event: ITrackerEvent) {}

    protected open fun mediumPriority(event: ITrackerEvent) {}

    protected open fun highPriority(event: ITrackerEvent) {}

    protected open fun getCategoryAction(event: ITrackerEvent): String = event.getCategoryAction()

    protected fun getLogValues(event: ITrackerEvent): String = event.getLogValues()

    /**
     * Runs [send]; a system that fails is logged and does not stop the other systems.
     */
    protected fun handleEvent(logMessage: String, send: () -> Unit) {
        if (isLogActive) Log.d(this, logMessage)
        try {
            send()
        } catch (e: Exception) {
            Log.e(this, e)
        }
    }
}
