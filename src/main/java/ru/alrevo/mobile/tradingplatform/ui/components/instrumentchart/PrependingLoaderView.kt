/*
 * Shows a loading placeholder as a box annotation on the chart. Its content is a frame filled with
 * the window background color that holds a shimmer layout, which in turn wraps a hatched
 * rectangle.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.ixvevio.charting.visuals.annotations.BoxAnnotation

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.components.HatchedRectangleView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color

class PrependingLoaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BoxAnnotation(context, attrs, defStyleAttr) {

  /**
   * The content is built during construction, and init then assigns it as the annotation's
   * contentView.
   */
  private val content = ContentView(context, attrs)

  init {
    contentView = content
  }

  private class ContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
  ) : FrameLayout(context, attrs, defStyleAttr) {
    init {
      setBackgroundColor(color(R.color.colorWindowBackground))
      // The same attrs and defStyleAttr are forwarded to the shimmer layout and to the hatched
      // rectangle.
      ShimmerFrameLayout(context, attrs, defStyleAttr)
        .apply {
          addView(HatchedRectangleView(context, attrs, defStyleAttr))
        }
        .let { addView(it) }
    }
  }
}
