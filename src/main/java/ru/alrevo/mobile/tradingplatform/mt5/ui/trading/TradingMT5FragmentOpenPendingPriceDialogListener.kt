/*
 * Forwards the pending price, stop-limit price and stop-limit flag from the pending-price dialog
 * to chosenPendingPriceProps in the same order, unchanged and without null checks.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal

internal class TradingMT5FragmentOpenPendingPriceDialogListener(
    private val chosenPendingPriceProps: (Decimal<*>?, Decimal<*>?, Boolean?) -> Unit
) : (Decimal<*>?, Decimal<*>?, Boolean?) -> Unit {

    override fun invoke(pendingPrice: Decimal<*>?, stopLimitPrice: Decimal<*>?, isStopLimit: Boolean?) {
        chosenPendingPriceProps.invoke(pendingPrice, stopLimitPrice, isStopLimit)
    }
}
