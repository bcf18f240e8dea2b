/*
 * Passes its two decimals and the flag unchanged, and in the same order, to the wrapped callback,
 * adding no behaviour of its own.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import org.decimal4j.api.Decimal

internal class PendingPriceForwarder(
    private val chosenPendingPriceProps: (Decimal<*>, Decimal<*>, Boolean) -> Unit
) : (Decimal<*>, Decimal<*>, Boolean) -> Unit {

    override fun invoke(
        stopLoss: Decimal<*>,
        takeProfit: Decimal<*>,
        isUseMainMax: Boolean
    ) {
        chosenPendingPriceProps(stopLoss, takeProfit, isUseMainMax)
    }
}
