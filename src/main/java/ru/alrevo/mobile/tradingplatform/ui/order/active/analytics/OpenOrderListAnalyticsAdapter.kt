/*
 * Contract for reporting a click on an open order to analytics.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.analytics

interface OpenOrderListAnalyticsAdapter {

    fun onOpenOrderClicked()
}
