/*
 * Forwards a chosen take profit value, which may be null, to the view model as a TakeProfit
 * modification of the position that props describes.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView

internal class TakeProfitModifier(
    private val fragment: OpenedPositionDetailsChartFragment,
    private val props: EditOpenOrderView.Props
) : (Decimal<*>?) -> Unit {
    override fun invoke(senderValue: Decimal<*>?) {
        // Unlike TakeProfitChangeHandler, this leaves the chart's take profit line untouched.
        fragment.viewModel.modifyPosition(props, OpenOrderDialogType.TakeProfit, senderValue)
    }
}
