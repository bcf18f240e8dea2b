/*
 * Implements the closed-order analytics callbacks by building a TrackerEvent in the orders
 * category and passing it straight to ATrack.track. The class keeps no state, so every call
 * produces exactly one event.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.analytics

import javax.inject.Inject

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toAnalyticsEventName

class ClosedOrderListAnalyticsAdapterImpl @Inject constructor() : ClosedOrderListAnalyticsAdapter {

    /**
     * Sent at high priority, with the orders screen recorded as the SCREEN value.
     */
    override fun onOpenOrderClicked() {
        ATrack.track(
            TrackerEvent(TradingEvent.Category.ORDERS, EVENT_OPEN_ORDER_CLICKED, EPriority.HIGH)
                .withValues(TradingEvent.Name.SCREEN, TradingEvent.Name.ORDERS)
        )
    }

    /**
     * Sent at low priority; the filter is turned into its analytics name by toAnalyticsEventName,
     * so the event carries that string under the FILTER key.
     */
    override fun onOrdersFilterClicked(filter: OrderFilter) {
        ATrack.track(
            TrackerEvent(TradingEvent.Category.ORDERS, EVENT_ORDER_LIST_FILTERED, EPriority.LOW)
                .withValues(TradingEvent.Params.FILTER, filter.toAnalyticsEventName())
        )
    }

    /**
     * Event names used as the second TrackerEvent argument, one for each callback.
     */
    private companion object {
        const val EVENT_OPEN_ORDER_CLICKED = "app_make_new_order_clicked"
        const val EVENT_ORDER_LIST_FILTERED = "app_trades_closed_order_filter_set"
    }
}
