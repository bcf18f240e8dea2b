package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toChangeOrderPropertyProps
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toChangePendingPriceProps
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toAnalyticsPendingSetEventName

internal class PendingOrderQuotationHandler(
        private val property: OrderProperty,
        private val viewModel: TradingMainViewModel,
        private val editPendingOrderProps: EditPendingOrderView.Props
) : (Quotation) -> Unit {

    /**
     * Called once, with the first quotation for the order's instrument.
     */
    override fun invoke(quotation: Quotation) {
        // The pending price gets its own dialog and sends no analytics event. Every other property
        // uses the generic change-property dialog.
        if (property == OrderProperty.PendingValue) {
            viewModel.openChangePendingOrderPriceDialogRelay.accept(
                    editPendingOrderProps.toChangePendingPriceProps(viewModel.resourceReader, quotation)
            )
        } else {
            val event = when (editPendingOrderProps.position) {
                Order.Position.Buy -> "app_trades_buy_pending_order_set"
                Order.Position.Sell -> "app_trading_sell_pending_order_set"
                else -> ""
            }
            // A position other than Buy or Sell only skips the event; the dialog below still
            // opens.
            if (event.isNotEmpty()) {
                viewModel.sendEvent(
                        event,
                        mapOf("pending_type" to property.toAnalyticsPendingSetEventName())
                )
            }
            viewModel.openChangeOrderPropertyDialogRelay.accept(
                    editPendingOrderProps.toChangeOrderPropertyProps(viewModel.resourceReader, quotation, property)
            )
        }
    }
}
