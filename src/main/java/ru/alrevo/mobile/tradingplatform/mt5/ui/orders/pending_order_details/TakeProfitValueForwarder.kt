/*
 * Hands each received decimal unchanged to the wrapped callback, adding no behaviour of its own.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import org.decimal4j.api.Decimal

internal class TakeProfitValueForwarder(
    private val chosenValue: (Decimal<*>) -> Unit
) : (Decimal<*>) -> Unit {

    override fun invoke(p1: Decimal<*>) {
        chosenValue(p1)
    }
}
