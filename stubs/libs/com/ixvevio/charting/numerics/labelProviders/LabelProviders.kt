// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.numerics.labelProviders

import com.ixvevio.charting.visuals.axes.CategoryDateAxis
import com.ixvevio.charting.visuals.axes.IAxis
import com.ixvevio.charting.model.dataSeries.IDataSeries
import com.ixvevio.core.utility.ComparableUtil

/** Turns the values of an axis into its label texts. */
interface ILabelProvider {
    fun attachTo(axis: IAxis)
    fun detach()
    val isAttached: Boolean
    /** Prepares formatting for the axis' current state, before its labels are formatted. */
    fun update()
    fun formatLabel(value: Comparable<*>): CharSequence?
    fun formatCursorLabel(value: Comparable<*>): CharSequence?
}

/** A label provider of a category axis, which counts in point indexes. */
interface ICategoryLabelProvider : ILabelProvider {
    fun <T : Comparable<T>> transformIndexToData(index: Int): T
    fun transformDataToIndex(dataValue: Comparable<*>): Int
}

interface ILabelFormatter<T : IAxis> {
    fun update(axis: T)
    fun formatLabel(dataValue: Double): CharSequence
    fun formatCursorLabel(dataValue: Double): CharSequence
}

abstract class LabelProviderBase<T : IAxis>(private val axisType: Class<T>) : ILabelProvider {
    private var attachedAxis: T? = null

    /** The axis this provider is attached to. */
    val axis: T get() = checkNotNull(attachedAxis) { "label provider is not attached to an axis" }

    override fun attachTo(axis: IAxis) {
        attachedAxis = axisType.cast(axis)
    }

    override fun detach() {
        attachedAxis = null
    }

    override val isAttached: Boolean get() = attachedAxis != null

    override fun update() {}
}

/**
 * Labels a category date axis through a formatter: an index is turned into the date of the point
 * at that index in the first series of the axis' surface.
 */
open class TradeChartAxisLabelProvider(private val labelFormatter: ILabelFormatter<CategoryDateAxis>) :
    LabelProviderBase<CategoryDateAxis>(CategoryDateAxis::class.java), ICategoryLabelProvider {

    private val xValues: List<Comparable<*>>
        get() {
            val series = axis.parentSurface?.renderableSeries?.firstOrNull()
            val dataSeries: IDataSeries<*, *>? = series?.dataSeries
            return dataSeries?.xValues.orEmpty()
        }

    override fun update() = labelFormatter.update(axis)

    @Suppress("UNCHECKED_CAST")
    override fun <T : Comparable<T>> transformIndexToData(index: Int): T = xValues[index] as T

    /** The index of the first point at or after the value; the count if there is none. */
    override fun transformDataToIndex(dataValue: Comparable<*>): Int {
        val target = ComparableUtil.toDouble(dataValue)
        val values = xValues
        val index = values.indexOfFirst { ComparableUtil.toDouble(it) >= target }
        return if (index < 0) values.size else index
    }

    override fun formatLabel(value: Comparable<*>): CharSequence? =
        labelFormatter.formatLabel(dateMillisAt(value))

    override fun formatCursorLabel(value: Comparable<*>): CharSequence? =
        labelFormatter.formatCursorLabel(dateMillisAt(value))

    private fun dateMillisAt(index: Comparable<*>): Double = ComparableUtil.toDouble(xValues[ComparableUtil.toDouble(index).toInt()])
}
