/*
 * Draws a hatched placeholder, a frame layout filled with the window background color and covered
 * with parallel diagonal strokes 5dp thick and 15dp apart, painted beneath its children.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp

class HatchedRectangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint()

    init {
        paint.strokeWidth = dp(5)
        paint.color = color(R.color.colorStrokesLoader)
        setBackgroundColor(color(R.color.colorWindowBackground))
    }

    override fun onDraw(canvas: Canvas) {
        val step = dp(15)
        var start = dp(5)
        var end = dp(5)

        // Diagonal lines starting on the left edge
        while (end <= height) {
            // Each line runs from (0, end) on the left edge to (start, 0) on the top edge, and
            // both grow together, so every stroke has the same 45 degree slope; for example, the
            // first one runs from (0, 5dp) to (5dp, 0).
            canvas.drawLine(0F, end, start, 0F, paint)
            end += step
            start += step
        }
        // Remaining diagonal lines starting below the bottom edge
        var bottomStart = 0F
        // Once end passes the height, lines start below the bottom edge at x = bottomStart; start
        // minus bottomStart stays equal to end, so the slope is unchanged until the strokes cover
        // the full width.
        while (bottomStart <= width) {
            canvas.drawLine(bottomStart, end, start, 0F, paint)
            start += step
            bottomStart += step
        }
        super.onDraw(canvas)
    }
}
