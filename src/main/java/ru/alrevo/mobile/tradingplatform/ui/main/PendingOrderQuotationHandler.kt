/*
 * Opens the right dialog for a pending-order edit once a quotation arrives. Editing the pending
 * price opens the price dialog and sends no analytics. Any other property sends a
 * direction-specific analytics event and opens the change-property dialog. Both dialogs get props
 * built from the current order props, the resource reader and the quotation.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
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

    override fun invoke(quotation: Quotation) {
        // PendingValue is the only property routed to the price dialog.
        if (property == OrderProperty.PendingValue) {
            viewModel.openChangePendingOrderPriceDialogRelay.accept(
                    editPendingOrderProps.toChangePendingPriceProps(viewModel.resourceReader, quotation)
            )
        } else {
            // Positions other than Buy or Sell give an empty name, which suppresses the analytics
            // call.
            val event = when (editPendingOrderProps.position) {
                Order.Position.Buy -> TradingEvent.Name.BUY_PENDING_ORDER_SET
                Order.Position.Sell -> TradingEvent.Name.SELL_PENDING_ORDER_SET
                else -> ""
            }
            if (event.isNotEmpty()) {
                viewModel.sendEvent(
                        event,
                        mapOf(TradingEvent.Params.PENDING_TYPE to property.toAnalyticsPendingSetEventName())
                )
            }
            // This dialog opens even when no event was sent.
            viewModel.openChangeOrderPropertyDialogRelay.accept(
                    editPendingOrderProps.toChangeOrderPropertyProps(viewModel.resourceReader, quotation, property)
            )
        }
    }
}
