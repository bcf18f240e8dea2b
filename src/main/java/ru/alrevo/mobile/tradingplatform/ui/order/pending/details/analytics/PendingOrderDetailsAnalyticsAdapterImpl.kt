package ru.alrevo.mobile.tradingplatform.ui.order.pending.details.analytics

import javax.inject.Inject

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.toAnalyticsName
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toAnalyticsHelpClicksEventName

/**
 * Sent as the "Screen" value of the new-order event.
 */
private const val SCREEN_ORDER = "orders"

class PendingOrderDetailsAnalyticsAdapterImpl @Inject constructor() :
    PendingOrderDetailsAnalyticsAdapter {

    /**
     * This event is filed under the "Trading" category, while every other event in this class uses
     * "Trades".
     */
    override fun onOrderPropertyHelpClicked(orderProperty: OrderProperty) {
        ATrack.track(
            TrackerEvent(
                "Trading",
                "app_trades_tooltip_opened",
                EPriority.HIGH
            ).withValues("tooltip", orderProperty.toAnalyticsHelpClicksEventName())
        )
    }

    override fun onOrderPropertyInputClicked(orderProperty: OrderProperty) {
        // not tracked
    }

    override fun onNewOrderClicked() {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_make_new_order_clicked",
                EPriority.HIGH
            ).withValues("Screen", SCREEN_ORDER)
        )
    }

    override fun onCancelOrderClicked() {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_trades_order_close_clicked",
                EPriority.MEDIUM
            )
        )
    }

    /**
     * The event name differs from the cancel-click event only by the "_trade" part. Keep both
     * names distinct, or the two steps merge in reports.
     */
    override fun onOrderCanceled() {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_trades_order_close_trade_clicked",
                EPriority.MEDIUM
            )
        )
    }

    override fun chartErrorShown() {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_screen_could_not_display_graph",
                EPriority.MEDIUM
            )
        )
    }

    /**
     * The chart_type value comes from toAnalyticsName, so changing that mapping changes the
     * reported data.
     */
    override fun onPlotVariantItemClicked(plotVariant: PlotVariant) {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_trading_chart_type_selected",
                EPriority.HIGH
            ).withValues("chart_type", plotVariant.toAnalyticsName())
        )
    }

    override fun onTimeFrameItemClicked(timeFrame: InstrumentTimeFrame) {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_trading_timeframe_selected",
                EPriority.MEDIUM
            ).withValues("timeframe", timeFrame.toAnalyticsName())
        )
    }

}
