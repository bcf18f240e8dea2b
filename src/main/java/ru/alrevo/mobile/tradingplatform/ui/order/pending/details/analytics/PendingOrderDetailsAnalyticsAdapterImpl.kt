/*
 * Turns pending-order details screen actions into analytics events sent through ATrack. Each
 * override builds one TrackerEvent with a category, a name and a priority, and adds a parameter
 * when the action carries a value. The property help tap files under the trading category. The
 * other tracked actions file under orders. Value parameters come from mapper extensions on the
 * passed entity, so the reported text for a property, plot variant or timeframe is set by those
 * mappers.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.details.analytics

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

/**
 * Screen value attached to the new-order event.
 */
private const val SCREEN_ORDER = "orders"

class PendingOrderDetailsAnalyticsAdapterImpl @Inject constructor() :
    PendingOrderDetailsAnalyticsAdapter {

    /**
     * Records which property's tooltip was opened, sent at high priority.
     */
    override fun onOrderPropertyHelpClicked(orderProperty: OrderProperty) {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.TRADING,
                TradingEvent.Name.TRADES_TOOLTIP_OPENED,
                EPriority.HIGH
            ).withValues(TradingEvent.Params.TOOLTIP, orderProperty.toAnalyticsHelpClicksEventName())
        )
    }

    override fun onOrderPropertyInputClicked(orderProperty: OrderProperty) {
        // not tracked
    }

    /**
     * High-priority event tagged with the orders screen value.
     */
    override fun onNewOrderClicked() {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.NEW_ORDER_CLICKED,
                EPriority.HIGH
            ).withValues(TradingEvent.Name.SCREEN, SCREEN_ORDER)
        )
    }

    /**
     * Fires when cancel is tapped, before any confirmation; onOrderCanceled reports the completed
     * cancel as a separate event.
     */
    override fun onCancelOrderClicked() {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.CANCEL_PENDING_ORDER_CLICKED,
                EPriority.MEDIUM
            )
        )
    }

    override fun onOrderCanceled() {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.PENDING_ORDER_CANCELED,
                EPriority.MEDIUM
            )
        )
    }

    override fun chartErrorShown() {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.CHART_ERROR_SHOWN,
                EPriority.MEDIUM
            )
        )
    }

    /**
     * Reports the chosen chart type by its analytics name, at high priority.
     */
    override fun onPlotVariantItemClicked(plotVariant: PlotVariant) {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.CHART_TYPE_SELECTED,
                EPriority.HIGH
            ).withValues(TradingEvent.Params.CHART_TYPE, plotVariant.toAnalyticsName())
        )
    }

    /**
     * Reports the chosen timeframe at medium priority, unlike the chart-type event.
     */
    override fun onTimeFrameItemClicked(timeFrame: InstrumentTimeFrame) {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.CHART_TIMEFRAME_SELECTED,
                EPriority.MEDIUM
            ).withValues(TradingEvent.Params.TIMEFRAME, timeFrame.toAnalyticsName())
        )
    }

}
