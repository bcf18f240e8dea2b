package ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.generateNextLong
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import timber.log.Timber

class OrdersUseCase(private val sendMessage: (WSRequest) -> Unit) {

    companion object {
        const val RESPONSE_WAIT_TIME_MS = 5000L
    }

    private val totalResponseEvents = MutableSharedFlow<WSResponse.Total>()
    private val ordersResponseEvents = MutableSharedFlow<WSResponse.OrderDetails>()

    private val ordersResult = MutableSharedFlow<List<WSResponse.OrderDetails>>()

    // Holds at most one pending request id; a newer request replaces an unprocessed older one
    private val processingRequestChannel: Channel<Long> =
        Channel(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * With SupervisorJob, one failing child does not cancel the other coroutines in the scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {

        // A single consumer means collections run one at a time.
        scope.launch {
            for (rid in processingRequestChannel) {
                // A timed-out or failed collection is swallowed so the loop keeps serving later
                // request ids.
                runCatching {
                    val orders = collectOrders(rid = rid)
                    ordersResult.emit(orders)
                }
            }
        }
    }

    suspend fun getOrders(): List<WSResponse.OrderDetails> {
        val rid = generateNextLong()
       return withTimeout(RESPONSE_WAIT_TIME_MS) {
            // Any result emitted while this call waits answers it, whichever rid produced it. The rid
            // goes out once this call waits, so a quick result is not emitted before it.
            ordersResult.onSubscription { processingRequestChannel.send(rid) }.first()
        }
    }

    suspend fun handleTotal(response: WSResponse.Total) {
        totalResponseEvents.emit(response)
    }

    suspend fun handleOrder(response: WSResponse.OrderDetails) {
        ordersResponseEvents.emit(response)
    }

    private suspend fun collectOrders(rid: Long) = withTimeout(RESPONSE_WAIT_TIME_MS) {
        val aggregator = OrdersAggregator(rid)
        // Both collectors subscribe before the request goes out: the shared flows keep nothing, so
        // an answer that came before them would be lost.
        launch(start = CoroutineStart.UNDISPATCHED) {
            totalResponseEvents.collect { aggregator.handleTotal(it) }
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            ordersResponseEvents.collect { aggregator.handleOrder(it) }
        }
        val ordersRequest = WSRequest.Orders(client_request_id = rid)
        Timber.d("MT4 socket send : OrdersRequest rid:${ordersRequest}")
        sendMessage(ordersRequest)
        // The two collectors never finish because shared flows do not complete, so they are
        // cancelled here; otherwise withTimeout would keep waiting for its children.
        aggregator.getResult().also { coroutineContext.job.cancelChildren() }
    }
}
