/*
 * Holds a date range as start and end milliseconds plus the matching display text.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

data class DateRange(
    val startDateInMills: Long,
    val endDateInMills: Long,
    val startDateText: String,
    val endDateText: String
)
