/*
 * Implements the details-screen analytics contract by building one TrackerEvent per call and
 * passing it straight to ATrack.track, keeping no state between calls. Each event carries a
 * category, a name and a priority. Tooltip events go under TRADING and all the rest go under
 * ORDERS. Only user choices (tooltip, chart type, timeframe, new order) get an extra key-value
 * pair. Domain values are turned into strings by the mapper extensions before they are attached.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.analytics

import javax.inject.Inject

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.toAnalyticsName
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toAnalyticsHelpClicksEventName

class OpenOrderDetailsAnalyticsAdapterImpl @Inject constructor() : OpenOrderDetailsAnalyticsAdapter {

    /**
     * The property itself is never sent; toAnalyticsHelpClicksEventName supplies the string stored
     * under the TOOLTIP parameter.
     */
    override fun onOrderPropertyHelpClicked(orderProperty: OrderProperty) {
        ATrack.track(
            TrackerEvent(
                category = TradingEvent.Category.TRADING,
                TradingEvent.Name.TRADES_TOOLTIP_OPENED,
                priority = EPriority.HIGH,
            )
                .withValues(TradingEvent.Params.TOOLTIP, orderProperty.toAnalyticsHelpClicksEventName())
        )
    }

    /**
     * Builds the same event, with the same SCREEN value, as the list adapter's onOpenOrderClicked,
     * so both screens report a new-order click identically.
     */
    override fun onNewOrderClicked() {
        ATrack.track(
            TrackerEvent(
                category = TradingEvent.Category.ORDERS,
                TradingEvent.Name.NEW_ORDER_CLICKED,
                priority = EPriority.HIGH,
            )
                .withValues(TradingEvent.Name.SCREEN, TradingEvent.Name.ORDERS)
        )
    }

    /**
     * Close events carry MEDIUM priority and no extra values; partial and full closes differ only
     * in the event name.
     */
    override fun orderPartiallyClosed() {
        ATrack.track(
            TrackerEvent(
                category = TradingEvent.Category.ORDERS,
                TradingEvent.Name.ORDER_PARTIALLY_CLOSED,
                priority = EPriority.MEDIUM,
            )
        )
    }

    override fun orderCompletelyClosed() {
        ATrack.track(
            TrackerEvent(
                category = TradingEvent.Category.ORDERS,
                TradingEvent.Name.ORDER_COMPLETELY_CLOSED,
                priority = EPriority.MEDIUM,
            )
        )
    }

    override fun chartErrorShown() {
        ATrack.track(
            TrackerEvent(
                category = TradingEvent.Category.ORDERS,
                TradingEvent.Name.CHART_ERROR_SHOWN,
                priority = EPriority.MEDIUM,
            )
        )
    }

    override fun onPlotVariantItemClicked(plotVariant: PlotVariant) {
        ATrack.track(
            TrackerEvent(
                category = TradingEvent.Category.ORDERS,
                TradingEvent.Name.CHART_TYPE_SELECTED,
                priority = EPriority.HIGH,
            )
                .withValues(TradingEvent.Params.CHART_TYPE, plotVariant.toAnalyticsName())
        )
    }

    /**
     * Timeframe selection is tracked at MEDIUM priority, unlike the HIGH-priority chart type
     * selection, with the timeframe's mapped name under TIMEFRAME.
     */
    override fun onTimeFrameItemClicked(timeFrame: InstrumentTimeFrame) {
        ATrack.track(
            TrackerEvent(
                category = TradingEvent.Category.ORDERS,
                TradingEvent.Name.CHART_TIMEFRAME_SELECTED,
                priority = EPriority.MEDIUM,
            )
                .withValues(TradingEvent.Params.TIMEFRAME, timeFrame.toAnalyticsName())
        )
    }
}
