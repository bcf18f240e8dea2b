package ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter

/**
 * Single-method callback for reacting when filters are updated.
 */
interface FiltersUpdateListeners {
    fun onFiltersUpdate()
}
