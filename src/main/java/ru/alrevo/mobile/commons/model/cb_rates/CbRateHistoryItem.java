/*
 * Holds one dated point of a rate history, ordered by rate value and exposed to charts as a time
 * and value pair.
 */
package ru.alrevo.mobile.commons.model.cb_rates;

import ru.alrevo.mobile.commons.DateTimeUtils;
import ru.alrevo.mobile.commons.model.Dto;
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts.ChartData;

public class CbRateHistoryItem implements Dto, Comparable<CbRateHistoryItem>, ChartData {
	public String currencyFrom; // "RUB",
	public String currencyNameFrom; // "Российский рубль",
	public String date; // "2017-02-17",
	public int timestamp; // 1487289600,
	public double prevDiff; // -0.53,
	public double prevDiffPercent; // -0.28,
	public int units; // 1,
	public double value; // 189.04

	@Override
	public int compareTo(CbRateHistoryItem other) {
		// Compares by value alone, ascending, with equal values giving 0 whatever their dates, so
		// sorting orders items by rate, not by date.
		return this.value == other.value ? 0 : (this.value > other.value ? 1 : -1);
	}

	@Override
	public float getDateTime() {
		// Parses the date, e.g. "2017-02-17", to epoch milliseconds and divides by 1000 as a long
		// to get seconds; the timestamp field is not read.
		long ms = DateTimeUtils.INSTANCE.convertToTime(this.date, "yyyy-MM-dd");
		return ms / 1000;
	}

	@Override
	public float getValue() {
		return (float)this.value;
	}
}
