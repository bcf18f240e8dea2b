/*
 * Turns a ModifyOrderCommand into a ModifyOrder request and stores that request in the service's
 * client request cache under its id. Only the field matching the command's subtype is filled in,
 * and the other two stay null.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.repository.entity.ModifyOrderCommand

internal class ModifyOrderRequestFactory(private val command: ModifyOrderCommand, private val service: TradingServiceImpl) : (Long) -> WSRequest {
    override fun invoke(requestId: Long): WSRequest {
        val id = command.orderId
        // A missing value of the modified field is sent as 0
        val stopLoss = if (command is ModifyOrderCommand.StopLoss) command.value?.unscaledValue() ?: 0L else null
        val takeProfit = if (command is ModifyOrderCommand.TakeProfit) command.value?.unscaledValue() ?: 0L else null
        val pendingPrice = if (command is ModifyOrderCommand.PendingPrice) command.value?.unscaledValue() ?: 0L else null
        val request = WSRequest.ModifyOrder(requestId, id, pendingPrice, stopLoss, takeProfit)
        return request.also { service.clientRequestsCache.put(requestId, it) }
    }
}
