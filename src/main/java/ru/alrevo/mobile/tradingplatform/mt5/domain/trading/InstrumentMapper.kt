/*
 * Turns MT5 symbol data and REST instrument info into storage entities, grouped list models,
 * details screen props and quotation ticks. A WebSocket Symbol plus its matching
 * InstrumentInfoResponse becomes an Instrument. Its trade sessions and holidays are reduced to
 * per-day and per-date schedules, which the details mappers later render as day-of-week rows. REST
 * responses are grouped by group id, sorted with favorites first, and mapped to list, toolbar and
 * icon props, with relative icon paths resolved against a base URL. Ticks become QuotationTick
 * values, using real or delayed prices and timestamps depending on the subscription level.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import android.webkit.URLUtil
import androidx.compose.ui.text.AnnotatedString
import com.lanralor.cpp.mobile.v2.Holiday
import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import com.lanralor.cpp.mobile.v2.Symbol
import com.lanralor.cpp.mobile.v2.SymbolName
import com.lanralor.cpp.mobile.v2.Tick
import com.lanralor.cpp.mobile.v2.TimeSession
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.InstrumentSortOption
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.FeedInstrument
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.InstrumentInfoGroup
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.InstrumentName
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.dateMillis
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentGroupsResponse
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list.InstrumentListUiState
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.createInstrumentStorageModelOld
import ru.alrevo.mobile.tradingplatform.repository.mapper.secondsToMillis
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.components.format.formatAsPoints
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.GROUP_ID_FAVORITES
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.InstrumentDetailsProps
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.epoxy.InstrumentSelectListEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentGroupView
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentIconView
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentListItemView
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.TradingTime
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.asId
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.createEmptyInstrumentProps
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.formatPercentage
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.sortForLocale
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toChipProps
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toHours
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toMinutes
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

// region ws

fun createInstrumentFromMT5Symbol(
    wsInstrumentResponse: Symbol,
    instrumentInfoResponse: InstrumentInfoResponse
): Instrument = wsInstrumentResponse.run {
    // Arguments are positional, so their order must match the Instrument constructor exactly. The
    // symbol fills both the id and name slots, and the two 0f and two Decimal0f.ZERO values are
    // fixed zeros that are not read from the symbol. Spread is the sum of absolute values, so
    // spreadBid -3 and spreadAsk 5 give 8. Volumes are kept to 2 decimals. tradeSessionsList feeds
    // three different shapes: the one-session-per-day map, the merged schedule and the raw session
    // list. holidaysList is passed both raw and as a date-keyed schedule.
    Instrument(
        symbol,
        symbol,
        instrumentInfoResponse.enabled,
        baseCurrency,
        quotedCurrency,
        instrumentInfoResponse.toDay,
        0f,
        0f,
        description,
        tradeSessionsList.toTradingTime(),
        Decimal0f.ZERO,
        Decimal0f.ZERO,
        contractSize.toInt(),
        instrumentInfoResponse.currencies?.from?.image,
        instrumentInfoResponse.currencies?.to?.image,
        executionMode.toOrderExecutionMode(),
        tradeMode.toInstrumentTradeMode(),
        instrumentInfoResponse.type?.id ?: TYPE_ID_UNKNOWN,
        instrumentInfoResponse.type?.title,
        instrumentInfoResponse.sorts?.popularity,
        instrumentInfoResponse.sorts?.volatility,
        DecimalFactory.valueOf(volumeMin, 2),
        DecimalFactory.valueOf(volumeMax, 2),
        DecimalFactory.valueOf(volumeStep, 2),
        digits,
        gtcMode.toInstrumentGTCMode(),
        marginCurrency,
        marginHedged,
        marginMode.toInstrumentMarginMode(),
        swapLong,
        swapShort,
        swap3Day.toRollover3days(),
        abs(spreadBid) + abs(spreadAsk),
        holidaysList.toHolidaysSchedule(),
        tradeSessionsList.toTradeSessionsSchedule(),
        holidaysList,
        tradeSessionsList.toTradeSessions()
    )
}

/**
 * Keeps every session in input order, one TradingSession each, with its minutes unchanged. Unlike
 * toDayOfWeek, this never throws: Saturday and any unknown or unrecognized day both fall through
 * to Saturday.
 */
private fun List<TimeSession>.toTradeSessions() = map {
    Instrument.TradingSession(
        dayOfWeek = when (it.day) {
            TimeSession.Day.DAY_SUNDAY -> Instrument.DayOfWeek.Sunday
            TimeSession.Day.DAY_MONDAY -> Instrument.DayOfWeek.Monday
            TimeSession.Day.DAY_TUESDAY -> Instrument.DayOfWeek.Tuesday
            TimeSession.Day.DAY_WEDNESDAY -> Instrument.DayOfWeek.Wednesday
            TimeSession.Day.DAY_THURSDAY -> Instrument.DayOfWeek.Thursday
            TimeSession.Day.DAY_FRIDAY -> Instrument.DayOfWeek.Friday
            else -> Instrument.DayOfWeek.Saturday
        },
        fromMin = it.fromMin,
        toMin = it.toMin
        )
}

/**
 * A one-to-one enum translation; because the when is an exhaustive expression with no else, a new
 * Symbol constant stops it compiling until it is mapped.
 */
private fun Symbol.ExecutionMode.toOrderExecutionMode(): Instrument.ExecutionMode = when (this) {
    Symbol.ExecutionMode.EXECUTION_MODE_MARKET -> Instrument.ExecutionMode.Market
    Symbol.ExecutionMode.EXECUTION_MODE_INSTANT -> Instrument.ExecutionMode.Instant
    Symbol.ExecutionMode.EXECUTION_MODE_EXCHANGE -> Instrument.ExecutionMode.Exchange
    Symbol.ExecutionMode.EXECUTION_MODE_REQUEST -> Instrument.ExecutionMode.Request
    Symbol.ExecutionMode.EXECUTION_MODE_UNKNOWN -> Instrument.ExecutionMode.Unknown
    Symbol.ExecutionMode.UNRECOGNIZED -> Instrument.ExecutionMode.Unrecognized
}

/**
 * TRADE_MODE_DISABLED maps to TradingProhibited and TRADE_MODE_CLOSE_ONLY maps to OpenProhibited;
 * the other modes keep their meaning.
 */
private fun Symbol.TradeMode.toInstrumentTradeMode(): Instrument.TradeMode = when (this) {
    Symbol.TradeMode.TRADE_MODE_DISABLED -> Instrument.TradeMode.TradingProhibited
    Symbol.TradeMode.TRADE_MODE_CLOSE_ONLY -> Instrument.TradeMode.OpenProhibited
    Symbol.TradeMode.TRADE_MODE_FULL -> Instrument.TradeMode.Available
    Symbol.TradeMode.TRADE_MODE_LONG_ONLY -> Instrument.TradeMode.LongOnly
    Symbol.TradeMode.TRADE_MODE_SHORT_ONLY -> Instrument.TradeMode.ShortOnly
    Symbol.TradeMode.TRADE_MODE_UNKNOWN -> Instrument.TradeMode.Unknown
    Symbol.TradeMode.UNRECOGNIZED -> Instrument.TradeMode.Unrecognized
}

private fun Symbol.GTCMode.toInstrumentGTCMode(): Instrument.GtcMode = when (this) {
    Symbol.GTCMode.GTC_MODE_DAILY -> Instrument.GtcMode.Daily
    Symbol.GTCMode.GTC_MODE_DAILY_NO_STOPS -> Instrument.GtcMode.DailyNonStop
    Symbol.GTCMode.GTC_MODE_GTC -> Instrument.GtcMode.General
    Symbol.GTCMode.GTC_MODE_UNKNOWN -> Instrument.GtcMode.Unknown
    Symbol.GTCMode.UNRECOGNIZED -> Instrument.GtcMode.Unrecognized
}

/**
 * Both MARGIN_MODE_FOREX and MARGIN_MODE_FOREX_NO_LEVERAGE become Forex, so the no-leverage
 * distinction does not reach Instrument.
 */
private fun Symbol.MarginMode.toInstrumentMarginMode(): Instrument.MarginMode = when (this) {
    Symbol.MarginMode.MARGIN_MODE_FOREX -> Instrument.MarginMode.Forex
    Symbol.MarginMode.MARGIN_MODE_CFD -> Instrument.MarginMode.Cfd
    Symbol.MarginMode.MARGIN_MODE_FUTURE -> Instrument.MarginMode.Futures
    Symbol.MarginMode.MARGIN_MODE_CFD_INDEX -> Instrument.MarginMode.CfdIndex
    Symbol.MarginMode.MARGIN_MODE_CFD_LEVERAGE -> Instrument.MarginMode.CfdLeverage
    Symbol.MarginMode.MARGIN_MODE_FOREX_NO_LEVERAGE -> Instrument.MarginMode.Forex
    Symbol.MarginMode.MARGIN_MODE_UNKNOWN -> Instrument.MarginMode.Unknown
    Symbol.MarginMode.UNRECOGNIZED -> Instrument.MarginMode.Unrecognized
}

/**
 * A one-to-one mapping of the triple-swap weekday, plus the disabled, unknown and unrecognized
 * states.
 */
private fun Symbol.SwapDays.toRollover3days(): Instrument.Rollover3Days = when (this) {
    Symbol.SwapDays.SWAP_DAYS_SUNDAY -> Instrument.Rollover3Days.Sun
    Symbol.SwapDays.SWAP_DAYS_MONDAY -> Instrument.Rollover3Days.Mon
    Symbol.SwapDays.SWAP_DAYS_TUEDAY -> Instrument.Rollover3Days.Tue
    Symbol.SwapDays.SWAP_DAYS_WEDNESDAY -> Instrument.Rollover3Days.Wed
    Symbol.SwapDays.SWAP_DAYS_THURSDAY -> Instrument.Rollover3Days.Thu
    Symbol.SwapDays.SWAP_DAYS_FRIDAY -> Instrument.Rollover3Days.Fri
    Symbol.SwapDays.SWAP_DAYS_SATURDAY -> Instrument.Rollover3Days.Sat
    Symbol.SwapDays.SWAP_DAYS_DISABLED -> Instrument.Rollover3Days.Disabled
    Symbol.SwapDays.SWAP_DAYS_UNKNOWN -> Instrument.Rollover3Days.Unknown
    Symbol.SwapDays.UNRECOGNIZED -> Instrument.Rollover3Days.Unrecognized
}

// The last session of a day wins
private fun List<TimeSession>.toTradingTime(): Map<Instrument.DayOfWeek, Instrument.DayTradingTime> =
    associateTo(HashMap()) { it.day.toDayOfWeek() to it.toTradingTime() }

/**
 * Sessions are bucketed by weekday, and each bucket is checked in a fixed order. If any session is
 * a 0–0 holiday, the whole day is Holiday, even when other sessions exist. Otherwise, if any
 * session spans a full day, the day is AllDayLong. Otherwise every session becomes a Limited
 * period in input order; for example, 0–300 and 360–1440 give two periods. Weekdays with no
 * session get no key at all. An unknown day throws through toDayOfWeek.
 */
private fun List<TimeSession>.toTradeSessionsSchedule(): Map<Instrument.DayOfWeek, Instrument.TradingSchedule> =
    groupBy { it.day.toDayOfWeek() }.mapValues { entry ->
        when {
            entry.value.isEmpty() -> Instrument.TradingSchedule.Holiday
            entry.value.any { it.toTradingTime() is Instrument.DayTradingTime.Holiday } -> Instrument.TradingSchedule.Holiday
            entry.value.any { it.toTradingTime() is Instrument.DayTradingTime.AllDayLong } -> Instrument.TradingSchedule.AllDayLong
            else -> Instrument.TradingSchedule.Limited(
                periods = entry.value.map { time ->
                    Instrument.TradingSchedule.Limited.Period(
                        fromMin = time.fromMin,
                        toMin = time.toMin
                    )
                }
            )
        }
    }

/**
 * Throws IllegalStateException for any day outside Sunday–Saturday. Because both schedule builders
 * call it, one such session makes createInstrumentFromMT5Symbol fail.
 */
private fun TimeSession.Day.toDayOfWeek() = when (this) {
    TimeSession.Day.DAY_SUNDAY -> Instrument.DayOfWeek.Sunday
    TimeSession.Day.DAY_MONDAY -> Instrument.DayOfWeek.Monday
    TimeSession.Day.DAY_TUESDAY -> Instrument.DayOfWeek.Tuesday
    TimeSession.Day.DAY_WEDNESDAY -> Instrument.DayOfWeek.Wednesday
    TimeSession.Day.DAY_THURSDAY -> Instrument.DayOfWeek.Thursday
    TimeSession.Day.DAY_FRIDAY -> Instrument.DayOfWeek.Friday
    TimeSession.Day.DAY_SATURDAY -> Instrument.DayOfWeek.Saturday
    else -> error("Unknown day $this")
}

/**
 * The holiday test must come first, because 0–0 would also pass the full-day test (0 == 0 % 1440).
 * The modulo treats a 24-hour span from any start as full-day: 0–1440 gives 0 == 0, and 600–2040
 * gives 600 == 600, so both are AllDayLong, while 600–1440 is Limited.
 */
private fun TimeSession.toTradingTime(): Instrument.DayTradingTime {
    return when {
        fromMin == 0 && toMin == 0 -> Instrument.DayTradingTime.Holiday

        fromMin == toMin % DayAsMin -> Instrument.DayTradingTime.AllDayLong

        else -> Instrument.DayTradingTime.Limited(openTimeMinutes = fromMin, closeTimeMinutes = toMin)
    }
}

/**
 * A single Calendar is reused for every holiday, which works because groupBy calls the key
 * selector one element at a time. Subtracting 1 converts to Calendar's zero-based month, so month
 * 1 becomes JANUARY. Holidays that land on the same date share one key and are merged under the
 * same Holiday > AllDayLong > Limited precedence as weekly sessions.
 */
private fun List<Holiday>.toHolidaysSchedule(): Map<Long, Instrument.TradingSchedule> {
    val calendar = Calendar.getInstance()

    return groupBy { it ->
        calendar.set(it.year, it.month - 1, it.day)
        calendar.dateMillis
    }
        .mapValues { entry ->
            when {
                entry.value.isEmpty() -> Instrument.TradingSchedule.Holiday

                entry.value.any { it.toTradingTime() is Instrument.DayTradingTime.Holiday } -> Instrument.TradingSchedule.Holiday

                entry.value.any { it.toTradingTime() is Instrument.DayTradingTime.AllDayLong } -> Instrument.TradingSchedule.AllDayLong

                else -> Instrument.TradingSchedule.Limited(
                    periods = entry.value.map { time ->
                        Instrument.TradingSchedule.Limited.Period(
                            fromMin = time.fromMin,
                            toMin = time.toMin
                        )
                    }
                )
            }
        }
}

/**
 * Unlike TimeSession.toTradingTime, there is no modulo here: only exactly 0–1440 is AllDayLong, so
 * 600–2040 stays Limited.
 */
private fun Holiday.toTradingTime(): Instrument.DayTradingTime {
    return when {
        fromMin == 0 && toMin == 0 -> Instrument.DayTradingTime.Holiday

        fromMin == 0 && toMin == DayAsMin -> Instrument.DayTradingTime.AllDayLong

        else -> Instrument.DayTradingTime.Limited(openTimeMinutes = fromMin, closeTimeMinutes = toMin)
    }
}

//endregion


// region rest api

fun List<InstrumentName>.toInstrumentGroups() = groupBy { it -> it.groupId }.map {
    // Each groupBy bucket is non-empty, so the name comes from the first member's localized group
    // name and is empty only when that value is null. instrumentsInfo is left empty for groups
    // built from names alone.
    InstrumentInfoGroup(
        groupId = it.key,
        groupName = it.value.firstOrNull()?.groupNameLocalized ?: "",
        instrumentNames = it.value.map(InstrumentName::name),
        instrumentsInfo = listOf()
    )
}

/**
 * Each info response is paired with the first symbol whose name equals its id; responses with no
 * matching symbol are dropped, and symbols with no response never appear. Groups follow the order
 * in which their group id first shows up. Each group's instrumentsInfo is re-filtered from the
 * full response list by name, so repeated ids appear again there.
 */
fun List<WSResponse.Symbol>.toInstrumentGroups(instrumentsInfo: List<InstrumentInfoResponse>): List<InstrumentInfoGroup> =
    instrumentsInfo.mapNotNull { response ->
        firstOrNull { it.name == response.id }
            ?.let { createInstrumentStorageModelOld(it, response) }
    }.groupBy { it -> it.groupId }.map {
        InstrumentInfoGroup(
            groupId = it.key,
            groupName = it.value.firstOrNull()?.groupName ?: "",
            instrumentNames = it.value.map(Instrument::name),
            instrumentsInfo = instrumentsInfo.filter { info ->
                it.value.any { instrument -> info.id == instrument.name }
            }
        )
    }

/**
 * The response id is used as both name and id.
 */
fun InstrumentInfoResponse.toFeedInstrument() = FeedInstrument(
    name = id,
    id = id,
    currencyImageFromUrl = currencies?.from?.image,
    currencyImageToUrl = currencies?.to?.image
)

/**
 * The group id is the text before the first backslash, so "Forex\Majors" gives "Forex", and a name
 * without a backslash is kept whole. A null groupName gives the TYPE_ID_UNKNOWN id but leaves
 * groupName and groupNameLocalized null. With no group of that name in instrumentsGroups, the
 * localized name falls back to the raw group id.
 */
fun SymbolName.toInstrumentName(instrumentsGroups: List<InstrumentGroupsResponse.Group>): InstrumentName {
    val groupId = groupName?.substringBefore("\\")

    return InstrumentName(
        name = symbol ?: "",
        groupId = groupId ?: TYPE_ID_UNKNOWN,
        groupName = groupId,
        groupNameLocalized = instrumentsGroups.find { it.name == groupId }?.localizedName ?: groupId
    )
}

/**
 * Boolean keys sort false before true, so favorites come first, then groups named exactly "CUR",
 * then the rest by name, with null names ahead of the others. For example, Stocks, CUR and
 * favorites become favorites, CUR, Stocks.
 */
fun List<InstrumentInfoGroup>.sortByName(): List<InstrumentInfoGroup> = sortedWith(
    compareBy({ it.groupId != GROUP_ID_FAVORITES }, { it.groupName != "CUR" }, { it.groupName })
)

/**
 * The toolbar item is keyed by the instrument id and carries its icon props.
 */
fun FeedInstrument.toInstrumentListUiModel() = InstrumentToolbarItemView.Props(id, toIconProps())

/**
 * Image URLs are resolved through getValidImageUrl, while the resource ids are passed on
 * unchanged.
 */
private fun FeedInstrument.toIconProps() = InstrumentIconView.Props(
    id,
    currencyImageFromUrl?.getValidImageUrl(),
    currencyImageToUrl?.getValidImageUrl(),
    currencyImageFromResId,
    currencyImageToResId
)

/**
 * Map keys are ignored; groups are ordered by sortByName over the values, and each yields one
 * props item. Groups with no instrument names get empty-state props. Non-MT4 accounts use the
 * stock sort chips for stock groups, and any group without a stored choice defaults to Popularity.
 * Selection mode is on whenever at least one id is selected. Stock trading needs both a stock
 * group and isStockTradingEnabled.
 */
fun createInstrumentGroupsUiModel(
    resourceReader: ResourceReader,
    instrumentGroups: Map<String, InstrumentInfoGroup>,
    selectedSortOptions: Map<String, String>,
    selectedInstrumentIds: Set<String>,
    formattedQuotations: Map<String, Quotation>,
    instrumentSortOptions: List<InstrumentSortOption>,
    stocksSortOptions: List<InstrumentSortOption>,
    isChangePriceFeatureEnabled: Boolean,
    isStocksTodayChangeFeatureEnabled: Boolean,
    accountType: TradingAccountType,
    isStockTradingEnabled: Boolean,
    isQuestionnareCompleted: Boolean
): List<InstrumentGroupView.Props> {
    // This set is taken from the favorites group but passed to every group's params, not only the
    // favorites one.
    val favoriteNames = instrumentGroups[GROUP_ID_FAVORITES]?.instrumentNames?.toSet() ?: emptySet()

    return instrumentGroups.values.toList().sortByName().map { group ->
        if (group.instrumentNames.isEmpty()) {
            createEmptyInstrumentProps(resourceReader, group.groupId)
        } else {
            val todayChangeFeatureEnabled = isTodayChangeFeatureEnabled(
                group.groupId,
                group.groupName ?: "",
                accountType,
                isStocksTodayChangeFeatureEnabled
            )
            // The favorites group always counts as a stock group here, so on non-MT4 accounts it
            // gets the stock sort options.
            val groupContainStocks = isGroupContainStocks(group.groupId, group.groupName ?: "")
            // The stock sort options apply only when the account is not MT4 and the group counts
            // as a stock group; all other cases use instrumentSortOptions.
            val sortOptions =
                if (accountType != TradingAccountType.MT4 && groupContainStocks) stocksSortOptions else instrumentSortOptions

            InstrumentGroupView.Props.Content(
                group.groupId,
                selectedSortOptions[group.groupId] ?: InstrumentSortOption.Popularity.asId(),
                sortOptions.map { it.toChipProps(resourceReader) },
                selectedInstrumentIds.isNotEmpty(),
                InstrumentSelectListEpoxyController.Params(
                    group.instrumentsInfo.toUiModel(
                        resourceReader,
                        formattedQuotations,
                        isChangePriceFeatureEnabled,
                        accountType,
                        todayChangeFeatureEnabled
                    ),
                    selectedInstrumentIds,
                    favoriteNames,
                    selectedInstrumentIds.isNotEmpty(),
                    groupContainStocks && isStockTradingEnabled,
                    isQuestionnareCompleted
                ),
                isChangePriceFeatureEnabled,
                todayChangeFeatureEnabled
            )
        }
    }
}

/**
 * Only non-MT4 stock groups, including favorites, follow isStocksTodayChangeFeatureEnabled; every
 * other group returns true. For example, MT4 favorites gives true, and MT5 Forex also gives true.
 */
private fun isTodayChangeFeatureEnabled(
    groupId: String,
    groupName: String,
    accountType: TradingAccountType,
    isStocksTodayChangeFeatureEnabled: Boolean
): Boolean {
    val groupContainStocks = isGroupContainStocks(groupId, groupName)
    if (accountType != TradingAccountType.MT4 && groupContainStocks) {
        return isStocksTodayChangeFeatureEnabled
    }
    return true
}

/**
 * A group counts as stocks when its name contains STOCKS_GROUP_NAME in any letter case, or when it
 * is the favorites group.
 */
private fun isGroupContainStocks(groupId: String, groupName: String): Boolean =
    groupName.contains(GetInstrumentNamesUseCaseImpl.STOCKS_GROUP_NAME, ignoreCase = true) || groupId == GROUP_ID_FAVORITES

fun List<InstrumentInfoResponse>.toUiModel(
    resourceReader: ResourceReader,
    formattedQuotations: Map<String, Quotation>,
    isChangePriceFeatureEnabled: Boolean,
    accountType: TradingAccountType,
    isTodayChangeFeatureEnabled: Boolean
): List<InstrumentListItemView.Props> = map { response ->
    val iconProps = response.toIconProps()
    // The today-change value is formatted through formatPercentage with the resource reader.
    val toDay = formatPercentage(resourceReader, response.toDay)
    // The bid comes from the pre-formatted quotation for this id; an instrument without a
    // quotation yet shows an empty string. The id fills both the id and the displayed name.
    val formattedBid: CharSequence = formattedQuotations[response.id]?.formattedBid ?: ""
    InstrumentListItemView.Props(
        response.id,
        iconProps,
        response.id,
        formattedBid,
        toDay,
        isChangePriceFeatureEnabled,
        isTodayChangeFeatureEnabled,
        accountType
    )
}

/**
 * The name falls back to the id, and the quotation falls back to an empty AnnotatedString.
 */
fun InstrumentInfoResponse.toUiModel(
    quotation: AnnotatedString? = null,
    groupName: String? = null
): InstrumentListUiState.Instrument {
    // Only strictly positive values get a "+": 1.5 gives "+1.5%", -0.3 gives "-0.3%", and 0 gives
    // "0.0%". The positivity flag below uses >=, so zero is still shown as non-negative.
    val toDayText = "${if (toDay > 0f) "+" else ""}$toDay%"

    return InstrumentListUiState.Instrument(
        id,
        localizedName ?: id,
        groupName,
        currencies?.from?.image?.getValidImageUrl(),
        currencies?.to?.image?.getValidImageUrl(),
        quotation ?: AnnotatedString(""),
        toDayText,
        toDay >= 0f
    )
}

/**
 * Picks the details layout by account type; the when covers MT4 and MT5 with no else branch.
 */
fun Instrument.toInstrumentDetailsProps(
    tradingAccountType: TradingAccountType,
    resourceReader: ResourceReader,
    expandedIds: List<String>
): InstrumentDetailsProps = when (tradingAccountType) {
    // MT4 derives the spread from the current ask minus bid and shows volumes as stored.
    TradingAccountType.MT4 -> toMT4InstrumentDetailsProps(resourceReader, expandedIds)
    // MT5 shows the stored spread field and scales the volumes down.
    TradingAccountType.MT5 -> toMT5InstrumentDetailsProps(resourceReader, expandedIds)
}

/**
 * Trade mode, GTC mode and the triple-swap day are shown as enum ordinals, so reordering those
 * enums changes the displayed values.
 */
private fun Instrument.toMT4InstrumentDetailsProps(
    resourceReader: ResourceReader,
    expandedIds: List<String>
) = InstrumentDetailsProps(
    id,
    name,
    description,
    groupName,
    digits.toString(),
    executionMode.id.toString(),
    baseCurrency,
    quotedCurrency,
    ask.minus(bid).formatAsPoints(resourceReader),
    contractSize.toString(),
    marginCurrency,
    marginHedge.toString(),
    marginMode.toString(),
    swapLong.toString(),
    swapShort.toString(),
    rollover3days.ordinal.toString(),
    tradeMode.ordinal.toString(),
    gtcMode.ordinal.toString(),
    volumeMax.formatToString(),
    volumeMin.formatToString(),
    volumeStep.formatAsPoints(resourceReader),
    tradeSessionsSchedule.toTradingTime().sortForLocale(),
    expandedIds
)

/**
 * The spread is the sum computed in createInstrumentFromMT5Symbol, printed with toString rather
 * than formatted as points.
 */
private fun Instrument.toMT5InstrumentDetailsProps(
    resourceReader: ResourceReader,
    expandedIds: List<String>
) = InstrumentDetailsProps(
    id,
    name,
    description,
    groupName,
    digits.toString(),
    executionMode.id.toString(),
    baseCurrency,
    quotedCurrency,
    spread.toString(),
    contractSize.toString(),
    marginCurrency,
    marginHedge.toString(),
    marginMode.toString(),
    swapLong.toString(),
    swapShort.toString(),
    rollover3days.ordinal.toString(),
    tradeMode.ordinal.toString(),
    gtcMode.ordinal.toString(),
    // MT5 volumes are stored multiplied by the contract size
    volumeMax.divide(CONTRACT_SIZE_MT5).formatToString(),
    volumeMin.divide(CONTRACT_SIZE_MT5).formatToString(),
    volumeStep.divide(CONTRACT_SIZE_MT5).formatAsPoints(resourceReader),
    tradeSessionsSchedule.toTradingTime().sortForLocale(),
    expandedIds
)

/**
 * A null schedule gives an empty list. Each weekday key yields one row, and rows are sorted by the
 * DayOfWeek ordinal. Row order therefore follows that enum's declaration order rather than the
 * map's order. Weekdays missing from the map produce no row.
 */
private fun Map<Instrument.DayOfWeek, Instrument.TradingSchedule>?.toTradingTime(): List<TradingTime> =
    (this ?: emptyMap()).map { (day, schedule) ->
        val dayRes = when (day) {
            Instrument.DayOfWeek.Sunday -> R.string.sunday
            Instrument.DayOfWeek.Monday -> R.string.monday
            Instrument.DayOfWeek.Tuesday -> R.string.tuesday
            Instrument.DayOfWeek.Wednesday -> R.string.wednesday
            Instrument.DayOfWeek.Thursday -> R.string.thursday
            Instrument.DayOfWeek.Friday -> R.string.friday
            Instrument.DayOfWeek.Saturday -> R.string.saturday
        }
        // Holiday is compared as a value and the other two cases by type. A Limited day prints one
        // line per period, joined with newlines.
        val timeString = when (schedule) {
            is Instrument.TradingSchedule.AllDayLong -> "00:00 \u2014 24:00"
            Instrument.TradingSchedule.Holiday -> "\u2014"
            is Instrument.TradingSchedule.Limited -> schedule.periods.joinToString("\n") { period ->
                val from = "%s:%s".format(period.fromMin.toHours(), period.fromMin.toMinutes())
                val to = "%s:%s".format(period.toMin.toHours(), period.toMin.toMinutes())
                "$from \u2014 $to"
            }
        }
        // The DayOfWeek ordinal is stored as the day number, and it is the key used by the
        // sortedBy below.
        TradingTime(day.ordinal, dayRes, timeString)
    }.sortedBy { it.dayOfWeekNumber }

/**
 * REST icon props carry only the id and the resolved from/to image URLs.
 */
private fun InstrumentInfoResponse.toIconProps() = InstrumentIconView.Props(
    id,
    currencies?.from?.image?.getValidImageUrl(),
    currencies?.to?.image?.getValidImageUrl()
)

// Relative icon paths are resolved against the instrument icons base url
private fun String.getValidImageUrl(): String =
    if (!URLUtil.isValidUrl(this)) WebViewUrlHelper.getUrlsForInstrumentIcons() + this else this

//endregion

// region ws

fun Tick.toQuotation(
    scale: Int,
    subscriptionLevel: SubscriptionConfig.Level?
) = QuotationTick(
    instrumentId = symbol,
    bid = DecimalFactory.valueOfUnscaled(getBidByLevel(subscriptionLevel), scale),
    ask = DecimalFactory.valueOfUnscaled(getAskByLevel(subscriptionLevel), scale),
    pipCostBuy = pipCostBid.toFloat(),
    pipCostSell = pipCostAsk.toFloat(),
    timestamp = getTimestampByLevel(subscriptionLevel),
    realBid = DecimalFactory.valueOfUnscaled(realBid, scale),
    realAsk = DecimalFactory.valueOfUnscaled(realAsk, scale)
)

/**
 * This path has no subscription levels: the real prices are filled from the same bid and ask as
 * the displayed ones, both read as unscaled values with the given scale. Timestamp seconds are
 * converted to milliseconds, and the pip costs are passed through unchanged.
 */
fun WSResponse.Tick.toQuotation(scale: Int) = QuotationTick(
    instrumentId = symbol,
    bid = DecimalFactory.valueOfUnscaled(bid, scale),
    ask = DecimalFactory.valueOfUnscaled(ask, scale),
    pipCostBuy = pip_cost_buy,
    pipCostSell = pip_cost_sell,
    timestamp = timestamp.secondsToMillis(),
    realBid = DecimalFactory.valueOfUnscaled(bid, scale),
    realAsk = DecimalFactory.valueOfUnscaled(ask, scale)
)

/**
 * Real-quote levels get realBid, and every other level gets delayBid; the ask and timestamp
 * helpers below make the same choice.
 */
private fun Tick.getBidByLevel(subscriptionLevel: SubscriptionConfig.Level?): Long =
    if (subscriptionLevel.isRealQuotesEnabled) realBid else delayBid

/**
 * Pairs with getBidByLevel, so bid and ask always come from the same source.
 */
private fun Tick.getAskByLevel(subscriptionLevel: SubscriptionConfig.Level?): Long =
    if (subscriptionLevel.isRealQuotesEnabled) realAsk else delayAsk

// Delayed quotes lag 15 minutes behind the real ones
private fun Tick.getTimestampByLevel(subscriptionLevel: SubscriptionConfig.Level?): Long =
    if (subscriptionLevel.isRealQuotesEnabled) {
        // Real-quote levels use the tick time as is, converted from seconds to milliseconds.
        timestamp.secondsToMillis()
    } else {
        // Worked example: a tick at 1,000 s becomes 1,000,000 ms minus 900,000 ms, giving 100,000
        // ms.
        timestamp.secondsToMillis() - TimeUnit.MINUTES.toMillis(15L)
    }

/**
 * A null level counts as real quotes, as do LEVEL_1 and LEVEL_2; any other level, including
 * unrecognized ones, gets delayed prices and shifted timestamps.
 */
val SubscriptionConfig.Level?.isRealQuotesEnabled: Boolean
    get() = (this == null)
            || (this == SubscriptionConfig.Level.LEVEL_1)
            || (this == SubscriptionConfig.Level.LEVEL_2)

// endregion

private const val TYPE_ID_UNKNOWN = ";;;unknown"

/**
 * 1440 minutes. It is the end of a full-day holiday window and the modulus for full-day trade
 * sessions.
 */
private const val DayAsMin = (24 * 60)
