/*
 * Converts trading-server and WebSocket failures into TradingServiceError values. Numeric server
 * codes map one to one onto error types. The market-closed code is the exception: it looks at the
 * instrument's weekly schedule at the time given by currentDateProvider. That path picks between a
 * holiday and a break, and for a break it builds the start and end minutes from yesterday's,
 * today's or tomorrow's Limited hours. The weekday helpers call the provider again each time and
 * shift the returned Calendar by one day.
 */
package ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice

import java.util.Calendar
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.network.error.WebSocketServiceError
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Friday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Monday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Saturday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Sunday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Thursday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Tuesday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek.Wednesday
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayTradingTime

/**
 * Codes 1 to 31 each map to one error type, and any other code throws IllegalStateException.
 * instrument and currentDateProvider are read only for code 15.
 */
internal fun WSResponse.Error.toDomainModel(
    instrument: Instrument?,
    currentDateProvider: () -> Calendar,
): TradingServiceError =
    when (code) {
        1 -> TradingServiceError.Common()
        2 -> TradingServiceError.Internal()
        3 -> TradingServiceError.ClientRequestSequenceIdMismatch()
        4 -> TradingServiceError.TradingIsDisabled()
        5 -> TradingServiceError.SymbolNotFoundMDC()
        6 -> TradingServiceError.HistoryServerNotAvailable()
        7 -> TradingServiceError.HistoryServerDoesNotContainSymbol()
        8 -> TradingServiceError.IncorrectHistoryRange()
        9 -> TradingServiceError.OrderNotFound()
        10 -> TradingServiceError.SymbolNotFoundMT()
        11 -> TradingServiceError.IncorrectOrderType()
        12 -> TradingServiceError.IncorrectVolume()
        13 -> TradingServiceError.IncorrectPrice()
        14 -> TradingServiceError.NoQuotes()
        // With code 15, a null instrument makes requireNotNull throw IllegalArgumentException.
        15 -> toMarketCloseError(currentDateProvider, instrument)
        16 -> TradingServiceError.ShortClose()
        17 -> TradingServiceError.BadStopLossLevel()
        18 -> TradingServiceError.BadTakeProfitLevel()
        19 -> TradingServiceError.NotEnoughFreeMargin()
        20 -> TradingServiceError.OrderAlreadyRemoved()
        21 -> TradingServiceError.IncorrectTimeFrameType()
        22 -> TradingServiceError.IncorrectCount()
        23 -> TradingServiceError.TradingServerIsNotAvailable()
        24 -> TradingServiceError.AccessDenied()
        25 -> TradingServiceError.IncorrectPriceForSelectedOrderType()
        26 -> TradingServiceError.InvalidSLorTP()
        27 -> TradingServiceError.TooManyOrders()
        28 -> TradingServiceError.ModifyDenied()
        29 -> TradingServiceError.HedgeProhibited()
        30 -> TradingServiceError.ProhibitedByFIFO()
        31 -> TradingServiceError.TooManyRequests()
        else -> error("unknown error code: $code")
    }

/**
 * A break is reported only when today is Limited; otherwise MarketHoliday is returned. Before
 * today's opening, the break runs from yesterday's close to today's opening. At or after the
 * opening, the break runs from today's close to tomorrow's opening. Example with hours 540–1080:
 * at 07:30 (450) it gives getTodayBreakInfo with end 540; at 19:00 (1140) it gives
 * getTomorrowBreakInfo with start 1080.
 */
private fun toMarketCloseError(
    currentDayProvider: () -> Calendar,
    instrument: Instrument?
): TradingServiceError.MarketClose {
    requireNotNull(instrument) { "Instrument cannot be null while mapping Market Close error" }

    val currentDay = currentDayProvider()
    // A weekday missing from tradingTime gives null here, which is not Limited, so it produces
    // MarketHoliday.
    val currentDayTradingTime =
        instrument.tradingTime[currentDay.getCurrentDayOfWeek()]

    return if (currentDayTradingTime is DayTradingTime.Limited) {
        val currentDayMinutes = currentDay.get(Calendar.HOUR_OF_DAY) * 60 + currentDay.get(Calendar.MINUTE)

        if (currentDayMinutes < currentDayTradingTime.openTimeMinutes) {
            getTodayBreakInfo(
                currentDayTradingTime = currentDayTradingTime,
                instrument = instrument,
                currentDayProvider = currentDayProvider
            )
        } else {
            getTomorrowBreakInfo(
                currentDayTradingTime = currentDayTradingTime,
                instrument = instrument,
                currentDayProvider = currentDayProvider
            )
        }
    } else
        TradingServiceError.MarketClose.MarketHoliday(tradingTime = instrument.tradingTime)
}

/**
 * If yesterday is not Limited (Holiday, AllDayLong or missing), the start falls back to 0, meaning
 * midnight. Example: yesterday closed at 1080 and today opens at 540, giving MarketBreak(1080,
 * 540).
 */
private fun getTodayBreakInfo(
    currentDayTradingTime: DayTradingTime.Limited,
    instrument: Instrument,
    currentDayProvider: () -> Calendar
): TradingServiceError.MarketClose.MarketBreak {
    val yesterdayTime = instrument.tradingTime[getYesterdayDayOfWeek(currentDayProvider)]
    val yesterdayTradingEnd =
        (yesterdayTime as? DayTradingTime.Limited)?.closeTimeMinutes ?: 0

    return TradingServiceError.MarketClose.MarketBreak(
        startTimeMinutes = yesterdayTradingEnd,
        endTimeMinutes = currentDayTradingTime.openTimeMinutes,
        instrumentName = instrument.name
    )
}

/**
 * Tomorrow's openTimeMinutes becomes the break end, with 0 when tomorrow is not Limited. Example:
 * today closes at 1080 and tomorrow opens at 540, giving MarketBreak(1080, 540).
 */
private fun getTomorrowBreakInfo(
    currentDayTradingTime: DayTradingTime.Limited,
    instrument: Instrument,
    currentDayProvider: () -> Calendar
): TradingServiceError.MarketClose.MarketBreak {
    val tomorrowTradingEnd =
        (instrument.tradingTime[getTomorrowDayOfWeek(currentDayProvider)] as? DayTradingTime.Limited)
            ?.openTimeMinutes
            ?: 0

    return TradingServiceError.MarketClose.MarketBreak(
        startTimeMinutes = currentDayTradingTime.closeTimeMinutes,
        endTimeMinutes = tomorrowTradingEnd,
        instrumentName = instrument.name
    )
}

private fun Calendar.getCurrentDayOfWeek(): Instrument.DayOfWeek {
    return toDayOfTheWeek(get(Calendar.DAY_OF_WEEK))
}

/**
 * Adding 1 to DAY_OF_WEEK moves the date forward one day, so Saturday becomes Sunday. It works on
 * a Calendar freshly obtained from the provider, not on the one toMarketCloseError read.
 */
private fun getTomorrowDayOfWeek(currentDayProvider: () -> Calendar): Instrument.DayOfWeek {
    val tomorrow = currentDayProvider()
    tomorrow.add(Calendar.DAY_OF_WEEK, 1)

    return toDayOfTheWeek(tomorrow.get(Calendar.DAY_OF_WEEK))
}

private fun getYesterdayDayOfWeek(currentDayProvider: () -> Calendar): Instrument.DayOfWeek {
    val yesterday = currentDayProvider()
    yesterday.add(Calendar.DAY_OF_WEEK, -1)

    return toDayOfTheWeek(yesterday.get(Calendar.DAY_OF_WEEK))
}

/**
 * Uses the same numbering as Calendar's constants, Sunday = 1 through Saturday = 7. Any other
 * value throws.
 */
private fun toDayOfTheWeek(dayOfTheWeek: Int): Instrument.DayOfWeek =
    when (dayOfTheWeek) {
        1 -> Sunday

        2 -> Monday

        3 -> Tuesday

        4 -> Wednesday

        5 -> Thursday

        6 -> Friday

        7 -> Saturday

        else -> error("Unexpected day of the week from Calendar api: $dayOfTheWeek")
    }

/**
 * The old error format always becomes Common, whatever its contents.
 */
internal fun WSResponse.ErrorOld.toDomainModel(): TradingServiceError =
    TradingServiceError.Common()

/**
 * There is no else branch, so a new WebSocketServiceError subtype stops compilation until it is
 * mapped here. The original error is passed into each result.
 */
internal fun WebSocketServiceError.toDomainModel(): TradingServiceError =
    when (this) {
        is WebSocketServiceError.ConnectionFailed -> TradingServiceError.SocketConnectionError(this)
        is WebSocketServiceError.AuthorizationFailed -> TradingServiceError.SocketAuthorizationError(this)
        is WebSocketServiceError.InvalidMessageFormat,
        is WebSocketServiceError.GenericError -> TradingServiceError.Common(this)
        is WebSocketServiceError.AccountBlocked -> TradingServiceError.SocketAccountBlockedError(this)
    }
