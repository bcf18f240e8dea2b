/*
 * Unit conversions between milliseconds and seconds for Int and Long values.
 */
package ru.alrevo.mobile.tradingplatform.repository.mapper

/**
 * Conversions between different dimensions of time.
 */
internal fun Long.millisToSeconds() = kotlin.math.ceil(this / 1000.0).toLong()
/**
 * Rounds up, so 1001 ms gives 2 s.
 */
internal fun Int.millisToSeconds() = kotlin.math.ceil(this / 1000.0).toInt()

internal fun Int.secondsToMillis() = this * 1000
internal fun Long.secondsToMillis() = this * 1000
