/*
 * Runs one chart-history request over the MT5 socket as a suspend call. getChartResponse records a
 * fresh request id and the waiting continuation, then sends a ChartRequest wrapped in a Message.
 * handleChartResponse receives ChartResponse payloads and resumes the caller only when their id
 * matches the recorded one. interrupt lets outside code end the wait with an error.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.ChartRequest
import com.lanralor.cpp.mobile.v2.ChartResponse
import com.lanralor.cpp.mobile.v2.Message
import com.google.protobuf.ByteString

import extensions.safeResume
import extensions.safeResumeWithException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.toChartTimeframe

import timber.log.Timber

class ChartUseCase (private val getSocket: () -> WebSocket?) {

    private var chartContinuation: Continuation<ChartResponse>? = null
    private val chartRequestType = ChartRequest::class.java.simpleName
    /**
     * Holds -1 until the first request, then the id of the latest one, which handleChartResponse
     * compares against.
     */
    private var chartRequestId: Long = -1
    val chartResponseType = ChartResponse::class.java.simpleName

    suspend fun getChartResponse(symbolName: String, timeframe: InstrumentTimeFrame, to: Long, count: Int): ChartResponse {
        // Stored before sending, so a reply that arrives immediately already finds its id.
        chartRequestId = generateNextLong()

        return suspendCoroutine { cont ->
            chartContinuation = cont

            val data = ChartRequest.newBuilder()
                .setSymbol(symbolName)
                .setTimeframe(timeframe.toChartTimeframe())
                .setTo(to)
                .setCount(count)
                .build()
                .toByteString()

            val message = Message.newBuilder()
                .setClientRequestId(chartRequestId)
                .setInnerType(chartRequestType)
                .setInnerMessage(data)
                .build()
                .toByteArray().toByteString()

            Timber.d("MT5 socket send : $chartRequestType id $chartRequestId count = $count $symbolName")
            // With no socket, nothing is sent, so the caller is resumed with an error.
            if (getSocket()?.send(message) != true) {
                // Cleared, so a later interrupt finds no continuation to resume again.
                chartContinuation = null
                cont.resumeWithException(IllegalStateException("MT5 socket is not connected"))
            }
        }
    }

    fun handleChartResponse(clientRequestId: Long, innerMessage: ByteString) {
        // !!! Important drop all unknown request id
        if (clientRequestId != chartRequestId) return
        // Parsing happens only after the id check, so replies to other requests are never decoded.
        val instrumentInfo = ChartResponse.parseFrom(innerMessage)

        Timber.d("MT5 socket handle : $chartResponseType, id $clientRequestId count = ${instrumentInfo.candlesList.size} ${instrumentInfo.symbol}")

        chartContinuation?.safeResume(instrumentInfo)
    }
    fun interrupt() {
        // Makes a suspended getChartResponse throw a plain Exception; with nothing pending, it
        // does nothing.
        chartContinuation?.safeResumeWithException(Exception())
    }
}
