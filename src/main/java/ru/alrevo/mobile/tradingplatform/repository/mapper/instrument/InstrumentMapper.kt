/*
 * Converts WSResponse and InstrumentInfoResponse data into storage entities, and converts time
 * frame and plot variant values to and from their string codes. A chart is split into its bars,
 * and each bar carries the chart's symbol and digits into its point. An instrument is built from a
 * symbol message plus an info response. Each of its integer codes goes through a converter that
 * throws on an unknown value, and its trade array is read three times to build the per-day trading
 * time, the schedule and the session list. Each string parser here throws IllegalStateException on
 * an unrecognised code.
 */
package ru.alrevo.mobile.tradingplatform.repository.mapper.instrument

import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.secondsToMillis
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayTradingTime
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.TradeMode
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.storage.entity.TickState

/**
 * Each bar becomes one point tagged with the chart's symbol as instrument id and with the given
 * time frame string, and an empty bar list yields an empty list. The time frame comes from the
 * caller rather than the chart, so it is the code under which the points are stored.
 */
fun WSResponse.Chart.toStorageModel(timeFrame: String): List<InstrumentChartPoint> {
    return this.bars.map {
        it.toStorageModel(this.symbol, timeFrame, digits)
    }
}

/**
 * All four prices share the chart's digits as scale, and digits is also stored as the point's
 * scale. Volume is copied unchanged and the timestamp goes through secondsToMillis.
 */
private fun WSResponse.Chart.Bar.toStorageModel(instrumentId: String, timeFrame: String, digits: Int): InstrumentChartPoint {
    return InstrumentChartPoint(
        instrumentId = instrumentId,
        timeFrame = timeFrame,
        timestamp = this.timestamp.secondsToMillis(),
        open = DecimalFactory.valueOfUnscaled(this.open, digits),
        high = DecimalFactory.valueOfUnscaled(this.high, digits),
        low = DecimalFactory.valueOfUnscaled(this.low, digits),
        close = DecimalFactory.valueOfUnscaled(this.close, digits),
        scale = digits,
        volume = this.volume,
    )
}

/**
 * The codes match toStorageModel code for code, so a frame sent and a frame stored use the same
 * string; for example, Hour4 gives h4 in both.
 */
fun InstrumentTimeFrame.toNetworkModel(): String {
    return when (this) {
        InstrumentTimeFrame.Minute1 -> "m1"
        InstrumentTimeFrame.Minute5 -> "m5"
        InstrumentTimeFrame.Minute15 -> "m15"
        InstrumentTimeFrame.Minute30 -> "m30"
        InstrumentTimeFrame.Hour1 -> "h1"
        InstrumentTimeFrame.Hour4 -> "h4"
        InstrumentTimeFrame.Day -> "d1"
        InstrumentTimeFrame.Week -> "w1"
        InstrumentTimeFrame.Month -> "mn"
    }
}

/**
 * This is the inverse of toInstrumentTimeFrameDomainModel: Day gives d1, and d1 parses back to
 * Day, so every frame round-trips through storage.
 */
fun InstrumentTimeFrame.toStorageModel(): String {
    return when (this) {
        InstrumentTimeFrame.Minute1 -> "m1"
        InstrumentTimeFrame.Minute5 -> "m5"
        InstrumentTimeFrame.Minute15 -> "m15"
        InstrumentTimeFrame.Minute30 -> "m30"
        InstrumentTimeFrame.Hour1 -> "h1"
        InstrumentTimeFrame.Hour4 -> "h4"
        InstrumentTimeFrame.Day -> "d1"
        InstrumentTimeFrame.Week -> "w1"
        InstrumentTimeFrame.Month -> "mn"
    }
}

/**
 * Matching is exact, so a differently cased code such as M1 falls to the else branch and throws,
 * with the code in the message.
 */
fun String.toInstrumentTimeFrameDomainModel(): InstrumentTimeFrame {
    return when (this) {
        "m1" -> InstrumentTimeFrame.Minute1
        "m5" -> InstrumentTimeFrame.Minute5
        "m15" -> InstrumentTimeFrame.Minute15
        "m30" -> InstrumentTimeFrame.Minute30
        "h1" -> InstrumentTimeFrame.Hour1
        "h4" -> InstrumentTimeFrame.Hour4
        "d1" -> InstrumentTimeFrame.Day
        "w1" -> InstrumentTimeFrame.Week
        "mn" -> InstrumentTimeFrame.Month
        else -> error("unknown time frame code: $this")
    }
}

/**
 * Only these four lower-case codes are accepted; anything else throws IllegalStateException.
 */
fun String.toPlotVariantDomainModel(): PlotVariant {
    return when (this) {
        "candle_stick" -> PlotVariant.CandleStick
        "mountain" -> PlotVariant.Mountain
        "bar" -> PlotVariant.Bar
        "line" -> PlotVariant.Line
        else -> error("unknown plot variant code: $this")
    }
}

/**
 * Each code here is the one toPlotVariantDomainModel accepts, so a stored variant always parses
 * back.
 */
fun PlotVariant.toStorageModel(): String {
    return when (this) {
        PlotVariant.CandleStick -> "candle_stick"
        PlotVariant.Bar -> "bar"
        PlotVariant.Line -> "line"
        PlotVariant.Mountain -> "mountain"
    }
}

/**
 * The array holds three entries per day, starting with Sunday, and only the first of each triple
 * is read: Sunday at 0, Monday at 3, up to Saturday at 18. A list shorter than 19 entries fails
 * with an error naming the missing index. The map keeps Sunday-to-Saturday insertion order.
 */
private fun List<WSResponse.Symbol.Trade>.toTradingTime() = mapOf(
    DayOfWeek.Sunday to (this.getOrNull(0)?.toItemTradingTime() ?: error("index 0 not found in trading time array")),
    DayOfWeek.Monday to (this.getOrNull(3)?.toItemTradingTime() ?: error("index 3 not found in trading time array")),
    DayOfWeek.Tuesday to (this.getOrNull(6)?.toItemTradingTime() ?: error("index 6 not found in trading time array")),
    DayOfWeek.Wednesday to (this.getOrNull(9)?.toItemTradingTime() ?: error("index 9 not found in trading time array")),
    DayOfWeek.Thursday to (this.getOrNull(12)?.toItemTradingTime() ?: error("index 12 not found in trading time array")),
    DayOfWeek.Friday to (this.getOrNull(15)?.toItemTradingTime() ?: error("index 15 not found in trading time array")),
    DayOfWeek.Saturday to (this.getOrNull(18)?.toItemTradingTime() ?: error("index 18 not found in trading time array")),
)

/**
 * Both bounds at zero means a closed day. This check must come first, because 0 == 0 % 1440 would
 * otherwise classify the day as AllDayLong.
 */
private fun WSResponse.Symbol.Trade.toItemTradingTime(): DayTradingTime = if (from_min == 0 && to_min == 0) {
    DayTradingTime.Holiday
} else if (from_min == to_min % MINUTES_PER_DAY) {
    DayTradingTime.AllDayLong
} else {
    DayTradingTime.Limited(from_min, to_min)
}

/**
 * The instrument name is passed in only so that the error message identifies which symbol sent an
 * unknown code.
 */
private fun Int.toTradeMode(instrumentName: String): TradeMode = when (this) {
    0 -> TradeMode.TradingProhibited // disabled
    1 -> TradeMode.OpenProhibited //close
    2 -> TradeMode.Available //full
    else -> error("Unexpected trade_mode $this for instrument $instrumentName")
}

/**
 * This group id is used whenever the info response has no type, so such instruments share a single
 * group with a null group name.
 */
const val DEFAULT_GROUP_ID = ";;;unknown"
const val OTHER_GROUP_ID = "OTHER"

/**
 * This is the modulus for close times that run past midnight of the same day, as used in
 * toItemTradingTime.
 */
const val MINUTES_PER_DAY = 1440

/**
 * The subscription counts as active only when status is exactly 1; any other value gives false.
 */
fun WSResponse.TickSubscription.toStorageModel(): TickState {
    return TickState(
        this.symbol,
        this.digits,
        this.status == 1,
    )
}

/**
 * The scale comes from the caller rather than the tick, so bid and ask are only scaled correctly
 * if the caller passes the instrument's digits.
 */
fun WSResponse.Tick.toStorageModel(scale: Int): QuotationTick {
    return QuotationTick(
        this.symbol,
        DecimalFactory.valueOfUnscaled(this.bid, scale),
        DecimalFactory.valueOfUnscaled(this.ask, scale),
        this.pip_cost_buy,
        this.pip_cost_sell,
        this.timestamp.secondsToMillis(),
        DecimalFactory.valueOfUnscaled(this.bid, scale),
        DecimalFactory.valueOfUnscaled(this.ask, scale),
    )
}

/**
 * The mapping matches createInstrumentFromMT4Symbol field for field, except that the volume limits
 * go through DecimalFactory.valueOfUnscaled here instead of DecimalFactory.valueOf. Any unknown
 * trade, gtc, execution, margin or rollover code, or a trade array shorter than 19 entries, makes
 * the whole call throw.
 */
fun createInstrumentStorageModelOld(
    wsResponseSymbol: WSResponse.Symbol,
    instrumentInfoResponse: InstrumentInfoResponse
): Instrument = with(wsResponseSymbol) {
    // The symbol name serves as both id and name. Prices use the symbol's digits as scale, while
    // the volume limits always use scale 2.
    Instrument(
        id = this.name,
        name = this.name,
        isEnabled = instrumentInfoResponse.enabled,
        contractSize = wsResponseSymbol.contract_size,
        bid = DecimalFactory.valueOfUnscaled(this.bid, this.digits),
        ask = DecimalFactory.valueOfUnscaled(this.ask, this.digits),
        baseCurrency = this.base_currency,
        currencyImageFromUrl = instrumentInfoResponse.currencies?.from?.image,
        quotedCurrency = this.quoted_currency,
        currencyImageToUrl = instrumentInfoResponse.currencies?.to?.image,
        tradeMode = this.trade_mode.toTradeMode(
            instrumentName = this.name
        ),
        percentageChange = instrumentInfoResponse.toDay,
        groupId = instrumentInfoResponse.type?.id ?: DEFAULT_GROUP_ID,
        groupName = instrumentInfoResponse.type?.title,
        popularity = instrumentInfoResponse.sorts?.popularity,
        volatility = instrumentInfoResponse.sorts?.volatility,
        volumeMin = DecimalFactory.valueOfUnscaled(this.volume_min, 2),
        volumeMax = DecimalFactory.valueOfUnscaled(this.volume_max, 2),
        volumeStep = DecimalFactory.valueOfUnscaled(this.volume_step, 2),
        digits = this.digits,
        marginHedge = this.margin_hedge,
        marginCurrency = this.margin_currency,
        gtcMode = this.gtc_mode.toGtcMode(),
        pipCostBuy = this.pip_cost_buy,
        pipCostSell = this.pip_cost_sell,
        swapLong = this.swap_long,
        swapShort = this.swap_short,
        tradingTime = this.dayly_sessions.trade.toTradingTime(),
        tradeSessionsSchedule = this.dayly_sessions.trade.toWeekSchedule(),
        tradeSessions = this.dayly_sessions.trade.toTradeSessions(),
        executionMode = this.execution_mode.toOrderExecutionMode(),
        spread = this.spread,
        description = this.description,
        marginMode = this.margin_mode.toMarginMode(),
        rollover3days = this.swap_rollover3days.toRollover3days(),
    )
}

/**
 * Missing currency, type or sorts data in the info response leaves the related fields null, except
 * groupId, which falls back to DEFAULT_GROUP_ID.
 */
fun createInstrumentFromMT4Symbol(
    wsResponseSymbol: WSResponse.Symbol,
    instrumentInfoResponse: InstrumentInfoResponse
): Instrument = with(wsResponseSymbol) {
    // The volume limits are built with DecimalFactory.valueOf at scale 2, while bid and ask use
    // valueOfUnscaled with the symbol's digits.
    Instrument(
        id = this.name,
        name = this.name,
        isEnabled = instrumentInfoResponse.enabled,
        contractSize = wsResponseSymbol.contract_size,
        bid = DecimalFactory.valueOfUnscaled(this.bid, this.digits),
        ask = DecimalFactory.valueOfUnscaled(this.ask, this.digits),
        baseCurrency = this.base_currency,
        currencyImageFromUrl = instrumentInfoResponse.currencies?.from?.image,
        quotedCurrency = this.quoted_currency,
        currencyImageToUrl = instrumentInfoResponse.currencies?.to?.image,
        tradeMode = this.trade_mode.toTradeMode(
            instrumentName = this.name
        ),
        percentageChange = instrumentInfoResponse.toDay,
        groupId = instrumentInfoResponse.type?.id ?: DEFAULT_GROUP_ID,
        groupName = instrumentInfoResponse.type?.title,
        popularity = instrumentInfoResponse.sorts?.popularity,
        volatility = instrumentInfoResponse.sorts?.volatility,
        volumeMin = DecimalFactory.valueOf(this.volume_min, 2),
        volumeMax = DecimalFactory.valueOf(this.volume_max, 2),
        volumeStep = DecimalFactory.valueOf(this.volume_step, 2),
        digits = this.digits,
        marginHedge = this.margin_hedge,
        marginCurrency = this.margin_currency,
        gtcMode = this.gtc_mode.toGtcMode(),
        pipCostBuy = this.pip_cost_buy,
        pipCostSell = this.pip_cost_sell,
        swapLong = this.swap_long,
        swapShort = this.swap_short,
        tradingTime = this.dayly_sessions.trade.toTradingTime(),
        tradeSessionsSchedule = this.dayly_sessions.trade.toWeekSchedule(),
        tradeSessions = this.dayly_sessions.trade.toTradeSessions(),
        executionMode = this.execution_mode.toOrderExecutionMode(),
        spread = this.spread,
        description = this.description,
        marginMode = this.margin_mode.toMarginMode(),
        rollover3days = this.swap_rollover3days.toRollover3days(),
    )
}

/**
 * The value is compared with each mode's id in order, so if two modes shared an id the first one
 * listed would win; an unmatched value throws.
 */
private fun Int.toOrderExecutionMode() = when (this) {
    Instrument.ExecutionMode.Multiple.id -> Instrument.ExecutionMode.Multiple
    Instrument.ExecutionMode.Instant.id -> Instrument.ExecutionMode.Instant
    Instrument.ExecutionMode.Market.id -> Instrument.ExecutionMode.Market
    else -> error("Unexpected value of executionMode=$this")
}

// Each day occupies three consecutive entries in the trade array; the first one is used.
private fun List<WSResponse.Symbol.Trade>.toTradeSessions(): List<Instrument.TradingSession> {
    // Unlike toTradingTime, this keeps the raw minutes with no holiday or all-day classification,
    // and plain indexing throws IndexOutOfBoundsException when the list has fewer than 19 entries.
    return listOf(
        Instrument.TradingSession(dayOfWeek = DayOfWeek.Sunday, fromMin = this[0].from_min, toMin = this[0].to_min),
        Instrument.TradingSession(dayOfWeek = DayOfWeek.Monday, fromMin = this[3].from_min, toMin = this[3].to_min),
        Instrument.TradingSession(dayOfWeek = DayOfWeek.Tuesday, fromMin = this[6].from_min, toMin = this[6].to_min),
        Instrument.TradingSession(dayOfWeek = DayOfWeek.Wednesday, fromMin = this[9].from_min, toMin = this[9].to_min),
        Instrument.TradingSession(dayOfWeek = DayOfWeek.Thursday, fromMin = this[12].from_min, toMin = this[12].to_min),
        Instrument.TradingSession(dayOfWeek = DayOfWeek.Friday, fromMin = this[15].from_min, toMin = this[15].to_min),
        Instrument.TradingSession(dayOfWeek = DayOfWeek.Saturday, fromMin = this[18].from_min, toMin = this[18].to_min),
    )
}

/**
 * Only 0, 1 and 2 are valid; any other code throws with the value in the message.
 */
private fun Int.toGtcMode(): Instrument.GtcMode = when (this) {
    0 -> Instrument.GtcMode.Daily
    1 -> Instrument.GtcMode.General
    2 -> Instrument.GtcMode.DailyNonStop
    else -> error("Unexpected gtc_mode=$this")
}

/**
 * Codes 0 to 4 map in declaration order; any other code throws.
 */
private fun Int.toMarginMode(): Instrument.MarginMode = when (this) {
    0 -> Instrument.MarginMode.Forex
    1 -> Instrument.MarginMode.Cfd
    2 -> Instrument.MarginMode.Futures
    3 -> Instrument.MarginMode.CfdIndex
    4 -> Instrument.MarginMode.CfdLeverage
    else -> error("Unexpected margin_mode=$this")
}

/**
 * Code 0 is Sunday and code 6 is Saturday, the same Sunday-first order used for the trade array.
 */
private fun Int.toRollover3days(): Instrument.Rollover3Days = when (this) {
    0 -> Instrument.Rollover3Days.Sun
    1 -> Instrument.Rollover3Days.Mon
    2 -> Instrument.Rollover3Days.Tue
    3 -> Instrument.Rollover3Days.Wed
    4 -> Instrument.Rollover3Days.Thu
    5 -> Instrument.Rollover3Days.Fri
    6 -> Instrument.Rollover3Days.Sat
    else -> error("Unexpected swap_rollover3days=$this")
}

private fun List<WSResponse.Symbol.Trade>.toWeekSchedule(): Map<DayOfWeek, Instrument.TradingSchedule> {
    // This reuses toTradingTime's classification and day order. A Limited day becomes a schedule
    // with exactly one period, keeping its open and close minutes; for example, 540..1020 becomes
    // Limited([Period(540, 1020)]).
    return this.toTradingTime().mapValues { (_, value) ->
        when (value) {
            DayTradingTime.Holiday -> Instrument.TradingSchedule.Holiday
            DayTradingTime.AllDayLong -> Instrument.TradingSchedule.AllDayLong
            is DayTradingTime.Limited -> Instrument.TradingSchedule.Limited(
                listOf(
                    Instrument.TradingSchedule.Limited.Period(value.openTimeMinutes, value.closeTimeMinutes)
                )
            )
        }
    }
}
