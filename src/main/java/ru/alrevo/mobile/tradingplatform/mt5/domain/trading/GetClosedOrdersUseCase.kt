/*
 * Contract for closed-order history: separate fetches for MT4 and MT5 over a time range,
 * non-suspending getters for the latest result of each, and a reset that clears both.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.Order

import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

interface GetClosedOrdersUseCase {
    suspend fun getClosedOrdersMT5(from: Long, to: Long): List<Order>
    suspend fun getClosedOrdersMT4(from: Long, to: Long): List<WSResponse.OrderDetails>
    fun getClosedOrdersMt4FromCache(): List<WSResponse.OrderDetails>
    fun getClosedOrdersMt5FromCache(): List<Order>
    fun clearCache()
}
