/*
 * Builds the rollover tooltip for OHLC series: its text joins the point's formatted date with its
 * close price as rendered by a supplied formatter, and an icon is drawn centered on the hovered
 * point. Other modifier types get the default tooltip.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.Drawable

import com.ixvevio.charting.modifiers.RolloverModifier
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultOhlcSeriesInfoProvider
import com.ixvevio.charting.visuals.renderableSeries.hitTest.OhlcSeriesInfo
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip
import com.ixvevio.charting.visuals.renderableSeries.tooltips.OhlcSeriesTooltip

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.drawable

/**
 * Formats the close value for display.
 */
class OhlcSeriesInfoProvider(
    private val yValueFormatter: (Comparable<*>) -> String,
) : DefaultOhlcSeriesInfoProvider() {

    override fun getSeriesTooltipInternal(
        context: Context,
        seriesInfo: OhlcSeriesInfo,
        modifierType: Class<*>?,
    ): ISeriesTooltip =
        when (modifierType) {
            // Only an exact RolloverModifier class gets the custom tooltip; null and other types
            // fall back.
            RolloverModifier::class.java -> Tooltip(context, seriesInfo, yValueFormatter)
            else -> super.getSeriesTooltipInternal(context, seriesInfo, modifierType)
        }

    private class Tooltip(
        context: Context,
        seriesInfo: OhlcSeriesInfo,
        private val yValueFormatter: (Comparable<*>) -> String,
    ) : OhlcSeriesTooltip(context, seriesInfo) {

        /**
         * Loaded once per tooltip; the !! throws at construction if the drawable cannot be
         * resolved.
         */
        private val icon: Drawable = context.drawable(R.drawable.ic_cross_over_circle_28_26)!!

        init {
            stylizeChartTooltip()
        }

        /**
         * Rebuilds the text each time the hovered point changes.
         */
        override fun internalUpdate(seriesInfo: OhlcSeriesInfo) {
            val date = DATE_FORMAT.get()!!.format(seriesInfo.xValue)
            // Only the close value is shown; open, high and low are not used.
            val value = yValueFormatter(seriesInfo.closeValue)
            text = createSpannedInstrumentChartTooltip(context, date, value)
        }

        override fun onDrawTooltipOverlay(canvas: Canvas, xyCoordinate: PointF, color: Int) {
            val centerX = xyCoordinate.x.toInt()
            val centerY = xyCoordinate.y.toInt()
            // A square with sides of 2 × dip(14), centered on the point; if dip(14) gives 28, a
            // point at (100, 50) gets bounds 72,22 to 128,78.
            icon.setBounds(centerX - dip(14), centerY - dip(14), centerX + dip(14), centerY + dip(14))
            icon.draw(canvas)
        }
    }
}
