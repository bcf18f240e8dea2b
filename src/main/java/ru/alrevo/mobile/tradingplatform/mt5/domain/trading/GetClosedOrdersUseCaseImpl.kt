/*
 * Loads closed orders from the MT4 or MT5 socket client and keeps the last result of each in
 * memory, so the cache getters return the latest fetch without a network call. The two caches are
 * independent: fetching one leaves the other untouched, and clearCache empties both.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.Order

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

class GetClosedOrdersUseCaseImpl @Inject constructor(
    private val mT4WebSocketClient: MT4WebSocketClient,
    private val mT5WebSocketClient: MT5WebSocketClient
) : GetClosedOrdersUseCase {
    /**
     * Both lists start empty, so reading a cache before any fetch returns an empty list.
     */
    private var mt4ClosedOrders = listOf<WSResponse.OrderDetails>()
    private var mt5ClosedOrders = listOf<Order>()

    override suspend fun getClosedOrdersMT5(from: Long, to: Long): List<Order> {
        return withContext(Dispatchers.IO) {
            // Both bounds are divided by 1000 with integer truncation before the call, so 2999
            // becomes 2. The MT4 fetch below does the same.
            mt5ClosedOrders = mT5WebSocketClient.getClosedOrderList(from / 1000, to / 1000)
            mt5ClosedOrders
        }
    }

    override suspend fun getClosedOrdersMT4(from: Long, to: Long): List<WSResponse.OrderDetails> {
        return withContext(Dispatchers.IO) {
            mt4ClosedOrders = mT4WebSocketClient.getClosedOrderList(from / 1000, to / 1000)
            mt4ClosedOrders
        }
    }

    override fun getClosedOrdersMt4FromCache(): List<WSResponse.OrderDetails> {
        return mt4ClosedOrders
    }

    override fun getClosedOrdersMt5FromCache(): List<Order> {
        return mt5ClosedOrders
    }

    override fun clearCache() {
        mt4ClosedOrders = listOf()
        mt5ClosedOrders = listOf()
    }
}
