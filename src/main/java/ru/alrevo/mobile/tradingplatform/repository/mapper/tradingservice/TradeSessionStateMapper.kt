/*
 * Decides whether an instrument's session is open at a given moment from its per-weekday schedule.
 * When the session is closed, it finds the timestamp of the next opening. tradeSessionState looks
 * up today's DayTradingTime and uses isOpenedAt for limited days. calcNearestTradeOpenTs then
 * walks forward day by day on a cloned Calendar. The Calendar helpers convert between wall-clock
 * time and minutes since midnight, and map Calendar weekday numbers to Instrument.DayOfWeek.
 */
package ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice

import java.util.Calendar
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Friday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Monday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Saturday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Sunday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Thursday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Tuesday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Wednesday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayTradingTime
import ru.alrevo.mobile.tradingplatform.ui.main.entity.TradeSessionState
import ru.alrevo.mobile.tradingplatform.ui.main.entity.TradeSessionState.Closed
import ru.alrevo.mobile.tradingplatform.ui.main.entity.TradeSessionState.Open

/**
 * A weekday missing from the schedule counts as AllDayLong, so it is reported as Open. Only
 * Limited days outside their hours and Holiday days produce Closed, carrying the next opening
 * time.
 */
internal fun tradeSessionState(
    currentDay: Calendar,
    schedule: Map<Instrument.DayOfWeek, DayTradingTime>
): TradeSessionState {
    val currentDayTradingTime =
        schedule[currentDay.getDayOfWeek()] ?: DayTradingTime.AllDayLong

    return when (currentDayTradingTime) {
        is DayTradingTime.Limited -> {

            val isTradingTime =
                currentDayTradingTime
                    .isOpenedAt(minutes = currentDay.minutesOfDay)

            if (isTradingTime)
                Open
            else
                Closed(openTimeStamp = calcNearestTradeOpenTs(currentDay, schedule))

        }
        DayTradingTime.AllDayLong -> Open
        DayTradingTime.Holiday -> Closed(openTimeStamp = calcNearestTradeOpenTs(currentDay, schedule))
    }
}

/*
* Checks the trading hours for the current week, starting from the current day
* and returns ts in milliseconds when the earliest trade open time will be
*/
internal fun calcNearestTradeOpenTs(
    currentDay: Calendar,
    schedule: Map<Instrument.DayOfWeek, DayTradingTime>
): Long {
    // The helpers below mutate their receiver, so working on a clone keeps the caller's Calendar
    // unchanged.
    val workingHoursCheckerDay = currentDay.clone() as Calendar

    val todayTradingTime =
        schedule[workingHoursCheckerDay.getDayOfWeek()] ?: DayTradingTime.AllDayLong

    val dayMinutes = workingHoursCheckerDay.minutesOfDay

    // if the trading session opens later TODAY
    if (todayTradingTime is DayTradingTime.Limited)
        // Only a limited day whose opening is still ahead returns today. Holiday, AllDayLong, or a
        // limited day already past its opening all fall through to the following days. Example: a
        // session from 22:00 (1320) to 02:00, checked at 21:00 (1260), returns today at
        // 22:00:00.000.
        if (dayMinutes < todayTradingTime.openTimeMinutes) {
            workingHoursCheckerDay.setTimeFromDayMinutes(todayTradingTime.openTimeMinutes)

            return workingHoursCheckerDay.timeInMillis
        }

    // 1 - to prevent an obvious error for looking for opening time in the current day
    for (i in 1 until DAYS_IN_WEEK) {
        workingHoursCheckerDay.add(Calendar.DAY_OF_MONTH, 1)

        val followingDayTradingTime = schedule[workingHoursCheckerDay.getDayOfWeek()] ?: DayTradingTime.AllDayLong

        when (followingDayTradingTime) {
            is DayTradingTime.AllDayLong -> workingHoursCheckerDay.setTimeFromDayMinutes(0)
            is DayTradingTime.Limited ->
                workingHoursCheckerDay
                    .setTimeFromDayMinutes(followingDayTradingTime.openTimeMinutes)
            is DayTradingTime.Holiday -> continue
        }

        return workingHoursCheckerDay.timeInMillis
    }

    // Reached only when all six following days are holidays. The Calendar is then six days ahead
    // with its time of day unchanged.
    return workingHoursCheckerDay.timeInMillis
}

/**
 * The open minute is inclusive and the close minute is exclusive. Example with 540–1080: minute
 * 540 is open and minute 1080 is closed. With 1320–120 (past midnight): 1330 and 60 are open, 600
 * is closed. Equal open and close fall into the else branch, which is true for every minute.
 */
internal fun DayTradingTime.Limited.isOpenedAt(minutes: Int): Boolean =
    // case: trading session within a single day
    when {
        openTimeMinutes < closeTimeMinutes -> {
            minutes < closeTimeMinutes && openTimeMinutes <= minutes
        }
        // case: trading session spans midnight
        else -> {
            minutes >= openTimeMinutes || minutes < closeTimeMinutes
        }
    }

/**
 * Example: 14:35 gives 14 * 60 + 35 = 875.
 */
internal val Calendar.minutesOfDay: Int
    get() = get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE)

/**
 * Example: 875 sets 14:35:00.000 on the same Calendar. apply returns the receiver itself.
 */
internal fun Calendar.setTimeFromDayMinutes(minutes: Int) = apply {
    set(Calendar.HOUR_OF_DAY, minutes / 60)
    set(Calendar.MINUTE, minutes % 60)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Adds a fixed 86,400,000 ms rather than a calendar day, so across a daylight-saving change the
 * wall-clock time shifts by the change in offset.
 */
internal fun Calendar.moveToNextDay() = apply {
    timeInMillis += 24 * 60 * 60 * 1000
}

/**
 * Calendar numbers weekdays from SUNDAY = 1 to SATURDAY = 7. Any other value throws
 * IllegalStateException.
 */
internal fun Calendar.getDayOfWeek(): Instrument.DayOfWeek =
    when (get(Calendar.DAY_OF_WEEK)) {
        1 -> Sunday
        2 -> Monday
        3 -> Tuesday
        4 -> Wednesday
        5 -> Thursday
        6 -> Friday
        7 -> Saturday
        else -> error("Unexpected day of the week from Calendar api: $this")
    }

/**
 * With the loop bound 1 until 7, this makes calcNearestTradeOpenTs check six days after today.
 */
private const val DAYS_IN_WEEK = 7
