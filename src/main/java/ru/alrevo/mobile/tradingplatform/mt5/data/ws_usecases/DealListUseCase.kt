/*
 * Sends a deal-history request over the WebSocket inside a protobuf Message envelope and suspends
 * the caller until the matching response arrives. getDealList stores a fresh request id and the
 * continuation in fields, then sends the request. handleDealListResponse compares the incoming id
 * with the stored one and resumes the caller with the parsed response. Only one request is tracked
 * at a time, because each call replaces both fields.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.DealListRequest
import com.lanralor.cpp.mobile.v2.DealListResponse
import com.lanralor.cpp.mobile.v2.Message
import com.google.protobuf.ByteString
import extensions.safeResume
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

class DealListUseCase(private val getSocket: () -> WebSocket?) {

    /**
     * Each null field is left out of the request filter, so the server sees the protobuf default
     * for it.
     */
    data class DealsFilter(
        val filterType: DealListRequest.Filter.Type?,
        val entry: DealListRequest.Filter.Entry?,
        val positionId: Long?,
    )

    private val dealListRequestType = "DealListRequest"
    val dealListResponseType = "DealListResponse"
    /**
     * Starts at -1, so a response that arrives before any request passes the id check only if its
     * id is also -1.
     */
    private var dealListRequestId: Long = -1
    private var dealListContinuation: Continuation<DealListResponse>? = null
    suspend fun getDealList(dateFrom: Long, dateTo: Long, dealsFilter: DealsFilter?) =
        suspendCoroutine { continuation ->
            dealListRequestId = generateNextLong()
            dealListContinuation = continuation
            val dealListRequest = DealListRequest.newBuilder()
            val date = DealListRequest.Date.newBuilder().apply {
                from = dateFrom
                to = dateTo
            }.build()
            dealListRequest.date = date
            // With a null filter the filters field is never set, while DealsFilter(null, null, 42)
            // still sends a filter holding only positionId 42.
            if (dealsFilter != null) {
                val filters = DealListRequest.Filter.newBuilder()
                dealsFilter.filterType?.let(filters::setType)
                dealsFilter.entry?.let(filters::setEntry)
                dealsFilter.positionId?.let(filters::setPositionId)
                dealListRequest.filters = filters.build()
            }
            val message = Message.newBuilder().apply {
                clientRequestId = dealListRequestId
                innerType = dealListRequestType
                innerMessage = dealListRequest.build().toByteString()
            }
            val requestByteArray = message.build().toByteArray().toByteString()
            Timber.d("MT5 socket send : DealListRequest")
            // With no socket, nothing is sent, so the caller is resumed with an error.
            if (getSocket()?.send(requestByteArray) != true) {
                // Cleared before the error resume, so a later response carrying this id finds no
                // continuation to resume.
                dealListContinuation = null
                continuation.resumeWithException(IllegalStateException("MT5 socket is not connected"))
            }
        }

    fun handleDealListResponse(clientRequestId: Long, innerMessage: ByteString) {
        if (clientRequestId != dealListRequestId) return
        DealListResponse.parseFrom(innerMessage).let { dealListResponse ->
            Timber.d("MT5 socket handle : DealListResponse deal size " + dealListResponse.dealsList.size)
            dealListContinuation?.safeResume(dealListResponse)
        }
    }
}
