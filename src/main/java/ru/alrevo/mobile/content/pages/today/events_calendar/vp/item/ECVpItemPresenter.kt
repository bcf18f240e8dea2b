/*
 * Loads calendar events for one period from the network service, keeps them in eventsList as a
 * cache and pushes them to the view. The needUpdates flag marks that cache stale when filters
 * change, the period changes or refresh is called; getEventsList then clears and reloads, and
 * otherwise reuses the cache. setPeriod must come before getEventsList, since a null period builds
 * no request and nothing loads. The presenter listens to filtersManager from viewCreated until
 * destroyView.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.item

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent
import ru.alrevo.mobile.commons.model.events_calendar.EventsPeriod
import ru.alrevo.mobile.commons.model.events_calendar.request.EventsCalendarRequest
import ru.alrevo.mobile.commons.network.Response
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.events_calendar.FilterPredicate
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.ECVpFragmentDirections
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFiltersManager
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.FiltersUpdateListeners

open class ECVpItemPresenter(
    private val service: TodayNetworkService,
    private val filtersManager: ECFiltersManager
) : BaseMvpPresenter<ViewVpItemEC>(), PresenterVpItemEC, FiltersUpdateListeners {

    /**
     * Period key matched against the EventsPeriod values; null until setPeriod is called.
     */
    protected var calendarPeriod: String? = null
    private var disposable: Disposable? = null

    protected val eventsList = mutableListOf<CalendarEvent>()
    /**
     * Stale-cache flag; getAndSet in getEventsList lets only one call clear the cache for each
     * time it is set.
     */
    protected var needUpdates = AtomicBoolean(false)

    override fun viewCreated() {
        super.viewCreated()
        filtersManager.addUpdatesListener(this)
    }

    override fun onFiltersUpdate() {
        needUpdates.set(true)
    }

    override fun refresh() {
        view?.showRefreshView(true)
        needUpdates.set(true)
        // Drops an in-flight load so its results are not appended to the list reloaded below.
        disposable?.dispose()
        getEventsList()
    }

    override fun setPeriod(period: String) {
        // Setting the same period again keeps the cached events.
        if (this.calendarPeriod == period) return
        needUpdates.set(true)
        this.calendarPeriod = period
    }

    override fun getEventsList() {
        if (needUpdates.getAndSet(false)) {
            eventsList.clear()
        }

        // Cache hit: the stored events are shown without a network call.
        if (eventsList.isNotEmpty()) {
            setDataIntoView()
            return
        }
        // A null or unrecognised period gives no request, so nothing loads.
        val request = getCalendarEventsRequest(calendarPeriod) ?: return

        disposable = getEventsListObservable(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { events ->
                    eventsList.addAll(events)
                    setDataIntoView()
                },
                { RxUtils.rxError(this, it) }
            )
    }

    protected fun getEventsListObservable(request: EventsCalendarRequest): Observable<MutableList<CalendarEvent>> {
        with(request) {
            return service.getCalendarEvents(period, start, end, country, volatility, timeZone)
                .subscribeOn(Schedulers.io())
                .map { updateIfNearestPeriod(it) }
        }
    }

    protected open fun setDataIntoView() {
        view?.setEventsList(eventsList)
        view?.showRefreshView(false)
        view?.updateLoadingLayout()
    }

    override fun resumed() {
        super.resumed()
        // Filter or period changes made while the page was not resumed are applied here.
        if (needUpdates.get()) {
            refresh()
        }
    }

    override fun onItemClick(data: CalendarEvent, viewType: Int) {
        view?.navigateTo(ECVpFragmentDirections.actionECVpFragmentToECDetailFragment(data))
    }

    private fun updateIfNearestPeriod(response: Response<List<CalendarEvent>>): MutableList<CalendarEvent> {
        var list = response.data.toMutableList()
        // NEARLY is fetched as a NOW request and narrowed here to the next upcoming time slot.
        if (calendarPeriod == EventsPeriod.NEARLY.period) {
            // The predicate relies on ascending order to meet the earliest future event first.
            list.sortBy { DateTimeUtils.convertToTime(it.date) }
            // A fresh predicate is built for each response, so nearestTime starts at -1 on every
            // load.
            val nearlyPredicate = getNearlyPredicate()
            list = list.filter { nearlyPredicate.process(it) }.toMutableList()
        }
        return list
    }

    // Accepts only future events at the time of the first future event seen (input is sorted by time)
    private fun getNearlyPredicate() = object: FilterPredicate<CalendarEvent> {
        private var nearestTime: Long = -1

        // Example: now 11:00, events at 10:00, 12:00, 12:00, 15:00. 10:00 is past and rejected,
        // the first 12:00 sets nearestTime, the second 12:00 matches it, and 15:00 differs, so two
        // events are kept.
        override fun process(value: CalendarEvent): Boolean {
            val currentTime = DateTimeUtils.resetTimeZoneOffset(System.currentTimeMillis())
            val eventTime = DateTimeUtils.convertToTime(value.date)
            return if (currentTime < eventTime) {
                if (nearestTime == -1L) {
                    nearestTime = eventTime
                    true
                } else {
                    nearestTime == eventTime
                }
            } else false
        }
    }

    protected fun getCalendarEventsRequest(period: String?): EventsCalendarRequest? {
        val request = when (period) {
            null -> null
            EventsPeriod.DAY.period -> EventsCalendarRequest(EventsPeriod.DAY)
            EventsPeriod.TOMORROW.period -> {
                // Tomorrow's date in yyyyMMdd is used as both start and end, which limits the
                // request to that single day.
                val date = DateTimeUtils.getDateWithDayOffset("yyyyMMdd", 1)
                EventsCalendarRequest(EventsPeriod.TOMORROW, date, date)
            }
            EventsPeriod.WEEK.period -> EventsCalendarRequest(EventsPeriod.WEEK)
            EventsPeriod.MONTH.period -> EventsCalendarRequest(EventsPeriod.MONTH)
            EventsPeriod.NOW.period, EventsPeriod.NEARLY.period -> EventsCalendarRequest(EventsPeriod.NOW)
            else -> null
        }
        // Filters are read when the request is built, so each reload uses the current selection.
        request?.country = filtersManager.countries
        request?.volatility = filtersManager.volatile
        return request
    }

    override fun destroyView() {
        super.destroyView()
        filtersManager.removeUpdatesListener(this)
    }
}
