/*
 * Declares the analytics calls of the orders main screen: opening it and each of its three tabs,
 * pending price, stop-loss or take-profit changes, volume and deviation steps up or down, a user
 * close action and a chosen filter.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.main.analytics

import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter

interface OrderListMainAnalyticsAdapter {
    fun orderListMainOpened()
    fun pendingOrderListOpened()
    fun openOrderListOpened()
    fun closedOrderListOpened()
    fun onPendingOrderPropertyChanged(position: Order.Position, property: OpenOrderDialogType)
    fun onDeviationVolumeChanged(isIncreased: Boolean)
    fun onOrderVolumeChanged(isIncreased: Boolean)
    fun onOrderViewClosedByUser()
    fun onOrdersFilterClicked(filter: OrderFilter)
}
