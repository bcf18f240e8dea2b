/*
 * A (Long) -> Unit callback that ignores its argument entirely.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

internal object CancelSubscriptionDialogLongNoOp : (Long) -> Unit {
    override fun invoke(p1: Long) {
       // ignore
    }
}
