package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

/**
 * Zero-argument callback whose invoke does nothing, usable wherever an action is required.
 */
internal object NoOpAction : () -> Unit {

    override fun invoke() {

    }
}
