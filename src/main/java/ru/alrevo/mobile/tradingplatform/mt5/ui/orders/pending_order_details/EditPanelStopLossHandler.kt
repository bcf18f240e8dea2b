/*
 * Sends a stop-loss value from the edit panel to the view model as a pending-order change, leaving
 * the chart lines untouched; editPanel.props must be non-null.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType

internal class EditPanelStopLossHandler(
    private val fragment: PendingOrderDetailsFragment
) : (Decimal<*>) -> Unit {

    override fun invoke(value: Decimal<*>) {
        fragment.viewModel.modifyPendingOrder(
            fragment.binding.editPanel.props!!,
            OpenOrderDialogType.StopLoss,
            value
        )
    }
}
