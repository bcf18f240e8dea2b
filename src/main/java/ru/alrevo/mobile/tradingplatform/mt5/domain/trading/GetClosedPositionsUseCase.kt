/*
 * Contract for fetching closed positions over a time range, reading the last fetched list again,
 * and clearing it.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.Position

interface GetClosedPositionsUseCase {
    suspend fun getClosedPositions(from: Long, to: Long): List<Position>
    fun getClosedPositionFromCache(): List<Position>
    fun clearCache()
}
