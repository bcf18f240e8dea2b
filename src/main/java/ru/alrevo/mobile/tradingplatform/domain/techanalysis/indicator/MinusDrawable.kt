/*
 * Draws a horizontal line with rounded ends across the drawable's width, centered vertically, in a
 * given color and thickness.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class MinusDrawable(@ColorInt colorResId: Int, thicknessPx: Float) : Drawable() {

    private val paint = Paint().apply {
        // The constructor value is used directly as a color int, not resolved as a resource.
        color = colorResId
        // A requested thickness of 0 still gives a 0.2 px stroke.
        strokeWidth = thicknessPx + MIN_STROKE_WIDTH
        strokeCap = Paint.Cap.ROUND
    }


    override fun onLevelChange(level: Int): Boolean {
        // Redrawing on a level change and returning true tells the framework the appearance may
        // have changed.
        invalidateSelf()
        return true
    }

    override fun draw(canvas: Canvas) {
        val startX = 0f
        // The line spans x from 0 to the bounds' width at half the bounds' height, and the round
        // caps extend each end by half the stroke width.
        val stopX = bounds.width().toFloat()
        val stopY = bounds.height() / 2f
        canvas.drawLine(startX, stopY, stopX, stopY, paint)
    }

    override fun setAlpha(alpha: Int) {
        //NO-OP
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        //NO-OP
    }

    @Suppress("deprecation")
    override fun getOpacity(): Int {
        // Reported as translucent because only the line is painted and the rest stays transparent.
        return PixelFormat.TRANSLUCENT
    }

    companion object {
        private const val MIN_STROKE_WIDTH = 0.2f //extra width added to the requested thickness
    }
}
