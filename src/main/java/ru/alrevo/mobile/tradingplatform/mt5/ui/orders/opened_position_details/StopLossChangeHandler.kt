/*
 * Handles a stop loss change on the opened position screen by moving the chart's stop loss line
 * and asking the view model to modify the position.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView

internal class StopLossChangeHandler(
    private val fragment: OpenedPositionDetailsChartFragment,
    private val newValue: Decimal<*>?,
    private val props: EditOpenOrderView.Props
) : (Decimal<*>?) -> Unit {
    override fun invoke(value: Decimal<*>?) {
        with(fragment) {
            // The chart receives newValue, which is fixed at construction, while modifyPosition
            // receives the value passed to invoke, so the two can differ.
            binding.instrumentChart.setStopLoss(newValue)
            viewModel.modifyPosition(props, OpenOrderDialogType.StopLoss, value)
        }
    }
}
