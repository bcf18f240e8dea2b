/*
 * Forwards a start and end date range to the view model's MT5 filter; with a null view model the
 * call does nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

class MT5DateRangeCallback(private val viewModel: DealsHistoryViewModel?) : (Long, Long) -> Unit {

    override fun invoke(start: Long, end: Long) {
        viewModel?.applyMT5FilterDateRange(start, end)
    }
}
