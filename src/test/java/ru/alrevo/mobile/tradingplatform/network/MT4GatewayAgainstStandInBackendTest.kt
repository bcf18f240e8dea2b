package ru.alrevo.mobile.tradingplatform.network

import com.squareup.moshi.Moshi
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService
import stubs.server.BackendServer
import stubs.server.BackendState

/**
 * Trades on an MT4 account of the stand-in backend (stubs/server) over a real WebSocket: signed in
 * through AuthorizationService, the token from AuthorizedApi (with Gson, as the app's sign-in), then the app's WSRequest and
 * WSResponse JSON frames as the MT4 client writes and reads them.
 */
class MT4GatewayAgainstStandInBackendTest {

    private val backend = BackendServer(BackendState.load()).start()
    private val moshi = Moshi.Builder().build()
    private val requests = moshi.adapter(WSRequest::class.java)
    private val responses = moshi.adapter(WSResponse::class.java)
    private val frames = LinkedBlockingQueue<WSResponse>()
    private var socket: WebSocket? = null
    private var requestId = 0L

    /** Keeps the session cookie between the sign-in and the token request. */
    private val client = OkHttpClient.Builder().cookieJar(object : CookieJar {
        val cookies = mutableListOf<Cookie>()
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { this.cookies += cookies }
        override fun loadForRequest(url: HttpUrl) = cookies.toList()
    }).build()

    @After
    fun stop() {
        socket?.close(1000, "user disconnection request")
        backend.shutdown()
    }

    private fun send(request: (Long) -> WSRequest): Long = (++requestId).also { socket!!.send(requests.toJson(request(it))) }

    /** The next frame of [type] (ticks and pushes in between are skipped). */
    private fun <T : WSResponse> next(type: Class<T>, matching: (T) -> Boolean = { true }): T {
        while (true) {
            val frame = frames.poll(10, TimeUnit.SECONDS) ?: error("no ${type.simpleName} within 10 s")
            if (type.isInstance(frame) && matching(type.cast(frame))) return type.cast(frame)
        }
    }

    @Test
    fun orderOpensFollowsThePriceClosesIntoHistoryAndTooLargeAVolumeIsRefused() = runBlocking {
        val retrofit = Retrofit.Builder().baseUrl("${backend.baseUrl}/${BackendServer.API_VERSION}/")
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()
        val user = backend.state.users.first { user -> user.accounts.any { it.platformType == "mt4" && !it.isDemo } }
        assertTrue(retrofit.create(AuthorizationService::class.java).login(user.login, user.password, "device-1", 1, "install-1", "en", "en").success)
        val account = user.accounts.first { it.platformType == "mt4" && !it.isDemo }
        val token = retrofit.create(AuthorizedApi::class.java).getAuthToken("", "", "en", account.number, 0)

        socket = client.newWebSocket(Request.Builder().url(token.endpoints!!.single()).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                responses.fromJson(text)?.let(frames::add)
            }
        })
        val authorization = send { WSRequest.Authorization(it, token.token!!) }
        assertEquals(1, next(WSResponse.Authorization::class.java) { it.client_request_id == authorization }.status)

        // Quotes move.
        send { WSRequest.TickSubscribe(it, "EURUSD") }
        assertEquals(5, next(WSResponse.TickSubscription::class.java).digits)
        val bids = List(4) { next(WSResponse.Tick::class.java).bid }
        assertTrue(bids.toSet().size > 1)

        // A market buy of 0.2 lot is confirmed, then comes as an order and stands among the orders.
        val open = send { WSRequest.OpenOrder(it, "EURUSD", 20, "buy", null, null, null, null, 0, null) }
        val confirmed = next(WSResponse.OrderRequestConfirm::class.java) { it.client_request_id == open }
        val opened = next(WSResponse.OrderDetails::class.java) { it.client_request_id == open }
        assertEquals(confirmed.order_id, opened.order_id)
        assertEquals(0L, opened.closed)

        // Its profit follows the price: each listing right after a tick values it at that tick's bid.
        val valued = mutableSetOf<Float>()
        repeat(5) {
            val tick = next(WSResponse.Tick::class.java)
            val orders = send { WSRequest.Orders(it) }
            assertEquals(1, next(WSResponse.Total::class.java) { it.client_request_id == orders }.total)
            val order = next(WSResponse.OrderDetails::class.java) { it.client_request_id == orders }
            // As ProfitCalculator values it: lots × contract size × pip cost × price move (the account is in euros).
            val expected = 0.2 * 100_000 * tick.pip_cost_buy * (tick.bid - order.opened_price) / 100_000.0
            if (Math.abs(order.profit - expected) < 0.005) valued += order.profit
        }
        assertTrue("profits $valued", valued.size > 1)

        // Closing half confirms with the ticket of the half left open, answers with the closed order, and the order stands in the history.
        val close = send { WSRequest.CloseOrder(it, opened.order_id, 10) }
        val rest = next(WSResponse.OrderRequestConfirm::class.java) { it.client_request_id == close }.order_id
        assertNotEquals(opened.order_id, rest)
        val closed = next(WSResponse.OrderDetails::class.java) { it.client_request_id == close }
        assertEquals(opened.order_id, closed.order_id)
        assertNotEquals(0L, closed.closed)
        assertEquals(10L, next(WSResponse.OrderDetails::class.java) { it.order_id == rest && it.closed == 0L }.volume)
        val history = send { WSRequest.OrdersHistory(it, 30, 0, 0, System.currentTimeMillis() / 1000 + 60) }
        assertTrue(next(WSResponse.OrdersHistory::class.java) { it.client_request_id == history }.total >= 1)
        assertEquals(opened.order_id, next(WSResponse.OrderDetails::class.java) { it.client_request_id == history }.order_id)

        // An instant buy at a price the market has left (100 points, 10 allowed) is requoted at the market's price.
        val ask = next(WSResponse.Tick::class.java).ask
        val instant = send { WSRequest.OpenOrder(it, "EURUSD", 10, "buy", null, null, ask - 100, 10, 0, null) }
        val requote = next(WSResponse.OrderRequestRequote::class.java) { it.client_request_id == instant }
        assertEquals("EURUSD", requote.original_request.symbol)
        assertTrue(Math.abs(requote.new_price - ask) < 100)

        // 1000 lots is above EURUSD's maximum of 100: incorrect volume (12).
        val tooLarge = send { WSRequest.OpenOrder(it, "EURUSD", 100_000, "buy", null, null, null, null, 0, null) }
        assertEquals(12, next(WSResponse.Error::class.java) { it.client_request_id == tooLarge }.code)
    }
}
