/*
 * Forwards a refresh request to the view model, skipped when it is null.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

class RefreshAction(private val viewModel: InstrumentListViewModel?): () -> Unit {
    override fun invoke() {
        viewModel?.onRefreshClicked()
    }
}
