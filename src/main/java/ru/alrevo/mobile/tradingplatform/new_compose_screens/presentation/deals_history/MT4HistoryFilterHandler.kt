/*
 * Callback that passes a chosen MT4 history filter to the view model, and is ignored when it is
 * null.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

class MT4HistoryFilterHandler(private val viewModel: DealsHistoryViewModel?) :
    (MT4HistoryFilter) -> Unit {
    override fun invoke(filter: MT4HistoryFilter) {
        viewModel?.applyMT4Filter(filter)
    }
}
