package ru.alrevo.mobile.tradingplatform.ui.order.main.analytics

import javax.inject.Inject
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toAnalyticsEventName

/**
 * Holds no state. Each method sends exactly one event in category "Trades" to ATrack. Tab opens
 * and edits use HIGH priority, filters and refresh use LOW.
 */
class OrderListMainAnalyticsAdapterImpl @Inject constructor() : OrderListMainAnalyticsAdapter {
    override fun orderListMainOpened() {
        ATrack.track(TrackerEvent("Trades", "app_trades_tab_clicked", priority = EPriority.HIGH))
    }

    /**
     * The three list-opened events share one event name and differ only in the "filter" value:
     * pending, active or closed.
     */
    override fun pendingOrderListOpened() {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_trades_tab_filter_clicked",
                priority = EPriority.LOW
            ).withValues("filter", "pending")
        )
    }

    override fun openOrderListOpened() {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_trades_tab_filter_clicked",
                priority = EPriority.LOW
            ).withValues("filter", "active")
        )
    }

    override fun closedOrderListOpened() {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_trades_tab_filter_clicked",
                priority = EPriority.LOW
            ).withValues("filter", "closed")
        )
    }

    override fun onPendingOrderPropertyChanged(
        position: Order.Position,
        property: OpenOrderDialogType
    ) {
        // Both whens are expressions without else, so a new Position or OpenOrderDialogType value
        // fails compilation until it is mapped here.
        val eventName = when (position) {
            Order.Position.Sell -> "app_trading_sell_pending_order_set"
            Order.Position.Buy -> "app_trades_buy_pending_order_set"
        }

        val keyName = when (property) {
            // Setting the price while opening or while modifying an order both report "pending".
            OpenOrderDialogType.PendingPriceWhenOpenOrder,
            OpenOrderDialogType.PendingPriceWhenModifyOrder -> "pending"
            OpenOrderDialogType.StopLoss -> "SL"
            OpenOrderDialogType.TakeProfit -> "TP"
        }

        ATrack.track(
            TrackerEvent(
                "Trades",
                eventName,
                priority = EPriority.HIGH
            ).withValues(key = "pending_type", value = keyName)
        )
    }

    /**
     * Shares the "volume_size" key and values with onOrderVolumeChanged. Only the event name tells
     * them apart.
     */
    override fun onDeviationVolumeChanged(isIncreased: Boolean) {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_trades_deviation_volume_entered",
                priority = EPriority.HIGH
            ).withValues(
                key = "volume_size",
                value = if (isIncreased) "increase" else "decrease"
            )
        )
    }

    override fun onOrderVolumeChanged(isIncreased: Boolean) {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_trades_order_volume_entered",
                priority = EPriority.HIGH
            ).withValues(
                key = "volume_size",
                value = if (isIncreased) "increase" else "decrease"
            )
        )
    }

    override fun onOrderViewClosedByUser() {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_trades_refresh_swipe_down",
                priority = EPriority.LOW
            )
        )
    }

    /**
     * The value comes from toAnalyticsEventName, so its mapping decides what each filter is logged
     * as.
     */
    override fun onOrdersFilterClicked(filter: OrderFilter) {
        ATrack.track(
            TrackerEvent(
                "Trades",
                "app_trades_closed_order_filter_set",
                priority = EPriority.LOW
            ).withValues(
                key = "filter",
                value = filter.toAnalyticsEventName()
            )
        )
    }
}
