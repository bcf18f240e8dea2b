/*
 * The time ranges that an MT4 history list can be filtered by.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

enum class MT4HistoryFilter {
    WEEK,
    MONTH,
    QUARTER,
    YEAR,
    ALL,
}
