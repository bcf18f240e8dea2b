/*
 * Fetches the current account's pending orders and keeps the last fetched list in memory. On a
 * network call, getOrders reads the account type from TradingAccountPrefs and picks the MT4 or MT5
 * WebSocket client. It maps the entries to OrderModel and stores them. A cached call returns the
 * stored list without a request. The stored list is empty at first and again after clearCache.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.toOrderModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType

class GetPendingOrdersUseCaseImpl @Inject constructor(
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val mT4WebSocketClient: MT4WebSocketClient,
    private val mT5WebSocketClient: MT5WebSocketClient
) : GetPendingOrdersUseCase {

    private var orders: List<OrderModel> = emptyList()

    override suspend fun getOrders(fromCache: Boolean): List<OrderModel> {
        return if (fromCache) {
            orders
        } else {
            withContext(Dispatchers.IO) {
                // The when has no else branch, so it must cover every TradingAccountType; a new
                // account type fails to compile until a branch is added.
                val newOrders: List<OrderModel> = when (tradingAccountPrefs.accountType) {
                    TradingAccountType.MT4 -> {
                        // Market orders (buy/sell) are not pending
                        mT4WebSocketClient.getOrders()
                            .filter { it.order_type != "buy" && it.order_type != "sell" }
                            .map { it.toOrderModel() }
                    }

                    TradingAccountType.MT5 -> {
                        // MT5 entries are mapped as they come, with no filtering by order type
                        // here.
                        mT5WebSocketClient.getOrderList().map { it.toOrderModel() }
                    }
                }

                // The cache is overwritten only after a successful fetch; if a client call throws,
                // the previous list stays.
                orders = newOrders
                orders
            }
        }
    }

    override fun clearCache() {
        orders = emptyList()
    }
}
