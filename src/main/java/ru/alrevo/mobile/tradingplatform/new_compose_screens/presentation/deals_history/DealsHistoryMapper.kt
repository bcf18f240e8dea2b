/*
 * Turns trade history from three sources into display models for the deals history screen: MT4
 * order details, MT5 deals from DealsResponse, and MT5 Deal objects. It also maps the screen's
 * filter enums to DealListRequest filter values. Both MT5 mappers apply the same formatting rules.
 * The Deal path first converts its type and entry enums into their DealsResponse counterparts
 * through toDealType and toEntry. Every mapper takes timestamps in epoch seconds and formats them
 * through the shared private date and time helpers.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import com.lanralor.cpp.mobile.v2.Deal
import com.lanralor.cpp.mobile.v2.DealListRequest
import ru.alrevo.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.CONTRACT_SIZE_MT5
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ORDER_TYPE_BALANCE
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ORDER_TYPE_BUY
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ORDER_TYPE_CREDIT
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ORDER_TYPE_SELL
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.DealType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.OrderType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.toValueSign
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.toValueWithCurrency
import ru.alrevo.mobile.tradingplatform.repository.mapper.secondsToMillis
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import utils.DateFormatUtils
import java.util.Date

/**
 * Deal type and order type are both derived from the free-text order_type string. Date and time
 * come from the closed timestamp in seconds, and a null comment becomes an empty string.
 */
internal fun WSResponse.OrderDetails.toMT4HistoryModel(
    resourceReader: ResourceReader,
    currency: Currency
): MT4HistoryModel {
    return MT4HistoryModel(
        orderId = order_id,
        dealType = order_type.toDealType(),
        orderType = order_type.toOrderType(),
        symbol = symbol,
        description = comment ?: "",
        date = toDateString(closed, resourceReader),
        time = toTimeString(closed),
        value = profit.toValueWithCurrency(currency),
        valueSign = profit.toValueSign()
    )
}

/**
 * The checks are case-insensitive substring matches tried from top to bottom, and the first match
 * wins. A string containing both the buy constant and the balance constant is therefore a
 * TRADE_ORDER, and a string matching none of the constants becomes OTHER.
 */
internal fun String.toDealType() = when {
    contains(ORDER_TYPE_BUY, true) -> DealType.TRADE_ORDER
    contains(ORDER_TYPE_SELL, true) -> DealType.TRADE_ORDER
    contains(ORDER_TYPE_BALANCE, true) -> DealType.BALANCE_ORDER
    contains(ORDER_TYPE_CREDIT, true) -> DealType.CREDIT
    else -> DealType.OTHER
}

/**
 * Any string without "buy" (in any case) maps to SELL, including balance, credit and empty
 * strings. For example, "Buy Stop" gives BUY and "balance" gives SELL.
 */
internal fun String.toOrderType() = if (contains("buy", true)) OrderType.BUY else OrderType.SELL

/**
 * Both the current instant and the given timestamp are formatted with DEFAULT_DATE, and the two
 * strings are compared. If they are equal, the localized "today" label replaces the date.
 * Otherwise the formatted date is returned as is.
 */
private fun toDateString(seconds: Long, resourceReader: ResourceReader): String {
    val today = with(DateFormatUtils) { (Date().time).millisToFormattedDate(DEFAULT_DATE) }
    val dateString = with(DateFormatUtils) { seconds.secondsToMillis().millisToFormattedDate(DEFAULT_DATE) }
    return if (today == dateString) resourceReader.getString(R.string.deals_today) else dateString
}

/**
 * Converts seconds to milliseconds and formats only the time of day with DEFAULT_TIME, with no
 * "today" substitution.
 */
private fun toTimeString(seconds: Long) = with(DateFormatUtils) { seconds.secondsToMillis().millisToFormattedDate(DEFAULT_TIME) }

internal fun DealsResponse.Deal.toMt5DealModel(
    resourceReader: ResourceReader,
    currency: Currency
): MT5DealModel {
    // closedPrice puts a bullet separator before the price, and timeStamp keeps the raw seconds. A
    // zero volume gives an empty lots string, so no lots text is shown.
    return MT5DealModel(
        dealId = dealId,
        positionId = positionId,
        dealType = type,
        symbol = symbol,
        entry = entry,
        volume = if (volume != 0L) {
            // The volume is built with scale 2 and then divided by CONTRACT_SIZE_MT5 to get lots,
            // which are inserted into the localized deals_lots string.
            val decimalVolume = DecimalFactory.valueOf(volume, 2).divide(CONTRACT_SIZE_MT5)
            resourceReader.getString(
                R.string.deals_lots,
                decimalVolume
            )
        } else {
            ""
        },
        closedPrice = " • $price",
        date = toDateString(time, resourceReader),
        time = toTimeString(time),
        timeStamp = time,
        value = if (profit != 0f || entry == DealsResponse.Entry.OUT) {
            // Profit is shown when it is non-zero, or when the deal has entry OUT even with zero
            // profit. Other zero-profit deals get an empty string, but valueSign is still computed
            // from the profit.
            profit.toValueWithCurrency(currency)
        } else {
            ""
        },
        valueSign = profit.toValueSign(),
        swap = if (storage != 0f) {
            // A zero swap and a zero commission both display "-", and so does a blank comment.
            // Commission is negated before display, so a stored 1.5 shows as "-1.5" and a stored
            // -1.5 shows as "1.5".
            storage.toString()
        } else {
            "-"
        },
        commission = if (commission != 0f) {
            (-commission).toString()
        } else {
            "-"
        },
        comment = if (comment.isBlank()) "-" else comment
    )
}

/**
 * Applies the same display rules as the DealsResponse overload. The Deal type and entry are first
 * converted to their DealsResponse enums, and a null entry stays null.
 */
internal fun Deal.toMt5DealModel(
    resourceReader: ResourceReader,
    currency: Currency
): MT5DealModel {
    return MT5DealModel(
        dealId = dealId,
        positionId = positionId,
        dealType = type.toDealType(),
        symbol = symbol,
        entry = entry?.toEntry(),
        volume = if (volume != 0L) {
            val decimalVolume = DecimalFactory.valueOf(volume, 2).divide(CONTRACT_SIZE_MT5)
            resourceReader.getString(
                R.string.deals_lots,
                decimalVolume
            )
        } else {
            ""
        },
        closedPrice = " • $price",
        date = toDateString(time, resourceReader),
        time = toTimeString(time),
        timeStamp = time,
        value = if (profit != 0.0 || entry == Deal.Entry.ENTRY_OUT) {
            // The zero check runs on the Double profit, and only the formatted value is converted
            // to Float.
            profit.toFloat().toValueWithCurrency(currency)
        } else {
            ""
        },
        valueSign = profit.toFloat().toValueSign(),
        swap = if (storage != 0.0) {
            storage.toString()
        } else {
            "-"
        },
        commission = if (commission != 0.0) {
            (-commission).toString()
        } else {
            "-"
        },
        comment = if (comment.isBlank()) "-" else comment
    )
}

/**
 * Any Deal.Type not listed, such as a value added to the enum later, falls back to CORRECTION.
 */
internal fun Deal.Type.toDealType() = when (this) {
    Deal.Type.TYPE_BUY -> DealsResponse.DealType.BUY
    Deal.Type.TYPE_SELL -> DealsResponse.DealType.SELL
    Deal.Type.TYPE_BALANCE -> DealsResponse.DealType.BALANCE
    Deal.Type.TYPE_CREDIT -> DealsResponse.DealType.CREDIT
    Deal.Type.TYPE_CHARGE -> DealsResponse.DealType.CHARGE
    Deal.Type.TYPE_CORRECTION -> DealsResponse.DealType.CORRECTION
    Deal.Type.TYPE_BONUS -> DealsResponse.DealType.BONUS
    Deal.Type.TYPE_COMMISSION -> DealsResponse.DealType.COMMISSION
    Deal.Type.TYPE_COMMISSION_DAILY -> DealsResponse.DealType.COMMISSION_DAILY
    Deal.Type.TYPE_COMMISSION_MONTHLY -> DealsResponse.DealType.COMMISSION_MONTHLY
    Deal.Type.TYPE_AGENT_DAILY -> DealsResponse.DealType.AGENT_DAILY
    Deal.Type.TYPE_AGENT_MONTHLY -> DealsResponse.DealType.AGENT_MONTHLY
    Deal.Type.TYPE_INTERESTRATE -> DealsResponse.DealType.INTERESTRATE
    Deal.Type.TYPE_BUY_CANCELED -> DealsResponse.DealType.BUY_CANCELED
    Deal.Type.TYPE_SELL_CANCELED -> DealsResponse.DealType.SELL_CANCELED
    Deal.Type.TYPE_DIVIDEND -> DealsResponse.DealType.DIVIDEND
    Deal.Type.TYPE_DIVIDEND_FRANKED -> DealsResponse.DealType.DIVIDEND_FRANKED
    Deal.Type.TYPE_TAX -> DealsResponse.DealType.TAX
    Deal.Type.TYPE_AGENT -> DealsResponse.DealType.AGENT
    Deal.Type.TYPE_SO_COMPENSATION -> DealsResponse.DealType.SO_COMPENSATION
    Deal.Type.TYPE_SO_COMPENSATION_CREDIT -> DealsResponse.DealType.SO_COMPENSATION_CREDIT
    else -> DealsResponse.DealType.CORRECTION
}

/**
 * Any entry not listed falls back to OUT_BY, the same result as ENTRY_OUT_BY.
 */
internal fun Deal.Entry.toEntry() = when (this) {
    Deal.Entry.ENTRY_IN -> DealsResponse.Entry.IN
    Deal.Entry.ENTRY_OUT -> DealsResponse.Entry.OUT
    Deal.Entry.ENTRY_INOUT -> DealsResponse.Entry.INOUT
    Deal.Entry.ENTRY_OUT_BY -> DealsResponse.Entry.OUT_BY
    else -> DealsResponse.Entry.OUT_BY
}

/**
 * The when is exhaustive over the filter enum, so any new filter value needs its own branch here.
 */
fun MT5HistoryFilterDealType.toDealType(): DealListRequest.Filter.Type = when (this) {
    MT5HistoryFilterDealType.BUY -> DealListRequest.Filter.Type.TYPE_BUY
    MT5HistoryFilterDealType.SELL -> DealListRequest.Filter.Type.TYPE_SELL
    MT5HistoryFilterDealType.BALANCE_ORDER -> DealListRequest.Filter.Type.TYPE_BALANCE
    MT5HistoryFilterDealType.OTHER -> DealListRequest.Filter.Type.TYPE_OTHER
}

/**
 * Only IN and OUT exist as entry filters, so a request can never filter on INOUT or OUT_BY.
 */
fun MT5HistoryFilterEntry.toEntry(): DealListRequest.Filter.Entry = when (this) {
    MT5HistoryFilterEntry.IN -> DealListRequest.Filter.Entry.ENTRY_IN
    MT5HistoryFilterEntry.OUT -> DealListRequest.Filter.Entry.ENTRY_OUT
}
