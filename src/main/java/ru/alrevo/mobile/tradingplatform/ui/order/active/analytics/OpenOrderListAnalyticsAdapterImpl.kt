/*
 * Turns a click on an open order into a high-priority ORDERS analytics event and hands it to the
 * shared ATrack tracker. The class keeps no state, so every injected instance behaves the same.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.analytics

import javax.inject.Inject

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent

class OpenOrderListAnalyticsAdapterImpl @Inject constructor() : OpenOrderListAnalyticsAdapter {

    override fun onOpenOrderClicked() {
        ATrack.track(
            TrackerEvent(
                category = TradingEvent.Category.ORDERS,
                TradingEvent.Name.NEW_ORDER_CLICKED,
                priority = EPriority.HIGH,
            )
                .withValues(TradingEvent.Name.SCREEN, TradingEvent.Name.ORDERS)
        )
    }
}
