package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.request.WSRequest

/**
 * Builds the same CloseOrder request as CloseOrderFactory, also carrying price and maxDeviation;
 * each call uses the supplied client id.
 */
internal class CloseOrderWithPriceFactory(
    private val orderId: Long,
    private val closeVolume: Long,
    private val price: Long,
    private val maxDeviation: Long,
    private val service: TradingServiceImpl) : (Long) -> WSRequest {
    // The request is cached under its client id so later errors can be matched to it
    override fun invoke(requestId: Long): WSRequest = WSRequest.CloseOrder(
        client_request_id = requestId,
        order_id = orderId,
        close_volume = closeVolume,
        price = price,
        max_deviation = maxDeviation
    ).also {
        service.clientRequestsCache[requestId] = it
    }
}
