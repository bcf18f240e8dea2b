/*
 * Builds the list-row props shown for open, pending and closed orders. Open and pending rows put
 * the instrument name next to the live quote, choosing bid or ask from the order kind and side.
 * Closed rows dispatch on the closed subtype: a regular order's instrument name is resolved from
 * the supplied list, and balance and credit rows get fixed title strings. Every closed row formats
 * its close time through buildOrderCloseDate. That function reads per-thread SimpleDateFormat
 * instances and compares the close time against today and yesterday snapshots taken once per row.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.mapper

import androidx.core.text.buildSpannedString
import java.text.SimpleDateFormat
import java.util.Calendar
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.entity.getFormattedValue
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.AvailableLocale
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatColored
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * SimpleDateFormat keeps mutable state, so each thread gets its own instance. initialValue never
 * returns null, which is why callers use !! on get(). This pattern is used for closes outside the
 * current year.
 */
private val CLOSED_ORDER_DATE_FORMAT_FULL = object : ThreadLocal<SimpleDateFormat>() {

    override fun initialValue() = SimpleDateFormat(
        "dd MMMM yyyy HH:mm", AvailableLocale.defaultOrEN()
    )
}

/**
 * Pattern for closes earlier in the current year, with the year dropped.
 */
private val CLOSED_ORDER_DATE_FORMAT_THIS_YEAR = object : ThreadLocal<SimpleDateFormat>() {

    override fun initialValue() = SimpleDateFormat(
        "dd MMMM HH:mm", AvailableLocale.defaultOrEN()
    )
}

/**
 * Time-only pattern, inserted into the today_at and yesterday_at strings.
 */
private val CLOSED_ORDER_DATE_FORMAT_TIME = object : ThreadLocal<SimpleDateFormat>() {

    override fun initialValue() = SimpleDateFormat(
        "HH:mm", AvailableLocale.defaultOrEN()
    )
}

/**
 * Open row: the trailing title is profit text already formatted by the caller, and the subtitles
 * show the open price and the lot count.
 */
internal fun Order.Open.toUiModel(
    resourceReader: ResourceReader,
    instrumentName: String,
    quotation: Quotation,
    profit: CharSequence
): ListItem4x4View.Props {
    // An open Buy shows the bid and an open Sell shows the ask, as decided in quotationPrice.
    val priceTag = quotationPrice(this)

    return ListItem4x4View.Props(
        id = id.toString(),
        titleLeading = buildSpannedString {
            append(instrumentName).append(' ')
            append(quotation.getFormattedValue(priceTag))
        },
        subtitleLeading = resourceReader.getString(R.string.order_item_opened_at, openPrice.formatToString()),
        titleTrailing = profit,
        subtitleTrailing = resourceReader.getString(R.string.order_item_lots_volume, lots.formatToString()),
        isClickable = true,
        iconResource = position.toIconResource()
    )
}

/**
 * Pending row: there is no leading subtitle, and the trailing title shows the requested open price
 * instead of a profit.
 */
internal fun Order.Pending.toUiModel(
    resourceReader: ResourceReader,
    instrumentName: String,
    quotation: Quotation
): ListItem4x4View.Props {
    // A pending Sell shows the bid and a pending Buy shows the ask, the reverse of open orders.
    val priceTag = quotationPrice(this)

    return ListItem4x4View.Props(
        id = id.toString(),
        titleLeading = buildSpannedString {
            append(instrumentName).append(' ')
            append(quotation.getFormattedValue(priceTag))
        },
        subtitleLeading = null,
        titleTrailing = openPrice.formatToString(),
        subtitleTrailing = resourceReader.getString(R.string.order_item_lots_volume, lots.formatToString()),
        isClickable = true,
        iconResource = position.toIconResource()
    )
}

/**
 * Only the regular subtype needs the instrument list; balance and credit rows are built from the
 * order alone.
 */
internal fun Order.Closed.toUiModel(
    instruments: List<Instrument>,
    resourceReader: ResourceReader
): ListItem4x4View.Props {
    return when (this) {
        is Order.Closed.Regular -> {
            // Linear search by id. When no instrument matches, the raw instrumentId becomes the
            // title.
            val instrumentName = instruments.firstOrNull { instrument -> instrument.id == instrumentId }?.name
            toUiModel(
                instrumentName = instrumentName ?: instrumentId,
                resourceReader = resourceReader
            )
        }
        is Order.Closed.Balance -> toUiModel(resourceReader)
        is Order.Closed.Credit -> toUiModel(resourceReader)
    }
}

internal fun Order.Closed.Regular.toUiModel(instrumentName: String, resourceReader: ResourceReader): ListItem4x4View.Props {
    // Today and yesterday are snapshotted per call from the default calendar. Yesterday is one day
    // back, so on 1 March it lands on the last day of February.
    val today = Calendar.getInstance()
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }

    // The trailing amount is profit plus commission, coloured by formatColored in the account
    // currency. A comment that is null or only whitespace gives no leading subtitle.
    return ListItem4x4View.Props(
        id = id.toString(),
        titleLeading = instrumentName,
        subtitleLeading = comment?.takeIf { it.isNotBlank() },
        titleTrailing = (profit + commission).formatColored(resourceReader, accountCurrency),
        subtitleTrailing = buildOrderCloseDate(
            closedAt = closedAt, resourceReader = resourceReader, today = today, yesterday = yesterday
        ),
        isClickable = true,
        iconResource = position.toIconResource()
    )
}

/**
 * Balance rows are not clickable, use a fixed title and icon, and show profit alone without
 * commission. They also pass false as the final positional argument of Props.
 */
internal fun Order.Closed.Balance.toUiModel(resourceReader: ResourceReader): ListItem4x4View.Props {
    val today = Calendar.getInstance()
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }

    return ListItem4x4View.Props(
        id = id.toString(),
        titleLeading = resourceReader.getString(R.string.order_item_balance_order_name),
        subtitleLeading = comment?.takeIf { it.isNotBlank() },
        titleTrailing = profit.formatColored(resourceReader, accountCurrency),
        subtitleTrailing = buildOrderCloseDate(
            closedAt = closedAt, resourceReader = resourceReader, today = today, yesterday = yesterday
        ),
        isClickable = false,
        iconResource = R.drawable.ic_balance_order_old,
        false
    )
}

/**
 * Same layout as the balance row, differing only in the title string and the icon.
 */
internal fun Order.Closed.Credit.toUiModel(resourceReader: ResourceReader): ListItem4x4View.Props {
    val today = Calendar.getInstance()
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }

    return ListItem4x4View.Props(
        id = id.toString(),
        titleLeading = resourceReader.getString(R.string.order_item_credit_order_name),
        subtitleLeading = comment?.takeIf { it.isNotBlank() },
        titleTrailing = profit.formatColored(resourceReader, accountCurrency),
        subtitleTrailing = buildOrderCloseDate(
            closedAt = closedAt, resourceReader = resourceReader, today = today, yesterday = yesterday
        ),
        isClickable = false,
        iconResource = R.drawable.ic_credit_order,
        false
    )
}

/**
 * Chooses which side of the quote to display. An open Buy or a pending Sell gives Bid; an open
 * Sell or a pending Buy gives Ask. Any other order, such as a closed one, throws
 * IllegalStateException naming its class and contents.
 */
private fun quotationPrice(order: Order) = when {
    (order is Order.Open && order.position == Order.Position.Buy)
        || (order is Order.Pending && order.position == Order.Position.Sell) -> PricePosition.Bid
    (order is Order.Open && order.position == Order.Position.Sell)
        || (order is Order.Pending && order.position == Order.Position.Buy) -> PricePosition.Ask
    else -> throw IllegalStateException("unexpected combination of order fields for ${order::class.java.simpleName}: $order")
}

private fun Order.Position.toIconResource() = when (this) {
    Order.Position.Buy -> R.drawable.ic_arrow_diagonal_up_circle_grey900_24
    Order.Position.Sell -> R.drawable.ic_arrow_diagonal_down_circle_grey900_24
}

/**
 * Builds formatted date string for closed order
 * @param closedAt timestamp (in milliseconds) of closing it's order
 * @param today last used today's date object
 * @param yesterday last used yesterday's date object
 * @return formatted order closing date
 */
fun buildOrderCloseDate(
    closedAt: Long, resourceReader: ResourceReader, today: Calendar, yesterday: Calendar
): String {
    // Calendar.getInstance uses the default time zone, as the today and yesterday snapshots do, so
    // all fields are compared in one zone.
    val closedDate = Calendar.getInstance().apply { timeInMillis = closedAt }
    return when {
        // The year must match today's year first. Otherwise the full pattern including the year is
        // used, for example for a close in any earlier year.
        today.get(Calendar.YEAR) == closedDate.get(Calendar.YEAR) -> when {
            // Month and day must both match, since a day of month alone repeats every month.
            today.get(Calendar.MONTH) == closedDate.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) == closedDate.get(Calendar.DAY_OF_MONTH) -> {
                resourceReader.getString(
                    R.string.today_at, CLOSED_ORDER_DATE_FORMAT_TIME.get()!!.format(closedDate.time)
                )
            }
            // Checked only inside the same-year branch and compares month and day of yesterday.
            // Example: today is 15 March and the close was 14 March at 09:05, which gives
            // yesterday_at with 09:05. A close on 2 February falls through to the dd MMMM HH:mm
            // pattern.
            yesterday.get(Calendar.MONTH) == closedDate.get(Calendar.MONTH) &&
                yesterday.get(Calendar.DAY_OF_MONTH) == closedDate.get(Calendar.DAY_OF_MONTH) -> {
                resourceReader.getString(
                    R.string.yesterday_at,
                    CLOSED_ORDER_DATE_FORMAT_TIME.get()!!.format(closedDate.time)
                )
            }
            else -> CLOSED_ORDER_DATE_FORMAT_THIS_YEAR.get()!!.format(closedDate.time)
        }
        else -> CLOSED_ORDER_DATE_FORMAT_FULL.get()!!.format(closedDate.time)
    }
}
