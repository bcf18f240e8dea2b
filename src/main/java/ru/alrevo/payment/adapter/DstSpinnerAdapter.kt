/*
 * Feeds a spinner with payment destination rows, each showing the method type with the account
 * name and a styled amount. getView reuses the recycled row when given one and hides the label,
 * arrow and divider of the shared row layout. It then fills the two text views from the item at
 * that position. setItems swaps the list that getCount, getItem and getView read.
 */
package ru.alrevo.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.styledColor
import ru.alrevo.common.transformer.text.SplitTextTransformer
import ru.alrevo.common.transformer.text.TextTransformer
import ru.alrevo.payment.model.view_model.DstSpinnerItem

class DstSpinnerAdapter(private val context: Context, private var items: List<DstSpinnerItem>) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    fun setItems(items: List<DstSpinnerItem>) {
        this.items = items
    }

    override fun getItem(position: Int): DstSpinnerItem {
        return items[position]
    }

    /**
     * Positions double as ids, so an id names a different item after setItems changes the order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        // Inflates only when nothing is recycled; a reused row keeps its views and is refilled
        // below.
        if (convertView == null) {
            val inflater = parent?.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.i_sp_dst_accs, parent, false)
        }
        // The row layout also has a label, arrow and divider, all hidden in this list.
        convertView?.findViewById<TextView>(R.id.tv_dst_label)?.visibility = View.GONE
        convertView?.findViewById<ImageView>(R.id.iv_arrow_down)?.visibility = View.GONE
        convertView?.findViewById<View>(R.id.line_view)?.visibility = View.GONE
        val tvSrcPayment = convertView?.findViewById<TextView>(R.id.tv_src_payment)
        val tvBalancePayment = convertView?.findViewById<TextView>(R.id.tv_balance_payment)
        val item = items[position]
        val methodType = item.methodType
        val accNum = item.accName
        // Joins with one space, e.g. method type "Card" and account "1234" give "Card 1234".
        val name = String.format("%s %s", methodType, accNum)
        val amount = getAmount(item.amount)
        tvSrcPayment?.setText(name)
        tvBalancePayment?.setText(amount)
        return convertView ?: throw IllegalStateException("View most by initialized")
    }

    private fun getAmount(amount: String): CharSequence {
        // An empty amount leaves the balance text blank.
        if (amount.isEmpty()) {
            return ""
        }

        // The amount is expected as at least two space-separated parts; the first two are each
        // given size 16 and the theme's primary text color, then passed to SplitTextTransformer.
        val amountArray = amount.split(" ")
        return SplitTextTransformer(
            TextTransformer(amountArray[0], 16, context.styledColor(android.R.attr.textColorPrimary)),
            TextTransformer(amountArray[1], 16, context.styledColor(android.R.attr.textColorPrimary)),
            "",
            true
        )
            .transform()
    }
}
