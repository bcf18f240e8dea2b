/*
 * A full-width row that shows one description line in secondary body text with a point icon before
 * it. Setting props updates the text, and the row wraps its height to that text.
 */
package ru.alrevo.mobile.commons.ui.stories.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setDrawablePadding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setDrawableStart

class StoryDescription @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : ContourLayout(context, attrs) {

  var props: StoryDescriptionProps? = null
    set(value) {
      field = value
      // Null props leave the previously shown text in place.
      value?.let { descriptionText.setText(it.description) }
    }

  private val descriptionText = TextView(context).apply {
    TextViewCompat.setTextAppearance(
      this,
      R.style.TextAppearance_AppTheme_Body2
    )
    setTextColor(color(R.color.content_secondary))
    gravity = Gravity.START
    setDrawablePadding(8.dip)
    setDrawableStart(R.drawable.ic_story_description_point)
  }

  /**
   * This runs after descriptionText is created, because init blocks and property initializers
   * execute in declaration order.
   */
  init {
    initLayout()
  }

  private fun initLayout() {
    contourWidthMatchParent()
    contourHeightWrapContent()
    // The text is inset 32 dp on each side and starts 8 dp below the top.
    descriptionText.layoutBy(
      x = matchParentX(32.dip, 32.dip),
      y = topTo { parent.top() + 8.ydip }
    )
  }

  data class StoryDescriptionProps(val description: String)
}
