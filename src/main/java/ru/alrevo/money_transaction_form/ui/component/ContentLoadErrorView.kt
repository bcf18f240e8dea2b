/*
 * A vertical LinearLayout that shows an optional image, an optional title, a description and an
 * optional action button, all inflated from one view binding. Assigning a Props value updates each
 * child's text and visibility, and can also update the layout's gravity. Taps on the button are
 * forwarded to whatever actionClickListener holds at the moment of the tap.
 */
package ru.alrevo.money_transaction_form.ui.component

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import ru.alrevo.mobile.tradingplatform.databinding.ContentLoadErrorViewBinding

class ContentLoadErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A null imageResource or title hides that child, and an empty actionLabel hides the button. A
     * null descriptionMaxLines means the description has no line limit.
     */
    data class Props(
        @DrawableRes val imageResource: Int?,
        val title: String?,
        val description: String,
        val actionLabel: String,
        val descriptionMaxLines: Int? = null,
        val contentGravity: Int = Gravity.CENTER_HORIZONTAL
    )

    var actionClickListener: (() -> Unit)? = null

    private val binding = ContentLoadErrorViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Props is a data class, so assigning a copy with equal values returns at the check below and
     * nothing is rebound.
     */
    var props: Props? = null
        set(value) {
            if (field == value) return
            field = value

            binding.image.visibility = when (value?.imageResource) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            value?.imageResource?.let {
                binding.image.setImageResource(it)
            }
            // isNullOrEmpty hides the button both when props is null and when the label is "".
            binding.action.visibility = when (value?.actionLabel.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
            binding.action.text = value?.actionLabel
            binding.title.text = value?.title
            binding.title.isVisible = value?.title != null
            binding.description.text = value?.description
            // With descriptionMaxLines = 2, a third line is cut off and ends with an ellipsis.
            // With null, maxLines goes back to Integer.MAX_VALUE, so a view that was limited
            // before becomes unlimited again.
            if (value?.descriptionMaxLines != null) {
                binding.description.maxLines = value.descriptionMaxLines
                binding.description.ellipsize = TextUtils.TruncateAt.END
            } else {
                binding.description.maxLines = Integer.MAX_VALUE
                binding.description.ellipsize = TextUtils.TruncateAt.END
            }
            // Gravity is reassigned only on API 24 or higher and only when it differs. Below API
            // 24 the layout keeps the gravity set in init.
            val gravity = value?.contentGravity ?: Gravity.CENTER_HORIZONTAL
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && this.gravity != gravity
            ) {
                this.gravity = gravity
            }
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The lambda reads actionClickListener on every click, so replacing the listener later
        // takes effect without registering a new click listener.
        binding.action.setOnClickListener {
            actionClickListener?.invoke()
        }
        props = null
    }
}
