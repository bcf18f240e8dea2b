/*
 * Loads calendar events for the today section, hands them to the view and counts down each second
 * to the first event's date. getEventsList reuses the cached list unless needUpdates was set;
 * otherwise it fetches on the io scheduler and delivers on the main thread. When the countdown
 * ends, or the date has already passed, the list is cleared and reloaded, which restarts the
 * ticker.
 */
package ru.alrevo.mobile.content.pages.today.sections.events_calendar

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ru.alrevo.common.log.Log
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.common.utils.stringOf
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.TodayFragmentDirections
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFiltersManager
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.ECVpItemPresenter

class SectionECPresenter(
        service: TodayNetworkService,
        filtersManager: ECFiltersManager
) : ECVpItemPresenter(service, filtersManager), PresenterSectionEC {

    /**
     * Only one countdown runs at a time, because each new start disposes this one first.
     */
    private var timerDisposable: Disposable? = null
    /**
     * The date being counted down to, kept so resumed can restart the ticker; it stays null until
     * a load yields events.
     */
    private var dateFromNearlyEvent: Any? = null

    override fun resumed() {
        super.resumed()
        startTimeTicker(dateFromNearlyEvent)
    }

    override fun getEventsList() {
        // getAndSet reads and clears the flag in one step, so one forced refresh empties the cache
        // only once.
        if (needUpdates.getAndSet(false))
            eventsList.clear()
        if (eventsList.isNotEmpty()) {
            setDataIntoView()
            return
        }
        val eventsRequest = getCalendarEventsRequest(calendarPeriod)
        if (eventsRequest == null) return
        val disposable = getEventsListObservable(eventsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            eventsList.addAll(it)
                            setDataIntoView()
                            // Counts down to the first event in the list; an empty result starts
                            // no timer.
                            if (eventsList.isNotEmpty()) startTimeTicker(eventsList[0].date)
                        },
                        { RxUtils.rxError(this, it) }
                )
        stopDisposable.add(disposable)
    }

    private fun startTimeTicker(data: Any?) {
        if (data == null) return
        timerDisposable?.dispose()  // timer of the previous event is no longer required
        dateFromNearlyEvent = data

        val startTime = data.stringOf()
        val startTimeMs = DateTimeUtils.getTimeWithDefaultTimeZoneOffset(startTime)
        // This is the number of milliseconds until the event starts. A negative value means the
        // event has passed, so the list is reloaded instead of counted down.
        val timeLapse = startTimeMs - Date(System.currentTimeMillis()).time
        if (timeLapse < 0) {
            eventsList.clear()
            getEventsList()
            return
        }

        val calendar = Calendar.getInstance().apply { timeZone = TimeZone.getTimeZone("UTC") }
        // take(timeLapse / 1000 + 1) bounds the ticks. For example, timeLapse 5500 gives 6 ticks,
        // it 0..5, with timeDiff 5500, 4500 … 500; the last one is under 1000 and triggers the
        // reload.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(timeLapse / 1000 + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            val timeDiff = timeLapse - it * 1000
                            view?.updateTimeLapse(convertTimeForView(calendar, timeDiff))
                            if (timeDiff < 1000) {
                                Log.d(SectionECPresenter::class.java, "time is up, event section update required")
                                DateTimeUtils.releaseFormatters()
                                eventsList.clear()
                                getEventsList()
                            }
                        },
                        { RxUtils.rxError(this, it) }
                )
        // Added to stopDisposable so the timer is disposed along with the presenter's other
        // subscriptions.
        stopDisposable.add(timerDisposable!!)
    }

    /**
     * Uses a UTC calendar so that DAY_OF_YEAR minus 1 is the number of whole days in timeDiff.
     * Under a day the pattern is HH:mm:ss. Otherwise days are folded into hours: 90,061,000 ms
     * gives dayOffset 1 and 1 + 24 = 25 hours before the mm:ss part. The caller's calendar is
     * reused on each tick.
     */
    fun convertTimeForView(calendar: Calendar, timeDiff: Long): String {
        calendar.timeInMillis = timeDiff
        val dayOffset = calendar.get(Calendar.DAY_OF_YEAR) - 1
        val locale = localeManager.localeForFormatters
        return if (dayOffset > 0)
            (calendar.get(Calendar.HOUR_OF_DAY) + 24 * dayOffset).stringOf() + ":" +
                    DateTimeUtils.resetTimeZoneOffset(timeDiff, "mm:ss", locale)
        else DateTimeUtils.resetTimeZoneOffset(timeDiff, "HH:mm:ss", locale)
    }

    override fun onBtnMoreClicked() {
        view?.navigateTo(TodayFragmentDirections.actionTodayFragmentToECVpFragment())
    }

    override fun onItemClick(data: CalendarEvent, viewType: Int) {
        // If no view is attached, the click does nothing.
        view?.navigateTo(TodayFragmentDirections.actionTodayFragmentToECDetailFragment(data))
    }
}
