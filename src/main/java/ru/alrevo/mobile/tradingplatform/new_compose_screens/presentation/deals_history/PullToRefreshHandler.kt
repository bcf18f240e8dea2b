/*
 * Callback that forwards a pull-to-refresh gesture to the view model, if there is one.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

class PullToRefreshHandler(private val viewModel: DealsHistoryViewModel?) : () -> Unit {
    override fun invoke() {
        viewModel?.onPullToRefresh()
    }
}
