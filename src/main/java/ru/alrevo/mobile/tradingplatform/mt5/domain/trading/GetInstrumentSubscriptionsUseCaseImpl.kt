/*
 * Keeps the last subscription-level map fetched through the WebSocket client and returns it when
 * the caller asks for the cache. The map stays empty until a fetch completes, and again after
 * clearCache.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient

class GetInstrumentSubscriptionsUseCaseImpl @Inject constructor(
    private val mT5WebSocketClient: MT5WebSocketClient,
) : GetInstrumentSubscriptionsUseCase {

    private var instrumentSubscriptionLevels: Map<String, SubscriptionConfig.Level> = emptyMap()

    override suspend fun getInstrumentSubscriptions(fromCache: Boolean) =
        if (fromCache) {
            instrumentSubscriptionLevels
        } else {
            withContext(Dispatchers.IO) {
                // A fetch that throws skips the assignment, so the earlier cache remains.
                mT5WebSocketClient.getSubscriptionLevels().also { result ->
                    instrumentSubscriptionLevels = result
                }
            }
        }

    override suspend fun clearCache() {
        instrumentSubscriptionLevels = emptyMap()
    }
}
