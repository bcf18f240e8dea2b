/*
 * Declares every operation the app uses against the MT5 trading server: host authorization, common
 * info, instruments and quotation ticks, account data, positions, orders, deals, transactions and
 * chart history. One-shot queries are suspend functions returning parsed protobuf messages. Server
 * pushes arrive as Flows of ticks, position and order updates, deletions and errors. Trading
 * commands such as openPosition, closePosition and placePendingOrder are plain functions returning
 * a Long, so callers get that value without suspending.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_client

import com.lanralor.cpp.mobile.v2.Account
import com.lanralor.cpp.mobile.v2.ChartResponse
import com.lanralor.cpp.mobile.v2.CommonResponse
import com.lanralor.cpp.mobile.v2.Deal
import com.lanralor.cpp.mobile.v2.ErrorResponse
import com.lanralor.cpp.mobile.v2.Order
import com.lanralor.cpp.mobile.v2.OrderDeleted
import com.lanralor.cpp.mobile.v2.PlacePendingOrderRequest
import com.lanralor.cpp.mobile.v2.PlaceStopLimitPendingOrderRequest
import com.lanralor.cpp.mobile.v2.Position
import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import com.lanralor.cpp.mobile.v2.Symbol
import com.lanralor.cpp.mobile.v2.SymbolName
import com.lanralor.cpp.mobile.v2.Tick
import com.lanralor.cpp.mobile.v2.Transaction

import kotlinx.coroutines.flow.Flow

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.DealListUseCase
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

interface MT5WebSocketClient {
    suspend fun cancelSubscription(subscriptionId: Long)
    suspend fun joinSubscription(subscriptionId: Long)
    /**
     * AuthorizeUseCase, which takes the same token type, converts each Int to a byte with toByte,
     * so only values in -128..127 survive unchanged.
     */
    suspend fun authorizeOnFastestHost(urls: List<String>, token: List<Int>): Boolean
    suspend fun getCommonInfo(): CommonResponse
    suspend fun getTransactionList(pageNumber: Int): List<Transaction>

    suspend fun getStockSubscriptionList(): List<SubscriptionConfig>
    suspend fun getInstrumentNames(): List<SymbolName>
    suspend fun getInstrument(instrumentId: String): Symbol
    /**
     * Unlike getInstrument, this is not a suspend function, so callers can read digits outside a
     * coroutine.
     */
    fun getInstrumentDigits(instrumentId: String): Int
    suspend fun getSubscriptionLevels(): Map<String, SubscriptionConfig.Level>
    /**
     * Returns a Flow without suspending; unsubscribeFromQuotationTicks and unsubscribeFromAllTicks
     * are the counterparts for ending tick delivery.
     */
    fun subscribeToQuotationTicks(instrumentIds: Set<String>): Flow<Tick>
    suspend fun unsubscribeFromQuotationTicks(instrumentIds: Set<String>)
    suspend fun unsubscribeFromAllTicks()

    suspend fun getAccountData(): Flow<Account>
    /**
     * Price, volume and protection values travel as Long, and each nullable parameter is optional.
     * The side is the UI's OpenOrderView.Mode, not a protocol enum.
     */
    fun openPosition(
        symbol: String,
        side: OpenOrderView.Mode,
        volume: Long,
        pendingPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
        deviation: Long?,
        comment: String?
    ): Long
    suspend fun getPositionList(): List<Position>
    suspend fun getClosedPositionList(
        from: Long,
        to: Long
    ): List<Position>
    fun closePosition(
        positionId: Long,
        volume: Long,
        price: Long?,
        deviation: Long?
    ): Long
    fun closePositionByOppositePosition(
        positionId: Long,
        positionById: Long
    ): Long
    fun modifyPosition(
        positionId: Long,
        stopLoss: Long?,
        takeProfit: Long?
    ): Long
    fun placePendingOrder(
        symbol: String,
        side: PlacePendingOrderRequest.Side,
        volume: Long,
        pendingPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
        comment: String?
    ): Long
    fun placeStopLimitOrder(
        symbol: String,
        side: PlaceStopLimitPendingOrderRequest.Side,
        volume: Long,
        pendingPrice: Long?,
        triggerPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
        comment: String?
    ): Long
    suspend fun getOrderList(): List<Order>
    suspend fun getClosedOrderList(
        from: Long,
        to: Long
    ): List<Order>
    fun requestCancelPendingOrder(orderId: Long)
    fun modifyPendingOrder(orderId: Long,
                           pendingPrice: Long?,
                           stopLoss: Long?,
                           takeProfit: Long?): Long
    fun modifyStopLimitOrder(orderId: Long,
                           pendingPrice: Long?,
                           triggerPrice: Long?,
                           stopLoss: Long?,
                           takeProfit: Long?): Long
    /**
     * The filter defaults to null, and the returned list may hold null entries, so callers must
     * check each Deal.
     */
    suspend fun getDealList(dateFrom: Long, dateTo: Long, dealsFilter: DealListUseCase.DealsFilter? = null): List<Deal?>
    /**
     * Each update pairs the Position or Order with a Long alongside it.
     */
    val positionsFlow: Flow<Pair<Position, Long>>
    val ordersFlow: Flow<Pair<Order, Long>>

    val deletedPositionsIdFlow: Flow<Long>
    val deletedOrdersFlow: Flow<OrderDeleted>

    fun getErrorsFlow(): Flow<ErrorResponse>
    fun reInitCoroutineScope()
    fun disconnect()

    /**
     * ChartUseCase.getChartResponse takes these same four arguments, asking for count candles of
     * the timeframe ending at to.
     */
    suspend fun getChartData(symbolName: String, timeframe: InstrumentTimeFrame, to: Long, count: Int): ChartResponse
}
