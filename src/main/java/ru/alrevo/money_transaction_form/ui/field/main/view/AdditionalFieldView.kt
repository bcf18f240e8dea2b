/*
 * Shows one additional field row with a label, its value, an error line and a check or chevron
 * indicator. Setting props rebinds every child view at once. The row is clickable only for
 * non-null, editable props, and a click passes the current props to clickListener.
 */
package ru.alrevo.money_transaction_form.ui.field.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VTransactionAdditionalFieldBinding
import ru.alrevo.common.injection.views.setTextFromHtml
import ru.alrevo.common.injection.views.styledDrawable

class AdditionalFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    var clickListener: ((Props) -> Unit)? = null

    private val binding = VTransactionAdditionalFieldBinding.inflate(LayoutInflater.from(context), this)
    var props: Props? = null
        set(value) {
            field = value
            val label = value?.label.orEmpty()
            binding.primaryLabel.setTextFromHtml(label)
            binding.secondaryLabel.setTextFromHtml(label)
            binding.error.text = value?.error
            // True only when there is no error and the value is non-blank. For example, "abc" with
            // no error gives true, while "" or any error gives false.
            val valueIsNullOrBlank = value?.error == null && value?.value.isNullOrBlank().not()
            // Check-box values hide the value text and keep the primary label; "false" with no
            // error shows the chevron, and "true" shows the check instead.
            if (value?.value == "true" || value?.value == "false") {
                binding.value.text = ""
                binding.primaryLabel.isVisible = true
                binding.secondaryLabel.isGone = true
                binding.chevron.isVisible = valueIsNullOrBlank && value?.value == "false"
            } else {
                binding.value.text = value?.value
                // A filled value moves the label to the secondary position. An empty value with no
                // error keeps the primary label and shows the chevron.
                binding.primaryLabel.isVisible = !valueIsNullOrBlank
                binding.secondaryLabel.isVisible = valueIsNullOrBlank
                binding.chevron.isVisible = value?.error == null && value?.value.isNullOrBlank()
            }
            binding.value.isVisible = valueIsNullOrBlank
            binding.error.isVisible = value?.error != null
            binding.chevronError.isVisible = value?.error != null
            binding.check.isVisible = valueIsNullOrBlank && value?.value != "false"
            // Null or read-only props make the row ignore taps.
            isClickable = value != null && !value.isReadOnly
        }

    init {
        background = styledDrawable(R.attr.selectableItemBackground)
        setOnClickListener { clickListener?.invoke(props!!) }
        // Runs after setOnClickListener, which makes the view clickable. The setter turns clicking
        // off again until props arrive, so the handler's props!! is not reached by a tap on an
        // empty row.
        props = null
    }

    /**
     * Properties for setting into [AdditionalFieldView]
     *
     * @property label a field property that states your what you should put in this field.
     * @property value just a hold for a user provided value
     */
    data class Props(
            val id: String,
            val position: Int,
            val isReadOnly: Boolean,
            val label: String?,
            val value: String?,
            val error: String?
    )
}
