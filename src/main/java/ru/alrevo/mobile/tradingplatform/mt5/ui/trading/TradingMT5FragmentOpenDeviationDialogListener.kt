/*
 * Passes the deviation dialog's chosen value, null included, unchanged to the returnValue
 * callback.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal

internal class TradingMT5FragmentOpenDeviationDialogListener(
    private val returnValue: (Decimal<*>?) -> Unit
) : (Decimal<*>?) -> Unit {

    override fun invoke(value: Decimal<*>?) {
        returnValue.invoke(value)
    }
}
