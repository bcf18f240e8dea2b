/*
 * Loading flag, history rows (the list may be null) and the active filter.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

data class MT4OrdersHistory(
    val isLoading: Boolean,
    val mt4HistoryModels: List<MT4HistoryModel>?,
    val appliedFilter: MT4HistoryFilter,
)
