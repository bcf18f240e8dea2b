/*
 * Supplies chart tooltips: the rollover modifier gets a custom Tooltip and every other modifier
 * gets the default. Each Tooltip takes the injected y formatter, rebuilds its text on every
 * update, and marks the hovered point with a cross icon.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import com.ixvevio.charting.modifiers.RolloverModifier
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultXySeriesInfoProvider
import com.ixvevio.charting.visuals.renderableSeries.hitTest.XySeriesInfo
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip
import com.ixvevio.charting.visuals.renderableSeries.tooltips.XySeriesTooltip
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.drawable

class XySeriesInfoProvider(private val yValueFormatter: (Comparable<*>) -> String) : DefaultXySeriesInfoProvider() {

    override fun getSeriesTooltipInternal(
        context: Context, seriesInfo: XySeriesInfo<*>, modifierType: Class<*>?
    ): ISeriesTooltip =
        if (modifierType == RolloverModifier::class.java) {
            Tooltip(context, seriesInfo, yValueFormatter)
        } else {
            super.getSeriesTooltipInternal(context, seriesInfo, modifierType)
        }

    private class Tooltip(
        context: Context, info: XySeriesInfo<*>, private val yValueFormatter: (Comparable<*>) -> String
    ) : XySeriesTooltip(context, info) {

        private val crossDrawable = context.drawable(R.drawable.ic_cross_over_circle_28_26)!!

        init {
            stylizeChartTooltip()
        }

        override fun internalUpdate(seriesInfo: XySeriesInfo<*>) {
            // DATE_FORMAT is thread-local, so each thread gets its own SimpleDateFormat, and that
            // formatter keeps mutable state.
            val date = DATE_FORMAT.get()!!.format(seriesInfo.xValue)
            val value = yValueFormatter(seriesInfo.yValue)
            // The arguments are passed as (x, y), so the value goes on the first line and the date
            // below it.
            text = createSpannedInstrumentChartTooltip(context, date, value)
        }

        override fun onDrawTooltipOverlay(canvas: Canvas, xyCoordinate: PointF, color: Int) {
            val x = xyCoordinate.x.toInt()
            val y = xyCoordinate.y.toInt()
            // Centres a 28 dip square on the point. At density 1, a point at (100, 50) gives
            // bounds from 86,36 to 114,64.
            crossDrawable.setBounds(x - dip(14), y - dip(14), x + dip(14), y + dip(14))
            crossDrawable.draw(canvas)
        }
    }
}
