/*
 * Turns trading data into display models for list rows, detail screens and edit forms. The inputs
 * are opened positions, active and pending OrderModel entries, protocol positions, orders and
 * transactions, pending orders, and closed-order details from the socket. Public mappers fill
 * ListItem4x4View.Props, OrderInformationProps, EditOpenOrderView.Props,
 * EditPendingOrderView.Props and ClosedOrderInformationProps. Private helpers choose icons,
 * titles, subtitles and which quote side to show. Raw prices and profits arrive as unscaled longs
 * and become decimals through DecimalFactory.valueOfUnscaled, using the instrument's digits or the
 * account currency scale, while times in seconds are turned into milliseconds. For closed items,
 * getPlotImage picks a plot image from the side and the sign of the profit, and the plot edge
 * calculators branch on that same image, so the three must stay in step.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.lanralor.cpp.mobile.v2.Order
import com.lanralor.cpp.mobile.v2.Position
import com.lanralor.cpp.mobile.v2.Transaction as ProtoTransaction
import java.util.Calendar
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.plus
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.domain.entity.Order as DomainOrder
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.secondsToMillis
import ru.alrevo.mobile.tradingplatform.repository.mapper.order.toOrderPosition
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.format.formatAsLots
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.entity.getFormattedValue
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.format
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatColored
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toIcon
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.entity.OrderInformationProps
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.mapper.buildFormattedDate
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.mapper.toStringRes
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.entity.OrderInformationProps as ClosedOrderInformationProps
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.view.ClosedOrderMiniPlotView
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.buildOrderCloseDate
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * Divisor that turns a raw closed volume into lots in the Position and Order closed-detail
 * mappers: a raw volume of 150_000_000 divided by it gives 1.5 lots.
 */
const val CONTRACT_SIZE_MT5 = 100_000_000L
const val CONTRACT_SIZE_MT4 = 100L
/**
 * Scale given to volume decimals, both before the contract-size division and in the socket details
 * mapper, where an unscaled volume of 150 at this scale reads as 1.50.
 */
const val DEFAULT_SCALE = 2
/**
 * Order type strings are matched against socket order_type values and enum names: buy and sell
 * usually by case-insensitive contains, balance and credit sometimes by contains and sometimes by
 * exact equality, depending on the caller.
 */
const val ORDER_TYPE_BUY = "buy"
const val ORDER_TYPE_SELL = "sell"
const val ORDER_TYPE_BALANCE = "balance"
const val ORDER_TYPE_CREDIT = "credit"

/**
 * Builds a list row for an opened position: instrument plus live quote on the left title, open
 * price and lots as subtitles, and the caller's profit text on the right; missing quotation or
 * profit leaves those parts empty.
 */
fun OpenedPosition.toUiModel(
    resourceReader: ResourceReader,
    instrumentName: String,
    quotation: Quotation? = null,
    profit: CharSequence? = null
) = ListItem4x4View.Props(
    id = id.toString(),
    titleLeading = SpannedString(SpannableStringBuilder().apply {
        append(instrumentName)
        append(" • ")
        // The quote side comes from OpenedPosition.quotationPrice, Bid for a buy and Ask for a
        // sell; with no quotation the title ends right after the bullet.
        append(quotation?.getFormattedValue(quotationPrice()) ?: "")
    }),
    subtitleLeading = resourceReader.getString(R.string.order_item_opened_at, openPrice.formatToString()),
    subtitleTrailing = resourceReader.getString(R.string.order_item_lots_volume, lots.formatToString()),
    titleTrailing = profit ?: "",
    isClickable = true,
    iconResource = type.toIconResource()
)

/**
 * Same row layout as the opened-position mapper but for an active OrderModel, keyed by positionId
 * rather than an order id.
 */
fun OrderModel.toActiveOrderUiModel(
    resourceReader: ResourceReader,
    instrumentName: String,
    quotation: Quotation? = null,
    profit: CharSequence? = null
) = ListItem4x4View.Props(
    id = positionId.toString(),
    titleLeading = SpannedString(SpannableStringBuilder().apply {
        append(instrumentName)
        append(" • ")
        append(quotation?.getFormattedValue(quotationPrice()) ?: "")
    }),
    subtitleLeading = resourceReader.getString(R.string.order_item_opened_at, openPrice.formatToString()),
    titleTrailing = profit ?: "",
    subtitleTrailing = resourceReader.getString(R.string.order_item_lots_volume, lots.formatToString()),
    isClickable = true,
    iconResource = type.toIconResource()
)

/**
 * Row for a pending OrderModel, keyed by orderId; unlike active rows, the open price goes to the
 * right-hand title and the trigger price text to the left subtitle.
 */
internal fun OrderModel.toPendingOrderUiModel(
    resourceReader: ResourceReader,
    instrumentName: String,
    quotation: Quotation? = null
): ListItem4x4View.Props {
    // The text is built even when triggerPrice is null, when it ends in a bare space, but the
    // takeIf below then drops it.
    val triggerPriceText = resourceReader.getString(R.string.open_order_stop_limit_quote) + ' ' +
            (triggerPrice?.let { it.formatToString() } ?: "")
    return ListItem4x4View.Props(
        id = orderId.toString(),
        titleLeading = SpannedString(SpannableStringBuilder().apply {
            append(instrumentName)
            append(" • ")
            // The price the order would open at, as for PendingOrder: Ask for a buy, Bid for a sell.
            append(quotation?.getFormattedValue(if (type == OrderModel.OrderType.BUY) PricePosition.Ask else PricePosition.Bid) ?: "")
        }),
        // Shown only when the order has a trigger price
        subtitleLeading = triggerPriceText.takeIf { triggerPrice != null },
        titleTrailing = resourceReader.getString(R.string.order_item_opened_at, openPrice.formatToString()),
        subtitleTrailing = resourceReader.getString(R.string.order_item_lots_volume, lots.formatToString()),
        isClickable = true,
        iconResource = type.toIconResource()
    )
}

/**
 * Row for a closed protocol Position. Profit is an unscaled long read at the account currency
 * scale, so 12345 with scale 2 shows as 123.45, and closedTime in seconds is multiplied by 1000
 * for both the date text and the row timestamp.
 */
fun Position.toUiModel(
    resourceReader: ResourceReader,
    accountCurrency: Currency
): ListItem4x4View.Props {
    // The current moment and the same moment one day earlier are taken fresh on each call and
    // handed to buildOrderCloseDate along with the close time.
    val today = Calendar.getInstance()
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
    return ListItem4x4View.Props(
        id = positionId.toString(),
        titleLeading = symbol,
        subtitleLeading = comment?.takeIf { it.isNotBlank() },
        titleTrailing = DecimalFactory.valueOfUnscaled(profit, accountCurrency.scale)
            .formatColored(resourceReader, accountCurrency),
        subtitleTrailing = buildOrderCloseDate(closedTime * 1000, resourceReader, today, yesterday),
        isClickable = true,
        iconResource = type.toIconResource(),
        timestamp = closedTime * 1000
    )
}

/**
 * Only balance and credit transactions get the styled icon tint; every other type yields false.
 */
private fun Transaction.isEnabledStyledIconTint() = when (type) {
    ProtoTransaction.Type.BALANCE,
    ProtoTransaction.Type.CREDIT,
    -> true

    else -> false
}

/**
 * Row for a closed order from the socket. Balance and credit types get localized titles only on an
 * exact lowercase match, and any other type shows the symbol. Profit and commission are summed
 * before formatting. Buy and sell rows are always clickable, while balance and credit rows are
 * clickable only when the feature flag is on; with the flag off, "balance" is not clickable.
 */
fun WSResponse.OrderDetails.toUiModel(
    resourceReader: ResourceReader,
    accountCurrency: Currency,
    isFtIsDealHistoryDetailsDisplayedEnabled: Boolean
): ListItem4x4View.Props {
    val today = Calendar.getInstance()
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
    return ListItem4x4View.Props(
        id = order_id.toString(),
        titleLeading = when (order_type) {
            // Exact string equality here, so only the lowercase value selects the localized name.
            ORDER_TYPE_BALANCE -> resourceReader.getString(R.string.order_item_balance_order_name)
            ORDER_TYPE_CREDIT -> resourceReader.getString(R.string.order_item_credit_order_name)
            else -> symbol
        },
        subtitleLeading = comment?.takeIf { it.isNotBlank() },
        titleTrailing = DecimalFactory.valueOf(profit + commission, accountCurrency.scale)
            .formatColored(resourceReader, accountCurrency),
        subtitleTrailing = buildOrderCloseDate(closed * 1000, resourceReader, today, yesterday),
        isClickable = order_type.contains(ORDER_TYPE_BUY, ignoreCase = true) ||
                order_type.contains(ORDER_TYPE_SELL, ignoreCase = true) ||
                (isFtIsDealHistoryDetailsDisplayedEnabled &&
                        order_type.contains(ORDER_TYPE_BALANCE, ignoreCase = true)) ||
                (isFtIsDealHistoryDetailsDisplayedEnabled &&
                        order_type.contains(ORDER_TYPE_CREDIT, ignoreCase = true)),
        iconResource = order_type.toIconResource(),
        timestamp = closed * 1000
    )
}

fun Transaction.toUiModel(
    resourceReader: ResourceReader,
    accountCurrency: Currency,
    position: Position? = null,
    isFtIsDealHistoryDetailsDisplayedEnabled: Boolean
): ListItem4x4View.Props {
    val today = Calendar.getInstance()
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
    return ListItem4x4View.Props(
        id = transactionId.toString(),
        titleLeading = getLeadingTitle(position, resourceReader),
        subtitleLeading = getSubtitle(resourceReader),
        titleTrailing = change.formatColored(resourceReader, accountCurrency),
        subtitleTrailing = buildOrderCloseDate(time, resourceReader, today, yesterday),
        isClickable = isFtIsDealHistoryDetailsDisplayedEnabled &&
                (type == ProtoTransaction.Type.BALANCE ||
                        type == ProtoTransaction.Type.CREDIT ||
                        type == ProtoTransaction.Type.COMMISSION ||
                        type == ProtoTransaction.Type.OTHER),
        iconResource = type.toIconResource(),
        enableStyledIconTint = isEnabledStyledIconTint(),
        timestamp = time
    )
}

/**
 * Row for a cancelled order: the subtitle falls back to the cancelled status text when the comment
 * is null or blank, and the right-hand amount is always a zero formatted in the account currency.
 * placedTime in seconds becomes milliseconds for both the date and the timestamp, and only types
 * whose name contains buy or sell are clickable.
 */
fun Order.toCanceledOrderUiModel(
    resourceReader: ResourceReader,
    accountCurrency: Currency
): ListItem4x4View.Props {
    val today = Calendar.getInstance()
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
    return ListItem4x4View.Props(
        id = orderId.toString(),
        titleLeading = getLeadingTitle(resourceReader),
        subtitleLeading = comment?.takeIf { it.isNotBlank() }
            ?: resourceReader.getString(R.string.order_item_cancelled_status_title),
        titleTrailing = DecimalFactory.valueOfUnscaled(0L, digits).formatColored(resourceReader, accountCurrency),
        subtitleTrailing = buildOrderCloseDate(placedTime * 1000, resourceReader, today, yesterday),
        isClickable = type.name.contains(ORDER_TYPE_BUY, ignoreCase = true) ||
                type.name.contains(ORDER_TYPE_SELL, ignoreCase = true),
        iconResource = type.toIconResource(),
        enableStyledIconTint = isEnabledStyledIconTint(),
        timestamp = placedTime * 1000
    )
}

/**
 * Row for a PendingOrder: a plain space separates the name from the quote, there is no left
 * subtitle, and the open price sits on the right.
 */
fun PendingOrder.toUiModel(
    resourceReader: ResourceReader,
    instrumentName: String,
    quotation: Quotation? = null
) = ListItem4x4View.Props(
    id = orderId.toString(),
    titleLeading = SpannedString(SpannableStringBuilder().apply {
        append(instrumentName)
        // The quote side comes from PendingOrder.quotationPrice, Ask for a buy and Bid for a sell,
        // the opposite of opened positions.
        append(' ')
        append(quotation?.getFormattedValue(quotationPrice()) ?: "")
    }),
    subtitleLeading = null,
    titleTrailing = openPrice.formatToString(),
    subtitleTrailing = resourceReader.getString(R.string.order_item_lots_volume, lots.formatToString()),
    isClickable = true,
    iconResource = type.toIconResource()
)

/**
 * Detail model for an active OrderModel. A zero stop loss or take profit shows as "-", commission
 * and tax are added into one operation commission, and storage is shown as the position transfer
 * commission, both formatted in the given currency.
 */
fun OrderModel.toOrderInformationProps(
    resourceReader: ResourceReader,
    formattedProfit: CharSequence,
    accountName: CharSequence,
    currency: Currency
) = OrderInformationProps(
    profit = formattedProfit,
    lotsVolume = resourceReader.getString(R.string.order_item_lots_volume, lots.formatToString()),
    position = resourceReader.getString(type.toStringRes()),
    openPrice = openPrice.formatToString(),
    stopLoss = if (stopLoss.isZero) "-" else stopLoss.formatToString(),
    takeProfit = if (!takeProfit.isZero) takeProfit.formatToString() else "-",
    openDate = buildFormattedDate(resourceReader, openedTime),
    orderNumber = positionId.toString(),
    account = accountName,
    operationCommission = (commission + tax).format(currency),
    positionTransferCommission = storage.format(currency)
)

/**
 * Edit form for an open position: a zero take profit or stop loss becomes null, meaning none is
 * set, and the when over OrderType is exhaustive, so a new order type must be mapped here.
 */
fun OrderModel.toEditOpenOrderViewProps(
    resourceReader: ResourceReader,
    formattedProfit: CharSequence,
    isTradingSessionOpened: Boolean
) = EditOpenOrderView.Props(
    instrumentId = symbol,
    orderId = positionId,
    instrumentName = symbol,
    takeProfitValue = takeProfit.takeIf { !it.isZero },
    stopLossValue = stopLoss.takeIf { !it.isZero },
    price = openPrice,
    lotValue = lots,
    formattedLotValue = resourceReader.getString(R.string.order_item_lots_volume, lots.formatToString()),
    profit = formattedProfit,
    position = when (type) {
        OrderModel.OrderType.BUY -> DomainOrder.Position.Buy
        OrderModel.OrderType.SELL -> DomainOrder.Position.Sell
    },
    isTradingSessionOpened = isTradingSessionOpened
)

/**
 * Edit form for a pending order, keyed by orderId. Zero take profit and stop loss become null, the
 * lot value is formatted text from formatAsLots, and any type other than BUY maps to Sell.
 */
fun OrderModel.toEditPendingOrderViewProps(
    resourceReader: ResourceReader,
    isTradingSessionOpened: Boolean
) = EditPendingOrderView.Props(
    instrumentId = symbol,
    orderId = orderId,
    instrumentName = symbol,
    takeProfitValue = takeProfit.takeIf { !it.isZero },
    stopLossValue = stopLoss.takeIf { !it.isZero },
    price = openPrice,
    lotValue = lots.formatAsLots(resourceReader),
    position = if (type == OrderModel.OrderType.BUY) {
        DomainOrder.Position.Buy
    } else {
        DomainOrder.Position.Sell
    },
    positionIcon = type.toIcon(),
    triggerPrice = triggerPrice,
    isTradingSessionOpened = isTradingSessionOpened
)

/**
 * Name check rather than an exact enum match: any position type whose name contains buy gets the
 * up arrow, and all others get the down arrow.
 */
private fun Position.PositionType.toIconResource() =
    if (name.contains(ORDER_TYPE_BUY, ignoreCase = true)) R.drawable.ic_arrow_diagonal_up_circle_grey900_24
    else R.drawable.ic_arrow_diagonal_down_circle_grey900_24

/**
 * Balance, credit, commission and other transactions have their own icons; any other transaction
 * type falls back to the up arrow.
 */
private fun ProtoTransaction.Type.toIconResource() =
    when (this) {
        ProtoTransaction.Type.BALANCE -> R.drawable.ic_balance_order_old
        ProtoTransaction.Type.CREDIT -> R.drawable.ic_credit_order
        ProtoTransaction.Type.COMMISSION -> R.drawable.ic_comission_transaction
        ProtoTransaction.Type.OTHER -> R.drawable.ic_other_transaction
        else -> R.drawable.ic_arrow_diagonal_up_circle_grey900_24
    }

/**
 * Buy is tested first with case-insensitive contains, then balance and credit by exact equality;
 * any string matching none of these, sell included, gets the down arrow.
 */
private fun String.toIconResource() =
    when {
        contains(ORDER_TYPE_BUY, ignoreCase = true) -> R.drawable.ic_arrow_diagonal_up_circle_grey900_24
        this == ORDER_TYPE_BALANCE -> R.drawable.ic_balance_order_old
        this == ORDER_TYPE_CREDIT -> R.drawable.ic_credit_order
        else -> R.drawable.ic_arrow_diagonal_down_circle_grey900_24
    }

/**
 * Exhaustive mapping of the domain side to the up or down arrow.
 */
private fun DomainOrder.Position.toIconResource() =
    when (this) {
        DomainOrder.Position.Buy -> R.drawable.ic_arrow_diagonal_up_circle_grey900_24
        DomainOrder.Position.Sell -> R.drawable.ic_arrow_diagonal_down_circle_grey900_24
    }

/**
 * Exhaustive mapping of the OrderModel side to the up or down arrow.
 */
private fun OrderModel.OrderType.toIconResource() =
    when (this) {
        OrderModel.OrderType.BUY -> R.drawable.ic_arrow_diagonal_up_circle_grey900_24
        OrderModel.OrderType.SELL -> R.drawable.ic_arrow_diagonal_down_circle_grey900_24
    }

/**
 * Balance and credit are checked before the buy name test so they keep their own icons; anything
 * else without buy in its name gets the down arrow.
 */
private fun Order.OrderType.toIconResource() = when {
    this == Order.OrderType.BALANCE -> R.drawable.ic_balance_order_old
    this == Order.OrderType.CREADIT -> R.drawable.ic_credit_order
    name.contains(ORDER_TYPE_BUY, ignoreCase = true) -> R.drawable.ic_arrow_diagonal_up_circle_grey900_24
    else -> R.drawable.ic_arrow_diagonal_down_circle_grey900_24
}

/**
 * Balance, credit, commission and other transactions get localized titles; any other type shows
 * the related position's symbol, or an empty title when no position is passed.
 */
private fun Transaction.getLeadingTitle(
    position: Position?,
    resourceReader: ResourceReader,
) = when (type) {
    ProtoTransaction.Type.BALANCE -> resourceReader.getString(R.string.order_item_balance_order_name)
    ProtoTransaction.Type.CREDIT -> resourceReader.getString(R.string.order_item_credit_order_name)
    ProtoTransaction.Type.COMMISSION -> resourceReader.getString(R.string.order_item_comission_transaction_name)
    ProtoTransaction.Type.OTHER -> resourceReader.getString(R.string.order_item_other_transaction_name)
    else -> position?.symbol ?: ""
}

/**
 * Only credit transactions get a subtitle, chosen by the sign of change: negative selects the
 * credit-out text, and zero or positive selects the credit-in text. All other types return null.
 */
private fun Transaction.getSubtitle(resourceReader: ResourceReader) =
    when (type) {
        ProtoTransaction.Type.CREDIT -> if (change.isNegative) resourceReader.getString(R.string.order_item_credit_out_comment)
        else resourceReader.getString(R.string.order_item_credit_in_comment)

        else -> null
    }

/**
 * Balance and credit orders get localized titles; all other orders show their symbol.
 */
private fun Order.getLeadingTitle(
    resourceReader: ResourceReader,
) = when (type) {
    Order.OrderType.BALANCE -> resourceReader.getString(R.string.order_item_balance_order_name)
    Order.OrderType.CREADIT -> resourceReader.getString(R.string.order_item_credit_order_name)
    else -> symbol
}

/**
 * Only balance and credit orders get the styled icon tint.
 */
private fun Order.isEnabledStyledIconTint() =
    when (type) {
        Order.OrderType.BALANCE,
        Order.OrderType.CREADIT,
        -> true

        else -> false
    }

/**
 * A pending order shows the price it would open at: Ask for a buy, Bid for a sell.
 */
private fun PendingOrder.quotationPrice() =
    when (type) {
        DomainOrder.Position.Buy -> PricePosition.Ask
        DomainOrder.Position.Sell -> PricePosition.Bid
    }

/**
 * An opened position shows the price it would close at: Bid for a buy, Ask for a sell.
 */
private fun OpenedPosition.quotationPrice() = when (type) {
    DomainOrder.Position.Buy -> PricePosition.Bid
    DomainOrder.Position.Sell -> PricePosition.Ask
}

/**
 * This follows the opened-position rule. It is used for the active OrderModel list.
 */
private fun OrderModel.quotationPrice() = when (type) {
    OrderModel.OrderType.BUY -> PricePosition.Bid
    OrderModel.OrderType.SELL -> PricePosition.Ask
}

/**
 * Closed details for a protocol Position. Prices are unscaled by the instrument digits, so an
 * opened price of 108512 with 5 digits reads 1.08512. Lots come from dividing the raw closed
 * volume by CONTRACT_SIZE_MT5, and a stop loss or take profit of zero or less shows "-". Times go
 * from seconds to milliseconds. The mini plot puts the open price in the middle, with edges from
 * the calculators below; a type other than BUY or SELL makes getPlotImage throw.
 */
fun Position.toClosedOrderInformationProps(
    resourceReader: ResourceReader,
    accountName: String,
    accountCurrency: Currency
): ClosedOrderInformationProps {
    // The same digits serve the open, close, stop loss, take profit and plot values, so all of
    // them share one precision.
    val decimalDigits = digits
    val formattedOpenPrice = DecimalFactory.valueOfUnscaled(openedPrice, decimalDigits).formatToString()
    return ClosedOrderInformationProps(
        openPrice = formattedOpenPrice,
        profit = DecimalFactory.valueOfUnscaled(profit, accountCurrency.scale)
            .formatColored(resourceReader, accountCurrency),
        lotsVolume = resourceReader.getString(
            R.string.order_item_lots_volume,
            DecimalFactory.valueOf(closedVolume, DEFAULT_SCALE).divide(CONTRACT_SIZE_MT5).toString()
        ),
        instrumentName = symbol ?: "-",
        positionIconResource = type.toIconResource(),
        closePrice = DecimalFactory.valueOfUnscaled(closedPrice, decimalDigits).formatToString(),
        stopLoss = stopLoss.takeIf { it > 0L }
            ?.let { DecimalFactory.valueOfUnscaled(it, decimalDigits) }?.let { it.formatToString() } ?: "-",
        takeProfit = takeProfit.takeIf { it > 0L }
            ?.let { DecimalFactory.valueOfUnscaled(it, decimalDigits) }?.let { it.formatToString() } ?: "-",
        openDate = buildFormattedDate(resourceReader, openedTime.secondsToMillis()),
        closeDate = buildFormattedDate(resourceReader, closedTime.secondsToMillis()),
        comment = comment?.takeIf { it.isNotBlank() } ?: "-",
        orderNumber = positionId.toString(),
        account = accountName,
        operationCommission = DecimalFactory.valueOfUnscaled(commission, accountCurrency.scale)
            .format(accountCurrency),
        positionTransferCommission = "-",
        miniPlotProps = ClosedOrderMiniPlotView.Props(
            instrumentName = symbol ?: "-",
            position = type.toClosedOrderType(),
            image = getPlotImage(),
            topValue = calculatePlotTopValue().formatToString(),
            bottomValue = calculatePlotBottomValue().formatToString(),
            middleValue = formattedOpenPrice
        )
    )
}

/**
 * Closed details for an order, for example a cancelled one. It has no fill, so profit, close price
 * and both commissions are "-", the open and close dates come from placedTime and doneTime, and
 * null plot edges also show "-".
 */
internal fun Order.toClosedOrderInformationProps(
    resourceReader: ResourceReader,
    accountName: String,
): ClosedOrderInformationProps {
    val decimalDigits = digits
    val formattedOpenPrice = DecimalFactory.valueOfUnscaled(price, decimalDigits).formatToString()
    return ClosedOrderInformationProps(
        openPrice = formattedOpenPrice,
        profit = "-",
        lotsVolume = resourceReader.getString(
            R.string.order_item_lots_volume,
            DecimalFactory.valueOf(volume, DEFAULT_SCALE).divide(CONTRACT_SIZE_MT5).toString()
        ),
        instrumentName = symbol ?: "-",
        positionIconResource = type.toIconResource(),
        closePrice = "-",
        stopLoss = stopLoss.takeIf { it > 0L }
            ?.let { DecimalFactory.valueOfUnscaled(it, decimalDigits) }?.let { it.formatToString() } ?: "-",
        takeProfit = takeProfit.takeIf { it > 0L }
            ?.let { DecimalFactory.valueOfUnscaled(it, decimalDigits) }?.let { it.formatToString() } ?: "-",
        openDate = buildFormattedDate(resourceReader, placedTime.secondsToMillis()),
        closeDate = buildFormattedDate(resourceReader, doneTime.secondsToMillis()),
        comment = comment?.takeIf { it.isNotBlank() } ?: "-",
        orderNumber = orderId.toString(),
        account = accountName,
        operationCommission = "-",
        positionTransferCommission = "-",
        miniPlotProps = ClosedOrderMiniPlotView.Props(
            instrumentName = symbol ?: "-",
            position = type.toClosedOrderType(),
            image = getPlotImage(),
            topValue = calculatePlotTopValue()?.let { it.formatToString() } ?: "-",
            bottomValue = calculatePlotBottomValue()?.let { it.formatToString() } ?: "-",
            middleValue = formattedOpenPrice
        )
    )
}

/**
 * Closed details from the socket. Volume is read as unscaled at scale 2, with no contract-size
 * division. Profit and commission are summed for display, and the commission alone is the
 * operation commission.
 */
fun WSResponse.OrderDetails.toClosedOrderInformationProps(
    resourceReader: ResourceReader,
    accountName: String,
    accountCurrency: Currency,
): ClosedOrderInformationProps {
    val decimalDigits = digits
    val formattedOpenPrice = DecimalFactory.valueOfUnscaled(opened_price, decimalDigits).formatToString()
    // Resolved once and reused for both the icon and the plot position.
    val orderPosition = order_type.toOrderPosition()
    return ClosedOrderInformationProps(
        openPrice = formattedOpenPrice,
        profit = (profit + commission).formatColored(resourceReader, accountCurrency),
        lotsVolume = resourceReader.getString(
            R.string.order_item_lots_volume,
            DecimalFactory.valueOfUnscaled(volume, DEFAULT_SCALE).toString()
        ),
        instrumentName = symbol,
        positionIconResource = orderPosition.toIconResource(),
        closePrice = DecimalFactory.valueOfUnscaled(closed_price, decimalDigits).formatToString(),
        stopLoss = sl.takeIf { it > 0L }
            ?.let { DecimalFactory.valueOfUnscaled(it, decimalDigits) }?.let { it.formatToString() } ?: "-",
        takeProfit = tp.takeIf { it > 0L }
            ?.let { DecimalFactory.valueOfUnscaled(it, decimalDigits) }?.let { it.formatToString() } ?: "-",
        openDate = buildFormattedDate(resourceReader, opened.secondsToMillis()),
        closeDate = buildFormattedDate(resourceReader, closed.secondsToMillis()),
        comment = comment?.takeIf { it.isNotBlank() } ?: "-",
        orderNumber = order_id.toString(),
        account = accountName,
        operationCommission = commission.format(accountCurrency),
        positionTransferCommission = "-",
        miniPlotProps = ClosedOrderMiniPlotView.Props(
            instrumentName = symbol,
            position = orderPosition,
            image = getPlotImage(),
            topValue = calculatePlotTopValue().formatToString(),
            bottomValue = calculatePlotBottomValue().formatToString(),
            middleValue = formattedOpenPrice
        )
    )
}

/**
 * Only BUY maps to Buy; every other position type is treated as Sell.
 */
private fun Position.PositionType.toClosedOrderType() =
    when (this) {
        Position.PositionType.BUY -> DomainOrder.Position.Buy
        else -> DomainOrder.Position.Sell
    }

/**
 * Any order type whose name contains buy maps to Buy; everything else is treated as Sell.
 */
private fun Order.OrderType.toClosedOrderType() =
    when {
        name.contains(ORDER_TYPE_BUY, ignoreCase = true) -> DomainOrder.Position.Buy
        else -> DomainOrder.Position.Sell
    }

/**
 * A zero profit counts as a profit. Types other than BUY and SELL throw an IllegalStateException,
 * and because both plot calculators call this too, a bad type fails the whole closed-detail
 * mapping.
 */
private fun Position.getPlotImage(): ClosedOrderMiniPlotView.PlotImage =
    when (type) {
        Position.PositionType.BUY -> {
            // A profit of exactly zero falls into the with-profit image.
            if (profit >= 0) {
                ClosedOrderMiniPlotView.PlotImage.BuyWithProfit
            } else {
                ClosedOrderMiniPlotView.PlotImage.BuyWithLoss
            }
        }

        Position.PositionType.SELL -> {
            if (profit >= 0) {
                ClosedOrderMiniPlotView.PlotImage.SellWithProfit
            } else {
                ClosedOrderMiniPlotView.PlotImage.SellWithLoss
            }
        }

        else -> error("Unexpected combination of position and profit: ${type}, $profit")
    }

/**
 * An order carries no profit, so only the with-profit images are chosen, by name. A type
 * containing neither buy nor sell, such as a balance order, throws.
 */
private fun Order.getPlotImage(): ClosedOrderMiniPlotView.PlotImage =
    when {
        type.name.contains(ORDER_TYPE_BUY, ignoreCase = true) -> ClosedOrderMiniPlotView.PlotImage.BuyWithProfit
        type.name.contains(ORDER_TYPE_SELL, ignoreCase = true) -> ClosedOrderMiniPlotView.PlotImage.SellWithProfit
        else -> error("Unexpected position: $type")
    }

/**
 * Same image choice as for Position, but the side comes from parsing order_type. A side that
 * matches none of the four branches throws with the side and profit in the message.
 */
private fun WSResponse.OrderDetails.getPlotImage(): ClosedOrderMiniPlotView.PlotImage {
    val orderPosition = order_type.toOrderPosition()
    return when {
        orderPosition == DomainOrder.Position.Buy && profit >= 0 -> ClosedOrderMiniPlotView.PlotImage.BuyWithProfit
        orderPosition == DomainOrder.Position.Buy && profit < 0 -> ClosedOrderMiniPlotView.PlotImage.BuyWithLoss
        orderPosition == DomainOrder.Position.Sell && profit >= 0 -> ClosedOrderMiniPlotView.PlotImage.SellWithProfit
        orderPosition == DomainOrder.Position.Sell && profit < 0 -> ClosedOrderMiniPlotView.PlotImage.SellWithLoss
        else -> error("Unexpected combination of position and profit: $orderPosition, $profit")
    }
}

// The opposite edge of the plot mirrors the closed price around the opened price
private fun Position.calculatePlotTopValue(): Decimal<*> =
    DecimalFactory.valueOfUnscaled(
        when (getPlotImage()) {
            // Buy in profit: the close price is the high edge.
            ClosedOrderMiniPlotView.PlotImage.BuyWithProfit -> closedPrice
            // Buy at a loss: open 100, close 90 gives a top edge of 100 + (100 - 90) = 110, with
            // 90 as the bottom.
            ClosedOrderMiniPlotView.PlotImage.BuyWithLoss -> openedPrice + (openedPrice - closedPrice)
            // Sell in profit: open 100, close 90 gives a top edge of 100 - (90 - 100) = 110, with
            // 90 as the bottom.
            ClosedOrderMiniPlotView.PlotImage.SellWithProfit -> openedPrice - (closedPrice - openedPrice)
            ClosedOrderMiniPlotView.PlotImage.SellWithLoss -> closedPrice
        }, digits
    )

private fun Position.calculatePlotBottomValue(): Decimal<*> =
    DecimalFactory.valueOfUnscaled(
        when (getPlotImage()) {
            // Buy in profit: open 100, close 110 gives a bottom edge of 100 + (100 - 110) = 90,
            // with 110 as the top.
            ClosedOrderMiniPlotView.PlotImage.BuyWithProfit -> openedPrice + (openedPrice - closedPrice)
            ClosedOrderMiniPlotView.PlotImage.BuyWithLoss -> closedPrice
            ClosedOrderMiniPlotView.PlotImage.SellWithProfit -> closedPrice
            // Sell at a loss: open 100, close 110 gives a bottom edge of 100 - (110 - 100) = 90,
            // with 110 as the top.
            ClosedOrderMiniPlotView.PlotImage.SellWithLoss -> openedPrice - (closedPrice - openedPrice)
        }, digits
    )

/**
 * A null edge skips the decimal conversion, so the caller shows "-".
 */
private fun Order.calculatePlotTopValue(): Decimal<*>? =
    when (getPlotImage()) {
        ClosedOrderMiniPlotView.PlotImage.BuyWithProfit -> null
        // An order has only the "with profit" images and no close price to mirror, so neither edge
        // is known and both show "-". The loss images are never reached.
        ClosedOrderMiniPlotView.PlotImage.BuyWithLoss -> price * 2
        ClosedOrderMiniPlotView.PlotImage.SellWithProfit -> null
        ClosedOrderMiniPlotView.PlotImage.SellWithLoss -> null
    }?.let { DecimalFactory.valueOfUnscaled(it, digits) }

private fun Order.calculatePlotBottomValue(): Decimal<*>? =
    when (getPlotImage()) {
        ClosedOrderMiniPlotView.PlotImage.BuyWithProfit -> null
        ClosedOrderMiniPlotView.PlotImage.BuyWithLoss -> null
        ClosedOrderMiniPlotView.PlotImage.SellWithProfit -> null
        ClosedOrderMiniPlotView.PlotImage.SellWithLoss -> price * 2
    }?.let { DecimalFactory.valueOfUnscaled(it, digits) }

/**
 * Same mirroring as for Position, using the socket's opened and closed prices and its own digits.
 */
private fun WSResponse.OrderDetails.calculatePlotTopValue(): Decimal<*> =
    DecimalFactory.valueOfUnscaled(
        when (getPlotImage()) {
            ClosedOrderMiniPlotView.PlotImage.BuyWithProfit -> closed_price
            ClosedOrderMiniPlotView.PlotImage.BuyWithLoss -> opened_price + (opened_price - closed_price)
            ClosedOrderMiniPlotView.PlotImage.SellWithProfit -> opened_price - (closed_price - opened_price)
            ClosedOrderMiniPlotView.PlotImage.SellWithLoss -> closed_price
        }, digits
    )

private fun WSResponse.OrderDetails.calculatePlotBottomValue(): Decimal<*> =
    DecimalFactory.valueOfUnscaled(
        when (getPlotImage()) {
            ClosedOrderMiniPlotView.PlotImage.BuyWithProfit -> opened_price + (opened_price - closed_price)
            ClosedOrderMiniPlotView.PlotImage.BuyWithLoss -> closed_price
            ClosedOrderMiniPlotView.PlotImage.SellWithProfit -> closed_price
            // Sell at a loss: opened 100, closed 110 gives a bottom edge of 100 - (110 - 100) =
            // 90.
            ClosedOrderMiniPlotView.PlotImage.SellWithLoss -> opened_price - (closed_price - opened_price)
        }, digits
    )

/**
 * Turns a protocol transaction into the domain Transaction used by the row mapper. positionId is
 * looked up under the "position_id" key of the out-of-band map. time goes from seconds to
 * milliseconds, and change is unscaled with the transaction's digits, so 1050 with 2 digits
 * becomes 10.50.
 */
fun ProtoTransaction.toDomainModel() = Transaction(
    transactionId = transactionId,
    positionId = outOfBandMap["position_id"],
    time = time * 1000,
    change = DecimalFactory.valueOfUnscaled(change, digits),
    type = type
)
