/*
 * Shows a payment history list in which each history item becomes a clickable row and an optional
 * trailing footer row holds a progress bar. Callers append pages with setListItems and toggle
 * hasFooter, and the footer's position is always items.size. The context captured in
 * onCreateViewHolder is shared state: the row holders read it for strings and styled colours, so
 * binding relies on a holder having been created first. Row clicks pass the item and a view
 * coordinate to HistoryClickListener.
 */
package ru.alrevo.payment.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.NumberFormat
import java.util.Locale

import kotlin.Pair

import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.styledColor
import ru.alrevo.common.widget.CurrencyTextView
import ru.alrevo.payment.model.view_model.HistoryItem

class HistoryRecyclerAdapter(val listener: HistoryClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, getItemCount adds one extra position after the items for the progress footer.
     */
    var hasFooter = false
    private var items = mutableListOf<HistoryItem>()
    private var context: Context? = null

    /**
     * Appends rather than replaces, so each loaded page adds to what is already shown, and
     * repeated input is added again.
     */
    fun setListItems(responseItems: List<HistoryItem>) {
        items.addAll(responseItems)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val holder: RecyclerView.ViewHolder
        // Any view type other than SIMPLE_ITEM builds the progress footer.
        if (viewType == SIMPLE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.pay_history_item, parent, false)
            holder = HistoryViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.i_history_recycler_progress, parent, false)
            holder = ProgressHolder(view)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return itemViewByPosition(position)
    }

    /**
     * With 10 items and hasFooter true, position 10 is the footer and positions 0 to 9 are rows.
     */
    private fun itemViewByPosition(position: Int): Int =
            if (hasFooter && (position == items.size)) {
                FOOTER
            } else {
                SIMPLE_ITEM
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position check keeps the footer from indexing past the list; every other holder is
        // cast to ProgressHolder.
        if (holder is HistoryViewHolder && position < items.size) {
            val item = items[position]
            holder.bind(item, listener)
        } else {
            (holder as ProgressHolder).progressVisibility = items.size > 9
        }
    }

    /**
     * A null amount formats as 0.00. The Russian locale gives a comma decimal separator, which is
     * then swapped for a dot, so 1234.5 becomes "1 234.50" with the locale's grouping space kept.
     */
    fun toCurrency(value: Double?): String {
        val locale: Locale = Locale("ru")
        val format: NumberFormat = NumberFormat.getNumberInstance(locale)
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 2
        return format.format(value ?: 0.0).replace(",", ".", true)
    }

    /**
     * Returns an empty string until onCreateViewHolder has stored a context.
     */
    private fun getString(res: Int): String {
        return context?.resources?.getString(res) ?: ""
    }

    private fun getColor(res: Int): Int {
        return context?.resources?.getColor(res) ?: 0
    }

    /**
     * For example, 5 items with a footer give a count of 6.
     */
    override fun getItemCount(): Int {
        return if (hasFooter) items.size + 1 else items.size
    }

    private inner class ProgressHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progress = view.findViewById<ProgressBar>(R.id.pb_history_recycler)

        init {
            // Without a context, the filter colour falls back to -1.
            progress.indeterminateDrawable.setColorFilter(context?.styledColor(R.attr.colorPrimary)
                    ?: -1, PorterDuff.Mode.SRC_IN)
        }

        /**
         * Uses INVISIBLE rather than GONE, so the footer keeps its size while the bar is hidden.
         */
        var progressVisibility: Boolean = true
            set(visible) {
                progress.visibility = if (visible) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                field = visible
            }

    }

    // Horizontal center of the view and its top edge on screen
    private fun getViewCoordinate(child: View): Pair<Int, Int>{
        val location = IntArray(2)
        child.requestLayout()
        child.getLocationOnScreen(location)
        val x =  child.right - child.width / 2
        val y =  location[1]
        return Pair(x, y)
    }

    private inner class HistoryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val type: TextView = view.findViewById(R.id.tv_label)
        val status: TextView = view.findViewById(R.id.tv_status)
        val date: TextView = view.findViewById(R.id.tv_date)
        val amount = view.findViewById<CurrencyTextView>(R.id.tv_amount)
        val image: ImageView = view.findViewById(R.id.iv_status)

        fun bind(item: HistoryItem, listener: HistoryClickListener) {
            // The coordinate is computed when the click happens, not at bind time, so it reflects
            // where the row is at that moment.
            view.setOnClickListener { listener.onHistoryItemClick(item, getViewCoordinate(view)) }

            type.text = item.accType
            val itemStatus = item.status
            status.text = getString(itemStatus.textRes)
            status.setTextColor(context?.styledColor(itemStatus.colorRes) ?: -1)
            image.setImageResource(itemStatus.imageRes)
            date.text = item.dateModified
            amount.setText("${toCurrency(item.amount)} ${item.currencyLabel.label}")
        }
    }

    interface HistoryClickListener {
        fun onHistoryItemClick(item: HistoryItem, coordinate: Pair<Int, Int>)
    }

    companion object {
        private const val FOOTER = 0
        private const val SIMPLE_ITEM = 47
    }

    /**
     * Exposes the adapter's own list through a read-only type, so later appends show through it.
     */
    val listItems: List<HistoryItem>
        get() = items

}
