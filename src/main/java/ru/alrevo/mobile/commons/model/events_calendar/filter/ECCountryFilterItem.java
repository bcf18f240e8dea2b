/*
 * Holds one country filter entry with its checked and default flags.
 */
package ru.alrevo.mobile.commons.model.events_calendar.filter;

import ru.alrevo.mobile.commons.model.Dto;

public class ECCountryFilterItem implements Dto {
	public String country;
	public boolean hasChecked;
	public boolean isDefault;
}
