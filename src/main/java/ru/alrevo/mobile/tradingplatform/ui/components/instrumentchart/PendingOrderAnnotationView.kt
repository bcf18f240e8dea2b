/*
 * Draws a dashed horizontal chart line for a pending order, with a single left label. Assigning
 * props sets the line's y, the label's placement and background, and the stroke color. The label
 * has zero padding and null text, so only its background drawable is visible.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.ixvevio.charting.visuals.annotations.AnnotationLabel
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.annotations.LabelPlacement
import com.ixvevio.drawing.common.SolidPenStyle

import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp

class PendingOrderAnnotationView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalLineAnnotation(context, attrs, defStyleAttr) {

  private val nameLabel = AnnotationLabel(context)

  init {
    nameLabel.labelPlacement = LabelPlacement.Left

    nameLabel.setPadding(dip(0), dip(0), dip(0), dip(0))
    nameLabel.text = null
    annotationLabels.add(nameLabel)
  }

  var props: Props? = null
    set(value) {
      field = value
      // A null props passes null to setY1 and leaves the previous label style and stroke
      // untouched.
      setY1(value?.yValue)

      // The dash pattern is fixed at 5dp dashes with 5dp gaps, and unlike the order-property line
      // it does not change while dragging.
      value?.run {
        nameLabel.labelPlacement = labelPlacement
        nameLabel.setLabelStyle { it.background = labelBackground }

        setStroke(
          SolidPenStyle(
            strokeColor,
            false,
            dp(1f),
            floatArrayOf(dp(5f), dp(5f))
          )
        )
      }
    }

  /**
   * The background is passed as a ready Drawable, not a resource id. Placement defaults to Left,
   * matching init.
   */
  data class Props(
    val labelBackground: Drawable,
    val strokeColor: Int,
    val yValue: Double,
    val labelPlacement: LabelPlacement = LabelPlacement.Left
  )
}
