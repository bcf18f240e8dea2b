/*
 * Builds the flat row list for the events calendar and creates the matching view holders. convert
 * turns events into rows whose view type is a layout resource id, and it puts a header row before
 * each new day. onCreateViewHolder inflates that layout and picks the holder by the same id. The
 * volatility color array is loaded once and handed to every content holder.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.rv

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.BaseTypedModel
import ru.alrevo.mobile.arch.adapter_views.recycler.BaseTypedRecyclerAdapter
import ru.alrevo.mobile.arch.adapter_views.recycler.TypedData
import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent

class ECTypedAdapter(private val clickListener: OnItemClickListener<CalendarEvent>)
    : BaseTypedRecyclerAdapter<CalendarEvent, RvBaseViewHolder<TypedData<CalendarEvent>>>() {

    private var colorList: IntArray? = null

    /**
     * Converts the list of events to list to display
     */
    fun convert(eventList: List<CalendarEvent>): List<TypedData<CalendarEvent>> {
        val list = ArrayList<TypedData<CalendarEvent>>()
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat(DateTimeUtils.GENERAL_PATTERN)
        // The value -1 matches no real day, so the first event always gets a header.
        var dayOfYear = -1
        for (event in eventList) {
            try {
                calendar.timeInMillis = formatter.parse(event.date).time
                // when event on another day - show header and content or only content
                val cur = calendar.get(Calendar.DAY_OF_YEAR)
                // Each event is compared only with the previous event's day, so the input must be
                // sorted by date, and day of year ignores the year. For example, Mon 10:00, Mon
                // 14:00 and Tue 09:00 give header, content, content, header, content.
                if (cur == dayOfYear) {
                    list.add(BaseTypedModel(event, R.layout.v_events_calendar_content)) // show content only
                } else {
                    dayOfYear = cur
                    list.add(BaseTypedModel(event, R.layout.v_events_calendar_header)) // add header
                    list.add(BaseTypedModel(event, R.layout.v_events_calendar_content)) // add content
                }
            } catch (e: ParseException) {
                // An unparseable date drops that event and leaves dayOfYear unchanged.
                e.printStackTrace()
            }

        }
        return list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvBaseViewHolder<TypedData<CalendarEvent>> {
        // viewType is the layout id itself, so it can be inflated directly.
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.v_events_calendar_content -> ECContentVH(v, getColorList(v.context), clickListener)
            R.layout.v_events_calendar_header -> ECHeaderVH(v)
            else -> ECContentVH(v, getColorList(v.context), clickListener)
        }
    }

    /**
     * Get colors for define events volatility
     */
    private fun getColorList(context: Context): IntArray {
        // Resources are read only on the first call, and later holders get the same cached array.
        if (colorList == null) {
            colorList = context.resources.getIntArray(R.array.volatile_state_color)
        }
        return colorList!!

    }


}
