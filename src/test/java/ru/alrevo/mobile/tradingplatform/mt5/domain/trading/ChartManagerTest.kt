/*
 * Checks the end time ChartManager asks bars up to, by capturing the to argument of its first
 * getChartData call. requestedFromSeconds builds a ChartManager whose other collaborators are
 * mostly reflection proxies, gives it the subscription levels under test and MT5 as the account
 * type, starts drawing EURUSD, and waits for the captured value.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import java.lang.reflect.Proxy
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.ChartDataModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType

/**
 * The trading chart asks for bars up to now when the instrument's quotes are real, and only up to
 * 15 minutes ago when the subscription gives delayed quotes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChartManagerTest {

    /**
     * Each call returns the answer registered under the method's name, or null for any other
     * method. Overloads therefore share one answer, and a null returned for a primitive return
     * type makes the proxy throw NullPointerException.
     */
    private inline fun <reified T> proxyOf(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    private fun requestedFromSeconds(levels: Map<String, SubscriptionConfig.Level>): Long {
        // Capacity one: the first request is kept, and a second put would block its caller until
        // the first is taken.
        val requests = ArrayBlockingQueue<Long>(1)
        val chartManager = ChartManager(
            getChartDataUseCase = object : GetChartDataUseCase {
                override suspend fun getChartData(
                    symbolName: String,
                    timeframe: InstrumentTimeFrame,
                    to: Long,
                    count: Int
                ): ChartDataModel {
                    // Records the end time and then fails, so the test sees what was asked without
                    // having to supply bars.
                    requests.put(to)
                    error("no bars in this test")
                }
            },
            chartDataWithTechAnalysisUseCase = proxyOf(),
            updateCandleUseCase = proxyOf(),
            instrumentChartSettingsPersistence = proxyOf(),
            appPerformance = object : BaseAppPerformance() {
                override fun startTrace(traceName: String, attributes: Map<String, Any>?) = Unit
                override fun stopTrace(traceName: String) = Unit
                override fun setAttribute(traceName: String, attribute: String, value: String) = Unit
                override fun isTrackedFirstTime(traceName: String) = false
            },
            getInstrumentSubscriptionsUseCase = object : GetInstrumentSubscriptionsUseCase {
                override suspend fun getInstrumentSubscriptions(fromCache: Boolean) = levels
                override suspend fun clearCache() = Unit
            },
            tradingAccountPrefs = proxyOf<TradingAccountPrefs>("getAccountType" to TradingAccountType.MT5),
            tradingAnalyticsAdapter = proxyOf(),
        )
        // poll waits up to 10 seconds rather than assuming the request happens inside
        // initAndDrawChart. A null result fails with the message.
        chartManager.initAndDrawChart("EURUSD")
        return checkNotNull(requests.poll(10, TimeUnit.SECONDS)) { "no chart request" }
    }

    @Test
    fun realQuotesAskForTheWholeHistory() {
        // Expects 0 both with a LEVEL_1 subscription and when EURUSD is absent from the levels, so
        // a missing entry counts as real quotes.
        assertEquals(0L, requestedFromSeconds(mapOf("EURUSD" to SubscriptionConfig.Level.LEVEL_1)))
        assertEquals(0L, requestedFromSeconds(emptyMap()))
    }

    @Test
    fun delayedQuotesStopFifteenMinutesAgo() {
        // Seconds, computed just before the call. The ±5 s window absorbs the gap to
        // ChartManager's own clock reading: a now of 1_000_000 s expects 999_100 and accepts
        // 999_095..999_105.
        val fifteenMinutesAgo = System.currentTimeMillis() / 1000 - 15 * 60
        val from = requestedFromSeconds(mapOf("EURUSD" to SubscriptionConfig.Level.LEVEL_DELAY))
        assertTrue("from=$from", from in fifteenMinutesAgo - 5..fifteenMinutesAgo + 5)
    }
}
