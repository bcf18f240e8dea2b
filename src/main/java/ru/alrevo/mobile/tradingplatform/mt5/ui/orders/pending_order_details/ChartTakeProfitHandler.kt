/*
 * Moves the chart's take-profit line to the picked value, then asks the view model to modify the
 * pending order built from the edit panel props, which must be non-null.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType

internal class ChartTakeProfitHandler(
    private val fragment: PendingOrderDetailsFragment
) : (Decimal<*>) -> Unit {

    override fun invoke(value: Decimal<*>) {
        fragment.binding.instrumentChart.setTakeProfit(value)
        fragment.viewModel.modifyPendingOrder(
            fragment.binding.editPanel.props!!,
            OpenOrderDialogType.TakeProfit,
            value
        )
    }
}
