/*
 * Supplies one interest-rate point to a chart through ChartData. The date string becomes the x
 * value by way of DateTimeUtils, and the rate becomes the y value as a float.
 */
package ru.alrevo.mobile.commons.model.interest_rates;

import ru.alrevo.mobile.commons.DateTimeUtils;
import ru.alrevo.mobile.commons.model.Dto;
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts.ChartData;

public class InterestRateChartValue implements Dto, ChartData {
    
    /**
     * Значение времени в формате 'yyyy-MM-dd'
     */
    public String date;
    
    /**
     * Подпись значения
     */
    public String text;
    
    /**
     * Значение процентной ставки
     */
    public double value;
    
    /**
     * Признак: отображается ли текст справа-налево
     */
    public boolean isRtl;

    @Override
    public float getDateTime() {
        // Parses the date with the same 'yyyy-MM-dd' pattern that the date field is documented to
        // hold.
        long time = DateTimeUtils.INSTANCE.convertToTime(date, "yyyy-MM-dd");
        // Integer division by 1000 drops the remainder before the result is widened to float, so
        // 1500 becomes 1.0 and 999 becomes 0.0.
        return time / 1000;
    }

    @Override
    public float getValue() {
        return (float) value;
    }
}
