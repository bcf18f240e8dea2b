/*
 * Refreshes active, pending and closed orders one after another, in that order.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

internal suspend fun TradingMT5ViewModel.updateAuthorizedOrders() {
    activeOrdersLogic.updateOrders()
    pendingOrdersLogic.updateOrders()
    closedOrdersLogic.updateOrders()
}
