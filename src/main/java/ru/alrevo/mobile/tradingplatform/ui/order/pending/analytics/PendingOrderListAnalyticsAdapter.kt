/*
 * Analytics hook called when the pending list's new-order action is clicked.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.analytics

interface PendingOrderListAnalyticsAdapter {
    fun onOpenOrderClicked()
}
