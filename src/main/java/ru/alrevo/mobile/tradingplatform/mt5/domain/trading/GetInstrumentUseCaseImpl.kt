/*
 * Returns an instrument's Symbol from an in-memory map. On a miss it fetches the Symbol through
 * the WebSocket client and stores it for later calls.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.Symbol
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient

class GetInstrumentUseCaseImpl @Inject constructor(
    private val mT5WebSocketClient: MT5WebSocketClient,
) : GetInstrumentUseCase {

    /**
     * Nothing removes entries, so they last as long as this instance.
     */
    private val instruments = ConcurrentHashMap<String, Symbol>()

    override suspend fun getInstrument(instrumentId: String) =
        instruments[instrumentId] ?: withContext(Dispatchers.IO) {
            mT5WebSocketClient.getInstrument(instrumentId).also { result ->
                instruments[instrumentId] = result
            }
        }
}
