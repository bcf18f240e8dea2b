/*
 * Contract for fetching open positions, optionally from cache, and for clearing that cache.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel

interface GetOpenedPositionsUseCase {
    suspend fun getPositions(fromCache: Boolean = false): List<OrderModel>
    fun clearCache()
}
