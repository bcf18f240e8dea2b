/*
 * Turns a pull-to-refresh gesture into a view model refresh, if a view model exists.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

class PullRefreshCallback(private val viewModel: DealsHistoryViewModel?) : () -> Unit {

    override fun invoke() {
        viewModel?.onPullToRefresh()
    }
}
