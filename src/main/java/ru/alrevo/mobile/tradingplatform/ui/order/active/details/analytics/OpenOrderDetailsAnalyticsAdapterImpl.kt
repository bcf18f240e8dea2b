package ru.alrevo.mobile.tradingplatform.ui.order.active.details.analytics

import javax.inject.Inject

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.toAnalyticsName
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toAnalyticsHelpClicksEventName

class OpenOrderDetailsAnalyticsAdapterImpl @Inject constructor() : OpenOrderDetailsAnalyticsAdapter {

    /**
     * This event alone is grouped under "Trading"; every other event in this class uses "Trades".
     */
    override fun onOrderPropertyHelpClicked(orderProperty: OrderProperty) {
        // The event name is passed positionally right after the named group, so it must stay the
        // second argument.
        ATrack.track(
            TrackerEvent(
                category = "Trading",
                "app_trades_tooltip_opened",
                priority = EPriority.HIGH,
            )
                .withValues("tooltip", orderProperty.toAnalyticsHelpClicksEventName())
        )
    }

    /**
     * Same payload as the open-order list's tap, so both screens count as one event.
     */
    override fun onNewOrderClicked() {
        ATrack.track(
            TrackerEvent(
                category = "Trades",
                "app_make_new_order_clicked",
                priority = EPriority.HIGH,
            )
                .withValues("Screen", "orders")
        )
    }

    /**
     * Partial and complete closes are separate events with no extra values; the caller chooses
     * which one applies.
     */
    override fun orderPartiallyClosed() {
        ATrack.track(
            TrackerEvent(
                category = "Trades",
                "app_trades_order_partially_closed",
                priority = EPriority.MEDIUM,
            )
        )
    }

    override fun orderCompletelyClosed() {
        ATrack.track(
            TrackerEvent(
                category = "Trades",
                "app_trades_order_completely_closed",
                priority = EPriority.MEDIUM,
            )
        )
    }

    override fun chartErrorShown() {
        ATrack.track(
            TrackerEvent(
                category = "Trades",
                "app_screen_could_not_display_graph",
                priority = EPriority.MEDIUM,
            )
        )
    }

    /**
     * The chart_type value is whatever toAnalyticsName() returns for the variant, so changing that
     * mapping changes the reported data.
     */
    override fun onPlotVariantItemClicked(plotVariant: PlotVariant) {
        ATrack.track(
            TrackerEvent(
                category = "Trades",
                "app_trading_chart_type_selected",
                priority = EPriority.HIGH,
            )
                .withValues("chart_type", plotVariant.toAnalyticsName())
        )
    }

    /**
     * Timeframe picks are MEDIUM priority, while chart-type picks are HIGH.
     */
    override fun onTimeFrameItemClicked(timeFrame: InstrumentTimeFrame) {
        ATrack.track(
            TrackerEvent(
                category = "Trades",
                "app_trading_timeframe_selected",
                priority = EPriority.MEDIUM,
            )
                .withValues("timeframe", timeFrame.toAnalyticsName())
        )
    }
}
