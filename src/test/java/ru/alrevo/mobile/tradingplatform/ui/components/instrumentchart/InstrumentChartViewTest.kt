/*
 * Builds the instrument chart view under Robolectric in the app theme and records every
 * lowest/highest report it makes. It feeds the chart thirty candles, a thirty-first bar and two
 * indicator groups: one drawn on the main chart and one on a chart of its own keyed "rsi". It then
 * checks that the last report points at real bars. The visible range is left to the view, so the
 * test checks that indexes and values agree rather than fixed prices.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.view.ContextThemeWrapper
import com.ixvevio.extensions.builders.IxveVioBuilder
import org.decimal4j.immutable.Decimal2f
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorXYPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.ui.components.entity.IndexPlotPoint
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotPlacementStrategy
import ru.alrevo.mobile.tradingplatform.ui.components.entity.QuotationsPlot
import ru.alrevo.mobile.tradingplatform.ui.components.entity.TechIndicatorPlot
import ru.alrevo.mobile.tradingplatform.ui.components.entity.TechIndicatorPlotGroup

/** The instrument chart built in the app theme, fed candles, a new bar and indicator plots on the main and on a chart of their own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InstrumentChartViewTest {

    private fun candle(timestamp: Long, open: Double, high: Double, low: Double, close: Double) = InstrumentChartPoint(
        "EURUSD", "m1", timestamp,
        Decimal2f.valueOf(open), Decimal2f.valueOf(high), Decimal2f.valueOf(low), Decimal2f.valueOf(close), 2, 100,
    )

    private fun indicator(id: String, timestamp: Long, value: Double) = IndicatorXYPoint(id, "line", "m1", timestamp, Decimal2f.valueOf(value))

    @Test
    fun chartTakesCandlesANewBarAndIndicatorPlots() {
        val application = RuntimeEnvironment.getApplication()
        // The charting library is initialised with the application before any chart view is made.
        IxveVioBuilder.init(application)
        // The configured plain `Application` carries no app theme, so the wrapper applies
        // `Theme_App` for the view's styled attributes.
        val chart = InstrumentChartView(ContextThemeWrapper(application, R.style.Theme_App))
        // the chart reports the lowest and the highest visible bar, in that order
        val lowHigh = mutableListOf<Pair<IndexPlotPoint, IndexPlotPoint>>()
        // Every report is kept, but only the last one, after all the data is in, is checked.
        chart.highLowChangeListener = { low, high -> lowHigh += low to high }

        // Candle i sits at minute i with open 1+i, high 1.5+i, low 0.5+i and close 1.2+i; for i =
        // 29 that is 30.0, 30.5, 29.5 and 30.2. Prices rise bar by bar, so the lowest low is the
        // earliest bar shown and the highest high the latest.
        val candles = (0 until 30).map { candle(60_000L * it, 1.0 + it, 1.5 + it, 0.5 + it, 1.2 + it) }
        chart.upsertQuotationsPlot(QuotationsPlot(PlotVariant.CandleStick, 2, candles))
        // The new bar continues the pattern at minute 30.
        val newBar = candle(60_000L * 30, 31.0, 31.5, 30.5, 31.2)
        chart.appendPoint(newBar)
        // The main-chart line follows each close, and the separate chart's line is a flat 50. That
        // separate chart's current value is passed already formatted as text.
        chart.upsertTechIndicatorsGroups(
            listOf(
                TechIndicatorPlotGroup(
                    PlotPlacementStrategy.Main, 2,
                    listOf(TechIndicatorPlot.Line("ma", R.color.cold_gray_1100, 1f, candles.map { indicator("ma", it.timestamp, it.close.doubleValue()) })),
                ),
                TechIndicatorPlotGroup(
                    PlotPlacementStrategy.SpecificChart("rsi"), 2,
                    listOf(TechIndicatorPlot.Line("rsi", R.color.cold_gray_1100, 1f, candles.map { indicator("rsi", it.timestamp, 50.0) })),
                ),
            ),
            specificChartIndicatorCurrentValue = "50.00",
        )

        // Reported indexes count over the thirty candles and the appended bar, 31 in all.
        val bars = candles + newBar
        val (low, high) = lowHigh.last()
        // A zero tolerance demands that the reported value be exactly the low, or the high, of the
        // bar at the reported index.
        assertEquals(bars[low.index].low.doubleValue(), low.value, 0.0)
        assertEquals(bars[high.index].high.doubleValue(), high.value, 0.0)
        assertTrue(low.value < high.value)
    }
}
