/*
 * Builds a paged order history request covering a date range, then stores that request in the
 * service's client request cache keyed by its request id.
 */
package ru.alrevo.mobile.tradingplatform.repository

import java.util.Date

import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.repository.mapper.millisToSeconds

internal class ClosedOrdersRequestFactory(
    private val pageSize: Int,
    private val pageNumber: Int,
    private val from: Date,
    private val to: Date,
    private val service: TradingServiceImpl
) : (Long) -> WSRequest {
    /**
     * Date.time is epoch milliseconds, so both bounds go through millisToSeconds. The also block
     * caches the same object that is returned.
     */
    override fun invoke(requestId: Long): WSRequest =
        WSRequest.OrdersHistory(requestId, pageSize, pageNumber, from.time.millisToSeconds(), to.time.millisToSeconds())
            .also { service.clientRequestsCache.put(requestId, it) }
}
