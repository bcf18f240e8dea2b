/*
 * Fetches closed positions for a range over the MT5 web socket client on the IO dispatcher,
 * keeping the last result for the cache getter until clearCache empties it.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.Position

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient

internal class GetClosedPositionsUseCaseImpl @Inject constructor(
    private val mT5WebSocketClient: MT5WebSocketClient
) : GetClosedPositionsUseCase {

    /**
     * Empty until the first fetch and after clearCache.
     */
    private var closedPositions: List<Position> = emptyList()

    override suspend fun getClosedPositions(from: Long, to: Long): List<Position> {
        return withContext(Dispatchers.IO) {
            // Both bounds are divided by 1000 with integer truncation, so 1999 becomes 1.
            closedPositions = mT5WebSocketClient.getClosedPositionList(from / 1000, to / 1000)
            closedPositions
        }
    }

    override fun getClosedPositionFromCache(): List<Position> {
        return closedPositions
    }

    override fun clearCache() {
        closedPositions = emptyList()
    }
}
