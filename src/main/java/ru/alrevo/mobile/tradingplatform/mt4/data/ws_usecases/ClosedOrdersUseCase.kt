/*
 * Loads the closed orders for a time range page by page, 30 orders per page. Each page is one
 * history request with a new id, and the call suspends until that page's records are in.
 * getClosedOrders runs the pages one after another and returns them as a single list.
 * handleHistoryResponse supplies the total and page counts, and handleOrder collects each record
 * carrying the current id, so either of them can resume the waiting page.
 */
package ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases

import extensions.safeResume

import java.util.Collections

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.generateNextLong
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

import timber.log.Timber

class ClosedOrdersUseCase(private val sendMessage: (req: WSRequest) -> Unit) {

    private var ordersContinuation: Continuation<Unit>? = null

    private var ordersRequestId: Long = -1L

    private var totalOrdersCount: Int = -1

    private var totalPageCount: Int = -1

    private var from: Long = 0

    private var to: Long = 0

    private val maxOrdersPerPage = 30

    private val orders =
        Collections.synchronizedList(ArrayList<WSResponse.OrderDetails>())

    suspend fun getClosedOrders(from: Long, to: Long): List<WSResponse.OrderDetails> {
        this.from = from
        this.to = to
        orders.clear()
        totalOrdersCount = -1
        totalPageCount = -1

        fetchOrderHistoryByPage(0)

        // totalPageCount is set by the first page's history reply. A count of 0 or 1 means the
        // first page already holds everything.
        if(totalPageCount <= 1) {
            // Returns a copy, so the next call's clear leaves it intact.
            return orders.toList()
        }

        for(i  in 1 until totalPageCount) {
            fetchOrderHistoryByPage(i)
        }

        return orders.toList()
    }

    private suspend fun fetchOrderHistoryByPage(pageNumber: Int) =
        suspendCoroutine<Unit> { continuation ->
            ordersRequestId = generateNextLong()
            ordersContinuation = continuation
            WSRequest.OrdersHistory(
                ordersRequestId, maxOrdersPerPage, pageNumber, from, to
            ).also {
                Timber.d("MT4 socket send : OrdersHistoryRequest $it")
                sendMessage(it)
            }
        }

    fun handleHistoryResponse(response: WSResponse.OrdersHistory) {
        Timber.d("MT4 socket handle : HistoryResponse total=${response.total} page_count=${response.page_count}")

        if (response.client_request_id != ordersRequestId) return

        totalOrdersCount = response.total
        totalPageCount = response.page_count

        // Resumes here when every record of the range arrived before this reply. This includes a
        // total of 0, which returns an empty list.
        if (orders.size == totalOrdersCount) {
            ordersContinuation?.safeResume(Unit)
        }
    }

    fun handleOrder(response: WSResponse.OrderDetails) {
        if (response.client_request_id == ordersRequestId) {
            Timber.d("MT4 socket handle : ClosedOrderResponse id=${response.client_request_id}")
            orders.add(response)
            checkEndOfOrdersList()
        }
    }

    private fun checkEndOfOrdersList() {
        val receivedOrdersCount = orders.size
        Timber.d("MT4 socket : closed orders size = $receivedOrdersCount")

        // A page ends when all records of the whole range are in, or when the count reaches a
        // multiple of 30. For example, with a total of 65 over 3 pages, the pages resume at 30, 60
        // and 65.
        if (receivedOrdersCount == totalOrdersCount || (receivedOrdersCount != 0 && receivedOrdersCount % maxOrdersPerPage == 0)) {
            ordersContinuation?.safeResume(Unit)
            Timber.d("MT4 socket : RETURN closed orders size = $receivedOrdersCount")
        }
    }
}
