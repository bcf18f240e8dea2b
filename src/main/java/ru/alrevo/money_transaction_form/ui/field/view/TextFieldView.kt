/*
 * A read-only form row that shows the value and help text of a FieldProps.TextField in two text
 * views; it has no listener.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.alrevo.accountComponent.databinding.VTextFieldBinding
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps

class TextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: VTextFieldBinding =
        VTextFieldBinding.inflate(LayoutInflater.from(context), this)
    var props: FieldProps.TextField? = null
        set(value) {
            field = value
            // Each assignment overwrites both views, so clearing props clears the shown text.
            binding.description.setText(value?.value)
            binding.help.setText(value?.help)

        }
}
