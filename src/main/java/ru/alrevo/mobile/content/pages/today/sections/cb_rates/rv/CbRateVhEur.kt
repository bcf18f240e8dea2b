/*
 * Row holder for non-"ru" languages that shows only today's rate: the currency pair, the formatted
 * value and the change taken from prevDiff.
 */
package ru.alrevo.mobile.content.pages.today.sections.cb_rates.rv

import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.cb_rates.CbRate

class CbRateVhEur(itemView: View, clickListener: OnItemClickListener<CbRate>)
    : BaseCbRateVh(itemView, clickListener) {

    private val tvFromCurrency = bindView(R.id.tv_rate_from_currency) as TextView
    private val tvToTodayValue = bindView(R.id.tv_rate_to_today_value) as TextView
    private val tvToTodayCurrency = bindView(R.id.tv_rate_to_today_currency) as TextView
    /**
     * This toggle id differs from the one CbRateVhRu binds (toggle_rate_today), so each holder
     * needs its own layout.
     */
    private val toggleToday = bindView(R.id.tbtn_today) as ToggleButton
    private val tvDiffToday = bindView(R.id.tv_diff_today) as TextView

    override fun bind(item: CbRate) {
        // Runs first so the click listener is attached before the fields are filled.
        super.bind(item)
        tvFromCurrency.text = item.currencyFrom
        tvToTodayCurrency.text = item.currencyTo
        tvToTodayValue.text = convertValue(item.value)
        updateDiff(tvDiffToday, toggleToday, item.prevDiff)
    }
}
