/*
 * A callback that runs the fragment's open-order click handler when invoked.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders

internal class OpenOrderClickAction(private val receiver: ClosedOrdersMt5Fragment) : () -> Unit {

    override fun invoke() {
        receiver.onOpenOrderClickListener()
    }
}
