/*
 * Converts an OpenOrderCommand into its network request via toNetworkModel with the given id. It
 * then stores that request in the service's client request cache before returning it.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.OpenOrderCommand
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.repository.mapper.order.toNetworkModel

internal class OpenOrderRequestFactory(
    private val command: OpenOrderCommand,
    private val service: TradingServiceImpl
) : (Long) -> WSRequest {
    override fun invoke(requestId: Long): WSRequest {
        val request = command.toNetworkModel(requestId)
        return request.also { service.clientRequestsCache.put(requestId, request) }
    }
}
