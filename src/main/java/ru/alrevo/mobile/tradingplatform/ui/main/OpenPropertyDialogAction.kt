/*
 * Handles an order property action once a quotation arrives. In pending buy or sell modes it first
 * sends an analytics event carrying the pending type. Then, in every mode, it pushes
 * change-property dialog props into the view model's relay.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toChangeOrderPropertyProps
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toAnalyticsPendingSetEventName

internal class OpenPropertyDialogAction(
    private val openOrderViewProps: OpenOrderView.Props,
    private val model: TradingMainViewModel,
    private val property: OrderProperty
) : Function1<Quotation, Unit> {
    override fun invoke(quotation: Quotation) {
        // Any mode other than the two pending ones maps to an empty name, and the check below then
        // skips analytics.
        val analyticsEvent = when (openOrderViewProps.openOrderMode) {
            OpenOrderView.Mode.PendingBuy -> TradingEvent.Name.BUY_PENDING_ORDER_SET
            OpenOrderView.Mode.PendingSell -> TradingEvent.Name.SELL_PENDING_ORDER_SET
            else -> ""
        }
        if (analyticsEvent.isNotEmpty()) {
            model.sendEvent(analyticsEvent,
                mapOf(TradingEvent.Params.PENDING_TYPE to property.toAnalyticsPendingSetEventName()))
        }
        // The dialog props combine the open-order props, this quotation and the chosen property.
        // The dialog therefore opens with the price passed to this call.
        model.openChangeOrderPropertyDialogRelay.accept(
            openOrderViewProps.toChangeOrderPropertyProps(
                model.resourceReader,
                quotation,
                property
            )
        )
    }
}
