/*
 * Draws a thin horizontal line across the top of the view, inset by start and end paddings in dp
 * from its props. The view's height is fixed at dip(1), and any change of props redraws the line.
 */
package ru.alrevo.uicomponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.styledColor
import ru.alrevo.uicore.dip
import ru.alrevo.uicore.dp

/** Разделитель */
class DividerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  /** Пропсы для отображения элемента */
  data class Props(
    val paddingStartDp: Int,
    val paddingEndDp: Int,
  )

  /** Состояние элемента */
  var props: Props? = null
    set(value) {
      if (value == field) return
      field = value
      // Redraw so the new paddings take effect.
      invalidate()
    }

  /** Рисовалка линии */
  private val paint = Paint().apply {
    color = styledColor(R.attr.dividerColor)
    strokeWidth = dp(1)
  }

  /** Рисуем линию с учётом отступов */
  override fun onDraw(canvas: Canvas) {
    // With no props there are no insets. With paddingStartDp 16, the line starts at dp(16).
    val borderPaddingLeft = dp(props?.paddingStartDp ?: 0)

    // The y value of half the stroke width keeps the whole stroke inside the view's top.
    canvas.drawLine(
      borderPaddingLeft,
      paint.strokeWidth / 2,
      width.toFloat() - dp(props?.paddingEndDp ?: 0),
      paint.strokeWidth / 2,
      paint
    )

    super.onDraw(canvas)
  }

  init {
    props = null
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The height is always dip(1), whatever the parent asks for.
    setMeasuredDimension(widthMeasureSpec, dip(1))
  }
}
