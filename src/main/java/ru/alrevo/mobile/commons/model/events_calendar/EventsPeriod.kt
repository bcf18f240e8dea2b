/*
 * Calendar event periods, each carrying its own period string.
 */
package ru.alrevo.mobile.commons.model.events_calendar

enum class EventsPeriod(val period: String) {
    NOW("now"),
    DAY("day"),
    TOMORROW("range"),
    WEEK("week"),
    MONTH("month"),
    NEARLY("nearly")
}
