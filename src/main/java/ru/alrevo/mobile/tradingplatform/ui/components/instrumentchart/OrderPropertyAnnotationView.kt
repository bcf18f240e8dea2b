/*
 * Draws a horizontal chart line for an order property, with a name label on the left and a value
 * label on the axis. Assigning props moves the line to yValue and rebuilds both labels'
 * backgrounds, their text colors and the stroke's dash pattern, choosing the drag or normal
 * variant from isDragging. Both labels are created and attached once in init, so later props
 * changes only restyle the same label objects.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import com.ixvevio.charting.visuals.annotations.AnnotationLabel
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.annotations.LabelPlacement
import com.ixvevio.drawing.common.SolidPenStyle

import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp
import ru.alrevo.mobile.tradingplatform.ui.core.extension.drawable

class OrderPropertyAnnotationView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalLineAnnotation(context, attrs, defStyleAttr) {

  private val nameLabel = AnnotationLabel(context)
  private val valueLabel = AnnotationLabel(context)

  /**
   * Labels are added to annotationLabels here, once, so a props assignment never adds a duplicate
   * label.
   */
  init {
    nameLabel.labelPlacement = LabelPlacement.Left
    valueLabel.labelPlacement = LabelPlacement.Axis

    nameLabel.setPadding(dip(6), dip(2), dip(6), dip(2))
    valueLabel.setPadding(dip(6), dip(2), dip(6), dip(2))

    annotationLabels.add(nameLabel)
    annotationLabels.add(valueLabel)
  }

  /**
   * When props is null, the line receives a null y and both label texts become null, but the
   * backgrounds and stroke from the last non-null props stay as they were.
   */
  var props: Props? = null
    set(value) {
      field = value
      setY1(value?.yValue)
      value?.run {
        // The !! throws if drawable returns null for the given resource id, so both background ids
        // must resolve to drawables.
        nameLabel.setLabelStyle { it.background = drawable(if (!isDragging) labelsNormalBackgroundRes else labelsDragBackgroundRes)!! }
        valueLabel.setAxisLabelStyle { it.background = drawable(if (!isDragging) labelsNormalBackgroundRes else labelsDragBackgroundRes)!! }

        // While dragging the line is drawn solid (no gap between dashes)
        setStroke(
          SolidPenStyle(
            strokeColor,
            false,
            dp(1f),
            floatArrayOf(dp(5f), if (!isDragging) dp(STROKE_GAP_WIDTH) else 0F)
          )
        )
      }

      // Text color follows the same isDragging choice as the backgrounds, so the label text and
      // the label frame switch together.
      nameLabel.text = value?.let { createFormattedValue(it.protectionName, it.strokeColor, it.labelsDragColor, it.isDragging) }
      valueLabel.text = value?.let { createFormattedValue(it.formattedYValue, it.strokeColor, it.labelsDragColor, it.isDragging) }
    }


  /**
   * Builds a fresh builder, so start is 0 and one span colors the whole string. For example,
   * isDragging = true picks dragColor, and false picks normalColor. The result is copied into an
   * immutable SpannedString.
   */
  private fun createFormattedValue(value: String, normalColor: Int, dragColor: Int, isDragging: Boolean) = SpannableStringBuilder().apply {
    val color = if (isDragging) dragColor else normalColor
    val span = ForegroundColorSpan(color)
    val start = length
    append(value)
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  }.let { SpannedString(it) }

  /**
   * isDragging defaults to false, which gives the dashed line, normal backgrounds and strokeColor
   * text.
   */
  data class Props(
    val labelsNormalBackgroundRes: Int,
    val labelsDragBackgroundRes: Int,
    val strokeColor: Int,
    val labelsDragColor: Int,
    val protectionName: String,
    val yValue: Double,
    val formattedYValue: String,
    val isDragging: Boolean = false
  )

  companion object {
    /**
     * The gap between dashes, in dp, used only while not dragging. During a drag the gap is 0,
     * which makes the line solid.
     */
    private const val STROKE_GAP_WIDTH = 5F
  }
}
