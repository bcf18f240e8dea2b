/*
 * Analytics callbacks for the closed-order list: open-order click and filter selection.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.analytics

import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter

interface ClosedOrderListAnalyticsAdapter {
    fun onOpenOrderClicked()
    fun onOrdersFilterClicked(filter: OrderFilter)
}
