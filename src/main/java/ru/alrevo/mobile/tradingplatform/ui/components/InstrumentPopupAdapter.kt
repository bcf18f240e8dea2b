/*
 * Supplies popup rows from a fixed list of items, inflating a new row for each getView call and
 * setting its title, text color and left icon from the item's resource ids.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import ru.alrevo.mobile.tradingplatform.databinding.InstrumentPopupItemViewBinding
import ru.alrevo.mobile.tradingplatform.ui.components.entity.InstrumentPopupItem
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class InstrumentPopupAdapter(
    private val items: List<InstrumentPopupItem>,
) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView = InstrumentPopupItemViewBinding.inflate(parent.context.layoutInflater, parent, false)
        val item = items[position]
        itemView.run {
            instrumentPopupTv.setText(item.titleResource)
            instrumentPopupTv.setTextColor(parent.color(item.colorResource))
            // The icon is the left compound drawable with its own intrinsic size; the zeros leave
            // the top, right and bottom sides empty.
            instrumentPopupTv.setCompoundDrawablesWithIntrinsicBounds(item.iconResource, 0, 0, 0)
        }
        return itemView.root
    }

    override fun getItem(position: Int): InstrumentPopupItem = items[position]

    /**
     * Row ids are simply the positions, which is enough because the item list is fixed when the
     * adapter is built.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = items.size
}
