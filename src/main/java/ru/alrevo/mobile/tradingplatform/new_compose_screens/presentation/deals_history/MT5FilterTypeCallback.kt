/*
 * Passes a selected MT5 deal type filter to the view model; with a null view model the call does
 * nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

class MT5FilterTypeCallback(private val viewModel: DealsHistoryViewModel?) : (MT5HistoryFilterDealType) -> Unit {

    override fun invoke(type: MT5HistoryFilterDealType) {
        viewModel?.applyMT5FilterType(type)
    }
}
