/*
 * Reacts to the first quotation of an open-order edit by reporting an analytics event for the
 * order direction. It then asks the view model to open the change-property dialog with props built
 * from the order, the quotation and the property.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toChangeOrderPropertyProps
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toAnalyticsPendingSetEventName

internal class OpenOrderQuotationHandler(
        private val editOpenOrderProps: EditOpenOrderView.Props,
        private val viewModel: TradingMainViewModel,
        private val property: OrderProperty
) : (Quotation) -> Unit {

    override fun invoke(quotation: Quotation) {
        // Positions other than Buy or Sell map to an empty name, and an empty name skips the
        // analytics call.
        val event = when (editOpenOrderProps.position) {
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
        // The dialog opens whether or not an event was sent.
        viewModel.openChangeOrderPropertyDialogRelay.accept(
                editOpenOrderProps.toChangeOrderPropertyProps(viewModel.resourceReader, quotation, property)
        )
    }
}
