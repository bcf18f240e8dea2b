/*
 * Shows a card with an optional title, an optional description and a close icon. Setting props
 * updates the text and visibility of all three children at once. A null field collapses its text
 * view, and the close icon appears only when isClosable is true. Taps on the close icon go to
 * whatever clickListener holds at tap time.
 */
package ru.alrevo.money_transaction_form.ui.method.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.alrevo.accountComponent.databinding.VInfoCardBinding

class InfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as parent attaches the inflated layout directly inside the ConstraintLayout.
     */
    private val binding = VInfoCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The lambda reads clickListener when the tap happens, so a listener assigned after
        // construction still receives taps.
        binding.closeIcon.setOnClickListener { clickListener?.invoke() }
    }

    var clickListener: (() -> Unit)? = null

    var props: Props? = null
        set(value) {
            field = value
            if (value?.title != null) {
                binding.tvTitle.text = value.title
                binding.tvTitle.isVisible = true
            } else {
                binding.tvTitle.isGone = true
            }

            if (value?.description != null) {
                binding.tvDescription.text = value.description
                binding.tvDescription.isVisible = true
            } else {
                binding.tvDescription.isGone = true
            }

            binding.closeIcon.isVisible = value?.isClosable == true
        }

    data class Props(
        val title: String? = null,
        val description: String? = null,
        val isClosable: Boolean = false,
    )
}
