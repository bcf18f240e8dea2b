/*
 * Presenter contract for one events page: setPeriod chooses the period and getEventsList loads or
 * reuses its events, while refresh and item clicks come from the inherited interfaces.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.item

import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.commons.Refreshable
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent

interface PresenterVpItemEC: MvpPresenter<ViewVpItemEC>, Refreshable, OnItemClickListener<CalendarEvent> {
    fun getEventsList()
    fun setPeriod(period: String)
}
