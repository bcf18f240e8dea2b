/*
 * Collects query parameters for an events calendar request. Only period is taken from the given
 * EventsPeriod, and the other fields stay null until assigned.
 */
package ru.alrevo.mobile.commons.model.events_calendar.request;

import ru.alrevo.mobile.commons.model.events_calendar.EventsPeriod;

public class EventsCalendarRequest {
	public String period;
	public String timeZone;
	public String lang;
	public String start;
	public String end;
	public String category;
	public String country;
	public String volatility;

	public EventsCalendarRequest(EventsPeriod period) {
		this.period = period.getPeriod();
	}


	/**
	 * Also sets the range bounds from the given strings.
	 */
	public EventsCalendarRequest(EventsPeriod period, String start, String end) {
		this.period = period.getPeriod();
		this.start = start;
		this.end = end;
	}
}
