/*
 * Builds pending-order requests for placing, modifying and deleting orders, including stop-limit
 * variants, and sends them over a WebSocket. Each request is a protobuf payload wrapped in a
 * Message envelope that carries a fresh client request id and the payload's simple class name as
 * its inner type. The envelope is sent as a binary frame on the socket that getSocket returns at
 * the moment of sending. Replies go the other way: handleOrder and handleDeletedOrder parse Order
 * and OrderDeleted payloads and emit them to shared flows for collectors.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.DeletePendingOrderRequest
import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.ModifyPendingOrderRequest
import com.lanralor.cpp.mobile.v2.ModifyStopLimitPendingOrderRequest
import com.lanralor.cpp.mobile.v2.Order
import com.lanralor.cpp.mobile.v2.OrderDeleted
import com.lanralor.cpp.mobile.v2.PlacePendingOrderRequest
import com.lanralor.cpp.mobile.v2.PlaceStopLimitPendingOrderRequest
import com.google.protobuf.ByteString
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

/**
 * getSocket is called on every send rather than once, so each request goes to whichever socket is
 * current at that moment, or to none if it returns null.
 */
class PendingOrderUseCase(private val getSocket: () -> WebSocket?) {

    /**
     * The inner type tag is the Java simple class name, for example "PlacePendingOrderRequest", so
     * renaming a generated message class changes the string sent on the wire.
     */
    private val placePendingOrderRequestType = PlacePendingOrderRequest::class.java.simpleName
    private val modifyPendingOrderRequestType = ModifyPendingOrderRequest::class.java.simpleName
    private val deletePendingOrderRequestType = DeletePendingOrderRequest::class.java.simpleName
    /**
     * These two names match the payload types that handleOrder and handleDeletedOrder parse.
     */
    val orderResponseType = Order::class.java.simpleName
    val orderDeletedResponseType = OrderDeleted::class.java.simpleName

    private val placeStopLimitOrderRequestType = PlaceStopLimitPendingOrderRequest::class.java.simpleName
    private val modifyStopLimitOrderRequestType = ModifyStopLimitPendingOrderRequest::class.java.simpleName

    /**
     * The default MutableSharedFlow has no replay and no buffer, so emit suspends until every
     * current subscriber takes the value, and a value emitted with no subscribers is lost. The
     * Long in each pair is the envelope's client request id, so a collector can match it to the id
     * a place or modify call returned.
     */
    val ordersFlow = MutableSharedFlow<Pair<Order, Long>>()
    val deletedOrdersFlow = MutableSharedFlow<OrderDeleted>()

    /**
     * Each id field starts at -1 before its first request and then holds only the latest id of its
     * kind; a new call overwrites it.
     */
    private var placePendingOrderRequestId: Long = -1L
    private var modifyPendingOrderRequestId: Long = -1L
    private var requestCancelPendingOrderId: Long = -1L
    private var placeStopLimitOrderRequestId: Long = -1L
    private var modifyStopLimitOrderRequestId: Long = -1L

    fun placePendingOrder(
        symbol: String, side: PlacePendingOrderRequest.Side,
        volume: Long, pendingPrice: Long?, stopLoss: Long?, takeProfit: Long?, comment: String?
    ): Long {
        // The id is generated once so that the envelope, the log line and the return value all
        // carry the same number.
        placePendingOrderRequestId = generateNextLong()
        val innerMessage = PlacePendingOrderRequest.newBuilder()
            .setSymbol(symbol)
            .setSide(side)
            .setVolume(volume)
            .setPrice(pendingPrice ?: 0L)
            .setStopLoss(stopLoss ?: 0L)
            .setTakeProfit(takeProfit ?: 0L)
            .apply { comment?.let { setComment(it) } }
            .build().toByteString()
        val placePendingOrderRequest = Message.newBuilder()
            .setClientRequestId(placePendingOrderRequestId)
            .setInnerType(placePendingOrderRequestType)
            .setInnerMessage(innerMessage)
            .build().toByteArray().toByteString()
        Timber.d("MT5 socket send : " +
                "PlacePendingOrderRequest " +
                "requestId=$placePendingOrderRequestId symbol=$symbol side=$side " +
                "volume=$volume price=$pendingPrice stopLoss=$stopLoss takeProfit=$takeProfit " +
                "comment=$comment"
        )
        // If there is no socket, nothing is sent and no error is raised, but the id is still
        // returned, so no reply will arrive for it.
        getSocket()?.send(placePendingOrderRequest)

        // Callers keep this id to pick their own reply out of ordersFlow.
        return placePendingOrderRequestId
    }

    fun placeStopLimitOrder(
        symbol: String,
        side: PlaceStopLimitPendingOrderRequest.Side,
        volume: Long,
        pendingPrice: Long?,
        triggerPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
        comment: String?
    ): Long {
        placeStopLimitOrderRequestId = generateNextLong()
        // Matches placePendingOrder except for the extra trigger price, which also falls back to
        // 0L when null.
        val innerMessage = PlaceStopLimitPendingOrderRequest.newBuilder()
            .setSymbol(symbol)
            .setSide(side)
            .setVolume(volume)
            .setPrice(pendingPrice ?: 0L)
            .setTriggerPrice(triggerPrice ?: 0L)
            .setStopLoss(stopLoss ?: 0L)
            .setTakeProfit(takeProfit ?: 0L)
            .apply { comment?.let { setComment(it) } }
            .build().toByteString()
        val placePendingOrderRequest = Message.newBuilder()
            .setClientRequestId(placeStopLimitOrderRequestId)
            .setInnerType(placeStopLimitOrderRequestType)
            .setInnerMessage(innerMessage)
            .build().toByteArray().toByteString()
        Timber.d("MT5 socket send : " +
                "PlaceStopLimitPendingOrderRequest " +
                "requestId=$placeStopLimitOrderRequestId symbol=$symbol side=$side " +
                "volume=$volume price=$pendingPrice price=$triggerPrice stopLoss=$stopLoss " +
                "takeProfit=$takeProfit  comment=$comment"
        )
        getSocket()?.send(placePendingOrderRequest)

        return placeStopLimitOrderRequestId
    }

    fun modifyPendingOrder(
        orderId: Long, pendingPrice: Long?, stopLoss: Long?, takeProfit: Long?
    ): Long {
        modifyPendingOrderRequestId = generateNextLong()
        // A modify request has no comment field. Unlike the place requests, it targets an existing
        // orderId.
        val innerMessage = ModifyPendingOrderRequest.newBuilder()
            .setOrderId(orderId)
            .setPrice(pendingPrice ?: 0L)
            .setStopLoss(stopLoss ?: 0L)
            .setTakeProfit(takeProfit ?: 0L)
            .build().toByteString()
        val modifyPendingOrderRequest = Message.newBuilder()
            .setClientRequestId(modifyPendingOrderRequestId)
            .setInnerType(modifyPendingOrderRequestType)
            .setInnerMessage(innerMessage)
            .build().toByteArray().toByteString()
        Timber.d("MT5 socket send : ModifyPendingOrderRequest requestId=$modifyPendingOrderRequestId " +
                "orderId=$orderId price=$pendingPrice stopLoss=$stopLoss takeProfit=$takeProfit"
        )
        getSocket()?.send(modifyPendingOrderRequest)

        return modifyPendingOrderRequestId
    }

    fun modifyStopLimitOrder(
        orderId: Long,
        pendingPrice: Long?,
        triggerPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?
    ): Long {
        modifyStopLimitOrderRequestId = generateNextLong()
        // Like modifyPendingOrder, but it also sends the trigger price, with 0L when null.
        val innerMessage = ModifyStopLimitPendingOrderRequest.newBuilder()
            .setOrderId(orderId)
            .setPrice(pendingPrice ?: 0L)
            .setTriggerPrice(triggerPrice ?: 0L)
            .setStopLoss(stopLoss ?: 0L)
            .setTakeProfit(takeProfit ?: 0L)
            .build().toByteString()
        val modifyPendingOrderRequest = Message.newBuilder()
            .setClientRequestId(modifyStopLimitOrderRequestId)
            .setInnerType(modifyStopLimitOrderRequestType)
            .setInnerMessage(innerMessage)
            .build().toByteArray().toByteString()
        Timber.d("MT5 socket send : ModifyStopLimitPendingOrderRequest requestId=$modifyStopLimitOrderRequestId " +
                "orderId=$orderId price=$pendingPrice stopLoss=$stopLoss takeProfit=$takeProfit"
        )
        getSocket()?.send(modifyPendingOrderRequest)

        return modifyStopLimitOrderRequestId
    }

    /**
     * Returns no id, and deletedOrdersFlow carries no request id, so collectors can only match the
     * result by orderId.
     */
    fun requestCancelPendingOrder(orderId: Long) {
        requestCancelPendingOrderId = generateNextLong()
        val innerMessage = DeletePendingOrderRequest.newBuilder()
            .setOrderId(orderId)
            .build().toByteString()
        val cancelPendingOrderRequest = Message.newBuilder()
            .setClientRequestId(requestCancelPendingOrderId)
            .setInnerType(deletePendingOrderRequestType)
            .setInnerMessage(innerMessage)
            .build().toByteArray().toByteString()
        Timber.d("MT5 socket send : DeletePendingOrderRequest orderId:$orderId")
        getSocket()?.send(cancelPendingOrderRequest)
    }

    suspend fun handleOrder(clientRequestId: Long, innerMessage: ByteString) {
        // parseFrom throws InvalidProtocolBufferException on malformed bytes. The exception
        // reaches the caller before anything is emitted.
        val order = Order.parseFrom(innerMessage)
        ordersFlow.emit(order to clientRequestId)
        // This log runs only after emit has returned, that is, after every current subscriber has
        // received the order.
        Timber.d(
            "MT5 socket handle : Order requestId:$clientRequestId orderId:${order.orderId} positionId:${order.positionId} " +
                    "volume:${order.volume} stopLoss:${order.stopLoss} takeProfit:${order.takeProfit} " +
                    "price:${order.price} triggerPrice:${order.triggerPrice} comment=${order.comment}"
        )
    }

    suspend fun handleDeletedOrder(clientRequestId: Long, innerMessage: ByteString) {
        val orderDeleted = OrderDeleted.parseFrom(innerMessage)
        // The clientRequestId argument is not forwarded; only the parsed OrderDeleted goes to
        // collectors.
        deletedOrdersFlow.emit(orderDeleted)
        Timber.d("MT5 socket handle : OrderDeleted orderId:${orderDeleted.orderId} positionId:${orderDeleted.positionId}")
    }
}
