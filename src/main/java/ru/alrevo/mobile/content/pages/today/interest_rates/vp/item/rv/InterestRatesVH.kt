/*
 * Fills one interest-rate row with the zone name, the rate formatted as a percent, the rate name,
 * the reformatted last meeting date and a zone flag. A click anywhere on the row is sent to the
 * listener together with the bound item.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp.item.rv

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.injection.views.drawableFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.DrawableUtils
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.ValueFormatter
import ru.alrevo.mobile.commons.model.interest_rates.InterestRate

class InterestRatesVH(
    itemView: View,
    private val clickListener: OnItemClickListener<InterestRate>
) : RvBaseViewHolder<InterestRate>(itemView) {

    private val zoneName: TextView = bindView(R.id.zone_name)
    private val currentRate: TextView = bindView(R.id.current_rate)
    private val description: TextView = bindView(R.id.currency_description)
    private val date: TextView = bindView(R.id.dynamics)
    private val flag: ImageView = bindView(R.id.img_flag)

    override fun bind(item: InterestRate) {
        zoneName.text = item.zone_name
        currentRate.text = ValueFormatter.percent(item.current_rate)
        description.text = item.rate_name
        // Reads last_meeting_date in the pattern yyyy-MM-dd HH:mm:ss and shows it as a two-digit
        // day, month and year, using the app's locale for formatters.
        date.text = DateTimeUtils.convertFromTo(
            item.last_meeting_date,
            "yyyy-MM-dd HH:mm:ss",
            "dd.MM.yy",
            localeManager.localeForFormatters
        )
        date.setTextColor(description.currentTextColor)
        DrawableUtils.getIconByLocale(itemView.context, item.zone_code).let {
            // A result of 0 means there is no icon for that zone code. In that case the background
            // is cleared, so a recycled row does not keep the previous zone's flag.
            flag.background = if (it != 0) flag.drawableFrom(it) else null
        }
        // The listener is replaced on every bind, so a recycled row always reports its current
        // item. The viewType is always passed as 0.
        itemView.setOnClickListener { clickListener.onItemClick(item, 0) }
    }
}
