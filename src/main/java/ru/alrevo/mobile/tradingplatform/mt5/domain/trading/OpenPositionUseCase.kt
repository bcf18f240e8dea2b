/*
 * Declares MT5 position operations: opening, closing a given volume, closing against an opposite
 * position, and editing stops. Updates come through two flows and through callbacks registered
 * with setupHandlingUpdates.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import kotlinx.coroutines.flow.Flow
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

interface OpenPositionUseCase {

    fun getPositionsUpdates(): Flow<OrderModel>
    /**
     * Deleted positions arrive only as a Long id, not as an OrderModel.
     */
    fun getDeletedPositionsUpdates(): Flow<Long>
    fun setupPosition(initPosition: OrderModel)
    fun openPosition(
        symbol: String,
        digits: Int,
        side: OpenOrderView.Mode,
        volume: Decimal<*>,
        pendingPrice: Decimal<*>?,
        stopLoss: Decimal<*>?,
        takeProfit: Decimal<*>?,
        deviation: Long?,
        comment: String?
    )

    fun closePosition(
        digits: Int,
        positionId: Long,
        volume: Decimal<*>,
        price: Decimal<*>?,
        deviation: Long?
    )

    /**
     * Takes two position ids and returns a Long.
     */
    fun closePositionByOppositePosition(
        positionId: Long,
        positionById: Long
    ): Long

    fun modifyPosition(digits: Int, positionId: Long, stopLoss: Decimal<*>?, takeProfit: Decimal<*>?)
    /**
     * The closed callback takes no arguments, while the last callback takes a message string.
     */
    fun setupHandlingUpdates(
        positionOpenedCallback: (OrderModel) -> Unit,
        positionModifiedCallback: (OrderModel) -> Unit,
        positionClosedCallback: () -> Unit,
        showMessageAndCloseDialogCallback: (String) -> Unit
    )

    fun clearCachedData()
}
