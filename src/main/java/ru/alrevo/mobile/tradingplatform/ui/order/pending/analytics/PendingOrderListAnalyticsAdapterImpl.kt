/*
 * Sends a high-priority tracker event in the orders category for the new-order click, through the
 * static ATrack tracker, with SCREEN and ORDERS added as values.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.analytics

import javax.inject.Inject
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent

class PendingOrderListAnalyticsAdapterImpl @Inject constructor() : PendingOrderListAnalyticsAdapter {

    override fun onOpenOrderClicked() {
        // A new event is created and sent on each click, and no state is kept between calls.
        ATrack.track(
            TrackerEvent(
                category = TradingEvent.Category.ORDERS,
                action = TradingEvent.Name.NEW_ORDER_CLICKED,
                priority = EPriority.HIGH
            ).withValues(TradingEvent.Name.SCREEN, TradingEvent.Name.ORDERS)
        )
    }
}
