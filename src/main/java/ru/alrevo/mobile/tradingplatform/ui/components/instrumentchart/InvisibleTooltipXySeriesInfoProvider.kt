/*
 * Returns, for the rollover modifier only, an XY tooltip hidden from its creation whose overlay
 * hook draws nothing, so the point under the rollover line gets no box and no marker.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.view.View

import com.ixvevio.charting.modifiers.RolloverModifier
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultXySeriesInfoProvider
import com.ixvevio.charting.visuals.renderableSeries.hitTest.XySeriesInfo
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip
import com.ixvevio.charting.visuals.renderableSeries.tooltips.XySeriesTooltip

/**
 * Provide an [XySeriesTooltip] instance with no any rendered data.
 */
class InvisibleTooltipXySeriesInfoProvider : DefaultXySeriesInfoProvider() {

    override fun getSeriesTooltipInternal(
        context: Context,
        seriesInfo: XySeriesInfo<*>,
        modifierType: Class<*>?,
    ): ISeriesTooltip =
        when (modifierType) {
            // Exact class match: subclasses of RolloverModifier, other modifiers and a null type
            // fall back to the default tooltip.
            RolloverModifier::class.java -> Tooltip(context, seriesInfo)
            else -> super.getSeriesTooltipInternal(context, seriesInfo, modifierType)
        }

    private class Tooltip(context: Context, seriesInfo: XySeriesInfo<*>) : XySeriesTooltip(context, seriesInfo) {

        init {
            // Set in init so the view is gone before the first update or layout pass.
            visibility = View.GONE
        }

        override fun onDrawTooltipOverlay(canvas: Canvas, xyCoordinate: PointF, color: Int) {
            // empty, we don't need any overlay here
        }
    }
}
