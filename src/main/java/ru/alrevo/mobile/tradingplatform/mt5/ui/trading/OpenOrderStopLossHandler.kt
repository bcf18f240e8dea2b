/*
 * Applies a new stop-loss to the new-order panel props, then moves the chart's stop-loss line to
 * the same value.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal

internal class OpenOrderStopLossHandler(
    private val fragment: TradingMT5Fragment
) : (Decimal<*>?) -> Unit {

    override fun invoke(newStopLoss: Decimal<*>?) {
        fragment.binding.openOrderView.let { openOrderView ->
            openOrderView.props = openOrderView.props?.copy(
                stopLossValue = newStopLoss
            )
        }
        fragment.binding.instrumentChart.setStopLoss(newStopLoss)
    }
}
