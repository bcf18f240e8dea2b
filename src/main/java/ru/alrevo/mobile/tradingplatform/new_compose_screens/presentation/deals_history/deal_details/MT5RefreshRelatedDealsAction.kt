/*
 * Returns a callback that asks the view model to reload related deals.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

fun DealDetailsFragment.MT5RefreshRelatedDealsAction(): () -> Unit = {
    viewModel.onClickRefreshLoadRelatedDeals()
}
