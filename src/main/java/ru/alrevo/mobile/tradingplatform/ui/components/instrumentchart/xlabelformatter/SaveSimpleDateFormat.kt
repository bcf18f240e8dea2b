/*
 * Wraps one SimpleDateFormat and locks on it for every call. This means pattern changes and
 * formatting from different threads never run at the same time.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.xlabelformatter

import java.text.SimpleDateFormat
import java.util.Date

/**
 * WARNING!!! SimpleDateFormat class is not thread safe.
 */
class SaveSimpleDateFormat(private val simpleDateFormat: SimpleDateFormat) {

    fun format(pattern: String) = synchronized(simpleDateFormat) { simpleDateFormat.applyPattern(pattern) }

    fun format(date: Date): String = synchronized(simpleDateFormat) { simpleDateFormat.format(date) }
}
