/*
 * Fetches the chart bars for one symbol and timeframe as a single suspending call.
 * getChartResponse resets the collected state, sends a chart request with a new id and suspends.
 * handleChartResponse gathers the bars of each reply carrying that id until a reply marks the end,
 * then resumes with all of them. Only one request is tracked at a time, because the id, the bar
 * buffer and the continuation are single fields shared by every call.
 */
package ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases

import extensions.safeResume

import java.util.Collections

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.generateNextLong
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.toStorageModel

import timber.log.Timber

class ChartUseCase(private val sendMessage: (req: WSRequest) -> Unit) {

    private var chartRequestId: Long = -1L
    private var timeFrameFromRequest: String = ""
    private var symbolFromResponse: String = ""
    private var digitsFromResponse: Int = 0
    private var chartContinuation: Continuation<ChartResponseMT4>? = null

    private var resultBarsFromResponses =
        Collections.synchronizedList(ArrayList<WSResponse.Chart.Bar>())


    suspend fun getChartResponse(
        symbolName: String,
        timeframe: InstrumentTimeFrame,
        to: Long,
        count: Int
    ): ChartResponseMT4 {

        // The result's timeframe comes from this stored request value, while symbol and digits are
        // taken from the replies.
        timeFrameFromRequest = timeframe.toStorageModel()
        symbolFromResponse = ""
        digitsFromResponse = 0
        resultBarsFromResponses.clear()

        return suspendCoroutine { continuation ->
            chartContinuation = continuation
            chartRequestId = generateNextLong()

            WSRequest.Chart(
                chartRequestId,
                symbolName,
                timeFrameFromRequest,
                to,
                count
            ).also {
                Timber.d("MT4 socket send : ${it} ChartRequest id $chartRequestId $symbolName count $count")
                sendMessage(it)
            }
        }
    }

    fun handleChartResponse(response: WSResponse.Chart) {
        // Replies that carry any other request id are ignored.
        if (response.client_request_id == chartRequestId) {
            symbolFromResponse = response.symbol
            digitsFromResponse = response.digits
            resultBarsFromResponses.addAll(response.bars)

            // A reply whose elapsed is at most 8 ends the request. With elapsed 20 its bars are
            // added and the call keeps waiting; with elapsed 5 they are added and the call
            // resumes.
            if (response.elapsed <= MAX_BARS_PER_RESPONSE_BATCH_SIZE) {
                // bars is a copy of the shared list, so the next getChartResponse call
                // cannot clear it.
                chartContinuation?.safeResume(
                    ChartResponseMT4(
                        symbol = symbolFromResponse,
                        digits = digitsFromResponse,
                        timeframe = timeFrameFromRequest,
                        bars = resultBarsFromResponses.toList()
                    )
                )
                Timber.d("MT4 socket handle : ChartResponse id $chartRequestId $symbolFromResponse count ${resultBarsFromResponses.size}")
            }
        }
    }

    data class ChartResponseMT4(
        val symbol: String,
        val digits: Int,
        val timeframe: String,
        val bars: List<WSResponse.Chart.Bar>
    )

    companion object {
        private const val MAX_BARS_PER_RESPONSE_BATCH_SIZE = 8
    }
}
