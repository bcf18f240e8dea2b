/*
 * Shows a date input bound to FieldProps.Date. Assigning props aligns the text to the layout
 * direction and copies value, label, description and error into the layout. A
 * DateFormattingTextWatcher installed in init corrects typed digits and reports the text to
 * valueChangeListener. Tapping the input layout's end icon hands the props to
 * onDateSelectionClickListener so the caller can act on it.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputEditText

import ru.alrevo.accountComponent.databinding.VDateFieldBinding
import ru.alrevo.common.injection.views.isRtl
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps
import ru.alrevo.uicore.setTextSafe

class DateFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var currentTextWatcher: TextWatcher? = null

    // Swaps the watcher attached to the field, detaching the previous one first
    private var TextInputEditText.textWatcher: TextWatcher?
        get() = currentTextWatcher
        set(value) {
            currentTextWatcher?.let { removeTextChangedListener(it) }
            currentTextWatcher = value
            value?.let { addTextChangedListener(it) }
        }

    var onDateSelectionClickListener: ((FieldProps) -> Unit)? = null
    var props: FieldProps.Date? = null
        set(newProps) {
            field = newProps
            // Gravity is recomputed on every props assignment: the text sits at the right edge in
            // right-to-left layouts and at the left edge otherwise.
            val isRtl = this.isRtl()
            binding.inputField.gravity = if (isRtl) Gravity.RIGHT else Gravity.LEFT
            binding.inputField.setTextSafe(newProps?.value)
            binding.inputLayout.hint = newProps?.label
            binding.description.text = newProps?.description
            binding.inputLayout.error = newProps?.error
        }
    var valueChangeListener: ((FieldProps, value: String?) -> Unit)? = null

    private val binding = VDateFieldBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.inputField.textWatcher = DateFormattingTextWatcher().apply {
            // The slashes are only spans, so value.toString() yields just the typed digits, with
            // no separators.
            afterTextChangedListener = { value ->
                valueChangeListener?.invoke(props!!, value.toString())
            }
        }
        binding.inputLayout.setEndIconOnClickListener {
            onDateSelectionClickListener?.invoke(props!!)
        }
    }
}
