/*
 * Shows a checkbox with an HTML-formatted label, a description and an error, all filled from
 * FieldProps.CheckBox when props is assigned. A click reports the props, and the value stored in
 * them, to onCheckClickListener instead of reading the checkbox state.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ru.alrevo.accountComponent.databinding.VCheckboxFieldBinding
import ru.alrevo.common.injection.views.setTextFromHtml
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps

class CheckBoxFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var onCheckClickListener: ((props: FieldProps.CheckBox, checked: Boolean) -> Unit)? = null
    var props: FieldProps.CheckBox? = null
        set(newProps) {
            field = newProps
            // A null props or a null value leaves the box unchecked, and a missing label is
            // rendered from an empty string.
            binding.checkBox.isChecked = newProps?.value ?: false
            binding.description.text = newProps?.description
            binding.error.text = newProps?.error
            binding.label.setTextFromHtml(newProps?.label ?: "", true)
        }

    private val binding = VCheckboxFieldBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.checkBox.setOnClickListener {
            // Requires props to have been assigned, since a click before that throws.
            onCheckClickListener?.invoke(props!!, props!!.value)
        }
    }
}
