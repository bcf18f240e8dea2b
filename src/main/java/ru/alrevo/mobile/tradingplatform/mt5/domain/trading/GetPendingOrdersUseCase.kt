/*
 * Contract for fetching pending orders, optionally from cache, and for clearing that cache.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel

interface GetPendingOrdersUseCase {
    suspend fun getOrders(fromCache: Boolean = false): List<OrderModel>
    fun clearCache()
}
