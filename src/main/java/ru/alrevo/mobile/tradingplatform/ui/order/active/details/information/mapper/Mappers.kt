/*
 * Turns an open order into the display strings of the order information screen. Missing stop loss
 * or take profit values become a dash. The open timestamp becomes a date and time joined by a
 * localized template, using per-thread formatters. Both position enums resolve to the same buy and
 * sell string resources.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.mapper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import androidx.annotation.StringRes

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.format
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.entity.OrderInformationProps
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * Placeholder for an optional field that has no value.
 */
const val EMPTY_VALUE = "-"

/**
 * SimpleDateFormat keeps mutable state, so each thread gets its own instance through ThreadLocal.
 * Locale.US keeps the digits Latin, and this pattern renders e.g. 05.03.2024.
 */
private val DATE_FORMAT = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue() = SimpleDateFormat("dd.MM.yyyy", Locale.US)
}

private val TIME_FORMAT = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue() = SimpleDateFormat("HH:mm", Locale.US)
}

/**
 * The profit arrives already formatted from the caller. The lot count is inserted into a string
 * template, and both commissions are formatted with the account currency.
 */
fun Order.Open.toOrderInformationProps(
    resourceReader: ResourceReader,
    account: String,
    formattedProfit: CharSequence,
) = OrderInformationProps(
    profit = formattedProfit,
    lotsVolume = resourceReader.getString(R.string.order_item_lots_volume, lots.formatToString()),
    position = resourceReader.getString(position.toStringRes()),
    openPrice = openPrice.formatToString(),
    stopLoss = stopLoss?.let { it.formatToString() } ?: EMPTY_VALUE,
    takeProfit = takeProfit?.let { it.formatToString() } ?: EMPTY_VALUE,
    openDate = buildFormattedDate(resourceReader, openedAt),
    orderNumber = id.toString(),
    account = account,
    operationCommission = commission.format(accountCurrency),
    positionTransferCommission = transferCommission.format(accountCurrency),
)

@StringRes
fun Order.Position.toStringRes(): Int {
    return when (this) {
        Order.Position.Buy -> R.string.order_details_position_buy
        Order.Position.Sell -> R.string.order_details_position_sell
    }
}

@StringRes
fun OrderModel.OrderType.toStringRes(): Int {
    return when (this) {
        OrderModel.OrderType.BUY -> R.string.order_details_position_buy
        OrderModel.OrderType.SELL -> R.string.order_details_position_sell
    }
}

/**
 * Date(long) reads openedAt as epoch milliseconds. The formatters use the JVM default time zone.
 */
fun buildFormattedDate(resourceReader: ResourceReader, openedAt: Long): String {
    val date = Date(openedAt)
    // initialValue never returns null, so get() cannot be null here.
    val formattedDate = DATE_FORMAT.get()!!.format(date)
    val formattedTime = TIME_FORMAT.get()!!.format(date)

    return resourceReader.getString(
        R.string.order_details_date_and_time,
        formattedDate,
        formattedTime,
    )
}
