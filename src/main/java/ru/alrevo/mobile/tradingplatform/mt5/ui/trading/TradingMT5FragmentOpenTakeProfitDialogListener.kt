/*
 * Forwards the take-profit dialog's chosen value, possibly null, unchanged to the chosenValue
 * callback.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal

internal class TradingMT5FragmentOpenTakeProfitDialogListener(
    private val chosenValue: (Decimal<*>?) -> Unit
) : (Decimal<*>?) -> Unit {

    override fun invoke(value: Decimal<*>?) {
        chosenValue.invoke(value)
    }
}
