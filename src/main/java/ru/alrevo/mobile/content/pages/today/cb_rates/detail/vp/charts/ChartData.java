/*
 * Supplies one chart point: getDateTime becomes the x value and getValue the y value.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts;

public interface ChartData {

    float getDateTime();

    float getValue();
}
