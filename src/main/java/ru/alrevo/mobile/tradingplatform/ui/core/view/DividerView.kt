/*
 * Draws a single horizontal line in the theme's divider color, one dp thick, inset by the optional
 * start and end paddings in Props. Setting props redraws the view only when the new value differs.
 * Null props draw the line across the full width.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint()

    var props: Props? = null
        set(value) {
            // Props is a data class, so a new instance with equal paddings does not trigger a
            // redraw.
            if (value != field) {
                field = value
                invalidate()
            }
        }

    init {
        paint.color = styledColor(R.attr.dividerColor)
        paint.strokeWidth = dp(1).toFloat()
        props = null
    }

    override fun onDraw(canvas: Canvas) {
        // The y coordinate is half the stroke width, so the stroke touches the top edge; with
        // strokeWidth 2 the line is drawn at y = 1 and covers 0 to 2.
        canvas.drawLine(
            dp(props?.paddingStartDp ?: 0).toFloat(),
            paint.strokeWidth / 2,
            width.toFloat() - dp(props?.paddingEndDp ?: 0),
            paint.strokeWidth / 2,
            paint
        )
        super.onDraw(canvas)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, dip(1))
    }

    data class Props(
        val paddingStartDp: Int,
        val paddingEndDp: Int
    )
}
