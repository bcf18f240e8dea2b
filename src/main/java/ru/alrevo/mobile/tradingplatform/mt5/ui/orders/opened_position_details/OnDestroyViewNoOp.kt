/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

internal object OnDestroyViewNoOp : () -> Unit {
    override fun invoke() {
    }
}
