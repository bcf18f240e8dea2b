package ru.alrevo.mobile.tradingplatform.mt5.data.ws_client

import com.lanralor.cpp.mobile.v2.Deal
import com.lanralor.cpp.mobile.v2.PlacePendingOrderRequest
import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.DealListUseCase
import ru.alrevo.mobile.tradingplatform.network.UnauthorizedApi
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapterImpl
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import stubs.server.BackendServer
import stubs.server.BackendState

/**
 * The app's MT5 client (MT5WebSocketClientImpl) on the shared demo account of the stand-in backend
 * (stubs/server): each test is one trading job, from the client's calls to the server's answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MT5WebSocketClientAgainstStandInBackendTest {

    private val backend = BackendServer(BackendState.load()).start()
    private val client = MT5WebSocketClientImpl(OkHttpClient(), TradingMainAnalyticsAdapterImpl())

    @Before
    fun authorize() = runBlocking {
        val api = Retrofit.Builder().baseUrl("${backend.baseUrl}/${BackendServer.API_VERSION}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(UnauthorizedApi::class.java)
        val token = api.getFreeToken("", "", "en", "0")
        client.reInitCoroutineScope()
        assertTrue(withTimeout(10_000) { client.authorizeOnFastestHost(token.endpoints!!, token.token!!) })
    }

    @After
    fun stop() {
        client.disconnect()
        backend.shutdown()
    }

    @Test
    fun chartBringsTheAskedCandlesOfTheTimeframe() = runBlocking {
        val chart = withTimeout(10_000) { client.getChartData("EURUSD", InstrumentTimeFrame.Minute15, 0, 30) }
        assertEquals("EURUSD", chart.symbol)
        assertEquals(5, chart.digits)
        assertEquals(30, chart.candlesCount)
        chart.candlesList.zipWithNext { earlier, later -> assertEquals(900L, later.timestamp - earlier.timestamp) }
        assertTrue(chart.candlesList.all { it.low <= minOf(it.open, it.close) && it.high >= maxOf(it.open, it.close) })
    }

    @Test
    fun marketPositionOpensAndClosesIntoItsDeals() = runBlocking {
        val opened = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.positionsFlow.first() } }
        val openId = client.openPosition("EURUSD", OpenOrderView.Mode.Buy, 10_000_000, null, null, null, null, null)
        val (position, requestId) = opened.await()
        assertEquals(openId, requestId)
        assertEquals(position.positionId, client.getPositionList().single().positionId)

        val deleted = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.deletedPositionsIdFlow.first() } }
        client.closePosition(position.positionId, position.volume, null, null)
        assertEquals(position.positionId, deleted.await())
        assertTrue(client.getPositionList().isEmpty())

        val deals = client.getDealList(0, 0, DealListUseCase.DealsFilter(null, null, position.positionId)).filterNotNull()
        assertEquals(listOf(Deal.Entry.ENTRY_IN, Deal.Entry.ENTRY_OUT), deals.map { it.entry }.sorted())
    }

    @Test
    fun pendingOrderWaitsBelowThePriceUntilCancelled() = runBlocking {
        val ask = withTimeout(10_000) { client.subscribeToQuotationTicks(setOf("EURUSD")).first() }.realAsk
        val placed = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.ordersFlow.first() } }
        client.placePendingOrder("EURUSD", PlacePendingOrderRequest.Side.BUY_LIMIT, 10_000_000, ask - 500, null, null, null)
        val order = placed.await().first
        assertEquals(ask - 500, order.price)
        assertEquals(order.orderId, client.getOrderList().single().orderId)

        val cancelled = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.deletedOrdersFlow.first() } }
        client.requestCancelPendingOrder(order.orderId)
        assertEquals(order.orderId, cancelled.await().orderId)
        assertTrue(client.getOrderList().isEmpty())
    }

    @Test
    fun joiningTheStockSubscriptionLiftsStocksToRealTime() = runBlocking {
        val subscription = client.getStockSubscriptionList().single()
        assertEquals(SubscriptionConfig.Level.LEVEL_DELAY, client.getSubscriptionLevels().getValue("AAPL"))
        client.joinSubscription(subscription.id)
        assertEquals(SubscriptionConfig.Status.STATUS_ACTIVE, client.getStockSubscriptionList().single().status)
        assertEquals(SubscriptionConfig.Level.LEVEL_1, client.getSubscriptionLevels().getValue("AAPL"))
        client.cancelSubscription(subscription.id)
        assertEquals(SubscriptionConfig.Level.LEVEL_DELAY, client.getSubscriptionLevels().getValue("AAPL"))
    }
}
