// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.renderableSeries

import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData
import com.ixvevio.core.utility.ComparableUtil
import com.ixvevio.drawing.common.PenStyle

open class FastLineRenderableSeries : BaseRenderableSeries()

/** A line with the area below it filled with a vertical gradient between two colours. */
open class FastMountainRenderableSeries : BaseRenderableSeries() {
    var areaGradientColors: IntArray? = null
}

/** Columns from zero to each y value. */
open class FastColumnRenderableSeries : BaseRenderableSeries() {
    var fillColor: Int = 0

    /** The points of the last render pass: this stand-in renders every point of the data series. */
    open val currentRenderPassData: ColumnRenderPassData
        get() {
            val yValues = (dataSeries as? XyDataSeries<*, *>)?.yValues.orEmpty()
            return ColumnRenderPassData(DoubleArray(yValues.size) { ComparableUtil.toDouble(yValues[it]) })
        }
}

/** Two lines (y and y1) with the area between them filled, in one colour where y > y1 and another elsewhere. */
open class FastBandRenderableSeries : BaseRenderableSeries() {
    var strokeY1Style: PenStyle? = null
    var fillColor: Int = 0
    var fillY1Color: Int = 0
}

abstract class OhlcRenderableSeriesBase : BaseRenderableSeries() {
    private var dataPointWidth = 0.8

    /** The share (0..1) of the space between two points that a bar takes. */
    fun getDataPointWidth(): Double = dataPointWidth

    fun setDataPointWidth(dataPointWidth: Double) {
        this.dataPointWidth = dataPointWidth
    }
}

open class FastCandlestickRenderableSeries : OhlcRenderableSeriesBase()

open class FastOhlcRenderableSeries : OhlcRenderableSeriesBase()
