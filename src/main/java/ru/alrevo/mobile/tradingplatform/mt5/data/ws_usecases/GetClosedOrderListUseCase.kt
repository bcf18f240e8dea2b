/*
 * Requests the closed orders in a from–to range over the WebSocket and suspends until the reply
 * with the same client request id arrives, then resumes with its order list. The id and
 * continuation sit in single fields, so a new call replaces any earlier pending one. The handler
 * clears the continuation after resuming, so a repeated reply with the same id is ignored.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.ClosedOrderListRequest
import com.lanralor.cpp.mobile.v2.ClosedOrderListResponse
import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.Order
import com.google.protobuf.ByteString
import extensions.safeResume
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

class GetClosedOrderListUseCase(private val getSocket: () -> WebSocket?) {

    private val closedOrderListRequestType = "ClosedOrderListRequest"
    private val closedOrderListResponseType = "ClosedOrderListResponse"
    private var closedOrderListRequestId: Long = -1
    private var closedOrderListContinuation: Continuation<List<Order>>? = null

    fun getClosedOrderListResponseType(): String {
        return closedOrderListResponseType
    }

    suspend fun getClosedOrderList(from: Long, to: Long) =
        suspendCoroutine { continuation ->
            closedOrderListRequestId = generateNextLong()
            closedOrderListContinuation = continuation
            // The range goes directly into ClosedOrderListRequest's from and to fields, while
            // DealListRequest nests its range in a Date message.
            val range = ClosedOrderListRequest.newBuilder().apply {
                setFrom(from)
                setTo(to)
            }.build()
            val message = Message.newBuilder().apply {
                clientRequestId = closedOrderListRequestId
                innerType = closedOrderListRequestType
                innerMessage = range.toByteString()
            }
            val requestByteArray = message.build().toByteArray().toByteString()
            Timber.d("MT5 socket : getClosedOrderListRequest")
            // With no socket, nothing is sent, so the caller is resumed with an error.
            if (getSocket()?.send(requestByteArray) != true) {
                // Cleared first, so handleClosedOrderListResponse finds no continuation and cannot
                // resume this one a second time.
                closedOrderListContinuation = null
                continuation.resumeWithException(IllegalStateException("MT5 socket is not connected"))
            }
        }

    fun handleClosedOrderListResponse(clientRequestId: Long, innerMessage: ByteString) {
        // Replies for a different or replaced request are dropped here.
        if (closedOrderListRequestId != clientRequestId) return

        // With no pending continuation, the reply is not parsed at all.
        closedOrderListContinuation?.let { continuation ->
            val closedOrderList =
                ClosedOrderListResponse.parseFrom(innerMessage).ordersList

            continuation.safeResume(closedOrderList)
            closedOrderListContinuation = null
        }
    }
}
