/*
 * A vertical story page that shows a title, an optional description and an image from props. It
 * turns taps and holds into calls to its public listener properties through
 * setLeftRightSideClickListeners.
 */
package ru.alrevo.mobile.commons.ui.stories.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.alrevo.mobile.commons.ui.stories.extension.setLeftRightSideClickListeners
import ru.alrevo.mobile.databinding.VStoryPageBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class StoryPageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

  private val binding: VStoryPageBinding = VStoryPageBinding.inflate(context.layoutInflater, this)

  var onLeftSideClickListener: (() -> Unit)? = null
  var onRightSideClickListener: (() -> Unit)? = null
  var onLongClickListener: (() -> Unit)? = null
  var onLongClickFinishedListener: (() -> Unit)? = null
  var onButtonClickListener: (() -> Unit)? = null

  init {
    orientation = VERTICAL
  }

  init {
    initListeners()
  }

  var props: StoryPageViewProps? = null
    set(value) {
      field = value
      // Null props clear both texts but keep the last image.
      binding.tvPageTitle.text = value?.let { getString(it.titleRes) }
      binding.tvPageDescription.text = value?.descriptionRes?.let { getString(it) }
      value?.let { binding.imageScreenPage.setImageResource(it.imageRes) }
    }

  private fun initListeners() {
    // The lambdas read the listener properties at event time, so listeners assigned after
    // construction still fire. Pause and resume map to the long-click pair.
    setLeftRightSideClickListeners(
      onLeftSideClicked = { onLeftSideClickListener?.invoke() },
      onRightSideClicked = { onRightSideClickListener?.invoke() },
      onPauseStory = { onLongClickListener?.invoke() },
      onUnPauseStory = { onLongClickFinishedListener?.invoke() }
    )
  }
}
