/*
 * One page of the events pager reads a CalendarEvent from its arguments and fills the category and
 * name labels. Taps are reported to a single registered OnEventHandler as a "click" Event that
 * carries that event. SectionECView's adapter puts the event in the arguments under the key
 * "items".
 */
package ru.alrevo.mobile.content.pages.today.sections.events_calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.alrevo.mobile.R
import ru.alrevo.mobile._old_realisation.tools.bus_event.Event
import ru.alrevo.mobile._old_realisation.tools.bus_event.EventEmitter
import ru.alrevo.mobile._old_realisation.tools.bus_event.OnEventHandler
import ru.alrevo.mobile.arch.components.fragment.BaseFragment
import ru.alrevo.mobile.commons.extenstions.isRtl
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent
import ru.alrevo.mobile.databinding.IEventsCalendarSectionVpBinding

class SectionECVpItemFragment :
    BaseFragment<IEventsCalendarSectionVpBinding>(),
    EventEmitter {
    /**
     * Holds at most one handler; taps are dropped while it is null.
     */
    private var eventHandler: OnEventHandler? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = IEventsCalendarSectionVpBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val event: CalendarEvent =
            arguments?.getSerializable("items") as? CalendarEvent ?: return
        binding.tvCategory.text =
            concatCategory(event.country.code, event.category.name, " | ")
        binding.tvName.text = event.name
        binding.root.setOnClickListener {
            eventHandler?.onEvent(Event("click", event))
        }
    }

    private fun concatCategory(f: String, s: String, delimeter: String): String {
        // Orders the parts by text direction: country code "DE" and category "Rates" give "DE |
        // Rates" left-to-right and "Rates | DE" right-to-left.
        return if (binding.tvCategory.isRtl()) {
            "${s}${delimeter}${f}"
        } else {
            "${f}${delimeter}${s}"
        }
    }

    override fun addOnEventHandler(handler: OnEventHandler) {
        // A new handler replaces any earlier one.
        this.eventHandler = handler
    }

    override fun removeOnEventHandler(handler: OnEventHandler) {
        // Clears the handler, whichever handler is passed in.
        this.eventHandler = null
    }

    override fun getLayoutId(): Int {
        return R.layout.i_events_calendar_section_vp
    }
}
