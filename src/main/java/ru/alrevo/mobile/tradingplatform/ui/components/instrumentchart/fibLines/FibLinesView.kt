/*
 * Draws horizontal level lines across the full width of the view, with optional translucent bands
 * between neighbouring levels and a text label on each line. Setting props stores the
 * configuration and triggers a redraw. onDraw then walks lineProps in list order and, for each
 * entry, draws the line, the band back to the previous entry and the label. Positions are
 * fractions of the view height, so levelY 0.5 on a 400 px tall view lands at y = 200. The three
 * Paint objects are shared and recoloured for every line, so each draw step sets its paint's
 * colour before drawing.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.fibLines

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.graphics.ColorUtils
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp
import ru.alrevo.mobile.tradingplatform.ui.core.extension.sp

class FibLinesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Only Gravity.BOTTOM in lineTitleGravity changes label placement; any other value puts the
     * label below its line.
     */
    data class Props(
        val showPrice: Boolean = true,
        val showValue: Boolean = true,
        val showArea: Boolean = true,
        val leftBeam: Boolean = false,
        val rightBeam: Boolean = false,
        val lineTitleGravity: Int,
        val lineProps: List<LineProps>
    )

    /**
     * levelY is a fraction of the view height, not a pixel value; value and price are used only as
     * label text.
     */
    data class LineProps(
        val value: Float,
        val price: Float,
        val levelY: Float,
        val color: Int,
        val thickness: LineThickness
    )

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.FILL
    }

    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = this@FibLinesView.sp(12)
    }

    /**
     * onDraw dereferences props with !!, so it must be set before the view first draws or drawing
     * throws.
     */
    var props: Props? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = this.width
        val h = this.height
        // List order decides which pairs of levels bound each band; the first entry has no
        // predecessor and gets no band.
        props!!.lineProps.forEachIndexed { index, lineProps ->
            drawLine(canvas, lineProps, w, h)

            // Fill the band between this level and the previous one
            if (props!!.showArea && index > 0) {
                drawArea(
                    canvas,
                    props!!.lineProps[index - 1],
                    lineProps, w, h
                )
            }

            if (props!!.showValue || props!!.showPrice) {
                drawLineTitle(canvas, lineProps, w, h)
            }
        }
    }

    private fun drawLine(canvas: Canvas, lineProps: LineProps, w: Int, h: Int) {
        linePaint.color = lineProps.color
        // Stroke widths are 0.5, 1 and 2 dp, converted to pixels for the current density.
        val strokeThickNess = when (lineProps.thickness) {
            LineThickness.Thin -> this.dp(0.5f)
            LineThickness.Medium -> this.dp(1f)
            LineThickness.Thick -> this.dp(2f)
        }

        linePaint.strokeWidth = strokeThickNess

        canvas.drawLine(
            0f,
            h * lineProps.levelY,
            w.toFloat(),
            h * lineProps.levelY,
            linePaint
        )

    }

    private fun drawLineTitle(canvas: Canvas, lineProps: LineProps, w: Int, h: Int) {
        titlePaint.color = lineProps.color
        // With both flags the label reads value(price), e.g. value 0.618 and price 105.5 give
        // "0.618(105.5)"; with one flag only that number is shown.
        val lineLabel = buildString {
            if (props!!.showValue) {
                append(lineProps.value.toString())
            }
            if (props!!.showPrice) {
                if (props!!.showValue) {
                    append("(")
                }
                append(lineProps.price.toString())
                if (props!!.showValue) {
                    append(")")
                }
            }

        }
        val labelWidth = titlePaint.measureText(lineLabel)
        // With a left beam the label is aligned to the right edge
        val x = if (props?.leftBeam == true) {
            // Subtracting the measured text width keeps a 12 dp gap between the label's end and
            // the right edge.
            w - labelWidth - dp(12)
        } else {
            dp(12)
        }

        val y = lineProps.levelY * h
        canvas.drawText(
            lineLabel,
            x,
            if (props?.lineTitleGravity == Gravity.BOTTOM) y - dp(5) else y + dp(10),
            titlePaint
        )
    }

    private fun drawArea(
        canvas: Canvas,
        prevLineProps: LineProps,
        lineProps: LineProps,
        w: Int,
        h: Int
    ) {
        // Alpha 33 of 255 keeps the band faint; it takes the lower entry's colour and spans from
        // the previous level to this one.
        rectPaint.color = ColorUtils.setAlphaComponent(lineProps.color, 33)
        canvas.drawRect(
            0f,
            h * prevLineProps.levelY,
            w.toFloat(),
            h * lineProps.levelY, rectPaint
        )
    }

}
