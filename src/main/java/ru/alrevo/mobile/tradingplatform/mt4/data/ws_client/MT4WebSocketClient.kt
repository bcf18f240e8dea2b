/*
 * Declares the MT4 trading client's contract. It exposes flows for order updates, removed order
 * ids, the three possible outcomes of an order request and server errors. It offers suspending
 * queries for account data, open and closed orders, instruments and chart bars. Order commands
 * return a Long right away, and tick subscriptions return a flow. authorizeOnFastestHost must
 * succeed before requests reach a server, and reInitCoroutineScope must run before replies are
 * handled.
 */
package ru.alrevo.mobile.tradingplatform.mt4.data.ws_client

import kotlinx.coroutines.flow.Flow

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases.ChartUseCase
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

interface MT4WebSocketClient {


    val ordersFlow: Flow<WSResponse.OrderDetails>

    val removedOrdersIdFlow: Flow<Long>

    val orderRequestConfirmFlow: Flow<WSResponse.OrderRequestConfirm>

    val orderRequestRejectFlow: Flow<WSResponse.OrderRequestReject>

    val orderRequestRequoteFlow: Flow<WSResponse.OrderRequestRequote>

    val errorsFlow: Flow<WSResponse.Error>

    suspend fun getAccountData(): Flow<WSResponse.AccountDetails>



    suspend fun getOrders(): List<WSResponse.OrderDetails>

    suspend fun getClosedOrderList(from: Long, to: Long): List<WSResponse.OrderDetails>

    suspend fun getInstruments() : List<WSResponse.Symbol>

    fun getInstrumentDigits(instrumentId: String): Int

    /**
     * Connects to every URL in parallel with the same token. True means one host accepted it, and
     * that host now carries all later traffic.
     */
    suspend fun authorizeOnFastestHost(
        urls: List<String>,
        token: List<Int>
    ): Boolean

    fun openOrder(
        symbol: String,
        side: String,
        volume: Long,
        pendingPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
        deviation: Long?,
        comment: String?
    ): Long

    fun closeOrder(
        orderId: Long,
        volume: Long,
        price: Long?,
        deviation: Long?
    ): Long

    fun cancelPendingOrder(orderId: Long): Long

    fun modifyOrder(
        orderId: Long,
        pendingPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?
    ): Long

    fun subscribeToQuotationTicks(instrumentIds: Set<String>): Flow<WSResponse.Tick>

    suspend fun unsubscribeFromQuotationTicks(instrumentIds: Set<String>)

    suspend fun unsubscribeFromAllTicks()

    suspend fun getChartData(
        symbolName: String,
        timeframe: InstrumentTimeFrame,
        to: Long,
        count: Int
    ): ChartUseCase.ChartResponseMT4



    fun disconnect()

    fun reInitCoroutineScope()

}
