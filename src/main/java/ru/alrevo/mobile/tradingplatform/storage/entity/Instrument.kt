/*
 * Models one tradable instrument as an immutable value: its identity, currencies, quote and volume
 * limits, margin and swap settings, and its trading and holiday schedules. The nested enums and
 * sealed classes give the closed sets of values these fields can take. Several fields are
 * deprecated and point to their replacements, such as holidaysSchedule to holidaysForMT5Symbols
 * and tradeSessionsSchedule to tradeSessions.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

import com.lanralor.cpp.mobile.v2.Holiday
import org.decimal4j.api.Decimal

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * deprecated ones.
 */
data class Instrument(
    val id: String,
    val name: String,
    val isEnabled: Boolean,
    val baseCurrency: String,
    val quotedCurrency: String,
    val percentageChange: Float,
    @Deprecated("The field has been removed from MT5 Symbol contract")
    val pipCostBuy: Float,
    @Deprecated("The field has been removed from MT5 Symbol contract")
    val pipCostSell: Float,
    val description: String,
    val tradingTime: Map<DayOfWeek, DayTradingTime>,
    @Deprecated("The real_bid and spread_bid fields have been removed from MT5 Symbol contract")
    val bid: Decimal<*>,
    @Deprecated("The real_ask and spread_ask fields have been removed from MT5 Symbol contract")
    val ask: Decimal<*>,
    val contractSize: Int,
    val currencyImageFromUrl: String?,
    val currencyImageToUrl: String?,
    val executionMode: ExecutionMode,
    val tradeMode: TradeMode,
    val groupId: String,
    val groupName: String?,
    val popularity: Int?,
    val volatility: Double?,
    val volumeMin: Decimal<*>,
    val volumeMax: Decimal<*>,
    val volumeStep: Decimal<*>,
    val digits: Int,
    val gtcMode: GtcMode,
    val marginCurrency: String,
    val marginHedge: Double,
    val marginMode: MarginMode,
    val swapLong: Double,
    val swapShort: Double,
    val rollover3days: Rollover3Days,
    val spread: Int,
    @Deprecated("Use holidaysForMT5Symbols")
    val holidaysSchedule: Map<Long, TradingSchedule>? = null,
    @Deprecated("Use tradeSessions")
    val tradeSessionsSchedule: Map<DayOfWeek, TradingSchedule>? = null,
    val holidaysForMT5Symbols: List<Holiday> = emptyList(),
    val tradeSessions: List<TradingSession>
) {
    // Sunday is declared first, so ordinals run from Sunday at 0 to Saturday at 6.
    enum class DayOfWeek {
        Sunday,
        Monday,
        Tuesday,
        Wednesday,
        Thursday,
        Friday,
        Saturday,
    }

    // Nothing here checks that fromMin is below toMin.
    data class TradingSession(
        val dayOfWeek: DayOfWeek,
        val fromMin: Int,
        val toMin: Int
    )

    // This gives a single open and close pair per day. The other two cases are singletons, so a
    // when over them is exhaustive.
    sealed class DayTradingTime {
        data class Limited(val openTimeMinutes: Int, val closeTimeMinutes: Int) : DayTradingTime()
        object AllDayLong : DayTradingTime()
        object Holiday : DayTradingTime()
    }

    // The ids do not follow declaration order, so mapping must use id rather than ordinal:
    // Multiple has ordinal 2 but id 0.
    enum class ExecutionMode(val id: Int) {
        Instant(1),
        Market(2),
        Multiple(0),
        Exchange(3),
        Request(4),
        Unknown(5),
        Unrecognized(6)
    }

    enum class TradeMode {
        TradingProhibited,
        OpenProhibited,
        Available,
        LongOnly,
        ShortOnly,
        Unknown,
        Unrecognized
    }

    // The first seven ordinals match DayOfWeek, with Sun at 0. Disabled, Unknown and Unrecognized
    // follow them.
    enum class Rollover3Days {
        Sun,
        Mon,
        Tue,
        Wed,
        Thu,
        Fri,
        Sat,
        Disabled,
        Unknown,
        Unrecognized
    }

    enum class MarginMode {
        Forex,
        Futures,
        Cfd,
        CfdIndex,
        CfdLeverage,
        Unknown,
        Unrecognized
    }

    enum class GtcMode {
        Daily,
        General,
        DailyNonStop,
        Unknown,
        Unrecognized
    }

    sealed class TradingSchedule {
        object Holiday : TradingSchedule()
        object AllDayLong : TradingSchedule()
        /**
         * Unlike DayTradingTime.Limited, this holds a list of periods, so a day can have several
         * windows. An empty list is not rejected.
         */
        data class Limited(val periods: List<Period>) : TradingSchedule() {
            data class Period(val fromMin: Int, val toMin: Int)
        }
    }
}
