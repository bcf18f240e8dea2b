/*
 * Shows one amount input bound to a FieldProps.Amount. Assigning props copies its label, value,
 * hint, description and error into the inflated layout. Each text edit is reported back through
 * valueChangeListener together with the current props. A single TextWatcher is installed in init
 * and stays attached; pressing the keyboard's Done action closes the keyboard when the context is
 * an Activity. props must be assigned before the user can type, since the watcher dereferences it
 * with !!.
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

import ru.alrevo.accountComponent.databinding.VAmountFieldBinding
import ru.alrevo.common.injection.components.closeKeyboard
import ru.alrevo.common.injection.views.setOnImeActionListener
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps
import ru.alrevo.uicore.setTextSafe

class AmountFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Backing store for the textWatcher extension. Its getter returns this value whichever field
     * it is called on, so it tracks only the one watcher installed on inputField.
     */
    private var currentTextWatcher: TextWatcher? = null

    // Swaps the watcher attached to the field, detaching the previous one first
    private var TextInputEditText.textWatcher: TextWatcher?
        get() = currentTextWatcher
        set(value) {
            currentTextWatcher?.let { removeTextChangedListener(it) }
            currentTextWatcher = value
            value?.let { addTextChangedListener(it) }
        }

    private val binding = VAmountFieldBinding.inflate(LayoutInflater.from(context), this)

    var valueChangeListener: ((FieldProps, value: String?) -> Unit)? = null
    var props: FieldProps.Amount? = null
        set(newProps) {
            // The new props are stored before the text is applied, so a watcher callback raised by
            // setting that text sees the new props rather than the old ones.
            field = newProps
            binding.inputLayout.hint = newProps?.label
            binding.inputField.setTextSafe(newProps?.value)
            binding.inputField.hint = newProps?.hint
            binding.description.text = newProps?.description
            binding.inputLayout.error = newProps?.error
        }

    init {
        orientation = VERTICAL
        binding.inputField.textWatcher = object : TextWatcher {
            override fun afterTextChanged(value: Editable?) {
                // Throws if the text changes while props is still null. The raw field text is
                // passed, or null when the Editable is null.
                valueChangeListener?.invoke(props!!, value?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        }
        binding.inputField.setOnImeActionListener(EditorInfo.IME_ACTION_DONE) {
            (context as? Activity)?.closeKeyboard()
        }
    }
}
