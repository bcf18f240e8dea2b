/*
 * Draws a one-row progress bar split into equal segments, each drawn as a horizontal line in
 * either the divider colour (empty) or the primary colour (filled). Assigning props triggers a
 * redraw only when the segment list changes. The view's height is fixed to the segment stroke
 * height. Segments after the first start SEGMENT_INNER_SPACE_DP later, which leaves gaps between
 * them.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ru.alrevo.accountComponent.R
import ru.alrevo.uicore.dip
import ru.alrevo.uicore.dp
import ru.alrevo.uicore.styledColor

private const val SEGMENT_HEIGHT_DP = 2
private const val SEGMENT_INNER_SPACE_DP = 4

class FillProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    data class Props(
        val segments: List<Segment>
    )

    enum class Segment {
        Empty, Filled
    }

    /**
     * Props is a data class, so equal segment lists count as no change and skip invalidate.
     */
    var props: Props? = null
        set(value) {
            if (value != field) {
                field = value
                invalidate()
            }
        }

    /**
     * The stroke width equals the view height, so each line fills the bar vertically.
     */
    private val emptySegmentPaint = Paint().also {
        it.color = styledColor(R.attr.dividerColor)
        it.strokeWidth = dp(SEGMENT_HEIGHT_DP)
    }
    private val filledSegmentPaint = Paint().also {
        it.color = styledColor(R.attr.colorPrimary)
        it.strokeWidth = dp(SEGMENT_HEIGHT_DP)
    }

    init {
        props = null
    }

    override fun onDraw(canvas: Canvas) {
        val segments = props?.segments ?: emptyList()

        // With no props or no segments, nothing is drawn.
        if (segments.isEmpty()) {
            super.onDraw(canvas)
            return
        }

        // Integer division can leave a remainder of pixels unpainted at the right. Example: a
        // width of 1000 with 3 segments gives 333 each, and the last segment ends at 999.
        val segmentWidth = (width / segments.size)

        segments.forEachIndexed { index, segment ->
            val paint = when (segment) {
                Segment.Empty -> emptySegmentPaint
                Segment.Filled -> filledSegmentPaint
            }
            // Example: segment 1 of width 333 runs from 333 plus 4dp to 666, which leaves a 4dp
            // gap after segment 0.
            val leftDpOffset = if (index == 0) {
                0f
            } else {
                dp(SEGMENT_INNER_SPACE_DP)
            }

            // The y coordinate is half the stroke, so the stroke spans from the top edge down to
            // the full segment height.
            canvas.drawLine(
                (leftDpOffset + segmentWidth * index).toFloat(),
                paint.strokeWidth / 2,
                (segmentWidth * (index + 1)).toFloat(),
                paint.strokeWidth / 2,
                paint
            )
        }

        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always the segment height in whole pixels, whatever the parent requests.
        setMeasuredDimension(widthMeasureSpec, dip(SEGMENT_HEIGHT_DP))
    }
}
