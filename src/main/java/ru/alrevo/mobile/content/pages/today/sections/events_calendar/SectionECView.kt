/*
 * Shows an events-calendar section as a swipeable pager of calendar events, with a page indicator,
 * a flag image and a time-lapse label, driven by PresenterSectionEC. The constructor attaches the
 * view to the presenter, and onViewCreated binds the views, builds the adapter and pager
 * listeners, sets the period and asks the presenter for events. The presenter answers through
 * setEventsList, updateTimeLapse, showRefreshView and navigateTo. currentPagePosition is shared by
 * the page listener, the top-container click and the flag loader, so all three act on the page
 * that is shown.
 */
package ru.alrevo.mobile.content.pages.today.sections.events_calendar

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDirections
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager

import com.rd.PageIndicatorView

import io.rmiri.skeleton.SkeletonViewGroup

import java.io.Serializable
import android.os.Parcelable

import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.log.Log
import ru.alrevo.common.utils.post
import ru.alrevo.mobile.R
import ru.alrevo.mobile._old_realisation.tools.bus_event.Event
import ru.alrevo.mobile._old_realisation.tools.bus_event.OnEventHandler
import ru.alrevo.mobile.commons.extenstions.load
import ru.alrevo.mobile.commons.extenstions.shimmer
import ru.alrevo.mobile.commons.extenstions.addChangeListeners
import ru.alrevo.mobile.commons.extenstions.isRtl
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent
import ru.alrevo.mobile.commons.model.events_calendar.EventsPeriod
import ru.alrevo.mobile.commons.network.UrlFactory
import ru.alrevo.mobile.commons.ui.vp.adapters.ViewPagerIndicatorAdapter
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.ViewVpItemEC
import ru.alrevo.mobile.content.pages.today.sections.BaseSectionView

class SectionECView(
    view: View,
    private val sectionPresenter: PresenterSectionEC,
    private val fgm: FragmentManager,
    private val urlFactory: UrlFactory,
    private val navigateCallback: (NavDirections) -> Unit,
) : BaseSectionView<ViewVpItemEC>(view, sectionPresenter), ViewSectionEC {
    /**
     * Index of the selected page. It is updated on each page change and kept when a new list
     * arrives, so it is not reset to zero.
     */
    private var currentPagePosition = 0
    private lateinit var skgContainer: SkeletonViewGroup
    private lateinit var containerTop: RelativeLayout
    private lateinit var tvTimeLaps: TextView
    private lateinit var imgFlag: ImageView
    private lateinit var viewPager: ViewPager
    private lateinit var pageIndicator: PageIndicatorView
    private lateinit var adapter: ViewPagerIndicatorAdapter<CalendarEvent>

    init {
        sectionPresenter.attached(this)
    }

    override fun navigateTo(directions: NavDirections) {
        navigateCallback(directions)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        skgContainer = bindView(R.id.skg_container)
        containerTop = bindView(R.id.container_top)
        imgFlag = bindView(R.id.img_flag)
        viewPager = bindView(R.id.vp_cal_events)
        pageIndicator = bindView(R.id.vpi_cal_events)
        tvTimeLaps = bindView(R.id.tv_time_lapse)

        onBtnMoreClickListener = View.OnClickListener {
            sectionPresenter.onBtnMoreClicked()
        }
        pageIndicator.setSelectedColor(colorFrom(viewPager, R.color.pager_indicator))
        pageIndicator.unselectedColor =
            colorFrom(viewPager, R.color.pager_indicator_inactive)

        initAdapter()
        initViewPager()
        // The period is set before getEventsList so that the request that follows uses the NEARLY
        // period.
        sectionPresenter.setPeriod(EventsPeriod.NEARLY.period)

        sectionPresenter.getEventsList()
    }

    private fun initAdapter() {
        adapter = object :
            ViewPagerIndicatorAdapter<CalendarEvent>(viewPager,
                pageIndicator,
                fgm,
                SectionECVpItemFragment::class.java) {
            override fun getArguments(itemData: CalendarEvent): Bundle {
                return Bundle().apply {
                    // The key "items" must match the one SectionECVpItemFragment reads its
                    // CalendarEvent from.
                    putSerializable("items", itemData)
                }
            }
        }
        adapter.addOnEventHandler(object : OnEventHandler {
            override fun <D> onEvent(event: Event<D>) where D : Serializable, D : Parcelable {
                // The page fragments emit Event instances that carry a CalendarEvent, so the data
                // is cast back to that type.
                onItemClicked(event.data as CalendarEvent)
            }
        })
    }

    private fun initViewPager() {
        containerTop.setOnClickListener {
            // Tapping the top area opens the event on the current page; nothing happens when the
            // adapter has no item for that index.
            val calendarEvent = adapter.getItemData(currentPagePosition)
            if (null != calendarEvent)
                onItemClicked(calendarEvent)
        }
        // Each page change stores the position and swaps the flag to the country of the event now
        // shown.
        viewPager.addChangeListeners(pageSelected = { position ->
            currentPagePosition = position
            loadFlagByPosition(currentPagePosition)
        })
    }

    private fun onItemClicked(event: CalendarEvent) {
        (sectionPresenter as OnItemClickListener<CalendarEvent>).onItemClick(event)
    }

    override fun showRefreshView(show: Boolean) {
        super.showRefreshView(show)
        // The skeleton shimmer is toggled 100 ms after the base refresh view changes, not at the
        // same moment.
        post(100L) {
            skgContainer.shimmer(show)
        }
    }

    override fun updateLoadingLayout() {
    }

    override fun setEventsList(calendarEvents: MutableList<CalendarEvent>) {
        TransitionManager.beginDelayedTransition(mainView as ViewGroup)
        // The section card is shown only for a non-empty list; an empty list hides it and returns,
        // leaving the previous adapter and pages as they were.
        mainView.findViewById<View>(R.id.cv_section_ec).show(calendarEvents.isNotEmpty())
        if (calendarEvents.isEmpty())
            return
        Log.d(this, "calendar events was obtained", calendarEvents.size)
        // A fresh adapter is built for each delivered list before its items are set.
        initAdapter()
        adapter.setItems(calendarEvents)
        adapter.notifyDataSetChanged()
        // The flag follows the kept position: if page 2 was selected, the flag comes from item 2
        // of the new list.
        loadFlagByPosition(currentPagePosition)
    }

    override fun updateTimeLapse(time: String) {
        tvTimeLaps.text = time
    }

    private fun loadFlagByPosition(position: Int) {
        if (null == adapter.getItemData(position)) return
        // The flag URL is built from the country code of the event at that position.
        imgFlag.load(urlFactory.getFlagUrl(adapter.getItemData(position)!!.country.code))
    }

    override val isRtl: Boolean get() = mainView.isRtl()

    override fun getNameId(): Int {
        return R.string.main_menu_section_title_events
    }
}
