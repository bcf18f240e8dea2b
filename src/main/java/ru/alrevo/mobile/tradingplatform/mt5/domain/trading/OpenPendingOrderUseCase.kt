/*
 * Declares the MT5 pending-order operations: placing plain pending and stop-limit orders,
 * modifying either kind by order id, and cancelling by id. These operations return Unit. Updates
 * come through the order and deleted-order flows and through the callbacks registered with
 * setupHandlingUpdates. clearCachedData is declared alongside them to drop any held state.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.OrderDeleted
import kotlinx.coroutines.flow.Flow
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TickData
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

interface OpenPendingOrderUseCase {
    fun getOrdersUpdates(): Flow<OrderModel>
    fun getDeletedOrdersUpdates(): Flow<OrderDeleted>
    /**
     * A stop-limit order takes both a trigger price and a pending price, and unlike
     * placePendingOrder it takes no digits or current tick data.
     */
    fun placeStopLimitOrder(
        symbol: String,
        side: OpenOrderView.Mode,
        volume: Decimal<*>,
        pendingPrice: Decimal<*>?,
        triggerPrice: Decimal<*>?,
        stopLoss: Decimal<*>?,
        takeProfit: Decimal<*>?,
        deviation: Long?,
        comment: String?
    )

    fun placePendingOrder(
        symbol: String,
        digits: Int,
        side: OpenOrderView.Mode,
        volume: Decimal<*>,
        currentTickData: TickData?,
        pendingPrice: Decimal<*>?,
        stopLoss: Decimal<*>?,
        takeProfit: Decimal<*>?,
        deviation: Long?,
        comment: String?
    )
    fun modifyPendingOrder(
        digits: Int,
        orderId: Long,
        pendingPrice: Decimal<*>?,
        stopLoss: Decimal<*>?,
        takeProfit: Decimal<*>?
    )

    fun modifyStopLimitOrder(
        orderId: Long,
        pendingPrice: Decimal<*>?,
        triggerPrice: Decimal<*>?,
        stopLoss: Decimal<*>?,
        takeProfit: Decimal<*>?
    )

    fun cancelPendingOrder(orderId: Long)
    /**
     * initPendingOrder is nullable. Each callback covers one outcome: placed, modified, cancelled,
     * executed, or an error message.
     */
    fun setupHandlingUpdates(
        initPendingOrder: OrderModel?,
        pendingOrderPlacedCallback: (OrderModel) -> Unit,
        pendingOrderModifiedCallback: (OrderModel) -> Unit,
        pendingOrderCancelledCallback: () -> Unit,
        pendingOrderExecutedCallback: (OrderModel) -> Unit,
        showErrorMessageCallback: (String) -> Unit
    )
    fun clearCachedData()
}
