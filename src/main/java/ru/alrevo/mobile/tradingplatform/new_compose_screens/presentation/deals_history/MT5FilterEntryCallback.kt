/*
 * Passes a selected MT5 history filter entry to the view model; with a null view model the call
 * does nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

class MT5FilterEntryCallback(private val viewModel: DealsHistoryViewModel?) : (MT5HistoryFilterEntry) -> Unit {

    override fun invoke(entry: MT5HistoryFilterEntry) {
        viewModel?.applyMT5FilterEntry(entry)
    }
}
