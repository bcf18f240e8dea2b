/*
 * A vertical form row that displays one FieldProps.Input and reports the user's edits back to its
 * owner. Assigning props copies the label, helper text, value, placeholder, description and error
 * into the inflated Material input layout. One TextWatcher is installed in init through the
 * textWatcher extension. After each text change it calls valueChangeListener with the current
 * props and the new text. The Done IME action closes the keyboard when the context is an Activity.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import ru.alrevo.accountComponent.databinding.VInputFieldBinding
import ru.alrevo.common.injection.components.closeKeyboard
import ru.alrevo.common.injection.views.setOnImeActionListener
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps
import ru.alrevo.uicore.setTextSafe
import ru.alrevo.uicore.textAllCaps

class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var currentTextWatcher: TextWatcher? = null

    private val binding: VInputFieldBinding = run {
        val layoutInflater = LayoutInflater.from(context)
        VInputFieldBinding.inflate(layoutInflater, this)
    }

    var props: FieldProps.Input? = null
        set(value) {
            // The backing field is assigned before the views are updated, so if setTextSafe
            // triggers the watcher, props already holds the new value.
            field = value

            binding.inputLayout.hint = value?.label
            binding.inputLayout.helperText = value?.helperText
            binding.inputField.setTextSafe(value?.value)
            binding.inputLayout.placeholderText = value?.hint
            binding.description.text = value?.description
            binding.inputLayout.error = value?.error

            // Caps are only ever switched on; later props with toUpperCase false do not undo an
            // earlier textAllCaps call.
            if (value != null && value.toUpperCase) {
                binding.inputField.textAllCaps()
            }
        }


    /**
     * Receives the whole props object, not only the text, so one listener can serve many fields
     * and tell them apart.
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
                // Requires props to be set before any text change reaches the watcher; a change
                // while props is still null throws.
                valueChangeListener?.invoke(props!!, s?.toString())
            }

        }

        // Closing the keyboard is skipped silently when the view's context is not an Activity, for
        // example a wrapped context.
        binding.inputField.setOnImeActionListener(EditorInfo.IME_ACTION_DONE) {
            (context as? Activity)?.closeKeyboard()
        }

    }


}
