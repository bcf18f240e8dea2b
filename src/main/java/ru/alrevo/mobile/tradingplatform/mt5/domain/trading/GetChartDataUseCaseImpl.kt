/*
 * Fetches chart candles for a symbol from the socket client that matches the stored account type,
 * and converts either response into a shared ChartDataModel. Each attempt runs on the IO
 * dispatcher. Any exception is logged and the request is tried again until the limit is passed,
 * and then an empty model is returned instead of throwing.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.ChartResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases.ChartUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.ChartDataModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.toChartDataResponse
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType

import timber.log.Timber

class GetChartDataUseCaseImpl @Inject constructor(
    private val mT4WebSocketClient: MT4WebSocketClient,
    private val mT5WebSocketClient: MT5WebSocketClient,
    private val tradingAccountPrefs: TradingAccountPrefs
) : GetChartDataUseCase {

    /**
     * Shared by every call on this instance; it is reset to zero after a success and after giving
     * up, so each call starts from a clean count.
     */
    private var currentNumberOfRetry = 0
    private val maxRetries = 5

    override suspend fun getChartData(
        symbolName: String,
        timeframe: InstrumentTimeFrame,
        to: Long,
        count: Int
    ): ChartDataModel {
        while (true) {
            try {
                return withContext(Dispatchers.IO) {
                    // The account type is read again on every attempt, so if it changes between
                    // retries the next attempt uses the other client.
                    when (tradingAccountPrefs.accountType) {
                        // A response of another type makes the cast throw ClassCastException, and
                        // the catch handles that like any other failure and retries.
                        TradingAccountType.MT4 -> {
                            (mT4WebSocketClient.getChartData(symbolName, timeframe, to, count) as ChartUseCase.ChartResponseMT4)
                                .toChartDataResponse()
                        }

                        TradingAccountType.MT5 -> {
                            (mT5WebSocketClient.getChartData(symbolName, timeframe, to, count) as ChartResponse)
                                .toChartDataResponse()
                        }
                    }
                }.apply {
                    currentNumberOfRetry = 0
                }
            } catch (ex: Exception) {
                Timber.e("getChartData ERROR $ex")
                // With a limit of 5 the check passes only when the count reaches 6, so a call
                // makes six failed attempts before it falls back.
                currentNumberOfRetry++
                if (currentNumberOfRetry > maxRetries) {
                    currentNumberOfRetry = 0
                    break
                }
            }
        }
        // Fallback after the limit: it keeps the requested symbol but carries no candles.
        return ChartDataModel(symbolName, 0, "h1", listOf())
    }
}
