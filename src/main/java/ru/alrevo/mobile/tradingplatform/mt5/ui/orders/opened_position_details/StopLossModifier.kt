/*
 * Forwards a chosen stop loss value, which may be null, to the view model as a StopLoss
 * modification of the position that props describes.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView

internal class StopLossModifier(
    private val fragment: OpenedPositionDetailsChartFragment,
    private val props: EditOpenOrderView.Props
) : (Decimal<*>?) -> Unit {
    override fun invoke(senderValue: Decimal<*>?) {
        // Unlike StopLossChangeHandler, this leaves the chart's stop loss line untouched.
        fragment.viewModel.modifyPosition(props, OpenOrderDialogType.StopLoss, senderValue)
    }
}
