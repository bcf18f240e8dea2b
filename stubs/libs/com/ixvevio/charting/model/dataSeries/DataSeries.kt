// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.model.dataSeries

import com.ixvevio.core.utility.ComparableUtil
import com.ixvevio.data.model.DateRange
import com.ixvevio.data.model.DoubleRange
import com.ixvevio.data.model.IRange
import com.ixvevio.data.model.RangeFactory
import java.util.Date

enum class DataSeriesType { Xy, Xyy, Ohlc }

/** Points of a chart: x values and one or more y columns, in the order they were added. */
interface IDataSeries<TX : Comparable<TX>, TY : Comparable<TY>> {
    val dataSeriesType: DataSeriesType
    val xValues: List<TX>
    val count: Int
    /** min..max of the x values; undefined (min > max) while empty. */
    val xRange: IRange<TX>
    /** min..max over every y column as doubles; DoubleRange(MAX_VALUE, -MAX_VALUE) while empty. */
    val yRange: IRange<*>
    var acceptsUnsortedData: Boolean
}

abstract class XDataSeries<TX : Comparable<TX>, TY : Comparable<TY>>(
    val xType: Class<TX>,
    val yType: Class<TY>,
) : IDataSeries<TX, TY> {
    protected val xColumn = ArrayList<TX>()
    override var acceptsUnsortedData = false

    override val xValues: List<TX> get() = xColumn
    override val count: Int get() = xColumn.size

    /** The y columns, each as long as the x column. */
    protected abstract val yColumns: List<MutableList<TY>>

    override val xRange: IRange<TX>
        get() = if (xColumn.isEmpty()) emptyXRange() else RangeFactory.newRange(xType, xColumn.min(), xColumn.max())

    @Suppress("UNCHECKED_CAST")
    private fun emptyXRange(): IRange<TX> =
        (if (Date::class.java.isAssignableFrom(xType)) DateRange() else DoubleRange()) as IRange<TX>

    override val yRange: IRange<*>
        get() {
            var min = Double.MAX_VALUE
            var max = -Double.MAX_VALUE
            yColumns.forEach { column ->
                column.forEach {
                    val value = ComparableUtil.toDouble(it)
                    if (!value.isNaN()) {
                        if (value < min) min = value
                        if (value > max) max = value
                    }
                }
            }
            return DoubleRange(min, max)
        }

    protected fun appendRow(x: TX, vararg y: TY) {
        xColumn.add(x)
        yColumns.forEachIndexed { i, column -> column.add(y[i]) }
    }

    protected fun insertRow(index: Int, x: TX, vararg y: TY) {
        xColumn.add(index, x)
        yColumns.forEachIndexed { i, column -> column.add(index, y[i]) }
    }
}

open class XyDataSeries<TX : Comparable<TX>, TY : Comparable<TY>>(xType: Class<TX>, yType: Class<TY>) :
    XDataSeries<TX, TY>(xType, yType) {
    private val yColumn = ArrayList<TY>()
    override val yColumns: List<MutableList<TY>> = listOf(yColumn)
    override val dataSeriesType get() = DataSeriesType.Xy
    val yValues: List<TY> get() = yColumn

    fun append(x: TX, y: TY) = appendRow(x, y)
    fun insert(index: Int, x: TX, y: TY) = insertRow(index, x, y)
    fun updateYAt(index: Int, y: TY) { yColumn[index] = y }
    fun updateXyAt(index: Int, x: TX, y: TY) {
        xColumn[index] = x
        yColumn[index] = y
    }
}

open class XyyDataSeries<TX : Comparable<TX>, TY : Comparable<TY>>(xType: Class<TX>, yType: Class<TY>) :
    XDataSeries<TX, TY>(xType, yType) {
    private val yColumn = ArrayList<TY>()
    private val y1Column = ArrayList<TY>()
    override val yColumns: List<MutableList<TY>> = listOf(yColumn, y1Column)
    override val dataSeriesType get() = DataSeriesType.Xyy
    val yValues: List<TY> get() = yColumn
    val y1Values: List<TY> get() = y1Column

    fun append(x: TX, y: TY, y1: TY) = appendRow(x, y, y1)
    fun insert(index: Int, x: TX, y: TY, y1: TY) = insertRow(index, x, y, y1)
    fun updateXyy1At(index: Int, x: TX, y: TY, y1: TY) {
        xColumn[index] = x
        yColumn[index] = y
        y1Column[index] = y1
    }
    fun updateYy1At(index: Int, y: TY, y1: TY) {
        yColumn[index] = y
        y1Column[index] = y1
    }
}

open class OhlcDataSeries<TX : Comparable<TX>, TY : Comparable<TY>>(xType: Class<TX>, yType: Class<TY>) :
    XDataSeries<TX, TY>(xType, yType) {
    private val open = ArrayList<TY>()
    private val high = ArrayList<TY>()
    private val low = ArrayList<TY>()
    private val close = ArrayList<TY>()
    override val yColumns: List<MutableList<TY>> = listOf(open, high, low, close)
    override val dataSeriesType get() = DataSeriesType.Ohlc
    val openValues: List<TY> get() = open
    val highValues: List<TY> get() = high
    val lowValues: List<TY> get() = low
    val closeValues: List<TY> get() = close

    fun append(x: TX, open: TY, high: TY, low: TY, close: TY) = appendRow(x, open, high, low, close)
    fun insert(index: Int, x: TX, open: TY, high: TY, low: TY, close: TY) = insertRow(index, x, open, high, low, close)
    fun update(index: Int, open: TY, high: TY, low: TY, close: TY) {
        this.open[index] = open
        this.high[index] = high
        this.low[index] = low
        this.close[index] = close
    }
}
