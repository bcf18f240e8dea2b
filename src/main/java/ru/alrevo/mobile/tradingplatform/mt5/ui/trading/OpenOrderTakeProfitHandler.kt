/*
 * Applies a new take-profit to the new-order panel props, then moves the chart's take-profit line
 * to the same value.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal

internal class OpenOrderTakeProfitHandler(
    private val fragment: TradingMT5Fragment
) : (Decimal<*>?) -> Unit {

    override fun invoke(newTakeProfit: Decimal<*>?) {
        fragment.binding.openOrderView.let { openOrderView ->
            openOrderView.props = openOrderView.props?.copy(
                takeProfitValue = newTakeProfit
            )
        }
        fragment.binding.instrumentChart.setTakeProfit(newTakeProfit)
    }
}
