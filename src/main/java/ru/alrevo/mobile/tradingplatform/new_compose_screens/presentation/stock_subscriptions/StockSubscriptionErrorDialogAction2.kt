/*
 * A no-op callback object used as the error dialog's second action.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

internal object StockSubscriptionErrorDialogAction2 : () -> Unit {
    override fun invoke() {
        // nothing
    }
}
