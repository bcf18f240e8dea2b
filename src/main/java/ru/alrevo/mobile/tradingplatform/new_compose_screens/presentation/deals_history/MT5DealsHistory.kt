/*
 * Screen state for the deal history: loading flags, the deals to show (possibly null) and the
 * filter applied.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

data class MT5DealsHistory(
	val isLoading: Boolean,
	val mt5HistoryModels: List<MT5DealModel>?,
	val appliedFilter: MT5HistoryFilter,
	val isAppendLoading: Boolean,
)
