/*
 * Callback that clears the MT5 date-range filter, and does nothing when there is no view model.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

class ClearDateRangeHandler(private val viewModel: DealsHistoryViewModel?) : () -> Unit {
    override fun invoke() {
        viewModel?.clearMT5FilterDateRange()
    }
}
