/*
 * Refreshes active, pending, then closed orders, one after another.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

private suspend fun TradingMT5ViewModel.updateAllOrders() {
    activeOrdersLogic.updateOrders()
    pendingOrdersLogic.updateOrders()
    closedOrdersLogic.updateOrders()
}
