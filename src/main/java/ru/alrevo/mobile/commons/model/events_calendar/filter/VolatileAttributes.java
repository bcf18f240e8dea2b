/*
 * Holds a list of volatility level names and a list of colors.
 */
package ru.alrevo.mobile.commons.model.events_calendar.filter;

import java.util.List;

import ru.alrevo.mobile.commons.model.Dto;

public class VolatileAttributes implements Dto {
    public List<String> names;
    public List<Integer> colors;
}
