/*
 * Keeps the latest quotation tick per symbol and turns live tick streams into throttled snapshots.
 * On every call it picks the MT4 or MT5 websocket client by the account type read from
 * preferences. Subscribing stores each matching tick in that platform's map, samples the stream
 * every 340 ms and emits the cached quotations filtered to the requested ids. getLastTicks
 * converts cached ticks with the client's instrument digits, and for MT5 also with the level set
 * by setSubscriptionLevelsForMT5.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import com.lanralor.cpp.mobile.v2.Tick
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class QuotationTicksUseCaseImpl @Inject constructor(
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val mT4WebSocketClient: MT4WebSocketClient,
    private val mT5WebSocketClient: MT5WebSocketClient
) : QuotationTicksUseCase {

    // Latest tick per symbol, kept while subscribed
    internal val ticksMT4 = ConcurrentHashMap<String, WSResponse.Tick>()
    internal val ticksMT5 = ConcurrentHashMap<String, Tick>()

    /**
     * Replaced as a whole, never changed in place; a symbol missing from it passes null to
     * toQuotation.
     */
    private var subscriptionLevelsMT5: Map<String, SubscriptionConfig.Level> = emptyMap()

    /**
     * accountType is read on each call, so a change of account type between calls makes this read
     * the other map.
     */
    override fun getLastTicks(): Collection<QuotationTick> = when (tradingAccountPrefs.accountType) {
        TradingAccountType.MT4 -> ticksMT4.values.map { tick ->
            val digits = mT4WebSocketClient.getInstrumentDigits(tick.symbol)
            tick.toQuotation(digits)
        }

        TradingAccountType.MT5 -> ticksMT5.values.map { tick ->
            val digits = mT5WebSocketClient.getInstrumentDigits(tick.symbol)
            tick.toQuotation(digits, subscriptionLevelsMT5[tick.symbol])
        }
    }

    override fun subscribeToQuotationTicks(instrumentIds: Set<String>): Flow<Collection<QuotationTick>> {
        return when (tradingAccountPrefs.accountType) {
            // Ticks for symbols outside instrumentIds are not cached. sample(340L) emits at most
            // the latest tick per 340 ms window, and map ignores that tick and rebuilds the result
            // from the whole cache.
            TradingAccountType.MT4 -> mT4WebSocketClient.subscribeToQuotationTicks(instrumentIds)
                .onEach { tick -> if (instrumentIds.contains(tick.symbol)) ticksMT4[tick.symbol] = tick }
                .sample(340L)
                .map {
                    // The cache may hold symbols from other subscriptions, so the filter keeps
                    // only requested ids; with cache {A, B} and request {A}, only A's quotation is
                    // emitted.
                    getLastTicks().run {
                        filter { instrumentIds.contains(it.instrumentId) }
                    }
                }

            TradingAccountType.MT5 -> mT5WebSocketClient.subscribeToQuotationTicks(instrumentIds)
                .onEach { tick -> if (instrumentIds.contains(tick.symbol)) ticksMT5[tick.symbol] = tick }
                .sample(340L)
                .map {
                    getLastTicks().run {
                        filter { instrumentIds.contains(it.instrumentId) }
                    }
                }
        }
    }

    override suspend fun unsubscribeFromQuotationTicks(instrumentIds: Set<String>) {
        when (tradingAccountPrefs.accountType) {
            // Cached ticks for these ids stay in the map and still appear in getLastTicks.
            TradingAccountType.MT4 -> mT4WebSocketClient.unsubscribeFromQuotationTicks(instrumentIds)
            TradingAccountType.MT5 -> mT5WebSocketClient.unsubscribeFromQuotationTicks(instrumentIds)
        }
    }

    override suspend fun unsubscribeFromAllTicks() {
        when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                // The cache is cleared only after the client call returns; if that call throws,
                // the cached ticks remain.
                mT4WebSocketClient.unsubscribeFromAllTicks()
                ticksMT4.clear()
            }

            TradingAccountType.MT5 -> {
                mT5WebSocketClient.unsubscribeFromAllTicks()
                ticksMT5.clear()
            }
        }
    }

    override fun setSubscriptionLevelsForMT5(levels: Map<String, SubscriptionConfig.Level>) {
        subscriptionLevelsMT5 = levels
    }
}
