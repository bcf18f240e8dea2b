/*
 * A no-argument action that passes the captured subscription's id to the view model's
 * showHideCancelSubscriptionDialog, so the id is fixed when the action is built.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription

internal class ShowCancelSubscriptionDialogAction(
    private val fragment: StockSubscriptionsFragment,
    private val stockSubscription: StockSubscription
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showHideCancelSubscriptionDialog(stockSubscription.id)
    }
}
