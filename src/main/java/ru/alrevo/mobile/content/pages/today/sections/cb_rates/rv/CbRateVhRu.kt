/*
 * Row holder for the "ru" layout, which has a today column and a tomorrow column. Today's currency
 * pair and value are always filled. Whether a next-day value exists decides which column shows a
 * difference, and each bind uses only one of the two diff/toggle pairs.
 */
package ru.alrevo.mobile.content.pages.today.sections.cb_rates.rv

import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.cb_rates.CbRate

class CbRateVhRu(itemView: View, clickListener: OnItemClickListener<CbRate>)
    : BaseCbRateVh(itemView, clickListener) {

    private val tvFromCurrency = bindView(R.id.tv_rate_from_currency) as TextView
    private val tvTodayValue = bindView(R.id.tv_rate_to_today_value) as TextView
    private val tvTodayCurrency = bindView(R.id.tv_rate_to_today_currency) as TextView
    private val tvTodayDiff = bindView(R.id.tv_diff_today) as TextView
    private val toggleToday = bindView(R.id.toggle_rate_today) as ToggleButton
    private val tvTomorrowValue = bindView(R.id.tv_rate_tomorrow_value) as TextView
    private val tvTomorrowCurrency = bindView(R.id.tv_rate_tomorrow_currency) as TextView
    private val tvTomorrowDiff = bindView(R.id.tv_diff_tomorrow) as TextView
    private val toggleTomorrow = bindView(R.id.toggle_rate_tomorrow) as ToggleButton

    override fun bind(item: CbRate) {
        super.bind(item)
        tvFromCurrency.text = item.currencyFrom
        tvTodayCurrency.text = item.currencyTo
        tvTodayValue.text = convertValue(item.value)

        // An exact 0.0 means there is no tomorrow rate. The tomorrow column shows a dash with no
        // currency and no toggle, and the change shown is today's prevDiff.
        if (item.nextDayValue == 0.0) {
            tvTomorrowValue.text = tvTomorrowValue.stringFrom(R.string.dash)
            tvTomorrowCurrency.visibility = View.INVISIBLE
            toggleTomorrow.show(false)
            updateDiff(tvTodayDiff, toggleToday, item.prevDiff)
        } else {
            tvTodayDiff.visibility = View.INVISIBLE
            toggleToday.show(false)
            tvTomorrowValue.text = convertValue(item.nextDayValue)
            tvTomorrowCurrency.text = item.currencyTo
            // Tomorrow's change is computed from the two values; for example, value 90.0 and
            // nextDayValue 91.5 give 1.5, which is positive, so it gets the increase colour and a
            // checked toggle. Today's diff column is hidden instead.
            updateDiff(tvTomorrowDiff, toggleTomorrow, item.nextDayValue - item.value)
        }
    }
}
