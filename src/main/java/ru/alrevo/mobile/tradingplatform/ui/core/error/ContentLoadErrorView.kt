/*
 * Shows a vertical, centered error block with an optional image, title, description and action
 * button, all driven by one Props value. Each props assignment rebinds every child view at once.
 * Assigning null after a non-null value clears the texts and hides the image and title. The action
 * button forwards taps to actionClickListener.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.error

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.alrevo.mobile.tradingplatform.databinding.ContentLoadErrorViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener

class ContentLoadErrorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val binding = ContentLoadErrorViewBinding.inflate(context.layoutInflater, this)

  var actionClickListener: (() -> Unit)? = null

  var props: Props? = null
    set(value) {
      // Equal Props, by data-class equality, skip rebinding entirely.
      if (field == value) return
      field = value
      binding.image.isVisible = value?.imageResource != null
      value?.imageResource?.let { binding.image.setImageResource(it) }
      binding.action.setText(value?.actionLabel)

      binding.title.setText(value?.title)
      binding.title.isGone = value?.title == null

      binding.description.setText(value?.description)
      // Here field already holds the new value. Without descriptionMaxLines the limit resets to
      // Integer.MAX_VALUE, so an earlier limit does not persist.
      field?.descriptionMaxLines?.let { maxLines ->
        binding.description.maxLines = maxLines
        binding.description.ellipsize = TextUtils.TruncateAt.END
      } ?: binding.description.run {
        maxLines = Integer.MAX_VALUE
        ellipsize = TextUtils.TruncateAt.END
      }
    }

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER_HORIZONTAL
    // The listener is read at tap time, so it can be assigned after construction.
    binding.action.setOnSingleClickListener { actionClickListener?.invoke() }
    props = null
  }

  data class Props(
    @DrawableRes val imageResource: Int?,
    val title: String?,
    val description: String,
    val actionLabel: String,
    val descriptionMaxLines: Int? = null,
  )
}
