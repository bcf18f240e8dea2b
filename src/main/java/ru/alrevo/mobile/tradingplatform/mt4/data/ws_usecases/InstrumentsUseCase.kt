package ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases

import extensions.safeResume
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.generateNextLong
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import timber.log.Timber

class InstrumentsUseCase(private val sendMessage: (WSRequest) -> Unit) {
    /**
     * Continuation of the coroutine suspended in [getInstruments].
     */
    private var instrumentsContinuation: Continuation<List<WSResponse.Symbol>>? = null

    /**
     * Request id used to mark [WSResponse]'s for this request.
     */
    private var instrumentsRequestId: Long = -1L

    /**
     * Instruments list request results.
     */
    private var instruments: MutableList<WSResponse.Symbol> =
        Collections.synchronizedList(mutableListOf<WSResponse.Symbol>())

    /**
     * Total number of instruments.
     */
    private var total = -1

    /**
     * Requests the list of all symbols.
     *
     * @return list of [WSResponse.Symbol].
     */
    suspend fun getInstruments(): List<WSResponse.Symbol> = suspendCoroutine { continuation ->
        // Generate request id and saves it for outgoing requests.
        instrumentsRequestId = generateNextLong()

        // Clear current values.
        instruments.clear()
        // -1 never equals a list size, so the emptied list is not taken as complete before this
        // request's Total arrives.
        total = -1

        // Sets instrumentsContinuation.
        instrumentsContinuation = continuation

        val message = WSRequest.SymbolList(instrumentsRequestId)
        Timber.d("MT4 socket send : SymbolListRequest id $instrumentsRequestId")
        // The id and continuation are stored before sending, so a reply that arrives at once is
        // matched and can resume.
        sendMessage(message)
    }

    /**
     * Handling a [WSResponse.Symbol] from Websocket session.
     */
    fun handleInstrumentResponse(response: WSResponse.Symbol) {
        Timber.d("MT4 socket handle : SymbolResponse id $instrumentsRequestId")
        // Symbols tagged with an older request id are ignored, since each call replaces the id.
        if (response.client_request_id == instrumentsRequestId) {
            instruments.add(response)
            checkEndOfInstrumentsList()
        }
    }

    /**
     * Handling [WSResponse.Total] from Websocket session.
     */
    fun handleTotalResponse(response: WSResponse.Total) {
        if (response.client_request_id == instrumentsRequestId) {
            total = response.total
            checkEndOfInstrumentsList()
        }
    }

    /**
     * If [instruments]'s size is equals [total] number, [instrumentsContinuation] finishes with the current [instruments] value.
     */
    private fun checkEndOfInstrumentsList() {
        // Either handler may finish the list, whichever message comes last. A Total of 0 resumes
        // with an empty list. The list resumed is a copy, so the next call's clear leaves it intact.
        if (instruments.size == total) {
            instrumentsContinuation?.let { continuation ->
                continuation.safeResume(instruments.toList())
            }
        }
    }
}
