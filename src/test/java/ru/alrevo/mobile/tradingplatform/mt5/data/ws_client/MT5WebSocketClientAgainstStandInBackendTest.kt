/*
 * Runs MT5WebSocketClientImpl against an in-process BackendServer on a user's MT5 demo account.
 * Before each test, authorize signs in through a Retrofit client whose cookie jar keeps the
 * session cookie, requests an MT5 token for that account and authorizes the socket client on the
 * token's endpoints. After each test, stop disconnects the client, shuts the server and removes
 * the LiveData executor delegate. The tests cover charts, opening and closing a position with its
 * deals, a pending order, stock subscription levels, and two level requests made at once. Each
 * wait on a server answer is bounded by 10 seconds.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_client

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.lanralor.cpp.mobile.v2.Deal
import com.lanralor.cpp.mobile.v2.PlacePendingOrderRequest
import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.ServerSocket
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.DealListUseCase
import ru.alrevo.mobile.tradingplatform.network.AuthorizedApi
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapterImpl
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import stubs.server.BackendServer
import stubs.server.BackendState

/**
 * The app's MT5 client (MT5WebSocketClientImpl) on a user's MT5 demo account of the stand-in backend
 * (stubs/server): each test is one trading job, from the client's calls to the server's answers.
 */
class MT5WebSocketClientAgainstStandInBackendTest {

    /**
     * JUnit 4 makes a new instance for each test, so each test gets a server freshly loaded from
     * BackendState.load().
     */
    private val backend = BackendServer(BackendState.load()).start()
    /**
     * The socket client gets a plain OkHttpClient with no cookie jar; only the Retrofit client
     * built in authorize keeps cookies.
     */
    private val client = MT5WebSocketClientImpl(OkHttpClient(), TradingMainAnalyticsAdapterImpl())

    /**
     * The delegate goes in first, the token request comes after the login it depends on, and
     * reInitCoroutineScope runs before authorizeOnFastestHost.
     */
    @Before
    fun authorize() = runBlocking {
        // The client posts its socket state to LiveData; with no Android main thread here, posts run at once.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // Signed in as a user with an MT5 demo account; the token request needs the session cookie.
        val savedCookies = mutableListOf<Cookie>()
        val retrofit = Retrofit.Builder().baseUrl("${backend.baseUrl}/${BackendServer.API_VERSION}/")
            .addConverterFactory(GsonConverterFactory.create()).client(OkHttpClient.Builder().cookieJar(object : CookieJar {
                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { savedCookies += cookies }
                override fun loadForRequest(url: HttpUrl) = savedCookies.toList()
            }).build()).build()
        // This filter and the one on the next line both take the user's first MT5 demo account, so
        // the login and the token concern the same account.
        val user = backend.state.users.first { user -> user.accounts.any { it.platformType == "mt5" && it.isDemo } }
        assertTrue(retrofit.create(AuthorizationService::class.java).login(user.login, user.password, "device-1", 1, "install-1", "en", "en").success)
        val token = retrofit.create(AuthorizedApi::class.java).getAuthToken("", "", "en", user.accounts.first { it.platformType == "mt5" && it.isDemo }.number, 1)
        client.reInitCoroutineScope()
        // A false result or a handshake longer than 10 seconds fails the setup, and no test body
        // runs.
        assertTrue(withTimeout(10_000) { client.authorizeOnFastestHost(token.endpoints!!, token.token!!) })
    }

    @After
    fun stop() {
        // The client disconnects before the server shuts down, so its socket closes while the
        // other end is still up.
        client.disconnect()
        backend.shutdown()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    @Test
    fun noHostListeningEndsTheAuthorizationAsFailed() = runBlocking {
        // A host whose port nothing listens on: the call returns false, as when every host refuses.
        val port = ServerSocket(0).use { it.localPort }
        // The call runs in a separate IO scope rather than as a child of runBlocking, so the
        // timeout can give up on await and fail the test instead of leaving runBlocking waiting.
        val authorized = CoroutineScope(Dispatchers.IO).async { client.authorizeOnFastestHost(listOf("ws://127.0.0.1:$port/"), listOf(1, 2, 3)) }
        assertFalse(withTimeout(10_000) { authorized.await() })
    }

    @Test
    fun chartBringsTheAskedCandlesOfTheTimeframe() = runBlocking {
        // Thirty Minute15 candles are asked for starting at offset 0.
        val chart = withTimeout(10_000) { client.getChartData("EURUSD", InstrumentTimeFrame.Minute15, 0, 30) }
        assertEquals("EURUSD", chart.symbol)
        assertEquals(5, chart.digits)
        assertEquals(30, chart.candlesCount)
        // Neighbouring candles must be exactly 900 seconds apart, one quarter hour, with no gaps
        // or duplicates.
        chart.candlesList.zipWithNext { earlier, later -> assertEquals(900L, later.timestamp - earlier.timestamp) }
        // Each candle's low must be at or below both open and close, and its high at or above
        // both.
        assertTrue(chart.candlesList.all { it.low <= minOf(it.open, it.close) && it.high >= maxOf(it.open, it.close) })
    }

    @Test
    fun marketPositionOpensAndClosesIntoItsDeals() = runBlocking {
        // UNDISPATCHED makes the collector subscribe before openPosition sends, so the first
        // update is not missed.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.positionsFlow.first() } }
        val openId = client.openPosition("EURUSD", OpenOrderView.Mode.Buy, 10_000_000, null, null, null, null, null)
        // positionsFlow emits the position paired with the request id that opened it; matching
        // openId links the update to this call.
        val (position, requestId) = opened.await()
        assertEquals(openId, requestId)
        assertEquals(position.positionId, client.getPositionList().single().positionId)

        val deleted = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.deletedPositionsIdFlow.first() } }
        // Closing the position's full volume is expected to remove it, and the test waits for its
        // id on deletedPositionsIdFlow.
        client.closePosition(position.positionId, position.volume, null, null)
        assertEquals(position.positionId, deleted.await())
        assertTrue(client.getPositionList().isEmpty())

        // The deals are filtered by this position's id, and the null entries the call may return
        // are dropped.
        val deals = client.getDealList(0, 0, DealListUseCase.DealsFilter(null, null, position.positionId)).filterNotNull()
        // sorted() orders the enum constants by declaration, so the check does not depend on which
        // deal the server lists first.
        assertEquals(listOf(Deal.Entry.ENTRY_IN, Deal.Entry.ENTRY_OUT), deals.map { it.entry }.sorted())
    }

    @Test
    fun pendingOrderWaitsBelowThePriceUntilCancelled() = runBlocking {
        // The realAsk of the first tick after subscribing is the reference price for the limit
        // price below.
        val ask = withTimeout(10_000) { client.subscribeToQuotationTicks(setOf("EURUSD")).first() }.realAsk
        val placed = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.ordersFlow.first() } }
        // A buy limit 500 integer price units below the current ask; the test expects it to wait
        // as an order rather than open a position.
        client.placePendingOrder("EURUSD", PlacePendingOrderRequest.Side.BUY_LIMIT, 10_000_000, ask - 500, null, null, null)
        // ordersFlow emits pairs, and the order is the first element.
        val order = placed.await().first
        assertEquals(ask - 500, order.price)
        assertEquals(order.orderId, client.getOrderList().single().orderId)

        val cancelled = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.deletedOrdersFlow.first() } }
        client.requestCancelPendingOrder(order.orderId)
        // The cancelled order arrives on deletedOrdersFlow and is matched by its orderId.
        assertEquals(order.orderId, cancelled.await().orderId)
        assertTrue(client.getOrderList().isEmpty())
    }

    @Test
    fun joiningTheStockSubscriptionLiftsStocksToRealTime() = runBlocking {
        // single() asserts the account offers exactly one stock subscription.
        val subscription = client.getStockSubscriptionList().single()
        // Levels are fetched afresh after each call: AAPL goes from LEVEL_DELAY to LEVEL_1 on
        // joining and back to LEVEL_DELAY on cancelling.
        assertEquals(SubscriptionConfig.Level.LEVEL_DELAY, client.getSubscriptionLevels().getValue("AAPL"))
        client.joinSubscription(subscription.id)
        assertEquals(SubscriptionConfig.Status.STATUS_ACTIVE, client.getStockSubscriptionList().single().status)
        assertEquals(SubscriptionConfig.Level.LEVEL_1, client.getSubscriptionLevels().getValue("AAPL"))
        client.cancelSubscription(subscription.id)
        assertEquals(SubscriptionConfig.Level.LEVEL_DELAY, client.getSubscriptionLevels().getValue("AAPL"))
    }

    @Test
    fun levelsAskedTwiceAtOnceAnswerBothCallers() = runBlocking {
        // The trading screen's start asks at once for its levels and for its instrument's real quotes.
        // Outside this test's scope: a call left waiting fails the test instead of holding it.
        val callers = CoroutineScope(Dispatchers.IO)
        // Both requests start UNDISPATCHED, so both are sent before either answer arrives; equal
        // results show that neither caller lost its answer to the other.
        val levels = callers.async(start = CoroutineStart.UNDISPATCHED) { client.getSubscriptionLevels() }
        val instrumentLevels = callers.async(start = CoroutineStart.UNDISPATCHED) { client.getSubscriptionLevels() }
        assertEquals(withTimeout(10_000) { instrumentLevels.await() }, withTimeout(10_000) { levels.await() })
    }
}
