/*
 * Wraps a list of calendar events in one transfer object.
 */
package ru.alrevo.mobile.commons.model.events_calendar;

import java.util.List;

import ru.alrevo.mobile.commons.model.Dto;

public class EventsCalendarData implements Dto {
	public List<CalendarEvent> data;
}
