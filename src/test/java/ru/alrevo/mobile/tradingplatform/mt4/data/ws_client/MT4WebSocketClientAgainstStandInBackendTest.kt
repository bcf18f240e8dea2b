/*
 * Drives MT4WebSocketClientImpl end to end against an in-process BackendServer. Before each test,
 * authorize signs in through Retrofit, requests an MT4 socket token for the user's first MT4
 * account and authorizes the socket client on the token's endpoints. The tests then call the
 * client's chart, order and history methods and check the results against the server's own records
 * in backend.state and backend.trading. Retrofit and the socket client share one OkHttpClient and
 * so one cookie jar. After each test, stop disconnects the client, shuts the server and removes
 * the LiveData executor delegate.
 */
package ru.alrevo.mobile.tradingplatform.mt4.data.ws_client

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.net.ServerSocket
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.network.AuthorizedApi
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService
import stubs.server.BackendServer
import stubs.server.BackendState

/**
 * The app's MT4 client (MT4WebSocketClientImpl) on a signed-in user's MT4 account of the stand-in
 * backend (stubs/server): each test is one trading job, from the client's calls to the server's answers.
 */
class MT4WebSocketClientAgainstStandInBackendTest {

    /**
     * JUnit 4 creates a new instance for each test method, so each test gets a server built from a
     * fresh BackendState.load().
     */
    private val backend = BackendServer(BackendState.load()).start()

    /** Keeps the session cookie between the sign-in and the token request. */
    private val okHttpClient = OkHttpClient.Builder().cookieJar(object : CookieJar {
        // Cookies are only ever appended, never replaced or expired, and every request gets a copy
        // of all of them whatever its URL; this is how the sign-in's session cookie reaches the
        // token request.
        val cookies = mutableListOf<Cookie>()
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { this.cookies += cookies }
        override fun loadForRequest(url: HttpUrl) = cookies.toList()
    }).build()
    /**
     * This is the same OkHttpClient that Retrofit uses below, paired with a Moshi that has no
     * adapters added here.
     */
    private val client = MT4WebSocketClientImpl(okHttpClient, Moshi.Builder().build())

    /**
     * The steps run in order: executor delegate, login (asserted successful), then the token
     * request that depends on the login's cookie, then reInitCoroutineScope, and last the socket
     * authorization.
     */
    @Before
    fun authorize() = runBlocking {
        // The client posts its socket state to LiveData; with no Android main thread here, posts run at once.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        val retrofit = Retrofit.Builder().baseUrl("${backend.baseUrl}/${BackendServer.API_VERSION}/")
            .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build()
        // first throws if no loaded user has an MT4 account, which fails the setup before any test
        // body runs.
        val user = backend.state.users.first { user -> user.accounts.any { it.platformType == "mt4" } }
        assertTrue(retrofit.create(AuthorizationService::class.java).login(user.login, user.password, "device-1", 1, "install-1", "en", "en").success)
        val account = user.accounts.first { it.platformType == "mt4" }
        // The !! on endpoints and token below turns a token answer that lacks either into a
        // NullPointerException during setup.
        val token = retrofit.create(AuthorizedApi::class.java).getAuthToken("", "", "en", account.number, 0)
        client.reInitCoroutineScope()
        // The 10-second bound fails the setup rather than hanging the suite if the handshake never
        // completes.
        assertTrue(withTimeout(10_000) { client.authorizeOnFastestHost(token.endpoints!!, token.token!!) })
    }

    @After
    fun stop() {
        // The client disconnects before the server shuts down, so its socket is closed while the
        // other end still answers.
        client.disconnect()
        backend.shutdown()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    @Test
    fun noHostListeningEndsTheAuthorizationAsFailed() = runBlocking {
        // A host whose port nothing listens on: the call returns false, as when every host refuses.
        val port = ServerSocket(0).use { it.localPort }
        // The call runs in its own IO scope, not as a child of runBlocking, so the timeout below
        // can abandon await and fail the test even if the call never returns.
        val authorized = CoroutineScope(Dispatchers.IO).async { client.authorizeOnFastestHost(listOf("ws://127.0.0.1:$port/"), listOf(1, 2, 3)) }
        assertFalse(withTimeout(10_000) { authorized.await() })
    }

    @Test
    fun chartGathersTheBarsOfEveryBatch() = runBlocking<Unit> {
        // Thirty bars are asked for starting at offset 0, so a size of exactly 30 shows that no
        // batch was dropped or repeated.
        val chart = withTimeout(10_000) { client.getChartData("EURUSD", InstrumentTimeFrame.Hour1, 0, 30) }
        assertEquals("EURUSD", chart.symbol)
        assertEquals(5, chart.digits)
        assertEquals(30, chart.bars.size)
        // Neighbouring timestamps must differ by exactly 3600, one hour in seconds, which rules
        // out gaps, duplicates and disorder.
        chart.bars.zipWithNext { earlier, later -> assertEquals(3_600L, later.timestamp - earlier.timestamp) }
    }

    @Test
    fun marketOrderOpensAndClosesIntoHistory() = runBlocking {
        // UNDISPATCHED starts collecting ordersFlow before openOrder sends, so an update that
        // arrives at once is still caught.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.ordersFlow.first() } }
        // The returned request id must come back as the order's client_request_id, which ties the
        // update to this call.
        val openId = client.openOrder("EURUSD", "buy", 10, null, null, null, null, null)
        val order = opened.await()
        assertEquals(openId, order.client_request_id)
        // single() also proves the client's order list holds this order and nothing else.
        assertEquals(order.order_id, client.getOrders().single().order_id)

        val removed = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.removedOrdersIdFlow.first() } }
        client.closeOrder(order.order_id, 10, null, null)
        assertEquals(order.order_id, removed.await())
        assertTrue(client.getOrders().isEmpty())
        // The window runs from 0 to one minute past now, in seconds, so the order just closed
        // falls inside it.
        assertTrue(client.getClosedOrderList(0, System.currentTimeMillis() / 1000 + 60).any { it.order_id == order.order_id })
    }

    @Test
    fun closedOrderListGathersEveryPage() = runBlocking {
        // 34 deposits beside the account's first one fill two pages of 30
        val account = backend.state.users.flatMap { it.accounts }.first { it.platformType == "mt4" }
        // Both the 34 deposits and the row count are done under one lock on backend.state.
        val rows = synchronized(backend.state) {
            repeat(34) { backend.state.onBalanceChange(account, 1.0, "Deposit") }
            // The expected row count is the book's closed positions plus its deals of type 3.
            backend.trading.book(account).let { book -> book.closedPositions.size + book.deals.count { it.type == 3 } }
        }
        assertTrue(rows > 30)
        // Over 30 rows means a second page exists, so equality shows the client kept requesting
        // pages until it had every row.
        assertEquals(rows, withTimeout(10_000) { client.getClosedOrderList(0, System.currentTimeMillis() / 1000 + 60) }.size)
    }
}
