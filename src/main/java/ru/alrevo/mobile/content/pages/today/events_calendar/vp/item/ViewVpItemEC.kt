/*
 * View contract that the events-page presenter drives: it receives the event list, navigation
 * directions and loading-layout updates, and shows or hides the inherited refresh indicator.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.item

import androidx.navigation.NavDirections
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.RefreshView
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent

interface ViewVpItemEC: MvpView, RefreshView {
    val isRtl: Boolean

    fun setEventsList(calendarEvents: MutableList<CalendarEvent>)
    fun navigateTo(directions: NavDirections)
    fun updateLoadingLayout()
    fun updateTimeLapse(time: String)
}
