/*
 * An empty no-argument callback; invoking it has no effect.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

internal object CancelSubscriptionDialogNoOp : () -> Unit {
    override fun invoke() {
        // ignore
    }
}
