/*
 * A ConstraintLayout that inflates its binding layout into itself and renders an optional image, a
 * title and an optional description from a Props value. Taps on the close button are forwarded to
 * onCloseActionClickListener.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.error

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.alrevo.mobile.tradingplatform.databinding.ErrorMessageViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class ErrorMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onCloseActionClickListener: (() -> Unit)? = null

    private val binding = ErrorMessageViewBinding.inflate(context.layoutInflater, this)

    var props: Props? = null
        set(value) {
            // Props is a plain class without equals, so this compares references: assigning a new
            // Props with identical values still rebinds every view.
            if (field != value) {
                field = value

                val imageResource = value?.imageResource
                // A null image resource, or null props, hides the image view; null props also
                // clears both texts.
                binding.image.isVisible = imageResource != null
                if (imageResource != null) {
                    binding.image.setImageResource(imageResource)
                }

                binding.title.text = value?.title
                binding.description.text = value?.description
            }
        }

    init {
        binding.actionClose.setOnClickListener {
            onCloseActionClickListener?.invoke()
        }

        props = null
    }

    class Props(
        @DrawableRes val imageResource: Int?,
        val title: String,
        val description: String?
    )
}
