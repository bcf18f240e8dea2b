package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.request.WSRequest

/**
 * Closes closeVolume of orderId without price or deviation; each call uses the given client
 * request id.
 */
internal class CloseOrderFactory(private val orderId: Long, private val closeVolume: Long, private val service: TradingServiceImpl) : (Long) -> WSRequest {
    // The request is cached under its client id so later errors can be matched to it
    override fun invoke(requestId: Long): WSRequest = WSRequest.CloseOrder(
        client_request_id = requestId,
        order_id = orderId,
        close_volume = closeVolume
    ).also {
        service.clientRequestsCache[requestId] = it
    }
}
