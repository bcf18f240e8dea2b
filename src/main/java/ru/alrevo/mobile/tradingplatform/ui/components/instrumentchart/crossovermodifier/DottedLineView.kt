/*
 * Draws one dashed white line along the top edge of the view when it is at least as wide as it is
 * tall, and down its left edge otherwise.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.crossovermodifier

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp

class DottedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    companion object {
        private const val STROKE_WIDTH = 4
        private const val GAP_WIDTH = 2
    }

    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dp(STROKE_WIDTH)
        color = color(R.color.white_100)
        // Dashes are dp(4) on and dp(2) off, starting at phase 0, so every dash is exactly as long
        // as the stroke is wide.
        pathEffect = DashPathEffect(
            floatArrayOf(
                dp(STROKE_WIDTH),
                dp(GAP_WIDTH)
            ), 0f
        )
    }

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = measuredHeight.toFloat()
        val width = measuredWidth.toFloat()
        // The same Path object is used for every draw, so it must be reset first or the segments
        // from earlier draws would pile up.
        path.reset()
        path.moveTo(0f, 0f)
        // Square views count as horizontal: for a 10 by 10 view the line runs from (0,0) to
        // (10,0).
        if (height <= width) {
            path.lineTo(width, 0f)
        } else {
            path.lineTo(0f, height)
        }
        canvas.drawPath(path, paint)
    }
}
