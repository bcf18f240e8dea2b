/*
 * Implements the MT4 client over OkHttp websockets, with Moshi turning each WSRequest into JSON
 * text and each incoming text frame back into a WSResponse. Outgoing traffic from the per-feature
 * use cases goes through sendMessage to whichever socket authorizeOnFastestHost chose.
 * SocketListener routes every parsed reply by its type to the use case or shared flow that waits
 * for it. reInitCoroutineScope must run before replies can be handled, because message dispatch
 * and failure handling launch in that scope. A failure of the chosen socket, or a normal close of
 * it, clears it, and failures post state to MTSocketState.
 */
package ru.alrevo.mobile.tradingplatform.mt4.data.ws_client

import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases.AccountDetailsUseCase
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases.AuthorizeUseCase
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases.ChartUseCase
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases.ClosedOrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases.InstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases.OpenModifyCloseOrderUseCase
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases.OrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases.QuotationTickUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MTSocketState
import ru.alrevo.mobile.tradingplatform.network.RequestIdProvider
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService.Companion.CLOSE_STATUS_CODE_ERROR
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService.Companion.CLOSE_STATUS_CODE_NORMAL
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService.Companion.CONNECTION_FAILURE
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService.Companion.USER_DISCONNECTION_REQUEST
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import timber.log.Timber

/**
 * Returns the shared counter's current value and advances it. Every request the use cases build
 * therefore carries a distinct client request id, which replies are matched against.
 */
fun generateNextLong(): Long =
    RequestIdProvider.next.getAndIncrement()

class MT4WebSocketClientImpl @Inject constructor(
    private val okHttpClient: OkHttpClient,
    moshi: Moshi
) :
    MT4WebSocketClient {

    // Null until reInitCoroutineScope runs. While it is null, incoming text frames are dropped and
    // getAccountData returns an empty flow.
    private var mT4SocketScope: CoroutineScope? = null
    // The socket that won authorizeOnFastestHost. It is null before that, after a normal close of
    // it, and after its failure has been handled.
    private var socket: WebSocket? = null

    // One adapter per direction: requests are serialized to JSON text, and every text frame is
    // parsed as a WSResponse whose subtype picks the branch in onMessage.
    private val requestAdapter = moshi.adapter(WSRequest::class.java)
    private val responseAdapter = moshi.adapter(WSResponse::class.java)

    // Created without replay or buffer, so emit suspends until every current collector takes the
    // value, and a value emitted while nobody collects is lost.
    override val errorsFlow = MutableSharedFlow<WSResponse.Error>()

    // Each of these three flows gets its matching reply type from onMessage, unbuffered in the
    // same way as errorsFlow.
    override val orderRequestConfirmFlow = MutableSharedFlow<WSResponse.OrderRequestConfirm>()
    override val orderRequestRequoteFlow = MutableSharedFlow<WSResponse.OrderRequestRequote>()
    override val orderRequestRejectFlow = MutableSharedFlow<WSResponse.OrderRequestReject>()

    // Unlike the other use cases, authorization writes to the candidate sockets directly, so it
    // gets the adapter rather than sendMessage.
    private val authorizeUseCase: AuthorizeUseCase = AuthorizeUseCase(requestAdapter = requestAdapter)
    // These lambdas read socket at send time, so each use case always writes to the current
    // socket. A request made while socket is null is dropped without notice.
    private val accountDetailsUseCase = AccountDetailsUseCase { sendMessage(wsRequest = it) }
    private val quotationTickUseCase = QuotationTickUseCase { sendMessage(wsRequest = it) }
    private val chartUseCase = ChartUseCase { sendMessage(wsRequest = it) }
    private val instrumentsUseCase = InstrumentsUseCase { sendMessage(wsRequest = it) }
    private val ordersUseCase = OrdersUseCase { sendMessage(wsRequest = it) }
    private val closedOrdersUseCase = ClosedOrdersUseCase { sendMessage(wsRequest = it) }
    private val openModifyCloseOrderUseCase = OpenModifyCloseOrderUseCase { sendMessage(wsRequest = it) }

    private fun sendMessage(wsRequest: WSRequest) {
        socket?.send(requestAdapter.toJson(wsRequest))
    }

    // Only starts a normal close. The reference is cleared later, in onClosed, when the close with
    // this code arrives for the same socket.
    override fun disconnect() {
        if (socket == null)
            return

        Timber.d("MT4 socket : disconnecting $socket")
        socket?.close(CLOSE_STATUS_CODE_NORMAL, USER_DISCONNECTION_REQUEST)
    }

    // Cancelling the old scope also cancels handlers still running in it. SupervisorJob keeps one
    // failing handler from cancelling the rest of the new scope.
    override fun reInitCoroutineScope() {
        mT4SocketScope?.cancel()
        mT4SocketScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

    // While true, a failure of the current socket neither clears it nor posts the Failed state.
    private var authorizeOnFastestHostInProgress = false

    override suspend fun authorizeOnFastestHost(urls: List<String>, token: List<Int>): Boolean {
        authorizeOnFastestHostInProgress = true
        val requestList = mutableListOf<WebSocket>()

        // Opens one connection per URL at once, all sharing one listener class. Each request is
        // tagged with its index, so logs name the candidate and the winner passes the Int check
        // below; for example, three urls give tags 0, 1 and 2.
        urls.forEachIndexed { index, url ->
            val tag = index
            val request = Request.Builder()
                .url(url)
                .tag(tag)
                .get()
                .build()
            val websocket = okHttpClient.newWebSocket(request, SocketListener())
            requestList.add(websocket)
        }
        // Suspends until a host accepts the token, or until every candidate has rejected it or
        // failed. A null result falls through to return false.
        authorizeUseCase.authorizeOnFastestHost(requestList, token)?.let {
            if (it.request().tag() is Int) {
                socket = it
                requestList.clear()
                Timber.d("MT4 socket : Chosen host is ${socket?.request()?.url} tag ${it.request().tag()}")
                authorizeOnFastestHostInProgress = false
                return true
            }
        }

        requestList.clear()
        authorizeOnFastestHostInProgress = false
        return false
    }

    // Runs in the socket scope's context and returns the use case's state flow, and each call
    // sends a new account details request. Without a scope nothing is sent, and the returned flow
    // completes with no values.
    override suspend fun getAccountData(): Flow<WSResponse.AccountDetails> =
        mT4SocketScope?.coroutineContext?.let { context ->
            withContext(context) {
                accountDetailsUseCase.getAccountDetailsFlow()
            }
        }
            ?: flow { }

    override fun subscribeToQuotationTicks(instrumentIds: Set<String>): Flow<WSResponse.Tick> =
        quotationTickUseCase.subscribeToQuotationTicks(instrumentIds = instrumentIds)

    override suspend fun unsubscribeFromQuotationTicks(instrumentIds: Set<String>) {
        quotationTickUseCase.unsubscribeFromQuotationTicks(instrumentIds = instrumentIds)
    }

    override suspend fun unsubscribeFromAllTicks() {
        quotationTickUseCase.unsubscribeFromAllTicks()
    }

    override fun getInstrumentDigits(instrumentId: String) =
        quotationTickUseCase.getInstrumentDigits(instrumentId = instrumentId)

    override suspend fun getChartData(
        symbolName: String,
        timeframe: InstrumentTimeFrame,
        to: Long,
        count: Int
    ): ChartUseCase.ChartResponseMT4 =
        chartUseCase.getChartResponse(symbolName, timeframe, to, count)

    override suspend fun getInstruments(): List<WSResponse.Symbol> =
        instrumentsUseCase.getInstruments()

    override suspend fun getOrders(): List<WSResponse.OrderDetails> =
        ordersUseCase.getOrders()

    override suspend fun getClosedOrderList(from: Long, to: Long): List<WSResponse.OrderDetails> =
        closedOrdersUseCase.getClosedOrders(from, to)

    override val ordersFlow: Flow<WSResponse.OrderDetails> get() = openModifyCloseOrderUseCase.ordersFlow

    override val removedOrdersIdFlow: Flow<Long> get() = openModifyCloseOrderUseCase.removedOrdersIdFlow

    override fun openOrder(
        symbol: String,
        side: String,
        volume: Long,
        pendingPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
        deviation: Long?,
        comment: String?
    ) = openModifyCloseOrderUseCase.openOrder(
        symbol,
        side,
        volume,
        pendingPrice,
        stopLoss,
        takeProfit,
        deviation,
        comment
    )

    // A null stop loss or take profit is sent as 0, while a null pendingPrice is passed on
    // unchanged.
    override fun modifyOrder(
        orderId: Long,
        pendingPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?
    ) = openModifyCloseOrderUseCase.modifyOrder(
        orderId,
        pendingPrice,
        stopLoss ?: 0L,
        takeProfit ?: 0L
    )

    override fun closeOrder(
        orderId: Long,
        volume: Long,
        price: Long?,
        deviation: Long?
    ) =
        openModifyCloseOrderUseCase.closeOrder(
            orderId,
            volume,
            price,
            deviation
        )

    override fun cancelPendingOrder(orderId: Long) =
        openModifyCloseOrderUseCase.cancelPendingOrder(orderId)

    // Called from onMessage's coroutine, and suspends in emit until the errorsFlow collectors take
    // the error.
    private suspend fun handleErrorResponse(response: WSResponse.Error) {
        Timber.e("MT4 socket ERROR message: ${response.code} ${response.message}")
        errorsFlow.emit(response)
    }

    // One instance per candidate socket, all sharing the client's state. Each callback compares
    // the socket it gets with socket to tell the chosen one from the candidates.
    inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.d("MT4 socket tag${webSocket.request().tag()} : connection opened ${webSocket.request().url}")

            // Posted for every socket that opens, including candidates that lose the authorization
            // race.
            MTSocketState.socketConnectState.postValue(MTSocketState.SocketConnectionState.Opened)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.e(t, "MT4 socket failure! tag${webSocket.request().tag()}")
            if (webSocket != socket) {
                Timber.e("MT4 socket : onFailure() Not current socket")
                // A candidate of authorizeOnFastestHost counts as a host that answered with a failure.
                authorizeUseCase.handleHostFailure(webSocket)
                return
            }
            // The chosen socket is closed with the error code before its reference is dropped.
            socket?.close(CLOSE_STATUS_CODE_ERROR, CONNECTION_FAILURE)
            val currentSocketUrl = socket?.request()?.url
            // Skipped while a new authorization is running. Otherwise the reference is cleared in
            // the scope, and after 500 ms Failed is posted unless the state already is Failed, so
            // repeated failures post it only once.
            if (currentSocketUrl == webSocket.request().url && !authorizeOnFastestHostInProgress) {
                mT4SocketScope?.launch {
                    socket = null
                    delay(500)
                    if (MTSocketState.socketConnectState.value != MTSocketState.SocketConnectionState.Failed) {
                        MTSocketState.socketConnectState.postValue(MTSocketState.SocketConnectionState.Failed)
                    }
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("MT4 socket tag${webSocket.request().tag()} closing, code=$code, reason=$reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("MT4 socket tag${webSocket.request().tag()} closed, code=$code, reason=$reason")
            // Only a normal closure (1000, the code disconnect() sends) clears the reference, and
            // only when the closed socket is the current one.
            if (code == CLOSE_STATUS_CODE_NORMAL) {
                if (socket == webSocket) {
                    Timber.d("MT4 socket : disconnected $socket")
                    socket = null
                }
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Each frame is handled in its own coroutine on the IO dispatcher, so handlers of
            // successive frames can run at the same time and finish in any order. When there is no
            // scope, the frame is dropped.
            mT4SocketScope?.launch(Dispatchers.IO) {
                // A frame that parses to null, or to a type with no branch here, is ignored.
                when (val response = responseAdapter.fromJson(text)) {
                    is WSResponse.Authorization -> authorizeUseCase.handleAuthResponse(
                        webSocket,
                        response
                    )
                    is WSResponse.AccountDetails -> accountDetailsUseCase.handleAccountDetailsResponse(
                        response
                    )
                    is WSResponse.TickSubscription -> quotationTickUseCase.handleSubscriptionTickStatusResponse(
                        response
                    )
                    is WSResponse.Tick -> quotationTickUseCase.handleTickResponse(response)
                    is WSResponse.Symbol -> instrumentsUseCase.handleInstrumentResponse(response)
                    is WSResponse.OrderDetails -> {
                        // Every order record goes to all three use cases; ClosedOrdersUseCase
                        // keeps only the records that carry its current request id.
                        ordersUseCase.handleOrder(response)
                        closedOrdersUseCase.handleOrder(response)
                        openModifyCloseOrderUseCase.handleOrder(response)
                    }
                    is WSResponse.OrderRequestConfirm -> {
                        Timber.d("MT4 socket handle : OrderRequestConfirm $response")
                        orderRequestConfirmFlow.emit(response)
                    }
                    is WSResponse.OrderRequestRequote -> {
                        Timber.d("MT4 socket handle : OrderRequestRequote $response")
                        orderRequestRequoteFlow.emit(response)
                    }
                    is WSResponse.OrderRequestReject -> {
                        Timber.d("MT4 socket handle : OrderRequestReject $response")
                        orderRequestRejectFlow.emit(response)
                    }
                    is WSResponse.Total -> {
                        // Total replies go to both the instruments use case and the open orders
                        // use case.
                        instrumentsUseCase.handleTotalResponse(response)
                        ordersUseCase.handleTotal(response)
                    }
                    is WSResponse.OrdersHistory -> closedOrdersUseCase.handleHistoryResponse(
                        response
                    )
                    is WSResponse.Error -> handleErrorResponse(response)
                    is WSResponse.ErrorOld -> {
                        // The older error form is only logged and never reaches errorsFlow.
                        Timber.e("MT4 socket ERROR message: ${response.message}")
                    }
                    is WSResponse.Chart -> chartUseCase.handleChartResponse(response)
                    is WSResponse.Ack -> { }
                    null -> { }
                    else -> { }
                }
            }
        }

        /**
         * Binary frames are ignored.
         */
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        }
    }
}
