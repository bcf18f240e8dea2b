/*
 * Builds the instrument list by joining symbols from the WebSocket client with localized details
 * from an HTTP API. The last list built this way is kept in memory, so callers can pass fromCache
 * to get it again without any network calls.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider
import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument

class GetInstrumentsUseCaseImpl @Inject constructor(
    private val mT5WebSocketClient: MT5WebSocketClient,
    private val mt5UnauthorizedApi: MT5UnauthorizedApi,
    private val localeProvider: LocaleProvider
) : GetInstrumentsUseCase {

    /**
     * Holds the list from the last non-cached call. It stays empty until that call first finds
     * symbols.
     */
    private var instruments = emptyList<Instrument>()

    override suspend fun getInstruments(fromCache: Boolean): List<Instrument> {
        if (fromCache) {
            return instruments
        }
        return withContext(Dispatchers.IO) {
            val instrumentsListWs = mT5WebSocketClient.getInstruments()
            val instrumentsIds = instrumentsListWs.joinToString(",") {
                it.symbol
            }
            // With no symbols, the API call is skipped and an empty list is returned, but the
            // stored list is left as it was.
            if (instrumentsIds.isEmpty()) return@withContext emptyList()
            val instrumentsInfoMT5 =
                mt5UnauthorizedApi.instrumentsInfo(localeProvider.getLocaleForWebServices(), instrumentsIds)
            val mapWS = instrumentsListWs.associateBy { it.symbol }
            // Keeps only enabled entries whose id matches a WebSocket symbol. For example, symbols
            // A and B, with details for A enabled, B disabled and C enabled, yield just A.
            val newInstruments =
                instrumentsInfoMT5.filter { mapWS.containsKey(it.id) && it.enabled }.map {
                    createInstrumentModel(mapWS.getValue(it.id), it)
                }
            instruments = newInstruments
            instruments
        }
    }

}
