/*
 * Requests the order list over a WebSocket and suspends the caller until the reply with the
 * matching client request id arrives. getOrderList wraps an empty OrderListRequest in a Message
 * with a fresh id and the request type name, saves the id and continuation in fields, then sends
 * it. handleOrderListResponse is given each reply's id and payload, resumes the saved continuation
 * with the parsed orders and clears it. Only one call is tracked at a time: a newer call
 * overwrites the stored id and continuation.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.Order
import com.lanralor.cpp.mobile.v2.OrderListRequest
import com.lanralor.cpp.mobile.v2.OrderListResponse
import extensions.safeResume
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

class GetOrderListUseCase(private val getSocket: () -> WebSocket?) {

    /**
     * Holds -1 until the first request; the handler compares every reply's id against this value.
     */
    private var orderListRequestId: Long = -1L
    private var orderListContinuation: Continuation<List<Order>>? = null
    private val orderListRequestType = "OrderListRequest"
    val orderListResponseType = "OrderListResponse"

    suspend fun getOrderList(): List<Order> {
        return suspendCoroutine { orderListContinuation ->
            orderListRequestId = generateNextLong()
            this.orderListContinuation = orderListContinuation
            val orderListRequest: com.google.protobuf.ByteString = OrderListRequest.newBuilder()
                .build().toByteString()
            val socketMessage = Message.newBuilder()
                .setClientRequestId(orderListRequestId)
                .setInnerType(orderListRequestType)
                .setInnerMessage(orderListRequest)
                .build().toByteArray()
            val data = socketMessage.toByteString()
            Timber.d("MT5 socket : getOrderListRequest")
            // With no socket, nothing is sent, so the caller is resumed with an error.
            if (getSocket()?.send(data) != true) {
                this.orderListContinuation = null
                orderListContinuation.resumeWithException(IllegalStateException("MT5 socket is not connected"))
            }
        }
    }

    fun handleOrderListResponse(
        clientRequestId: Long,
        innerMessage: com.google.protobuf.ByteString
    ) {
        // A reply carrying any other id leaves the pending call waiting.
        if (orderListRequestId != clientRequestId) return
        orderListContinuation?.let {
            val result = OrderListResponse.parseFrom(innerMessage).ordersList
            it.safeResume(result)
            Timber.d("MT5 socket : OrderListResponse size:${result.size}")
            // Cleared after resuming, so a repeated reply with the same id finds nothing to
            // resume.
            orderListContinuation = null
        }
    }
}
