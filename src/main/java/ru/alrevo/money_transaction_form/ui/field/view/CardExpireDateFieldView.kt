/*
 * Shows a card expiry-date input bound to FieldProps.CardExpireDate, where assigning props sets
 * only the field text and its error. Editing goes through a CardDateFormattingTextWatcher
 * installed once in init. Its afterTextChangedListener forwards the resulting text, with the
 * current props, to valueChangeListener.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputEditText

import ru.alrevo.accountComponent.databinding.VCardExpireDateFieldBinding
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps
import ru.alrevo.payment.common.CardDateFormattingTextWatcher
import ru.alrevo.uicore.setTextSafe

class CardExpireDateFieldView @JvmOverloads constructor(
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

    private val binding = VCardExpireDateFieldBinding.inflate(LayoutInflater.from(context), this)

    var valueChangeListener: ((FieldProps, value: String?) -> Unit)? = null
    var props: FieldProps.CardExpireDate? = null
        set(newProps) {
            field = newProps
            // Unlike the amount and date views, this view takes no label, hint or description from
            // props.
            binding.inputField.setTextSafe(newProps?.value)
            binding.inputLayout.error = newProps?.error
        }

    init {
        orientation = VERTICAL
        // The listener is set through apply before the watcher is attached. It requires props to
        // be non-null by the time the user edits the field.
        binding.inputField.textWatcher = CardDateFormattingTextWatcher().apply {
            afterTextChangedListener = { value ->
                valueChangeListener?.invoke(props!!, value.toString())
            }
        }
    }
}
