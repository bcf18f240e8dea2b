/*
 * Base holder for CbRate rows: it routes a row click to the listener and gives subclasses shared
 * value formatting plus the colour, sign and toggle state they apply to a difference field.
 */
package ru.alrevo.mobile.content.pages.today.sections.cb_rates.rv

import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.ValueFormatter
import ru.alrevo.mobile.commons.model.cb_rates.CbRate
import ru.alrevo.mobile.content.pages.today.sections.base.adapter.BaseSectionViewHolder

abstract class BaseCbRateVh(itemView: View, private val clickListener: OnItemClickListener<CbRate>)
    : BaseSectionViewHolder<CbRate>(itemView, null) {

    override fun bind(item: CbRate) {
        // Set again on every bind so that a recycled row reports the item it currently shows; the
        // second argument is always 0.
        itemView.setOnClickListener { clickListener.onItemClick(item, 0) }
    }

    protected fun convertValue(value: Double) = ValueFormatter.number(value)

    /**
     * The colour and the checked state both come from one isPositive result, so they always agree.
     */
    protected fun updateDiff(tv: TextView, toggle: ToggleButton, diff: Double) {
        val positive = isPositive(diff)
        tv.text = ValueFormatter.changeSignPosition(convertValue(diff), true)
        tv.setTextColor(tv.colorFrom(getColor(positive)))
        toggle.isChecked = positive
    }

    protected fun getColor(isPositive: Boolean) = if (isPositive) R.color.rate_increase else R.color.rate_decrease

    /**
     * Zero counts as positive, so an unchanged rate gets the increase colour and a checked toggle.
     */
    protected fun isPositive(value: Double) = value >= 0.0
}
