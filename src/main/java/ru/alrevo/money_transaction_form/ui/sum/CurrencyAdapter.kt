/*
 * Feeds currency choices to a spinner and shows each one by its alias. The closed spinner uses one
 * layout and the open list uses another. When the widget passes a recycled convertView, it is
 * rebound through view binding and its label reset, rather than inflated again. Item ids are
 * simply positions.
 */
package ru.alrevo.money_transaction_form.ui.sum

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import ru.alrevo.accountComponent.databinding.ItemCurrencyBinding
import ru.alrevo.accountComponent.databinding.ItemCurrencyDropDownBinding
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias

internal class CurrencyAdapter(
  private val items: List<CurrencyCodeAndAlias>
) : BaseAdapter() {

  override fun getCount(): Int = items.size

  override fun getItem(position: Int): CurrencyCodeAndAlias = items[position]

  override fun getItemId(position: Int): Long = position.toLong()

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    return if (convertView == null) {
      // The view is inflated against the parent without attaching, so the root's XML layout params
      // are resolved for the spinner. The state listener in SumInputFragment later rebinds this
      // same view as ItemCurrencyBinding.
      val inflate = ItemCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      inflate.tvCurrency.text = items[position].alias
      inflate.root
    } else {
      ItemCurrencyBinding.bind(convertView).apply {
        tvCurrency.text = items[position].alias
      }.root
    }
  }

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    return if (convertView == null) {
      // Inflated with no parent, so the root element's layout_* attributes are not applied to
      // dropdown rows.
      ItemCurrencyDropDownBinding.inflate(LayoutInflater.from(parent.context))
        .also { it.tvLabel.text = items[position].alias }.root
    } else {
      ItemCurrencyDropDownBinding.bind(convertView).apply {
        tvLabel.text = items[position].alias
      }.root
    }
  }
}
