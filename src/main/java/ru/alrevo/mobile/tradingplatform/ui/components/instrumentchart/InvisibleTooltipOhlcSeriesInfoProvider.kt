/*
 * Gives OHLC series a rollover tooltip that is never shown and draws no point marker; tooltips for
 * any other modifier type come from the default provider unchanged.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.view.View

import com.ixvevio.charting.modifiers.RolloverModifier
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultOhlcSeriesInfoProvider
import com.ixvevio.charting.visuals.renderableSeries.hitTest.OhlcSeriesInfo
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip
import com.ixvevio.charting.visuals.renderableSeries.tooltips.OhlcSeriesTooltip

class InvisibleTooltipOhlcSeriesInfoProvider : DefaultOhlcSeriesInfoProvider() {

    override fun getSeriesTooltipInternal(
        context: Context,
        seriesInfo: OhlcSeriesInfo,
        modifierType: Class<*>?,
    ): ISeriesTooltip =
        when (modifierType) {
            // Only an exact RolloverModifier class gets the hidden tooltip; anything else, null
            // included, goes to the base.
            RolloverModifier::class.java -> Tooltip(context, seriesInfo)
            else -> super.getSeriesTooltipInternal(context, seriesInfo, modifierType)
        }

    private class Tooltip(context: Context, seriesInfo: OhlcSeriesInfo) : OhlcSeriesTooltip(context, seriesInfo) {

        init {
            // Hidden from construction, so the rollover never lays it out or draws its text.
            visibility = View.GONE
        }

        override fun onDrawTooltipOverlay(canvas: Canvas, xyCoordinate: PointF, color: Int) {
            // empty, we don't need any overlay here
        }
    }
}
