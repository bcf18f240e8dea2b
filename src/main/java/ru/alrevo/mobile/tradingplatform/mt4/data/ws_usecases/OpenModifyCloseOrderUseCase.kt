/*
 * Sends order requests over the websocket and republishes incoming order details on two shared
 * flows. Each of the four request methods draws a fresh id from generateNextLong, stores it in its
 * own field, logs the request, passes it to the injected sendMessage and returns the id so the
 * caller can match later responses. handleOrder sorts each incoming OrderDetails by its closed
 * field: live orders go whole to ordersFlow, while for the others only the order id goes to
 * removedOrdersIdFlow.
 */
package ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases

import kotlinx.coroutines.flow.MutableSharedFlow
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.generateNextLong
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import timber.log.Timber

class OpenModifyCloseOrderUseCase(private val sendMessage: (WSRequest) -> Unit) {
    private var openOrderRequestId = -1L
    private var modifyOrderRequestId = -1L
    private var closeOrderRequestId = -1L
    private var cancelPendingOrderRequestId = -1L
    /**
     * With default settings these flows keep no replay and no buffer, so emit suspends until every
     * current subscriber has taken the value, and values emitted while nobody collects are
     * dropped.
     */
    val ordersFlow = MutableSharedFlow<WSResponse.OrderDetails>()
    val removedOrdersIdFlow = MutableSharedFlow<Long>()

    /**
     * Opens order. Returns rid (identifier of the request); incoming orders are sent by 'ordersFlow'
     */
    fun openOrder(
        symbol: String,
        side: String,
        volume: Long,
        pendingPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
        deviation: Long?,
        comment: String?
    ): Long {
        openOrderRequestId = generateNextLong()
        // Arguments are positional, so they follow WSRequest.OpenOrder's constructor order rather
        // than this method's: volume comes before side, and pendingPrice comes after takeProfit.
        val message = WSRequest.OpenOrder(
            openOrderRequestId,
            symbol,
            volume,
            side,
            stopLoss,
            takeProfit,
            pendingPrice,
            deviation,
            0,
            comment
        )
        Timber.d("MT4 socket send : OpenOrderRequest $message")
        sendMessage(message)
        return openOrderRequestId
    }

    /**
     * Modifies an open order. Returns rid (identifier of the request)
     */
    fun modifyOrder(
        orderId: Long,
        pendingPrice: Long?,
        stopLoss: Long,
        takeProfit: Long
    ): Long {
        // Unlike openOrder, stopLoss and takeProfit must be given here, while pendingPrice may
        // still be null.
        modifyOrderRequestId = generateNextLong()
        val message = WSRequest.ModifyOrder(
            modifyOrderRequestId,
            orderId,
            pendingPrice,
            stopLoss,
            takeProfit
        )
        Timber.d("MT4 socket send : ModifyOrderRequest $message")
        sendMessage(message)
        return modifyOrderRequestId

    }

    /**
     * Closes an open order. Returns rid (identifier of the request)
     */
    fun closeOrder(
        orderId: Long,
        volume: Long,
        price: Long?,
        deviation: Long?
    ): Long {
        // Volume is passed through as given, so the caller chooses how much of the order to close.
        closeOrderRequestId = generateNextLong()
        val message = WSRequest.CloseOrder(
            closeOrderRequestId,
            orderId,
            volume,
            price,
            deviation
        )
        Timber.d("MT4 socket send : CloseOrderRequest $message")
        sendMessage(message)
        return closeOrderRequestId

    }

    /**
     * Cancels a pending order. Returns rid (identifier of the request)
     */
    fun cancelPendingOrder(
        orderId: Long
    ): Long {
        cancelPendingOrderRequestId = generateNextLong()
        val message = WSRequest.CancelPendingOrder(
            cancelPendingOrderRequestId,
            orderId
        )
        Timber.d("MT4 socket send : CancelPendingOrderRequest $message")
        sendMessage(message)
        return cancelPendingOrderRequestId
    }

    suspend fun handleOrder(response: WSResponse.OrderDetails) {
        // Only a closed value of exactly 0 counts as live, and any other value routes the order to
        // removal, so ordersFlow subscribers never receive an order whose closed is non-zero.
        if (response.closed == 0L) {
            ordersFlow.emit(response)
            Timber.d("MT4 socket handle : OrderResponse $response")
        } else {
            removedOrdersIdFlow.emit(response.order_id)
            Timber.d("MT4 socket handle : RemovedOrderResponse $response")
        }
    }
}
