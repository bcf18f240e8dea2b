package ru.alrevo.mobile.tradingplatform.ui.order.active.analytics

import javax.inject.Inject

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent

class OpenOrderListAnalyticsAdapterImpl @Inject constructor() : OpenOrderListAnalyticsAdapter {

    override fun onOpenOrderClicked() {
        // Sends the same event name and Screen value as the details screen's new-order tap, so
        // reports cannot tell the two taps apart.
        ATrack.track(
            TrackerEvent(
                category = "Trades",
                "app_make_new_order_clicked",
                priority = EPriority.HIGH,
            )
                .withValues("Screen", "orders")
        )
    }
}
