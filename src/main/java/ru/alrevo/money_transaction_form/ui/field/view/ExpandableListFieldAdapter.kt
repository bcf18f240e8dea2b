/*
 * Adapts the item list passed at construction for an adapter view such as a spinner. The closed
 * field and the opened drop-down each use their own binding layout, and both recycle convertView
 * when one is offered. No method replaces or changes the list, so the count and ids stay fixed for
 * the adapter's lifetime; an empty list gives a count of 0 and no rows.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import ru.alrevo.accountComponent.databinding.VExpandableListFieldSpinnerDropDownItemBinding
import ru.alrevo.accountComponent.databinding.VExpandableListFieldSpinnerItemBinding
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps

/**
 * Spinner adapter of an expandable list field: each row shows the label of its item.
 */
internal class ExpandableListFieldAdapter(
  private val items: List<FieldProps.ExpandableListField.Item>
) : BaseAdapter() {

  override fun getCount(): Int = items.size

  override fun getItem(position: Int): FieldProps.ExpandableListField.Item = items[position]

  /**
   * The position is used as the id, so the third item gets 2 and ids follow an item's place in the
   * list, not the item itself.
   */
  override fun getItemId(position: Int): Long = position.toLong()

  /**
   * A recycled convertView is rebound instead of re-inflated; a fresh view is inflated with
   * attachToParent false, leaving attachment to the adapter view.
   */
  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val binding = if (convertView == null) {
      VExpandableListFieldSpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    } else {
      VExpandableListFieldSpinnerItemBinding.bind(convertView)
    }
    binding.value.text = items[position].label
    return binding.root
  }

  /**
   * Same recycling pattern as getView but with the drop-down row layout, so the opened list can
   * look different from the closed field.
   */
  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    val binding = if (convertView == null) {
      VExpandableListFieldSpinnerDropDownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    } else {
      VExpandableListFieldSpinnerDropDownItemBinding.bind(convertView)
    }
    binding.value.text = items[position].label
    return binding.root
  }
}
