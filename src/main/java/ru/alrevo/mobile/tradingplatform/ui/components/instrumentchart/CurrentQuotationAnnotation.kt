/*
 * Draws a current-quotation marker on a chart: a horizontal white gradient line that stops short
 * of its right end, a small circular cursor at the trimmed end, and an axis label holding the
 * formatted value. internalDraw measures how far that label reaches left of the annotation to
 * decide how far to trim the line.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity

import com.ixvevio.charting.visuals.annotations.AnnotationLabel
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.annotations.LabelPlacement

import kotlin.math.abs
import kotlin.math.min

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.drawable
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

class CurrentQuotationAnnotation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalLineAnnotation(context, attrs, defStyleAttr) {

    private val paint = Paint()
    /**
     * The !! makes construction throw if this drawable cannot be loaded.
     */
    private val cursorDrawable = drawable(R.drawable.ic_green_circle_white_ring_6_6)!!

    /**
     * Inside apply, this is the label, so the outer annotation is named explicitly to reach its
     * resource and size helpers.
     */
    private val valueLabel: AnnotationLabel = AnnotationLabel(context).apply {

        setAxisLabelStyle { label ->
            label.setBackground(this@CurrentQuotationAnnotation.drawable(R.drawable.ic_left_cursor_55_24)!!)
            label.backgroundTintList = this@CurrentQuotationAnnotation.colorStateList(R.color.chartCurrentCursor)
        }
        labelPlacement = LabelPlacement.Axis
        setPadding(
            this@CurrentQuotationAnnotation.dip(8),
            this@CurrentQuotationAnnotation.dip(4),
            this@CurrentQuotationAnnotation.dip(8),
            this@CurrentQuotationAnnotation.dip(4)
        )
        annotationLabels.add(this)
        setTextGravity(Gravity.CENTER)
    }

    /**
     * Null clears the label text. Any other value is wrapped in a span colored by the
     * chartCurrentCursorTextColor theme attribute, which is resolved again on each assignment.
     */
    var formattedValue: String? = null
        set(value) {
            field = value
            valueLabel.text = value?.let {
                createFormattedValue(
                    value, styledColor(R.attr.chartCurrentCursorTextColor)
                )
            }
        }

    override fun internalDraw(canvas: Canvas, lineStart: PointF, lineEnd: PointF) {
        // Only a negative left edge counts as label width: left = -120 gives 120, while a left of
        // zero or more gives 0.
        val valueLabelWidth = abs(min(valueLabel.left, 0)).toFloat()
        val resetRightMargin = dp(16)

        val containerShift = valueLabelWidth + resetRightMargin
        // This mutates the caller's PointF, so the rest of this method uses the trimmed end. For
        // example, a width of 120 plus the 16dp margin moves the end that far left.
        lineEnd.x -= containerShift

        // These are read after the shift, so the cursor sits at the trimmed end. Its bounds start
        // at cX, span 6dip to the right, and reach 3dip above and below cY.
        val cX = lineEnd.x.toInt()
        val cY = lineEnd.y.toInt()

        // The shader and stroke settings are applied only when all four coordinates are numbers.
        // Otherwise the paint keeps what it held from the previous call.
        if (!lineStart.x.isNaN() && !lineStart.y.isNaN() && !lineEnd.x.isNaN() && !lineEnd.y.isNaN()) {
            // set line style
            paint.style = Paint.Style.STROKE
            // The gradient runs from white_50 at the line start to white_100 at the trimmed end
            // and is mirrored beyond them.
            paint.shader = LinearGradient(
                lineStart.x,
                lineStart.y,
                lineEnd.x,
                lineEnd.y,
                color(R.color.white_50),
                color(R.color.white_100),
                Shader.TileMode.MIRROR
            )
            paint.strokeWidth = dp(1f)
            paint.isAntiAlias = false
            paint.strokeCap = Paint.Cap.BUTT
        }
        canvas.drawLine(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, paint)

        //Draw indicator
        cursorDrawable.setBounds(cX, cY - dip(3), dip(6) + cX, cY + dip(3))
        cursorDrawable.draw(canvas)
    }

    private fun createFormattedValue(value: String, textColor: Int): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder()
        val span = ForegroundColorSpan(textColor)
        // The builder is new, so this is 0 and the span covers the whole value.
        val fontStart = spannableStringBuilder.length

        spannableStringBuilder.append(value)
        spannableStringBuilder.setSpan(span, fontStart, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return SpannedString(spannableStringBuilder)
    }
}
