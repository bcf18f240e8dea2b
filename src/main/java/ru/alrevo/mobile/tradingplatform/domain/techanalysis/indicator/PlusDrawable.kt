/*
 * Draws a plus sign as a vertical and a horizontal line through the centre of its bounds, in one
 * color with round caps.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt

class PlusDrawable(@ColorInt colorResId: Int, thicknessPx: Float) : Drawable() {

    companion object {
        private const val MIN_STROKE_WIDTH = 0.2f
    }

    private val paint = Paint().apply {
        color = colorResId
        // The width is the requested thickness plus 0.2, so a thickness of 0 still gives a 0.2
        // stroke.
        strokeWidth = thicknessPx + MIN_STROKE_WIDTH
        strokeCap = Paint.Cap.ROUND
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()

        // Lines span the bounds' size starting from 0,0 rather than bounds.left/top, so the bounds
        // are expected to start at the origin, as the point marker sets them.
        canvas.drawLine(width / 2f, 0f, width / 2f, height, paint)
        canvas.drawLine(0f, height / 2f, width, height / 2f, paint)
    }

    override fun setAlpha(alpha: Int) { }

    override fun setColorFilter(colorFilter: ColorFilter?) { }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }
}
