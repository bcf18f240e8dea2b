/*
 * Converts trade-history records from several sources into ScreenState detail models for the deal
 * details screen. These sources are Position, Order, Transaction, WSResponse.OrderDetails and
 * MT5DealModel. Raw unscaled integers become decimals, using the instrument's digits for prices
 * and the account currency's scale for money, and are then formatted as text. A missing stop loss,
 * take profit, comment or commission is shown as "-". Timestamps are treated as seconds,
 * multiplied by 1000 and formatted with DEFAULT_DATE_TIME. Signed amounts pass through the paired
 * toValueWithCurrency and toValueSign helpers, so the displayed text and its sign come from the
 * same number.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import com.lanralor.cpp.mobile.v2.Order
import com.lanralor.cpp.mobile.v2.Position
import com.lanralor.cpp.mobile.v2.Transaction

import kotlin.math.abs

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.toDealType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.MT5DealModel
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_BUY
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_BUY_LIMIT
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_BUY_STOP
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_SELL
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_SELL_LIMIT
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_SELL_STOP
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.format
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatWithSpacesBetween
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

import utils.DateFormatUtils
import utils.DateFormatUtils.DEFAULT_DATE_TIME

/**
 * Builds MT4 details for a closed position. Prices use the position's digits, while profit and the
 * combined commission plus taxes use the account currency scale. Volume is closedVolume divided by
 * 100,000,000, so 150_000_000 becomes 1.5 lots at scale 2 before it is inserted into the
 * deals_lots string.
 */
fun Position.toMT4DealInfo(
    resourceReader: ResourceReader, accountCurrency: Currency
): ScreenState.MT4DealInfo {
    // Profit is converted once so that its text and its sign are derived from the same decimal.
    val profitValue = DecimalFactory.valueOfUnscaled(profit, accountCurrency.scale)
    return ScreenState.MT4DealInfo(
        orderType = type.toOrderType(),
        symbol = symbol,
        volume = resourceReader.getString(
            R.string.deals_lots, DecimalFactory.valueOf(this.closedVolume, 2).divide(1_0000_0000L).toString()
        ),
        profitValue = profitValue.toValueWithCurrency(accountCurrency),
        valueSign = profitValue.toValueSign(),
        tradesNumber = positionId.toString(),
        stopLoss = stopLoss.takeIf { it > 0 }?.let { value ->
            DecimalFactory.valueOfUnscaled(value, digits).formatToString()
        } ?: "-",
        takeProfit = takeProfit.takeIf { it > 0 }?.let { value ->
            DecimalFactory.valueOfUnscaled(value, digits).formatToString()
        } ?: "-",
        comment = if (this.comment.isNullOrBlank()) "-" else this.comment,
        openingDate = with(DateFormatUtils) { (openedTime * 1000).millisToFormattedDate(DEFAULT_DATE_TIME) },
        openingPrice = DecimalFactory.valueOfUnscaled(openedPrice, digits).formatToString(),
        closingDate = with(DateFormatUtils) { (closedTime * 1000).millisToFormattedDate(DEFAULT_DATE_TIME) },
        closingPrice = DecimalFactory.valueOfUnscaled(closedPrice, digits).formatToString(),
        commissionsForCompletedTransaction = DecimalFactory.valueOfUnscaled(this.commission + this.taxes, accountCurrency.scale)
            .toValueWithCurrency(accountCurrency),
        commissionsForTransferringPositions = "-",
    )
}

/**
 * An order never carries a realised result, so profit is a fixed zero with sign ZERO, and closing
 * price and commissions are always "-". The dates come from placedTime and doneTime rather than
 * from open and close times.
 */
fun Order.toMT4DealInfo(
    resourceReader: ResourceReader, accountCurrency: Currency
): ScreenState.MT4DealInfo = ScreenState.MT4DealInfo(
    orderType = type.toOrderType(),
    symbol = symbol,
    volume = resourceReader.getString(
        R.string.deals_lots, DecimalFactory.valueOf(this.volume, 2).divide(1_0000_0000L).toString()
    ),
    profitValue = 0f.toValueWithCurrency(accountCurrency),
    valueSign = ValueSign.ZERO,
    tradesNumber = orderId.toString(),
    stopLoss = stopLoss.takeIf { it > 0 }?.let { value ->
        DecimalFactory.valueOfUnscaled(value, digits).formatToString()
    } ?: "-",
    takeProfit = takeProfit.takeIf { it > 0 }?.let { value ->
        DecimalFactory.valueOfUnscaled(value, digits).formatToString()
    } ?: "-",
    comment = if (this.comment.isNullOrBlank()) "-" else this.comment,
    openingDate = with(DateFormatUtils) { (placedTime * 1000).millisToFormattedDate(DEFAULT_DATE_TIME) },
    openingPrice = DecimalFactory.valueOfUnscaled(price, digits).formatToString(),
    closingDate = with(DateFormatUtils) { (doneTime * 1000).millisToFormattedDate(DEFAULT_DATE_TIME) },
    closingPrice = "-",
    commissionsForCompletedTransaction = "-",
    commissionsForTransferringPositions = "-",
)

/**
 * OrderDetails already holds profit, commission and storage as floats, so these are formatted
 * directly without a scale. Volume is unscaled by 2, so 150 shows as 1.50 lots. The commission is
 * shown even when it is zero, unlike in toOtherDealInfo below.
 */
fun WSResponse.OrderDetails.toMT4DealInfo(
    resourceReader: ResourceReader, accountCurrency: Currency
): ScreenState.MT4DealInfo = ScreenState.MT4DealInfo(
    orderType = order_type.toOrderType(),
    symbol = symbol,
    volume = resourceReader.getString(
        R.string.deals_lots, DecimalFactory.valueOfUnscaled(this.volume, 2).toString()
    ),
    profitValue = profit.toValueWithCurrency(accountCurrency),
    valueSign = profit.toValueSign(),
    tradesNumber = order_id.toString(),
    stopLoss = sl.takeIf { it > 0 }?.let { value ->
        DecimalFactory.valueOfUnscaled(value, digits).formatToString()
    } ?: "-",
    takeProfit = tp.takeIf { it > 0 }?.let { value ->
        DecimalFactory.valueOfUnscaled(value, digits).formatToString()
    } ?: "-",
    comment = comment?.takeIf { it.isNotBlank() } ?: "-",
    openingDate = with(DateFormatUtils) { (opened * 1000).millisToFormattedDate(DEFAULT_DATE_TIME) },
    openingPrice = DecimalFactory.valueOfUnscaled(this.opened_price, digits).formatToString(),
    closingDate = with(DateFormatUtils) { (closed * 1000).millisToFormattedDate(DEFAULT_DATE_TIME) },
    closingPrice = DecimalFactory.valueOfUnscaled(this.closed_price, digits).formatToString(),
    commissionsForCompletedTransaction = commission.format(accountCurrency).toString(),
    commissionsForTransferringPositions = storage.format(accountCurrency).toString(),
)

/**
 * MT5DealModel fields are already display strings and are copied as they are. Only a BUY deal type
 * gives OrderType.BUY; every other type, including non-trade ones, gives SELL.
 */
fun MT5DealModel.toMT5DealInfo() = ScreenState.MT5DealInfo(
    dealType = dealType.toDealType(),
    orderType = if (dealType == DealsResponse.DealType.BUY) OrderType.BUY else OrderType.SELL,
    symbol = symbol,
    entry = entry,
    volume = volume,
    closedPrice = closedPrice,
    profitValue = value,
    valueSign = valueSign,
    date = "$date, $time",
    swap = swap,
    commission = commission
)

fun MT5DealModel.toOtherDealInfo() = ScreenState.OtherDealInfo(
    dealType = this.dealType.toDealType(),
    change = value,
    valueSign = valueSign,
    date = "$date, $time",
    commission = commission,
    comment = comment
)

/**
 * The deal type is fixed to COMMISSION whatever the model's own dealType is.
 */
fun MT5DealModel.toCommissionDealInfo() = ScreenState.CommissionDealInfo(
    dealType = DealType.COMMISSION,
    change = value,
    date = "$date, $time"
)

/**
 * BUY and SELL both collapse to TRADE_ORDER, and any type not listed falls through to OTHER.
 */
fun DealsResponse.DealType.toDealType() = when (this) {
    DealsResponse.DealType.BUY, DealsResponse.DealType.SELL -> DealType.TRADE_ORDER
    DealsResponse.DealType.BALANCE -> DealType.BALANCE_ORDER
    DealsResponse.DealType.CREDIT -> DealType.CREDIT
    DealsResponse.DealType.COMMISSION -> DealType.COMMISSION
    else -> DealType.OTHER
}

/**
 * The change amount is unscaled with the transaction's digits and reused for both the text and the
 * sign. The commission and comment fields are always "-".
 */
fun Transaction.toOtherDealInfo(
    accountCurrency: Currency
) = DecimalFactory.valueOfUnscaled(change, digits).let { changeBigDecimal ->
    ScreenState.OtherDealInfo(
        dealType = type.toOtherDealInfo(),
        change = changeBigDecimal.toValueWithCurrency(accountCurrency),
        valueSign = changeBigDecimal.toValueSign(),
        date = with(DateFormatUtils) { (time * 1000L).millisToFormattedDate(DEFAULT_DATE_TIME) },
        commission = "-",
        comment = "-"
    )
}

/**
 * Both COMMISSION and AGENT_COMMISSION map to the single COMMISSION category, and unlisted types
 * become OTHER.
 */
fun Transaction.Type.toOtherDealInfo() = when (this) {
    Transaction.Type.TRADE -> DealType.TRADE_ORDER
    Transaction.Type.BALANCE -> DealType.BALANCE_ORDER
    Transaction.Type.CREDIT -> DealType.CREDIT
    Transaction.Type.COMMISSION, Transaction.Type.AGENT_COMMISSION -> DealType.COMMISSION
    else -> DealType.OTHER
}

/**
 * Uses the close time as the deal date and profit as the change amount. A commission of exactly 0f
 * is shown as "-" instead of a formatted zero.
 */
fun WSResponse.OrderDetails.toOtherDealInfo(
    accountCurrency: Currency
) = ScreenState.OtherDealInfo(
    dealType = this.order_type.toDealType(),
    change = profit.toValueWithCurrency(accountCurrency),
    valueSign = profit.toValueSign(),
    date = with(DateFormatUtils) { (closed * 1000L).millisToFormattedDate(DEFAULT_DATE_TIME) },
    commission = this.commission.takeIf { it != 0f }?.format(accountCurrency)?.toString() ?: "-",
    comment = this.comment?.takeIf { it.isNotBlank() } ?: "-",
)

/**
 * Stop and limit variants collapse to their side. Any unrecognised string defaults to BUY.
 */
private fun String.toOrderType() = when (this) {
    ORDER_TYPE_BUY_STOP, ORDER_TYPE_BUY_LIMIT, ORDER_TYPE_BUY -> OrderType.BUY
    ORDER_TYPE_SELL_STOP, ORDER_TYPE_SELL_LIMIT, ORDER_TYPE_SELL -> OrderType.SELL
    else -> OrderType.BUY
}

/**
 * Any position type other than BUY is treated as SELL.
 */
private fun Position.PositionType.toOrderType() = when (this) {
    Position.PositionType.BUY -> OrderType.BUY
    else -> OrderType.SELL
}

/**
 * The side is chosen by checking whether the enum constant's name contains "buy", ignoring case.
 * Every other name becomes SELL.
 */
private fun Order.OrderType.toOrderType(): OrderType {
    return when {
        name.contains("buy", ignoreCase = true) -> OrderType.BUY
        else -> OrderType.SELL
    }
}

/**
 * Builds signed money text: a sign prefix, then the absolute value formatted with
 * formatWithSpacesBetween, then a space and the currency code. For -1234.5 in a currency with code
 * USD, this gives "-" followed by the formatted 1234.5 and " USD". Zero gets no sign at all.
 */
fun Decimal<*>.toValueWithCurrency(currency: Currency): String {
    val sign = when {
        isZero() -> ""
        isPositive -> "+"
        else -> "-"
    }

    // The sign is applied to the absolute value, so the formatter never sees a minus sign itself.
    return "$sign${
        abs().toString().formatWithSpacesBetween(
            currency
        )
    }".plus(" ").plus(currency.code)
}

/**
 * This is the Float counterpart of the Decimal version above and follows the same sign rules:
 * empty for 0f, "+" above zero and "-" otherwise.
 */
fun Float.toValueWithCurrency(currency: Currency): String {
    val sign = when {
        this == 0f -> ""
        this > 0f -> "+"
        else -> "-"
    }

    return "$sign${
        abs(this).toString().formatWithSpacesBetween(
            currency
        )
    }".plus(" ").plus(currency.code)
}

/**
 * Maps a decimal to POSITIVE, ZERO or NEGATIVE for colouring values next to toValueWithCurrency
 * text.
 */
fun Decimal<*>.toValueSign(): ValueSign =
    when {
        isPositive -> ValueSign.POSITIVE
        isZero() -> ValueSign.ZERO
        isNegative -> ValueSign.NEGATIVE
        else -> ValueSign.ZERO
    }

/**
 * NaN fails all three comparisons and so lands in the else branch as ZERO.
 */
fun Float.toValueSign(): ValueSign =
    when {
        this > 0 -> ValueSign.POSITIVE
        this == 0f -> ValueSign.ZERO
        this < 0 -> ValueSign.NEGATIVE
        else -> ValueSign.ZERO
    }
