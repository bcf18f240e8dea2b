// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.renderableSeries.tooltips

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.widget.TextView
import com.ixvevio.charting.visuals.renderableSeries.hitTest.BandSeriesInfo
import com.ixvevio.charting.visuals.renderableSeries.hitTest.OhlcSeriesInfo
import com.ixvevio.charting.visuals.renderableSeries.hitTest.XySeriesInfo

/** A tooltip view of a touched point. */
interface ISeriesTooltip {
    /** Draws the mark at the touched point, above the series. */
    fun onDrawTooltipOverlay(canvas: Canvas, xyCoordinate: PointF, color: Int)
}

/** A text tooltip that shows the values of its series info. */
abstract class SeriesTooltipBase<T : XySeriesInfo<*>>(context: Context, seriesInfo: T) : TextView(context), ISeriesTooltip {
    var seriesInfo: T = seriesInfo
        private set

    fun update(seriesInfo: T) {
        this.seriesInfo = seriesInfo
        internalUpdate(seriesInfo)
    }

    protected abstract fun internalUpdate(seriesInfo: T)

    override fun onDrawTooltipOverlay(canvas: Canvas, xyCoordinate: PointF, color: Int) {}
}

open class XySeriesTooltip(context: Context, seriesInfo: XySeriesInfo<*>) : SeriesTooltipBase<XySeriesInfo<*>>(context, seriesInfo) {
    override fun internalUpdate(seriesInfo: XySeriesInfo<*>) {
        text = "X: ${seriesInfo.xValue}\nY: ${seriesInfo.yValue}"
    }
}

open class OhlcSeriesTooltip(context: Context, seriesInfo: OhlcSeriesInfo) : SeriesTooltipBase<OhlcSeriesInfo>(context, seriesInfo) {
    override fun internalUpdate(seriesInfo: OhlcSeriesInfo) {
        text = "X: ${seriesInfo.xValue}\nOpen: ${seriesInfo.openValue}\nHigh: ${seriesInfo.highValue}\n" +
            "Low: ${seriesInfo.lowValue}\nClose: ${seriesInfo.closeValue}"
    }
}

open class BandSeriesTooltip(context: Context, seriesInfo: BandSeriesInfo) : SeriesTooltipBase<BandSeriesInfo>(context, seriesInfo) {
    override fun internalUpdate(seriesInfo: BandSeriesInfo) {
        text = "X: ${seriesInfo.xValue}\nY: ${seriesInfo.yValue}\nY1: ${seriesInfo.y1Value}"
    }
}
