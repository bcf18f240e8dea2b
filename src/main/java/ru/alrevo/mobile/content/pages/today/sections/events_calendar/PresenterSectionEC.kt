/*
 * Joins the events-calendar pager item contract with the CalendarEvent section contract, so one
 * presenter serves both.
 */
package ru.alrevo.mobile.content.pages.today.sections.events_calendar

import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.PresenterVpItemEC
import ru.alrevo.mobile.content.pages.today.sections.SectionPresenter

interface PresenterSectionEC : PresenterVpItemEC, SectionPresenter<CalendarEvent>
