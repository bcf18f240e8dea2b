/*
 * Supplies the rows of a popup list of plot variants. Each row shows the item's title and icon,
 * and the row whose variant equals the plotVariant passed in is marked as selected.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import ru.alrevo.mobile.tradingplatform.databinding.PlotVariantItemViewBinding
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotVariantItem
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class PlotVariantPopupAdapter(
    private val items: List<PlotVariantItem>,
    private val plotVariant: PlotVariant?
) : BaseAdapter() {

    /**
     * Inflates a fresh row for every call rather than reusing convertView. The selected state is
     * set on both the text and the icon so their selectors can highlight the current variant.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val context = parent.context
        val binding: PlotVariantItemViewBinding =
            PlotVariantItemViewBinding.inflate(context.layoutInflater, parent, false)
        val item = items[position]
        binding.plotVariantName.text = binding.root.getString(item.titleResource)
        binding.plotVariantIcon.setImageResource(item.iconResource)
        binding.plotVariantName.isSelected = item.variant == plotVariant
        binding.plotVariantIcon.isSelected = item.variant == plotVariant
        return binding.root
    }

    override fun getItem(position: Int) = items[position]

    /**
     * Item ids are simply the positions.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getCount() = items.size
}
