/*
 * Turns each orders-screen analytics call into one ATrack.track of a TrackerEvent in the ORDERS
 * category, picking the event name, a priority and at most one key-value pair. The three tab
 * methods share a single event name and differ only in the FILTER value (pending, active, closed),
 * so reports tell tabs apart by that value alone. Main-screen opening, pending property, deviation
 * and volume events use HIGH priority; the rest use LOW. The class keeps no state, so its methods
 * may be called in any order.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.main.analytics

import javax.inject.Inject
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toAnalyticsEventName

class OrderListMainAnalyticsAdapterImpl @Inject constructor() : OrderListMainAnalyticsAdapter {
    override fun orderListMainOpened() {
        // Sent with no key-value pair attached.
        ATrack.track(TrackerEvent(TradingEvent.Category.ORDERS, TradingEvent.Name.ORDER_LIST_MAIN_OPENED, priority = EPriority.HIGH))
    }

    override fun pendingOrderListOpened() {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.TRADES_TAB_FILTER_CLICKED,
                priority = EPriority.LOW
            ).withValues(TradingEvent.Params.FILTER, TradingEvent.Params.PENDING)
        )
    }

    override fun openOrderListOpened() {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.TRADES_TAB_FILTER_CLICKED,
                priority = EPriority.LOW
            ).withValues(TradingEvent.Params.FILTER, TradingEvent.Params.ACTIVE)
        )
    }

    override fun closedOrderListOpened() {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.TRADES_TAB_FILTER_CLICKED,
                priority = EPriority.LOW
            ).withValues(TradingEvent.Params.FILTER, TradingEvent.Params.CLOSED)
        )
    }

    override fun onPendingOrderPropertyChanged(
        position: Order.Position,
        property: OpenOrderDialogType
    ) {
        // Exhaustive when expression: a new Position value stops compilation until it is mapped
        // here.
        val eventName = when (position) {
            Order.Position.Sell -> TradingEvent.Name.SELL_PENDING_ORDER_SET
            Order.Position.Buy -> TradingEvent.Name.BUY_PENDING_ORDER_SET
        }

        // Both pending-price types, opening and modifying, map to PENDING, so the event cannot
        // tell them apart. Example: Buy with StopLoss sends BUY_PENDING_ORDER_SET with
        // PENDING_TYPE = SL.
        val keyName = when (property) {
            OpenOrderDialogType.PendingPriceWhenOpenOrder,
            OpenOrderDialogType.PendingPriceWhenModifyOrder -> TradingEvent.Params.PENDING
            OpenOrderDialogType.StopLoss -> TradingEvent.Params.SL
            OpenOrderDialogType.TakeProfit -> TradingEvent.Params.TP
        }

        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                eventName,
                priority = EPriority.HIGH
            ).withValues(key = TradingEvent.Params.PENDING_TYPE, value = keyName)
        )
    }

    /**
     * Only the direction is reported: true sends INCREASE, false sends DECREASE, and the size of
     * the change is not sent.
     */
    override fun onDeviationVolumeChanged(isIncreased: Boolean) {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.TRADES_DEVIATION_VOLUME_ENTERED,
                priority = EPriority.HIGH
            ).withValues(
                key = TradingEvent.Params.VOLUME_SIZE,
                value = if (isIncreased) TradingEvent.Params.INCREASE else TradingEvent.Params.DECREASE
            )
        )
    }

    /**
     * Same direction mapping as the deviation method, but under ORDER_VOLUME_ENTERED, so the two
     * inputs stay separate in reports.
     */
    override fun onOrderVolumeChanged(isIncreased: Boolean) {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.ORDER_VOLUME_ENTERED,
                priority = EPriority.HIGH
            ).withValues(
                key = TradingEvent.Params.VOLUME_SIZE,
                value = if (isIncreased) TradingEvent.Params.INCREASE else TradingEvent.Params.DECREASE
            )
        )
    }

    /**
     * Recorded under the TRADES_REFRESH_SWIPE_DOWN name with no values, at LOW priority.
     */
    override fun onOrderViewClosedByUser() {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.TRADES_REFRESH_SWIPE_DOWN,
                priority = EPriority.LOW
            )
        )
    }

    /**
     * The value comes from the filter's toAnalyticsEventName mapping; the event name is
     * TRADES_CLOSED_FILTER_SET for whichever filter is passed.
     */
    override fun onOrdersFilterClicked(filter: OrderFilter) {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.TRADES_CLOSED_FILTER_SET,
                priority = EPriority.LOW
            ).withValues(
                key = TradingEvent.Params.FILTER,
                value = filter.toAnalyticsEventName()
            )
        )
    }
}
