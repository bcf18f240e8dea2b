/*
 * Turns a view into a story tap surface: pressing pauses the story, releasing or cancelling
 * resumes it, and a short, nearly still press counts as a tap whose screen half picks the previous
 * or next page, with sides swapped when the default language is Persian.
 */
package ru.alrevo.mobile.commons.ui.stories.extension

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.util.Locale
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import ru.alrevo.common.injection.components.getScreenSize

/**
 * A press this long or longer only pauses and resumes the story and never turns a page.
 */
private const val LONG_CLICK_TIME = 150L


fun View.setLeftRightSideClickListeners(
  onLeftSideClicked: (() -> Unit)? = null,
  onRightSideClicked: (() -> Unit)? = null,
  onPauseStory: (() -> Unit)? = null,
  onUnPauseStory: (() -> Unit)? = null,
) {
  val screenWidth = context?.getScreenSize()?.width ?: 0
  // With a 1080 px screen this is 540, so a tap at x = 300 fires onLeftSideClicked, or
  // onRightSideClicked under Persian.
  val halfWidth = screenWidth.div(2)
  var lastTouchPos = Pair(-1f, -1f)
  val touchConfiguration = ViewConfiguration.get(context).scaledTouchSlop
  var touchTime = 0L
  // Sides are swapped for right-to-left (Persian) locale
  val isRtl = Locale.getDefault().language == "fa"

  setOnTouchListener { _, event ->
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        lastTouchPos = Pair(event.x, event.y)
        touchTime = System.currentTimeMillis()
        onPauseStory?.invoke()
      }
      MotionEvent.ACTION_CANCEL -> onUnPauseStory?.invoke()
      MotionEvent.ACTION_UP -> {
        val timeLong = System.currentTimeMillis() - touchTime
        onUnPauseStory?.invoke()
        if (timeLong < LONG_CLICK_TIME &&
          event.getDistance(lastTouchPos.first, lastTouchPos.second) < touchConfiguration
        ) {
          when {
            event.x < halfWidth && !isRtl -> onLeftSideClicked?.invoke()
            event.x < halfWidth && isRtl -> onRightSideClicked?.invoke()
            event.x > halfWidth && !isRtl -> onRightSideClicked?.invoke()
            event.x > halfWidth && isRtl -> onLeftSideClicked?.invoke()
          }
          lastTouchPos = Pair(-1f, -1f)
        }
      }
    }
    // Consuming every event keeps the view receiving the whole gesture through ACTION_UP.
    true
  }
}

private fun MotionEvent.getDistance(x: Float, y: Float): Double {
  return sqrt(abs(this.x.minus(x)).toDouble().pow(2) + abs(this.y.minus(y)).toDouble().pow(2))
}
