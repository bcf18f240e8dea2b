/*
 * Supplies the rows of a transaction type menu to list-style Android widgets. Each row is inflated
 * from a view binding, given a lighter background when its item is selected, labelled with the
 * type's menu text and shown with its icon on the leading side of the layout.
 */
package ru.alrevo.money_transaction_form.ui.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.TransactionTypeMenuItemBinding
import ru.alrevo.common.injection.views.colorFrom

class TransactionTypeMenuAdapter(
    private val items: List<AccountSelectionFragment.MenuItem>
) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on each call and convertView is not reused, so no row keeps a
        // previous item's color or icon.
        val binding = TransactionTypeMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val item = items[position]
        // Read from the parent's configuration so a right-to-left locale moves the icon to the
        // right edge.
        val isRtl = parent.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        binding.transactionType.apply {
            setBackgroundColor(colorFrom(if (item.isSelected) R.color.cold_gray_700 else R.color.cold_gray_900))
            text = item.transactionType.toMenuModel(parent.context)
            // The icon goes on the leading side: left for LTR, right for RTL
            setCompoundDrawablesWithIntrinsicBounds(
                if (!isRtl) item.transactionType.toIconUiModel() else 0,
                0,
                if (isRtl) item.transactionType.toIconUiModel() else 0,
                0
            )
        }
        return binding.root
    }

    override fun getItem(position: Int) = items[position]

    /**
     * Ids are the positions themselves, so an item's id changes if the list order changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getCount() = items.size

}
