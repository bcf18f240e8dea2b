/*
 * Decides whether trading is open now, or when it next opens, from weekly sessions and
 * date-specific holidays. The first call reads the current time, checks today's ranges, and
 * otherwise recurses day by day with the calendar moved forward. On later days it reports the
 * start of that day's first weekly session. Separately, dateMillis and MILLIS_PER_DAY truncate a
 * time to the start of its day.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import com.lanralor.cpp.mobile.v2.Holiday
import com.instacart.library.truetime.TrueTime
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.mobile.tradingplatform.repository.serverTimeZone
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.getDayOfWeek
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.minutesOfDay
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.moveToNextDay
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.setTimeFromDayMinutes
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument

/**
 * Calendar time truncated to the start of its UTC day, in milliseconds
 */
val Calendar.dateMillis: Long
    get() {
        val timeMillis: Long = timeInMillis
        // Epoch millis are truncated, so the calendar's time zone is ignored; for example,
        // 90,000,000 minus 90,000,000 % 86,400,000 (3,600,000) gives 86,400,000.
        return timeMillis - timeMillis % MILLIS_PER_DAY
    }

/**
 * @return open state, or closed state with the next trading session opening time
 */
suspend fun getTradingSessionState(
    tradeSessions: List<Instrument.TradingSession>,
    holidaysForMT5Symbols: List<Holiday> = emptyList(),
    timeCalendar: Calendar? = null,
    numberOfRecursive: Int = 0
): TradingSessionState {
    // Thirty-one days, counts 0 to 30, are checked before it stops and reports Open.
    if (numberOfRecursive > 30) return TradingSessionState.Open
    // Only the outer call, with no calendar passed, reads the clock. Any NTP failure falls back to
    // the device clock in serverTimeZone.
    val calendar = timeCalendar ?: runCatching { getNtpCalendarTime() }
        .getOrElse { Calendar.getInstance(serverTimeZone) }
    val currentDayOfWeek = calendar.getDayOfWeek()
    val currentMinOfDay = calendar.minutesOfDay

    val currentYear = calendar.get(Calendar.YEAR)
    val currentMonth = calendar.get(Calendar.MONTH)
    val currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

    // Calendar.MONTH is zero-based while the holiday month is compared one-based, hence the +1.
    val todayHolidays = holidaysForMT5Symbols.filter {
        it.year == currentYear
                && it.month == currentMonth + 1
                && it.day == currentDayOfMonth
    }
    val todayTradeSessions = tradeSessions.filter { it.dayOfWeek == currentDayOfWeek }

    val todayTradeSessionMinutes = todayTradeSessions.map { it.fromMin..it.toMin }
    val todayHolidayMinutes = todayHolidays.map { it.fromMin..it.toMin }
    // A single holiday range of 0..0 marks the whole day closed, so the search moves to the next
    // day.
    val isSessionClosed = todayHolidayMinutes.size == 1
            && todayHolidayMinutes[0].first == 0
            && todayHolidayMinutes[0].last == 0

    if (!isSessionClosed) {
        // Holiday ranges replace the weekly sessions for that date; with a session of 540..1080,
        // minute 600 gives Open and minute 480 gives Closed at 540.
        val minMax = todayHolidayMinutes.ifEmpty { todayTradeSessionMinutes }
        if (timeCalendar == null) {
            minMax.forEach {
                // The end minute is excluded; a minute past every range falls through to the next
                // day.
                if (it.first <= currentMinOfDay && currentMinOfDay < it.last) {
                    return TradingSessionState.Open
                }
                if (currentMinOfDay < it.first) {
                    return TradingSessionState.Closed(
                        calendar.setTimeFromDayMinutes(it.first).timeInMillis
                    )
                }
            }
        } else if (todayTradeSessions.isNotEmpty()
            && (todayTradeSessions.first().fromMin != 0
            || todayTradeSessions.first().toMin != 0)
        ) {
            calendar.setTimeFromDayMinutes(todayTradeSessions.first().fromMin)
            return TradingSessionState.Closed(calendar.timeInMillis)
        }
    }
    // This call receives the calendar moved to the next day, so timeCalendar is non-null on every
    // later day.
    return getTradingSessionState(
        tradeSessions,
        holidaysForMT5Symbols,
        calendar.moveToNextDay(),
        numberOfRecursive + 1
    )
}

/**
 * Get time from NTP server
 */
private suspend fun getNtpCalendarTime(): Calendar = withContext(Dispatchers.IO) {
    val calendar = Calendar.getInstance(serverTimeZone)
    // TrueTime is initialized again on each call, on the IO dispatcher, and its errors reach the
    // runCatching above.
    TrueTime.build().initialize()
    calendar.time = Date(TrueTime.now().time)
    calendar
}

/**
 * This evaluates to 86,400,000, which fits in an Int.
 */
const val MILLIS_PER_DAY = 1000 * 60 * 60 * 24
