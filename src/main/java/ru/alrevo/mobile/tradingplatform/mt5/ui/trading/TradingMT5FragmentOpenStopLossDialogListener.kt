/*
 * Forwards the stop-loss dialog's chosen value, possibly null, unchanged to the chosenValue
 * callback.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal

internal class TradingMT5FragmentOpenStopLossDialogListener(
    private val chosenValue: (Decimal<*>?) -> Unit
) : (Decimal<*>?) -> Unit {

    override fun invoke(value: Decimal<*>?) {
        chosenValue.invoke(value)
    }
}
