/*
 * Shows a day header above a group of events, using the first event of that day.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.rv

import android.view.View
import android.widget.TextView
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.TypedData
import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent

class ECHeaderVH(itemView: View) : RvBaseViewHolder<TypedData<CalendarEvent>>(itemView) {

    private val tvHeader = bindView<TextView>(R.id.tv_header)

    override fun bind(item: TypedData<CalendarEvent>) {
        val date = item.data.date
        // The event date is reparsed with GENERAL_PATTERN and printed as weekday, day and month
        // name, for example "Monday, 5 March". capitalize uppercases only the first letter.
        tvHeader.text = DateTimeUtils.convertFromTo(date, DateTimeUtils.GENERAL_PATTERN, "EEEE, d MMMM").capitalize()
    }

}
