/*
 * Loads open positions for the current account type and keeps the last result. On each uncached
 * call, getPositions reads the account type from prefs and maps MT4 orders or MT5 positions to
 * OrderModel on Dispatchers.IO, then stores the result. clearCache empties the stored list.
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

class GetOpenedPositionsUseCaseImpl @Inject constructor(
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val mT4WebSocketClient: MT4WebSocketClient,
    private val mT5WebSocketClient: MT5WebSocketClient
) : GetOpenedPositionsUseCase {

    /**
     * This cache belongs to each instance, unlike the companion caches for instruments, so
     * separate instances do not share positions.
     */
    private var positions: List<OrderModel> = emptyList()

    override suspend fun getPositions(fromCache: Boolean): List<OrderModel> {
        if (fromCache) return positions

        return withContext(Dispatchers.IO) {
            positions = when (tradingAccountPrefs.accountType) {
                TradingAccountType.MT4 -> {
                    // Keeps only orders whose order_type is exactly buy or sell; any other value
                    // is dropped before mapping.
                    mT4WebSocketClient.getOrders().filter {
                        it.order_type == "buy" || it.order_type == "sell"
                    }.map {
                        it.toOrderModel()
                    }
                }

                TradingAccountType.MT5 -> {
                    mT5WebSocketClient.getPositionList().map {
                        it.toOrderModel()
                    }
                }
            }
            positions
        }
    }

    override fun clearCache() {
        positions = emptyList()
    }
}
