/*
 * A multi-line counterpart of InputFieldView that shows only the label and value of a
 * FieldProps.TextArea and reports edits through valueChangeListener. It follows the same pattern.
 * A single TextWatcher is attached in init through the textWatcher extension. That extension
 * removes any earlier watcher first. After each text change the watcher passes the current props
 * and the new text to the listener.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import ru.alrevo.accountComponent.databinding.VTextAreaFieldBinding
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps
import ru.alrevo.uicore.setTextSafe

class TextAreaFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var currentTextWatcher: TextWatcher? = null

    private val binding: VTextAreaFieldBinding =
        VTextAreaFieldBinding.inflate(LayoutInflater.from(context), this)
    var props: FieldProps.TextArea? = null
        set(value) {
            // Stored before the text is set, so a watcher call caused by setTextSafe sees these
            // props.
            field = value
            binding.inputLayout.hint = value?.label
            binding.inputField.setTextSafe(value?.value)
        }

    /**
     * Gets the full props, letting one shared listener know which field changed.
     */
    var valueChangeListener: ((FieldProps, String?) -> Unit)? = null

    // Replaces the previously attached watcher so only one is active at a time
    private var TextInputEditText.textWatcher: TextWatcher?
        get() = currentTextWatcher
        set(value) {
            currentTextWatcher?.let { removeTextChangedListener(it) }
            currentTextWatcher = value
            if (value != null) {
                addTextChangedListener(value)
            }
        }

    init {
        orientation = VERTICAL
        binding.inputField.textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Props must be assigned before the user can type; a change while props is null
                // throws on the non-null assertion.
                valueChangeListener?.invoke(props!!, s?.toString())
            }
        }
    }
}
