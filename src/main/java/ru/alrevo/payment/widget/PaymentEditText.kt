package ru.alrevo.payment.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.alrevo.accountComponent.R

/**
 * A card form field: a text input that shows whether its value passed validation.
 */
class PaymentEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    init {
        // The layouts declare the field alone, so it brings its own edit text.
        addView(TextInputEditText(getContext()))
    }

    /**
     * The field's own edit text, added in init.
     */
    override fun getEditText(): EditText = super.getEditText()!!

    /**
     * The value is shown but can no longer be typed in.
     */
    fun disableInputText() {
        editText.isEnabled = false
    }

    /**
     * An invalid value shows the error text under the field; a valid one clears it.
     */
    fun changeState(isValid: Boolean) {
        error = if (isValid) null else context.getString(R.string.auth_field_is_incorrect)
    }
}
