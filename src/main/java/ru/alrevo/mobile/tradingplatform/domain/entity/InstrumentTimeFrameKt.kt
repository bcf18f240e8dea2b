/*
 * Maps each time frame to its length in milliseconds through TimeUnit conversions.
 */
@file:JvmName("InstrumentTimeFrameKt")

package ru.alrevo.mobile.tradingplatform.domain.entity

import java.util.concurrent.TimeUnit

fun InstrumentTimeFrame.toMillis() = when (this) {
    InstrumentTimeFrame.Minute1 -> TimeUnit.MINUTES.toMillis(1)
    InstrumentTimeFrame.Minute5 -> TimeUnit.MINUTES.toMillis(5)
    InstrumentTimeFrame.Minute15 -> TimeUnit.MINUTES.toMillis(15)
    InstrumentTimeFrame.Minute30 -> TimeUnit.MINUTES.toMillis(30)
    InstrumentTimeFrame.Hour1 -> TimeUnit.HOURS.toMillis(1)
    InstrumentTimeFrame.Hour4 -> TimeUnit.HOURS.toMillis(4)
    InstrumentTimeFrame.Day -> TimeUnit.DAYS.toMillis(1)
    InstrumentTimeFrame.Week -> TimeUnit.DAYS.toMillis(7)
    // Month is a fixed 30 days, so 2,592,000,000 ms whatever the calendar month's length.
    InstrumentTimeFrame.Month -> TimeUnit.DAYS.toMillis(30)
}
