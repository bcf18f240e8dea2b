package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.request.WSRequest

/**
 * Binds one orderId; each call with a client request id yields a new cancel request.
 */
internal class CancelPendingOrderFactory(private val orderId: Long, private val service: TradingServiceImpl) : (Long) -> WSRequest {
    // The request is cached under its client id so later errors can be matched to it
    override fun invoke(requestId: Long): WSRequest = WSRequest.CancelPendingOrder(
        client_request_id = requestId,
        order_id = orderId
    ).also {
        service.clientRequestsCache[requestId] = it
    }
}
