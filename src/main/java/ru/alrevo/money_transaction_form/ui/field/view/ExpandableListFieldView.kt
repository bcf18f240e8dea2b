/*
 * Shows a list field as an Android Spinner bound to FieldProps.ExpandableListField. Assigning
 * props rebuilds the adapter from the field's values and moves the spinner to the selected value's
 * position. When the spinner reports a selection, the listener receives the current props and the
 * item at that position. Props must be assigned before the spinner can report a selection.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import ru.alrevo.accountComponent.databinding.VExpandableListFieldBinding
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps
import ru.alrevo.uicore.dip

class ExpandableListFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Receives the current props and the item at the reported position. Selection changes made by
     * setSelection in the props setter can also reach it.
     */
    var selectClickListener: ((FieldProps, FieldProps.ExpandableListField.Item) -> Unit)? = null

    private val binding = VExpandableListFieldBinding.inflate(LayoutInflater.from(context), this)

    var props: FieldProps.ExpandableListField? = null
        set(value) {
            field = value
            // A new adapter is built on every assignment, even when the values are unchanged.
            binding.spinner.adapter = ExpandableListFieldAdapter(value?.values.orEmpty())
            binding.spinner.apply {
                // Example: values with ids a, b and c with b selected gives 1. A null selection or
                // an absent id makes indexOfFirst return -1, which is coerced to 0, so the first
                // item is shown.
                val selectedIndex = value?.values
                    .orEmpty()
                    .indexOfFirst { it.id == value?.selectedValue?.id }
                    .coerceAtLeast(0)

                // setSelection is skipped when the spinner already shows that index.
                if (selectedItemPosition != selectedIndex) {
                    setSelection(selectedIndex)
                }
            }
        }

    init {
        binding.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // position indexes the same values list the adapter was built from, and !!
                    // throws if props is still null.
                    selectClickListener?.invoke(props!!, props!!.values[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        setPadding(dip(16), dip(32), dip(16), dip(16))
    }
}
