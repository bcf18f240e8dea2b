package ru.alrevo.analytics.tracker.event

/**
 * Kind of an event: a plain log entry, a screen view or a completed registration.
 */
enum class EMethod {
    LOG,
    SCREEN,
    REGISTRATION
}
