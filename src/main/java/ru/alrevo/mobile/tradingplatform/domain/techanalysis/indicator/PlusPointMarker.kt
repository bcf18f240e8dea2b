/*
 * Adapts a PlusDrawable of the given color and thickness into a sprite point-marker drawer: each
 * onDraw stretches it over the whole canvas and paints it, ignoring both supplied paints.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt

import com.ixvevio.charting.visuals.pointmarkers.SpritePointMarker

class PlusPointMarker(
    @ColorInt color: Int,
    thicknessPx: Float)
    : SpritePointMarker.ISpritePointMarkerDrawer {

    private var drawable: Drawable = PlusDrawable(color, thicknessPx)

    override fun onDraw(canvas: Canvas, stroke: Paint, fill: Paint) {
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    }
}
