/*
 * Extension functions that copy indicator and quotation points into chart data series and read
 * extremes and positions back out. prependValues merges two point lists on equal timestamps and
 * front-inserts the pairs, while appendValues zips them in order. appendPoint and
 * updatePointValuesAt write only the close price into line series and open/high/low/close into
 * OHLC series, and throw for any other type. The slice and search functions read the series back
 * by point index.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import com.ixvevio.charting.model.dataSeries.DataSeriesType
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries
import com.ixvevio.charting.model.dataSeries.XDataSeries
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.ixvevio.charting.model.dataSeries.XyyDataSeries
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorXYPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.ui.components.entity.IndexPlotPoint
import java.util.Date
import kotlin.math.min

/**
 * Two cursors walk the lists, and only equal timestamps produce a point; on a mismatch the cursor
 * at the smaller timestamp moves on and that point is dropped. Each pair either overwrites a
 * leading fake slot or is inserted at index 0, so lists given newest first end up ascending in the
 * series.
 */
fun XyyDataSeries<Date, Double>.prependValues(
    firstValues: List<IndicatorXYPoint>,
    secondValues: List<IndicatorXYPoint>,
    prependedFakesCount: Int = 0
) {
    var i = 0
    var j = 0
    while (i < firstValues.size && j < secondValues.size) {
        val timestampFast = firstValues[i].timestamp
        val timestampSlow = secondValues[j].timestamp
        if (timestampFast < timestampSlow) {
            i++
            continue
        } else if (timestampFast > timestampSlow) {
            j++
            continue
        }
        // Fake points at the start of the series are overwritten first, then new points are inserted
        val itemIndex = prependedFakesCount - min(i, j) - 1
        val date = Date(timestampFast)
        val firstYValue = firstValues[i].value.doubleValue()
        val secondYValue = secondValues[j].value.doubleValue()
        // With prependedFakesCount = 3 and no skipped points, the matches fill slots 2, 1 and 0.
        // After that itemIndex turns negative and the remaining pairs are inserted at index 0.
        if (itemIndex < 0) {
            insert(0, date, firstYValue, secondYValue)
        } else {
            updateXyy1At(itemIndex, date, firstYValue, secondYValue)
        }
        i++
        j++
    }
}

fun XyyDataSeries<Date, Double>.appendValues(
    firstValues: List<IndicatorXYPoint>,
    secondValues: List<IndicatorXYPoint>
) {
    // Pairs are matched by position and take their date from the first list; lists of unequal
    // length throw before anything is appended.
    require(firstValues.size == secondValues.size)
    firstValues.zip(secondValues) { firstPoint, secondPoint ->
        append(
            Date(firstPoint.timestamp),
            firstPoint.value.doubleValue(),
            secondPoint.value.doubleValue()
        )
    }
}

/**
 * Line series get only the close price; unsupported types throw IllegalStateException through
 * error.
 */
fun XDataSeries<Date, Double>.appendPoint(point: InstrumentChartPoint) {
    when (dataSeriesType) {
        DataSeriesType.Xy -> {
            (this as XyDataSeries<Date, Double>).append(
                Date(point.timestamp),
                point.close.doubleValue()
            )
        }
        DataSeriesType.Ohlc -> {
            (this as OhlcDataSeries<Date, Double>).append(
                Date(point.timestamp),
                point.open.doubleValue(),
                point.high.doubleValue(),
                point.low.doubleValue(),
                point.close.doubleValue()
            )
        }
        else -> error("data series type $dataSeriesType is not supported currently")
    }
}

fun XDataSeries<Date, Double>.updatePointValuesAt(index: Int, point: InstrumentChartPoint) {
    when (dataSeriesType) {
        DataSeriesType.Xy -> {
            (this as XyDataSeries<Date, Double>).updateYAt(index, point.close.doubleValue())
        }
        DataSeriesType.Ohlc -> {
            (this as OhlcDataSeries<Date, Double>).update(
                index,
                point.open.doubleValue(),
                point.high.doubleValue(),
                point.low.doubleValue(),
                point.close.doubleValue()
            )
        }
        else -> error("data series type $dataSeriesType is not supported currently")
    }
}

/**
 * Uses y values for line series and high values for OHLC series. Ties keep the first maximum, and
 * the index is absolute: range 10..19 with the maximum at slice position 3 yields 13. An empty
 * range gives null.
 */
fun XDataSeries<Date, Double>.maxOfSlice(range: IntRange): IndexPlotPoint? {
    val slice = when (dataSeriesType) {
        DataSeriesType.Xy -> {
            (this as XyDataSeries<Date, Double>).yValues.toList().slice(range)
        }
        DataSeriesType.Ohlc -> {
            (this as OhlcDataSeries<Date, Double>).highValues.toList().slice(range)
        }
        else -> error("not supported data series type = $dataSeriesType")
    }

    if (slice.isEmpty()) {
        return null
    }

    var maxPointIndex = 0
    for (i in 1 until slice.size) {
        if (slice[maxPointIndex] < slice[i]) {
            maxPointIndex = i
        }
    }

    val maxPointXValue = this.xValues.toList().getOrNull(range.first + maxPointIndex)

    return IndexPlotPoint(range.first + maxPointIndex, slice[maxPointIndex], maxPointXValue)
}

fun XDataSeries<Date, Double>.minOfSlice(range: IntRange): IndexPlotPoint? {
    val slice = when (dataSeriesType) {
        DataSeriesType.Xy -> {
            (this as XyDataSeries<Date, Double>).yValues.toList().slice(range)
        }
        DataSeriesType.Ohlc -> {
            (this as OhlcDataSeries<Date, Double>).lowValues.toList().slice(range)
        }
        else -> error("not supported data series type = $dataSeriesType")
    }

    if (slice.isEmpty()) {
        return null
    }

    var minPointIndex = 0
    for (i in 1 until slice.size) {
        if (slice[minPointIndex] > slice[i]) {
            minPointIndex = i
        }
    }

    val minPointXValue = this.xValues.toList().getOrNull(range.first + minPointIndex)

    return IndexPlotPoint(range.first + minPointIndex, slice[minPointIndex], minPointXValue)
}

/**
 * Returns the last index whose date is at or before timestamp, or null when the series is empty or
 * starts later; dates must be ascending. For times 10, 20, 30 and timestamp 25 the loop ends with
 * end = 1, the index of 20.
 */
fun XDataSeries<Date, Double>.indexOfClosestLeft(timestamp: Long): Int? {
    if (xValues.isEmpty()) {
        return null
    }

    if (xValues.first().time > timestamp) {
        return null
    }

    if (xValues.last().time <= timestamp) {
        return xValues.size - 1
    }

    var start = 0
    var end = xValues.size - 1
    while (start <= end) {
        val middle = start + (end - start) / 2
        val middleValue = xValues[middle] as Date
        when {
            timestamp < middleValue.time -> end = middle - 1
            timestamp > middleValue.time -> start = middle + 1
            else -> return middle
        }
    }
    return end
}
