/*
 * Callback that asks the view model to refresh, and does nothing when it is null.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

class FailedScreenRefreshHandler(private val viewModel: DealsHistoryViewModel?) : () -> Unit {

    override fun invoke() {
        viewModel?.onClickRefresh()
    }
}
