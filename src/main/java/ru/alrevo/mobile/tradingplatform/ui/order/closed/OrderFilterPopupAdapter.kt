/*
 * Backs the filter popup list, where each row shows a filter title and only the row equal to the
 * selected item shows its check mark. Items and selection are fixed at construction, so a
 * different selection needs a new adapter.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.core.view.isGone

import ru.alrevo.mobile.tradingplatform.databinding.OrderFilterItemViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilterItem

class OrderFilterPopupAdapter(
    private val items: List<OrderFilterItem>,
    private val selectedItem: OrderFilterItem,
) : BaseAdapter() {

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    /**
     * The position doubles as the id, since the list is fixed.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemBinding = OrderFilterItemViewBinding.inflate(parent.context.layoutInflater, parent, false)
        val item = getItem(position)
        // Equality decides the mark, so selectedItem must equal a list entry for any row to be
        // checked.
        itemBinding.checkbox.isGone = item != selectedItem
        itemBinding.title.setText(item.titleRes)
        return itemBinding.root
    }
}
