/*
 * Collects the OrderDetails responses tagged with one request id until their count equals the
 * announced Total, then hands the list to onCollectCompleted and to any coroutine waiting in
 * getResult. handleTotal and handleOrder ignore other ids and recheck after each message, so
 * either may arrive last. total starts at -1, so an empty list cannot match before a Total
 * arrives.
 */
package ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases

import extensions.safeResume
import java.util.Collections
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import timber.log.Timber

class OrdersAggregator(private val rid:Long, private val onCollectCompleted: (items:List<WSResponse.OrderDetails>) -> Unit = {}) {
    private val orders: MutableList<WSResponse.OrderDetails> = Collections.synchronizedList(mutableListOf())
    private var aggregateCompleteContinuation: CancellableContinuation<List<WSResponse.OrderDetails>>? = null
    var total = -1

    init {
        Timber.d("MT4 socket send : started collecting orders for rid:$rid")
    }

    // A list completed before the caller suspends here is handed over at once.
    suspend fun getResult():List<WSResponse.OrderDetails> = suspendCancellableCoroutine { continuation ->
        aggregateCompleteContinuation = continuation
        if (total == orders.size) continuation.safeResume(orders)
    }

    fun handleTotal(response: WSResponse.Total) {
        if(response.client_request_id==rid) {
            Timber.d("MT4 socket handle : received total ${response.total} rid:$rid")
            total = response.total
            checkEndOfOrdersList()
        }
    }

    fun handleOrder(response: WSResponse.OrderDetails) {
        if(response.client_request_id == rid) {
            Timber.d("MT4 socket handle : received order for rid:$rid")
            orders.add(response)
            checkEndOfOrdersList()
        }
    }

    private fun checkEndOfOrdersList() {
        if(total==orders.size){
            Timber.d("MT4 socket handle : finished collecting orders rid:$rid")
            onCollectCompleted(orders)
            // If getResult has not suspended yet, the continuation is still null and only the
            // callback fires here. Both receivers get the same live list object, not a copy.
            aggregateCompleteContinuation?.safeResume(orders)
        }
    }
}
