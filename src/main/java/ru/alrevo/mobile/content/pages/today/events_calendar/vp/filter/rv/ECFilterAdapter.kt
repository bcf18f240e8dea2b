/*
 * Binds a list of country filter items to rows, giving the shared base adapter the row layout and
 * a factory that wraps each inflated row view in a holder.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.rv

import android.view.View
import androidx.annotation.LayoutRes
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.RvBaseAdapter
import ru.alrevo.mobile.commons.model.events_calendar.filter.ECCountryFilterItem

class ECFilterAdapter : RvBaseAdapter<ECCountryFilterItem, ECFilterVH>() {

    @LayoutRes
    override fun getItemLayoutId() = R.layout.i_events_calendar_filter_country_rv

    override fun getViewHolder(itemView: View) = ECFilterVH(itemView)
}
