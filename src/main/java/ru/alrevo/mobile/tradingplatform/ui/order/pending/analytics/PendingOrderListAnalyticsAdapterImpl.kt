package ru.alrevo.mobile.tradingplatform.ui.order.pending.analytics

import javax.inject.Inject
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent

class PendingOrderListAnalyticsAdapterImpl @Inject constructor() : PendingOrderListAnalyticsAdapter {

    /**
     * The "Screen" value "orders" tags the click as coming from the pending orders list.
     */
    override fun onOpenOrderClicked() {
        ATrack.track(
            TrackerEvent(
                category = "Trades",
                action = "app_make_new_order_clicked",
                priority = EPriority.HIGH
            ).withValues("Screen", "orders")
        )
    }
}
