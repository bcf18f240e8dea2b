/*
 * Runs the MT5 WebSocket use cases against a BackendServer started for each test instance.
 * connect() signs in over HTTP with a cookie-keeping OkHttp client and fetches an auth token. It
 * then opens one socket per endpoint the token lists and keeps the socket AuthorizeUseCase
 * returns. The listener parses every binary frame as a Message and hands its inner bytes to the
 * use case that matches its innerType. Position and PositionDeleted frames instead complete
 * futures in tradeAnswers, keyed by client request id. send() issues raw requests that no use case
 * here sends, and every test must call connect() before any use case call or send().
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.google.protobuf.MessageLite
import com.lanralor.cpp.mobile.v2.ClosePositionRequest
import com.lanralor.cpp.mobile.v2.ErrorResponse
import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.OpenPositionRequest
import com.lanralor.cpp.mobile.v2.PlacePendingOrderRequest
import com.lanralor.cpp.mobile.v2.Position
import com.lanralor.cpp.mobile.v2.PositionDeleted
import com.lanralor.cpp.mobile.v2.Tick
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import ru.alrevo.mobile.tradingplatform.network.AuthorizedApi
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService
import stubs.server.BackendServer
import stubs.server.BackendState

/**
 * Trades on a demo account of the stand-in backend (stubs/server) over a real WebSocket: the free
 * token from the app's UnauthorizedApi, then the MT5 use cases on the socket, each binary frame
 * handed to the use case its innerType names as MT5WebSocketClientImpl hands it.
 */
class MT5GatewayAgainstStandInBackendTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own freshly loaded
     * server; stop() shuts it down.
     */
    private val backend = BackendServer(BackendState.load()).start()
    /** Keeps the session cookie between the sign-in and the token request. */
    private val client = OkHttpClient.Builder().cookieJar(object : CookieJar {
        // Every cookie from any response is appended, duplicates included, and all of them go back
        // to every URL with no domain, path or expiry filter, which is enough to carry the login's
        // session to the token request.
        val cookies = mutableListOf<Cookie>()
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { this.cookies += cookies }
        override fun loadForRequest(url: HttpUrl) = cookies.toList()
    }).build()
    /**
     * Null until connect() assigns it. The use cases read it through their lambdas at each call,
     * so they see the socket authorization picked, not a value captured when they were built.
     */
    private var socket: WebSocket? = null

    /**
     * AuthorizeUseCase and HandleErrorsUseCase take no socket lambda. authorize receives sockets
     * as arguments instead: the list in authorizeOnFastestHost and the frame's socket in
     * handleAuthResponse.
     */
    private val authorize = AuthorizeUseCase()
    private val ticks = QuotationTickUseCase { socket }
    private val account = GetAccountDataUseCase { socket }
    private val positions = GetPositionListUseCase { socket }
    private val closedPositions = GetClosedPositionListUseCase { socket }
    private val errors = HandleErrorsUseCase()
    private val pendingOrders = PendingOrderUseCase { socket }
    private val orders = GetOrderListUseCase { socket }
    /** Trade answers (Position, PositionDeleted) by request id; PositionUseCase stays out of the build with OpenOrderView. */
    private val tradeAnswers = ConcurrentHashMap<Long, CompletableFuture<Message>>()

    @After
    fun stop() {
        // Null-safe because a test that failed before connect() leaves no socket. 1000 is the
        // WebSocket normal-closure code.
        socket?.close(1000, "user disconnection request")
        backend.shutdown()
    }

    /**
     * The concurrent map keeps the first future stored for an id, so the test and the listener
     * share one future whichever of them asks first. The test may therefore call answer(id) before
     * or after the frame completes it.
     */
    private fun answer(id: Long) = tradeAnswers.getOrPut(id) { CompletableFuture() }

    private val listener = object : WebSocketListener() {
        // runBlocking lets the suspending handlers run inside OkHttp's callback and blocks it
        // until they return, so frames are handled one at a time in arrival order.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = runBlocking {
            val message = Message.parseFrom(bytes.toByteArray())
            val inner = message.innerMessage
            // The type names come from the use cases themselves, except the literal ErrorResponse,
            // Position and PositionDeleted. A frame with any other innerType matches no branch and
            // is dropped, and Position answers with request id 0 complete nothing.
            when (message.innerType) {
                authorize.authResponseType -> authorize.handleAuthResponse(webSocket, message.clientRequestId, inner)
                ticks.subscriptionTickStatusResponseType -> ticks.handleSubscriptionTickStatusResponse(message.clientRequestId, inner)
                ticks.tickResponseType -> ticks.handleTickResponse(inner)
                account.accountResponseType -> account.handleAccountResponse(message.clientRequestId, inner)
                positions.positionListResponseType -> positions.handlePositionListResponse(message.clientRequestId, inner)
                closedPositions.getClosedPositionListResponseType() -> closedPositions.handleClosedPositionListResponse(message.clientRequestId, inner)
                "ErrorResponse" -> errors.handleOpenPositionErrors(message.clientRequestId, inner)
                pendingOrders.orderResponseType -> pendingOrders.handleOrder(message.clientRequestId, inner)
                pendingOrders.orderDeletedResponseType -> pendingOrders.handleDeletedOrder(message.clientRequestId, inner)
                orders.orderListResponseType -> orders.handleOrderListResponse(message.clientRequestId, inner)
                "Position", "PositionDeleted" -> if (message.clientRequestId != 0L) answer(message.clientRequestId).complete(message)
            }
        }
    }

    /**
     * The id comes from generateNextLong, and innerType is the protobuf class's simple name. The
     * returned id is the key to pass to answer() for the server's reply.
     */
    private fun send(inner: MessageLite): Long {
        val id = generateNextLong()
        socket!!.send(Message.newBuilder().setClientRequestId(id).setInnerType(inner.javaClass.simpleName)
            .setInnerMessage(inner.toByteString()).build().toByteArray().toByteString())
        return id
    }

    /**
     * Volume is counted in units where 100_000_000 is one lot, as profitAt divides by it, so
     * 10_000_000 is 0.1 lot.
     */
    private fun openRequest(volume: Long) = OpenPositionRequest.newBuilder().setSymbol("EURUSD")
        .setSide(OpenPositionRequest.Side.BUY).setVolume(volume).build()

    /** Profit in cents of a buy at [tick]'s bid, as ProfitCalculator values it: lots × contract size × pip cost × price move. */
    private fun profitAt(position: Position, tick: Tick) =
        (position.volume / 100_000_000.0 * position.contractSize * tick.pipCostBid * (tick.realBid - position.openedPrice) / 100_000.0 * 100).roundToLong()

    /** Signs in as a user with an MT5 demo account and authorizes with that account on the endpoints its token names. */
    private suspend fun connect() {
        // Both Retrofit services share the cookie-keeping client, so the token request goes out
        // with the session the login set.
        val retrofit = Retrofit.Builder().baseUrl("${backend.baseUrl}/${BackendServer.API_VERSION}/")
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()
        // first() throws, failing the test, if the loaded state has no user with an MT5 demo
        // account. The token request below picks that user's first such account with the same
        // predicate, so it exists.
        val user = backend.state.users.first { user -> user.accounts.any { it.platformType == "mt5" && it.isDemo } }
        assertTrue(retrofit.create(AuthorizationService::class.java).login(user.login, user.password, "device-1", 1, "install-1", "en", "en").success)
        val token = retrofit.create(AuthorizedApi::class.java).getAuthToken("", "", "en", user.accounts.first { it.platformType == "mt5" && it.isDemo }.number, 1)
        // Each socket is tagged with its endpoint's index and shares the one listener, so auth
        // answers from every host reach authorize.
        val sockets = token.endpoints!!.mapIndexed { index, url -> client.newWebSocket(Request.Builder().url(url).tag(index).build(), listener) }
        // If no host answers within 10 seconds, withTimeout throws and the test fails. The socket
        // returned is checked for null next.
        socket = withTimeout(10_000) { authorize.authorizeOnFastestHost(sockets, token.token!!) }
        assertNotNull(socket)
    }

    @Test
    fun aPendingOrderFillsWhenThePriceCrossesIt() = runBlocking {
        connect()
        // Takes the ask of the first tick; both pending prices below are offset from it by 5 price
        // units.
        val ask = withTimeout(10_000) { ticks.subscribeToQuotationTicks(setOf("EURUSD")).first() }.realAsk
        // A buy stop 5 points above the market and a buy limit 5 points below: whichever way the price goes, one fills.
        val placed = async(start = CoroutineStart.UNDISPATCHED) { pendingOrders.ordersFlow.take(2).toList().map { it.first } }
        // Waits up to 60 seconds for the price to reach either order and takes the first
        // deleted-order event as the fill.
        val fill = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(60_000) { pendingOrders.deletedOrdersFlow.first() } }
        pendingOrders.placePendingOrder("EURUSD", PlacePendingOrderRequest.Side.BUY_STOP, 10_000_000, ask + 5, null, null, null)
        pendingOrders.placePendingOrder("EURUSD", PlacePendingOrderRequest.Side.BUY_LIMIT, 10_000_000, ask - 5, null, null, null)
        val (stop, limit) = withTimeout(10_000) { placed.await() }

        val filled = fill.await()
        assertTrue(filled.orderId in setOf(stop.orderId, limit.orderId))
        // A fill removes the triggered order and opens exactly one position with the fill's
        // positionId; the other order is left as the only one listed.
        assertEquals(filled.positionId, positions.getPositionList().single().positionId)
        assertEquals(listOf(if (filled.orderId == stop.orderId) limit.orderId else stop.orderId), orders.getOrderList().map { it.orderId })
    }

    @Test
    fun marketPositionOpensFollowsThePriceClosesIntoHistoryAndTooLargeAVolumeIsRefused() = runBlocking {
        connect()

        // Quotes move.
        val eurusd = ticks.subscribeToQuotationTicks(setOf("EURUSD"))
        // Four ticks; the test fails if all four bids are equal.
        val quotes = withTimeout(10_000) { eurusd.take(4).toList() }
        assertEquals(5, ticks.getInstrumentDigits("EURUSD"))
        assertTrue(quotes.map { it.realBid }.toSet().size > 1)

        // Skips snapshots whose currency is still empty. The balance read here is the baseline the
        // close is checked against.
        val balance = withTimeout(10_000) { account.getAccountDataFlow().first { it.currency.isNotEmpty() } }.balance

        // A market buy of 0.1 lot opens at the ask and shows among the open positions.
        val openId = send(openRequest(10_000_000))
        // get blocks this thread for up to 10 seconds and throws TimeoutException if no answer
        // arrives.
        val opened = Position.parseFrom(answer(openId).get(10, TimeUnit.SECONDS).innerMessage)
        assertEquals(quotes.last().digits(), opened.digits)
        val listed = positions.getPositionList().single()
        assertEquals(opened.positionId, listed.positionId)

        // Its profit follows the price: each listing right after a tick values it at that tick's bid.
        val valued = mutableSetOf<Long>()
        // Each round waits for a fresh tick and lists at once. A profit counts only if it equals
        // profitAt for that tick. For example, 0.1 lot, contract size 100_000, pipCostBid 1.0 and
        // a bid 20 above the open price give 0.1 × 100_000 × 1.0 × 20 / 100_000 × 100 = 200 cents.
        repeat(5) {
            val tick = withTimeout(10_000) { eurusd.first() }
            val position = positions.getPositionList().single()
            if (position.profit == profitAt(opened, tick)) valued += position.profit
        }
        // At least two distinct matching profits show that the valuation follows the moving bid
        // rather than one fixed value.
        assertTrue("profits $valued", valued.size > 1)

        // Closing moves it into history and its profit into the balance.
        val closeId = send(ClosePositionRequest.newBuilder().setPositionId(opened.positionId).setVolume(opened.volume).build())
        val deleted = answer(closeId).get(10, TimeUnit.SECONDS)
        assertEquals("PositionDeleted", deleted.innerType)
        assertEquals(opened.positionId, PositionDeleted.parseFrom(deleted.innerMessage).positionId)
        assertTrue(positions.getPositionList().isEmpty())
        // single() requires this to be the only closed position on the account.
        val closed = closedPositions.getClosedPositionList(0, 0).single()
        assertEquals(opened.positionId, closed.positionId)
        // Waits for an update whose balance has grown by exactly the closed profit and whose
        // margin is zero. A mismatch shows up as a timeout, not an assertion failure.
        withTimeout(10_000) { account.getAccountDataFlow().first { it.balance == balance + closed.profit && it.margin == 0L } }

        // 1000 lots is above EURUSD's maximum of 100: the server's error reaches the errors flow.
        val error = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { errors.errorsFlow.first() } }
        // 1000 lots: 1_000 × 100_000_000 volume units.
        send(openRequest(1_000 * 100_000_000L))
        val refused = error.await()
        assertEquals(ErrorResponse.ErrorCode.REQUEST_INVALID_VOLUME, refused.code)
        assertEquals(10014, refused.mt5ErrorCode)
        assertTrue(refused.message.startsWith("Invalid volume"))
        assertTrue(positions.getPositionList().isEmpty())

        // An instant-execution buy at a price 100 points under the market, with 10 points allowed, is requoted.
        val ask = withTimeout(10_000) { eurusd.first() }.realAsk
        val requote = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { errors.errorsFlow.first() } }
        // toBuilder keeps the symbol, side and volume, and adds the price and the allowed
        // deviation.
        send(openRequest(10_000_000).toBuilder().setPrice(ask - 100).setPriceDeviation(10).build())
        assertEquals(10004, requote.await().mt5ErrorCode)
        assertTrue(positions.getPositionList().isEmpty())
    }

    /**
     * Digits come from ticks by the tick's symbol, i.e. from what the quote subscription recorded,
     * not from the tick message.
     */
    private fun Tick.digits() = ticks.getInstrumentDigits(symbol)
}
