/*
 * Filter criteria for the deal history; each criterion defaults to null, so MT5HistoryFilter()
 * sets none.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

data class MT5HistoryFilter(
	val dealType: MT5HistoryFilterDealType? = null,
	val entry: MT5HistoryFilterEntry? = null,
	val dateRange: DateRange? = null,
)
