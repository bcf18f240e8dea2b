/*
 * Checks the extension functions on the charting library's data series. On candle series they find
 * the highest or lowest bar of an index range, returned as index, value and date, and the last bar
 * at or before a timestamp. On band series they merge newest-first history over placeholder points
 * at the start. Two helpers build the storage entities, with prices held as two-decimal
 * `Decimal2f` values, so that 0.25 stays exact.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import com.ixvevio.charting.model.dataSeries.OhlcDataSeries
import com.ixvevio.charting.model.dataSeries.XyyDataSeries
import java.util.Date
import org.decimal4j.immutable.Decimal2f
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorXYPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.ui.components.entity.IndexPlotPoint

/** Candles and indicator values fed into the chart's data series as the instrument chart does. */
class DataSeriesExtensionsTest {

    private fun candle(timestamp: Long, open: Double, high: Double, low: Double, close: Double) = InstrumentChartPoint(
        "EURUSD", "M1", timestamp,
        Decimal2f.valueOf(open), Decimal2f.valueOf(high), Decimal2f.valueOf(low), Decimal2f.valueOf(close), 2, 0,
    )

    private fun indicator(timestamp: Long, value: Double) = IndicatorXYPoint("ma", "line", "M1", timestamp, Decimal2f.valueOf(value))

    @Test
    fun candlesGiveTheEarliestHighAndLowOfARangeAndTheClosestBarToTheLeft() {
        // `javaObjectType` gives the boxed `java.lang.Double` class rather than the primitive
        // `double`.
        val series = OhlcDataSeries(Date::class.java, Double::class.javaObjectType)
        series.appendPoint(candle(1000, 1.0, 3.0, 0.5, 2.0))
        series.appendPoint(candle(2000, 2.0, 5.0, 1.0, 4.0))
        series.appendPoint(candle(3000, 4.0, 5.0, 0.5, 4.5))
        // the last bar is updated in place while it is still forming
        series.updatePointValuesAt(series.count - 1, candle(3000, 4.0, 6.0, 0.25, 5.5))

        // Updating the forming bar replaces it, so there are still three bars.
        assertEquals(3, series.count)
        // The highs are 3.0, 5.0 and 6.0 after the update, so index 2 wins with 6.0 at its date.
        assertEquals(IndexPlotPoint(2, 6.0, Date(3000)), series.maxOfSlice(0 until 3))
        assertEquals(IndexPlotPoint(1, 5.0, Date(2000)), series.maxOfSlice(0 until 2))
        // The lows of bars 1 and 2 are 1.0 and 0.25, so bar 2 is the minimum.
        assertEquals(IndexPlotPoint(2, 0.25, Date(3000)), series.minOfSlice(1 until 3))
        // An empty range has no extreme and gives null.
        assertNull(series.maxOfSlice(1 until 1))

        // 999 lies before the first bar at 1000, so no bar is to its left.
        assertNull(series.indexOfClosestLeft(999))
        // 1999 falls between 1000 and 2000 and takes the earlier bar, 0; an exact time such as
        // 2000 takes its own bar, and any time past the last bar takes bar 2.
        assertEquals(0, series.indexOfClosestLeft(1999))
        assertEquals(1, series.indexOfClosestLeft(2000))
        assertEquals(2, series.indexOfClosestLeft(9000))
    }

    @Test
    fun bandHistoryOverwritesTheFakePointsBeforeInsertingAtTheStart() {
        val series = XyyDataSeries(Date::class.java, Double::class.javaObjectType)
        // two fake points stand at the start of the series until the real history arrives
        series.appendValues(listOf(indicator(0, 0.0), indicator(0, 0.0)), listOf(indicator(0, 0.0), indicator(0, 0.0)))
        // The series is now two placeholders and one real point at 5000, three in all.
        series.appendValues(listOf(indicator(5000, 50.0)), listOf(indicator(5000, 500.0)))

        // newest first, as the chart passes the history it loaded
        series.prependValues(
            listOf(indicator(4000, 40.0), indicator(2000, 20.0), indicator(1000, 10.0)),
            listOf(indicator(4000, 400.0), indicator(2000, 200.0), indicator(1000, 100.0)),
            prependedFakesCount = 2,
        )

        // The two oldest history points (2000 and 1000) overwrite the two placeholders, and 4000
        // goes in ahead of them. That gives 3 + 1 = 4 points in ascending time, with no zero
        // timestamps left.
        assertEquals(listOf(1000L, 2000L, 4000L, 5000L), series.xValues.map { it.time })
        assertEquals(listOf(10.0, 20.0, 40.0, 50.0), series.yValues)
        assertEquals(listOf(100.0, 200.0, 400.0, 500.0), series.y1Values)
    }
}
