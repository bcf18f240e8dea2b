/*
 * Connects the app to an MT5 trading backend over one OkHttp WebSocket that carries protobuf
 * Message envelopes, and serves trading and market-data calls by delegating to a set of use-case
 * objects. Each use case that sends reads the connection through a `{ socket }` lambda, so
 * replacing or nulling the socket field redirects all of them at once. authorizeOnFastestHost
 * opens one candidate socket per url and keeps the one the authorize use case returns. Each
 * candidate gets its own SocketListener, which parses incoming binary frames and routes them by
 * their innerType string to the matching use-case handler. reInitCoroutineScope must run before
 * connecting, because frame handling, failure reporting and account cleanup are launched in that
 * scope and are skipped while it is null.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_client

import com.lanralor.cpp.mobile.v2.Account
import com.lanralor.cpp.mobile.v2.ChartResponse
import com.lanralor.cpp.mobile.v2.ClientPongResponse
import com.lanralor.cpp.mobile.v2.CommonResponse
import com.lanralor.cpp.mobile.v2.Deal
import com.lanralor.cpp.mobile.v2.ErrorResponse
import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.Order
import com.lanralor.cpp.mobile.v2.OrderDeleted
import com.lanralor.cpp.mobile.v2.PingRequest
import com.lanralor.cpp.mobile.v2.PlacePendingOrderRequest
import com.lanralor.cpp.mobile.v2.PlaceStopLimitPendingOrderRequest
import com.lanralor.cpp.mobile.v2.Position
import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import com.lanralor.cpp.mobile.v2.Symbol
import com.lanralor.cpp.mobile.v2.SymbolName
import com.lanralor.cpp.mobile.v2.Tick
import com.lanralor.cpp.mobile.v2.Transaction
import com.google.protobuf.ByteString

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString.Companion.toByteString

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.AuthorizeUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.ChartUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.CommonDataUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.DealListUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.GetAccountDataUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.GetClosedOrderListUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.GetClosedPositionListUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.GetInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.GetOrderListUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.GetPositionListUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.GetSubscriptionLevelsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.GetTransactionListUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.HandleErrorsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.InstrumentNamesUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.PendingOrderUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.PositionUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.QuotationTickUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.SubscriptionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService.Companion.CLOSE_STATUS_CODE_ERROR
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService.Companion.CLOSE_STATUS_CODE_NORMAL
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService.Companion.CONNECTION_FAILURE
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService.Companion.USER_DISCONNECTION_REQUEST
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

import timber.log.Timber

/**
 * Only the OkHttpClient and the analytics adapter are injected; every use case is created here and
 * lives as long as this instance, so any state a use case holds survives socket replacement, and
 * onClosed clears only the account data use case.
 */
class MT5WebSocketClientImpl @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val tradingMainAnalyticsAdapter: TradingMainAnalyticsAdapter,
): MT5WebSocketClient {
    /**
     * Null until reInitCoroutineScope is first called; every `?.launch` in the listener does
     * nothing while it is null, so incoming binary frames are dropped until then.
     */
    private var mT5SocketScope: CoroutineScope? = null

    /**
     * The connection the use cases send on. It is set only by authorizeOnFastestHost, and cleared
     * either by onClosed on a normal close of this same socket or by the coroutine onFailure
     * launches.
     */
    internal var socket: WebSocket? = null

    /**
     * The lambda is evaluated at each use rather than captured once, so this use case and the ones
     * below see whatever socket is current when they send.
     */
    internal val getAccountDataUseCase: GetAccountDataUseCase = GetAccountDataUseCase(
        getSocket = { socket }
    )

    /**
     * Created without a socket getter: it works on the candidate sockets passed in by
     * authorizeOnFastestHost and on the WebSocket each auth response or host failure arrives on.
     */
    internal val authorizeUseCase: AuthorizeUseCase = AuthorizeUseCase()

    internal val instrumentNamesUseCase: InstrumentNamesUseCase = InstrumentNamesUseCase(
        getSocket = { socket }
    )

    internal val quotationTickUseCase: QuotationTickUseCase = QuotationTickUseCase(
        getSocket = { socket }
    )

    internal val chartUseCase: ChartUseCase = ChartUseCase(
        getSocket = { socket }
    )

    internal val commonDataUseCase: CommonDataUseCase = CommonDataUseCase(
        getSocket = { socket }
    )

    internal val getInstrumentUseCase: GetInstrumentUseCase = GetInstrumentUseCase(
        getSocket = { socket }
    )

    internal val getPositionListUseCase: GetPositionListUseCase = GetPositionListUseCase(
        getSocket = { socket }
    )

    internal val getClosedOrderListUseCase: GetClosedOrderListUseCase = GetClosedOrderListUseCase(
        getSocket = { socket }
    )

    internal val getClosedPositionListUseCase: GetClosedPositionListUseCase = GetClosedPositionListUseCase(
        getSocket = { socket }
    )

    internal val getTransactionListUseCase: GetTransactionListUseCase = GetTransactionListUseCase(
        getSocket = { socket }
    )

    internal val getOrderListUseCase: GetOrderListUseCase = GetOrderListUseCase(
        getSocket = { socket }
    )

    internal val dealListUseCase = DealListUseCase(
        getSocket = { socket }
    )

    internal val positionUseCase: PositionUseCase = PositionUseCase(
        getSocket = { socket }
    )

    internal val pendingOrderUseCase: PendingOrderUseCase = PendingOrderUseCase(
        getSocket = { socket }
    )

    /**
     * Has no socket getter; it only receives error payloads from handleErrorResponse and exposes
     * them through getErrorsFlow.
     */
    private val handleErrorsUseCase = HandleErrorsUseCase()

    internal val getSubscriptionLevelsUseCase = GetSubscriptionLevelsUseCase(
        getSocket = { socket }
    )

    internal val subscriptionsUseCase = SubscriptionsUseCase(
        getSocket = { socket }
    )

    /**
     * True while authorizeOnFastestHost runs; onFailure reads it and skips clearing the socket and
     * posting Failed during that time.
     */
    private var authorizeOnFastestHostInProgress = false

    /**
     * Type names used in the Message envelope; onMessage compares each frame's innerType with
     * these and with the use cases' own type strings to pick a handler, and the pong and ping
     * builders write them into outgoing frames.
     */
    internal val pingRequestType = "PingRequest"
    internal val errorResponseType = "ErrorResponse"
    private val clientPongResponseType = "ClientPongResponse"

    /**
     * Opens all candidate connections at once, then suspends in authorizeUseCase until it returns
     * one socket or null. Example: for urls [a, b, c] the requests carry tags 0, 1 and 2; if the
     * use case returns b's socket, its tag 1 is an Int, so that socket becomes current and true is
     * returned.
     */
    override suspend fun authorizeOnFastestHost(urls: List<String>, token: List<Int>): Boolean {
        // Set before any candidate opens, so a failure of the previous current socket during this
        // call still closes it but does not start the clear-and-post-Failed path.
        authorizeOnFastestHostInProgress = true
        val socketList = mutableListOf<WebSocket>()
        // Each socket is tagged with the index of its url
        urls.forEachIndexed { index, url ->
            val request = Request.Builder().url(url).tag(index).get().build()
            // A fresh SocketListener for each candidate; all of them share this instance's fields,
            // so frames from every candidate go through the same onMessage dispatch.
            socketList.add(okHttpClient.newWebSocket(request, SocketListener()))
        }

        // On any exception, cancellation included, the flag is reset before rethrowing, so a
        // failed call does not leave onFailure suppressing the Failed state afterwards.
        val fastestSocket = try {
            authorizeUseCase.authorizeOnFastestHost(socketList, token)
        } catch (e: Throwable) {
            authorizeOnFastestHostInProgress = false
            throw e
        }
        // Candidates carry Int tags, so a returned candidate passes the check; a null result gives
        // a null tag and the method returns false.
        val socketTag = fastestSocket?.request()?.tag()
        if (socketTag is Int) {
            socket = fastestSocket
            socketList.clear()
            Timber.d("MT5 socket : Chosen host is ${socket?.request()?.url} tag $socketTag")
            authorizeOnFastestHostInProgress = false
            return true
        }

        socketList.clear()
        authorizeOnFastestHostInProgress = false
        // On false the socket field is left unchanged, so whatever connection was current before
        // stays current.
        return false
    }

    /**
     * Returns at once when there is no current socket. Otherwise it only starts a normal close;
     * the field stays set until onClosed receives CLOSE_STATUS_CODE_NORMAL for this same socket.
     */
    override fun disconnect() {
        if (socket == null) return

        Timber.d("MT5 socket : disconnecting $socket")
        socket?.close(CLOSE_STATUS_CODE_NORMAL, USER_DISCONNECTION_REQUEST)
    }

    /**
     * Cancelling the old scope also cancels any frame handlers or delayed Failed posts still
     * running in it. SupervisorJob keeps one failed child, such as a frame that does not parse,
     * from cancelling the new scope and its other children.
     */
    override fun reInitCoroutineScope() {
        // Cancel previous scope
        mT5SocketScope?.cancel()
        mT5SocketScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

    override suspend fun getAccountData(): Flow<Account> {
        return getAccountDataUseCase.getAccountDataFlow()
    }

    override suspend fun getInstrumentNames(): List<SymbolName> {
        return instrumentNamesUseCase.getInstrumentNames()
    }

    override fun subscribeToQuotationTicks(instrumentIds: Set<String>): Flow<Tick> {
        return quotationTickUseCase.subscribeToQuotationTicks(instrumentIds)
    }

    override suspend fun unsubscribeFromQuotationTicks(instrumentIds: Set<String>) {
        quotationTickUseCase.unsubscribeFromQuotationTicks(instrumentIds)
    }

    override suspend fun unsubscribeFromAllTicks() {
        quotationTickUseCase.unsubscribeFromAllTicks()
    }

    override fun getInstrumentDigits(instrumentId: String): Int {
        return quotationTickUseCase.getInstrumentDigits(instrumentId)
    }

    override suspend fun getChartData(
        symbolName: String,
        timeframe: InstrumentTimeFrame,
        to: Long,
        count: Int,
    ): ChartResponse {
        return chartUseCase.getChartResponse(symbolName, timeframe, to, count)
    }

    override suspend fun getCommonInfo(): CommonResponse {
        return commonDataUseCase.getCommonData()
    }

    override suspend fun getInstrument(instrumentId: String): Symbol {
        return getInstrumentUseCase.getInstrument(instrumentId)
    }

    override suspend fun getPositionList(): List<Position> {
        return getPositionListUseCase.getPositionList()
    }

    override suspend fun getClosedOrderList(
        from: Long,
        to: Long,
    ): List<Order> {
        return getClosedOrderListUseCase.getClosedOrderList(from, to)
    }

    override suspend fun getClosedPositionList(
        from: Long,
        to: Long,
    ): List<Position> {
        return getClosedPositionListUseCase.getClosedPositionList(from, to)
    }

    override suspend fun getTransactionList(
        pageNumber: Int,
    ): List<Transaction> {
        return getTransactionListUseCase.getTransactionList(pageNumber)
    }

    override suspend fun getDealList(
        dateFrom: Long,
        dateTo: Long,
        dealsFilter: DealListUseCase.DealsFilter?,
    ): List<Deal> {
        // The use case returns a response object; only its dealsList is passed to the caller.
        return dealListUseCase.getDealList(dateFrom, dateTo, dealsFilter).dealsList
    }

    override suspend fun getOrderList(): List<Order> {
        return getOrderListUseCase.getOrderList()
    }

    override suspend fun getSubscriptionLevels(): Map<String, SubscriptionConfig.Level> {
        return getSubscriptionLevelsUseCase.getSubscriptionLevels()
    }

    override suspend fun getStockSubscriptionList(): List<SubscriptionConfig> {
        return subscriptionsUseCase.getSubscriptionList()
    }

    override suspend fun joinSubscription(subscriptionId: Long) {
        subscriptionsUseCase.joinSubscription(subscriptionId)
    }

    override suspend fun cancelSubscription(subscriptionId: Long) {
        subscriptionsUseCase.cancelSubscription(subscriptionId)
    }

    /**
     * The getter reads the use case's flow on each access and does not cache it; the order flows
     * below work the same way.
     */
    override val positionsFlow: Flow<Pair<Position, Long>> get() {
        return positionUseCase.positionsFlow
    }

    override val deletedPositionsIdFlow: Flow<Long> get() {
        return positionUseCase.deletedPositionsIdFlow
    }

    override fun openPosition(
        symbol: String,
        side: OpenOrderView.Mode,
        volume: Long,
        pendingPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
        deviation: Long?,
        comment: String?,
    ): Long {
        return positionUseCase.openPosition(
            symbol = symbol,
            side = side,
            volume = volume,
            pendingPrice = pendingPrice,
            stopLoss = stopLoss,
            takeProfit = takeProfit,
            deviation = deviation,
            comment = comment,
        )
    }

    override fun modifyPosition(
        positionId: Long,
        stopLoss: Long?,
        takeProfit: Long?,
    ): Long {
        return positionUseCase.modifyPosition(
            positionId = positionId,
            stopLoss = stopLoss,
            takeProfit = takeProfit,
        )
    }

    override fun closePosition(
        positionId: Long,
        volume: Long,
        price: Long?,
        deviation: Long?,
    ): Long {
        return positionUseCase.closePosition(
            positionId = positionId,
            volume = volume,
            price = price,
            deviation = deviation
        )
    }

    override fun closePositionByOppositePosition(
        positionId: Long,
        positionById: Long,
    ): Long {
        return positionUseCase.closePositionByOppositePosition(
            positionId,
            positionById,
        )
    }

    override val ordersFlow: Flow<Pair<Order, Long>> get() {
        return pendingOrderUseCase.ordersFlow
    }

    override val deletedOrdersFlow: Flow<OrderDeleted> get() {
        return pendingOrderUseCase.deletedOrdersFlow
    }

    override fun placePendingOrder(
        symbol: String,
        side: PlacePendingOrderRequest.Side,
        volume: Long,
        pendingPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
        comment: String?,
    ): Long {
        return pendingOrderUseCase.placePendingOrder(
            symbol = symbol,
            side = side,
            volume = volume,
            pendingPrice = pendingPrice,
            stopLoss = stopLoss,
            takeProfit = takeProfit,
            comment = comment,
        )
    }

    override fun placeStopLimitOrder(
        symbol: String,
        side: PlaceStopLimitPendingOrderRequest.Side,
        volume: Long,
        pendingPrice: Long?,
        triggerPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
        comment: String?,
    ): Long {
        return pendingOrderUseCase.placeStopLimitOrder(
            symbol = symbol,
            side = side,
            volume = volume,
            pendingPrice = pendingPrice,
            triggerPrice = triggerPrice,
            stopLoss = stopLoss,
            takeProfit = takeProfit,
            comment = comment,
        )
    }

    override fun modifyPendingOrder(
        orderId: Long,
        pendingPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
    ): Long {
        return pendingOrderUseCase.modifyPendingOrder(
            orderId = orderId,
            pendingPrice = pendingPrice,
            stopLoss = stopLoss,
            takeProfit = takeProfit,
        )
    }

    override fun modifyStopLimitOrder(
        orderId: Long,
        pendingPrice: Long?,
        triggerPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
    ): Long {
        return pendingOrderUseCase.modifyStopLimitOrder(
            orderId = orderId,
            pendingPrice = pendingPrice,
            triggerPrice = triggerPrice,
            stopLoss = stopLoss,
            takeProfit = takeProfit,
        )
    }

    override fun requestCancelPendingOrder(orderId: Long) {
        pendingOrderUseCase.requestCancelPendingOrder(
            orderId = orderId
        )
    }

    override fun getErrorsFlow(): Flow<ErrorResponse> {
        return handleErrorsUseCase.errorsFlow
    }

    /**
     * As an inner class, each instance reads and writes the outer socket field and scope, and
     * compares the callback's webSocket with socket to tell the current connection from candidates
     * or older ones.
     */
    inner class SocketListener: WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.d("MT5 socket : connection opened ${webSocket.request().url}")
            // Posted for each socket that opens, including candidates that are not chosen.
            MTSocketState.socketConnectState.postValue(MTSocketState.SocketConnectionState.Opened)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            val failedUrl = webSocket.request().url.toString()
            Timber.e(t, "MT5 socket failure! $failedUrl")

            // A reference comparison with the current field. While authorizeOnFastestHost runs,
            // socket still holds the previous connection or null, so each candidate that fails
            // takes this branch.
            if (webSocket != socket) {
                Timber.e("MT5 socket : onFailure() Not current socket")
                // A candidate of authorizeOnFastestHost counts as a host that refused.
                authorizeUseCase.handleHostFailure(webSocket)
                return
            }

            // Analytics reporting and the error close below happen only for the current socket.
            tradingMainAnalyticsAdapter.onSocketConnectionFailed(
                t,
                failedUrl,
                TradingAccountType.MT5,
            )

            // If onClosed is later reached for this close, its code is not the normal one, so
            // onClosed leaves socket set; clearing the field is left to the coroutine below.
            socket?.close(CLOSE_STATUS_CODE_ERROR, CONNECTION_FAILURE)

            // The url comparison re-reads the field against the failing socket. The flag check
            // means no clearing or Failed post happens while authorizeOnFastestHost runs, and
            // nothing here runs while mT5SocketScope is null.
            if (socket?.request()?.url == webSocket.request().url &&
                !authorizeOnFastestHostInProgress) {
                mT5SocketScope?.launch {
                    // The field is cleared only once the coroutine starts, so use cases can still
                    // read the failed socket for a short time; Failed is posted 500 ms after
                    // clearing.
                    socket = null
                    delay(500)
                    MTSocketState.socketConnectState.postValue(MTSocketState.SocketConnectionState.Failed)
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("MT5 socket closing, code=$code, reason=$reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("MT5 socket closed, code=$code, reason=$reason")
            // Launched for any socket that closes, current or candidate, with any close code, so
            // account data is cleared even when an unchosen candidate closes.
            mT5SocketScope?.launch {
                getAccountDataUseCase.clear()
            }

            // The socket field is dropped only on a normal (1000) closure of the current socket
            // itself. Any other close code leaves socket pointing at the closed connection.
            if (code == CLOSE_STATUS_CODE_NORMAL && socket == webSocket) {
                Timber.d("MT5 socket : disconnected $socket")
                socket = null
            }
        }

        /**
         * Text frames are only logged; all protocol traffic handled here arrives as binary frames.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            Timber.d("MT5 socket new message: $text")
        }

        override fun onMessage(webSocket: WebSocket, bytes: okio.ByteString) {
            // Each frame is parsed and handled in its own coroutine on Dispatchers.IO, so handlers
            // for consecutive frames can run at the same time and finish out of order, and a parse
            // exception ends only that one coroutine.
            mT5SocketScope?.launch {
                val message = Message.parseFrom(bytes.toByteArray())

                // clientRequestId ties a reply to the request that caused it; innerType names the
                // payload's message type, and innerMessage holds its serialized bytes, which the
                // matching handler parses.
                val requestNumber = message.clientRequestId
                val type = message.innerType
                val rawContent = message.innerMessage

                // Branches are checked top to bottom and the first equal string wins; a type that
                // matches none is dropped silently. Frames from candidate sockets pass through
                // here too, which is how the auth response reaches authorizeUseCase along with its
                // own webSocket.
                when (type) {
                    errorResponseType -> {
                        handleErrorResponse(requestNumber, rawContent)
                    }
                    pingRequestType -> {
                        handlePingRequest(webSocket, requestNumber, rawContent)
                    }
                    // authorize
                    authorizeUseCase.authResponseType -> {
                        authorizeUseCase.handleAuthResponse(webSocket, requestNumber, rawContent)
                    }
                    // getAccountData
                    getAccountDataUseCase.accountResponseType -> {
                        getAccountDataUseCase.handleAccountResponse(requestNumber, rawContent)
                    }
                    // getInstrumentNames
                    instrumentNamesUseCase.symbolNamesResponseType -> {
                        instrumentNamesUseCase.handleInstrumentNamesResponse(requestNumber, rawContent)
                    }
                    // subscribeToQuotationTicks
                    quotationTickUseCase.tickResponseType -> {
                        // Tick frames are handled without the request number; subscription levels
                        // below are handled the same way.
                        quotationTickUseCase.handleTickResponse(rawContent)
                    }
                    // subscribeToQuotationTicks
                    // unsubscribeFromQuotationTicks
                    quotationTickUseCase.subscriptionTickStatusResponseType -> {
                        quotationTickUseCase.handleSubscriptionTickStatusResponse(requestNumber, rawContent)
                    }
                    // getChartData
                    chartUseCase.chartResponseType -> {
                        chartUseCase.handleChartResponse(requestNumber, rawContent)
                    }
                    // get common data
                    commonDataUseCase.commonResponseType -> {
                        commonDataUseCase.handleCommonResponse(requestNumber, rawContent)
                    }
                    // getInstrument
                    getInstrumentUseCase.getSymbolResponseType() -> {
                        getInstrumentUseCase.handleInstrumentsResponse(requestNumber, rawContent)
                    }
                    // getPositionList
                    getPositionListUseCase.positionListResponseType -> {
                        getPositionListUseCase.handlePositionListResponse(requestNumber, rawContent)
                    }
                    // getClosedOrderList
                    getClosedOrderListUseCase.getClosedOrderListResponseType() -> {
                        getClosedOrderListUseCase.handleClosedOrderListResponse(requestNumber, rawContent)
                    }
                    getClosedPositionListUseCase.getClosedPositionListResponseType() -> {
                        getClosedPositionListUseCase.handleClosedPositionListResponse(requestNumber, rawContent)
                    }
                    getTransactionListUseCase.transactionListResponseType -> {
                        getTransactionListUseCase.handleTransactionListResponse(requestNumber, rawContent)
                    }
                    getOrderListUseCase.orderListResponseType -> {
                        getOrderListUseCase.handleOrderListResponse(requestNumber, rawContent)
                    }
                    dealListUseCase.dealListResponseType -> {
                        dealListUseCase.handleDealListResponse(requestNumber, rawContent)
                    }
                    positionUseCase.positionResponseType -> {
                        positionUseCase.handlePosition(requestNumber, rawContent)
                    }
                    positionUseCase.positionDeletedResponseType -> {
                        positionUseCase.handleDeletedPosition(requestNumber, rawContent)
                    }
                    pendingOrderUseCase.orderResponseType -> {
                        pendingOrderUseCase.handleOrder(requestNumber, rawContent)
                    }
                    pendingOrderUseCase.orderDeletedResponseType -> {
                        pendingOrderUseCase.handleDeletedOrder(requestNumber, rawContent)
                    }
                    getSubscriptionLevelsUseCase.subscriptionLevelsResponseType -> {
                        getSubscriptionLevelsUseCase.handleSubscriptionLevelsResponse(rawContent)
                    }
                    subscriptionsUseCase.subscriptionListResponseType -> {
                        subscriptionsUseCase.handleSubscriptionListResponse(requestNumber, rawContent)
                    }
                    subscriptionsUseCase.subscriptionJoinResponseType -> {
                        // Join and cancel replies pass only the request number; their payload
                        // bytes are not read.
                        subscriptionsUseCase.handleJoinSubscriptionResponse(requestNumber)
                    }
                    subscriptionsUseCase.subscriptionCancelResponseType -> {
                        subscriptionsUseCase.handleCancelSubscriptionResponse(requestNumber)
                    }
                }
            }
        }
    }

    /**
     * Answers a server ping: the pong reuses the ping's clientRequestId and echoes its time. It is
     * sent on the current socket, so nothing is sent while socket is null.
     */
    private fun sendClientPongResponse(time: Double, requestNumber: Long) {
        val clientPongResponse = ClientPongResponse.newBuilder().apply {
            this.time = time
        }.build()

        val serializedClientPongResponse = clientPongResponse.toByteString()

        val message = Message.newBuilder().apply {
            clientRequestId = requestNumber
            innerType = clientPongResponseType
            innerMessage = serializedClientPongResponse
        }.build()

        // The protobuf bytes are wrapped as an okio ByteString because OkHttp's send takes that
        // type for a binary frame.
        val serializedMessage = message.toByteArray().toByteString()

        Timber.d("MT5 socket : sendClientPongResponse $socket")
        socket?.send(serializedMessage)
    }

    /**
     * Builds a PingRequest stamped with the current time in milliseconds as a Double, gives it a
     * new request id from generateNextLong, and sends it on the socket passed in rather than on
     * the current one.
     */
    private fun sendPingRequest(webSocket: WebSocket) {
        val pingRequestMessage = PingRequest.newBuilder().apply {
            this.time = System.currentTimeMillis().toDouble()
        }.build()

        val pingRequestSerialized = pingRequestMessage.toByteString()

        val message = Message.newBuilder().apply {
            clientRequestId = generateNextLong()
            innerType = pingRequestType
            innerMessage = pingRequestSerialized
        }.build()
        val messageSerialized = message.toByteArray().toByteString()

        Timber.d("MT5 socket : sendPingRequest")
        webSocket.send(messageSerialized)
    }

    private fun handlePingRequest(webSocket: WebSocket, requestNumber: Long, rawContent: ByteString) {
        Timber.d("MT5 socket : handle PingRequest")
        // Pings that arrive on candidate or older sockets get no pong, because
        // sendClientPongResponse always writes to the current socket.
        if (webSocket != socket) {
            Timber.e("MT5 socket : handle PingRequest Not current socket")
            return
        }

        val pingRequest = PingRequest.parseFrom(rawContent)
        sendClientPongResponse(pingRequest.time, requestNumber)
    }

    /**
     * Logs both codeValue and mt5ErrorCode, interrupts the waiting use case chosen by
     * mt5ErrorCode, then forwards the raw error to handleErrorsUseCase, whose errorsFlow
     * getErrorsFlow returns.
     */
    internal suspend fun handleErrorResponse(requestNumber: Long, rawContent: ByteString) {
        val errorResponse = ErrorResponse.parseFrom(rawContent)

        val error = errorResponse.let {
            "MT5 socket : Old error code: ${it.codeValue}, New MT5 error code: ${it.mt5ErrorCode}, message: ${it.message}"
        }
        Timber.e(error)

        // The first matching branch wins, so 9, though it lies inside 2..12, only interrupts the
        // chart. Examples: 9 goes to chartUseCase.interrupt; 5 or 15 goes to
        // interruptJoiningSubscription; 13 or 20 triggers neither.
        when(errorResponse.mt5ErrorCode) {
            9 -> {
                chartUseCase.interrupt()
            }
            in 2..12, in 14..17 -> {
                subscriptionsUseCase.interruptJoiningSubscription()
            }
        }

        // Runs for every error code, after any interrupt above.
        handleErrorsUseCase.handleOpenPositionErrors(requestNumber, rawContent)
    }

}
