/*
 * Shows a searchable dropdown field as an autocomplete text box bound to
 * FieldProps.ExpandableSearchListField. Each item is displayed by its label, or by its value when
 * the label is empty, and matching uses that displayed text. Assigning props rebuilds the
 * suggestions, restores the selected item's text and sets the hint. Picking a suggestion reports
 * the matching item. Any text change that leaves the box matching no item reports null, so the
 * listener also learns when a selection is cleared.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.ViewExpandableSearchListFieldBinding
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps
import ru.alrevo.uicore.dip

class ExpandableSearchListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * A null item means the current text matches no item's displayed text.
     */
    var selectSearchClickListener: ((FieldProps, FieldProps.ExpandableSearchListField.Item?) -> Unit)? = null

    private val binding = ViewExpandableSearchListFieldBinding.inflate(LayoutInflater.from(context), this)

    var props: FieldProps.ExpandableSearchListField? = null
        set(value) {
            // A view reused for another field must not keep that field's text.
            val isOtherField = field?.id != value?.id
            field = value

            // The suggestions come from getLabels, so their order follows values.
            val adapter = ArrayAdapter(
                context,
                R.layout.item_dropdowm_menu,
                getLabels(value)
            )

            binding.etSpinnerSearch.setAdapter(adapter)

            // If no item matches, the text stays for the same field, where the user may be typing,
            // and is cleared for another field. Passing false to setText stops it from filtering or
            // opening the dropdown.
            value?.values?.find { it.id == value.selectedValue?.id }?.let { item ->
                binding.etSpinnerSearch.setText(
                    item.label.ifEmpty { item.value },
                    false
                )
            } ?: run { if (isOtherField) binding.etSpinnerSearch.setText("", false) }

            // The hint falls back from placeholder to label, and is null when props is null.
            binding.spinnerSearch.hint = value?.placeholder ?: value?.label
        }

    init {
        // The click arguments are ignored, and the item is found again by comparing displayed
        // text. When several items share that text, the first one wins.
        binding.etSpinnerSearch.setOnItemClickListener { _, _, _, _ ->
            val selectedValue =
                props!!.values.find { (it.label.ifEmpty { it.value }) == binding.etSpinnerSearch.text.toString() }
            selectedValue?.let {
                selectSearchClickListener?.invoke(props!!, it)
            }
        }
        binding.etSpinnerSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // This also runs for setText calls made in the props setter, which happen after props
            // is assigned.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val selectedValue =
                    props!!.values.find { (it.label.ifEmpty { it.value }) == binding.etSpinnerSearch.text.toString() }

                // Example: with items USD and EUR, typing US reports null. Completing USD reports
                // nothing here, because a real pick is reported only by the item click listener.
                if (selectedValue == null) {
                    selectSearchClickListener?.invoke(props!!, null)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        // Padding is given in dp and converted to pixels by dip.
        setPadding(dip(16), dip(32), dip(16), dip(16))
    }

    /**
     * Example: an item with an empty label and value 42 yields 42. Null props yields an empty
     * list.
     */
    private fun getLabels(props: FieldProps.ExpandableSearchListField?): List<String> {
        return props?.values?.map { item ->
            item.label.ifEmpty { item.value }
        } ?: listOf()
    }
}
