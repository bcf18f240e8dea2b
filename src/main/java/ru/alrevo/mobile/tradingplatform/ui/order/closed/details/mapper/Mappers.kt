/*
 * Turns a closed regular order into the display strings and plot settings that the detail screen
 * shows. Missing or blank values become EMPTY_VALUE. Dates are formatted with per-thread
 * SimpleDateFormat instances. The plot image is chosen from the trade direction and the sign of
 * the profit. That choice also decides which plot edge holds the close price and which holds its
 * mirror image around the open price, so the open price always sits in the middle of the range.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details.mapper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import androidx.annotation.DrawableRes

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.core.plus
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.format
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatColored
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.entity.OrderInformationProps
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.view.ClosedOrderMiniPlotView
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.view.ClosedOrderMiniPlotView.PlotImage
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * Placeholder shown for an absent stop loss, take profit, comment or instrument name.
 */
const val EMPTY_VALUE = "-"

/**
 * SimpleDateFormat is not thread-safe, so each thread gets its own instance. Locale.US fixes the
 * digits and separators whatever the device locale.
 */
private val DATE_FORMAT = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat? {
        return SimpleDateFormat("dd.MM.yyyy", Locale.US)
    }
}

private val TIME_FORMAT = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat? {
        return SimpleDateFormat("HH:mm", Locale.US)
    }
}

fun Order.Closed.Regular.toOrderInformationProps(
    resourceReader: ResourceReader,
    accountName: String,
    instrumentName: String?
): OrderInformationProps {
    // The displayed profit already includes the commission, and it is colored through
    // formatColored.
    val profitText = (profit + commission).formatColored(resourceReader, accountCurrency)
    val lotsText = resourceReader.getString(R.string.order_item_lots_volume, "$lots")

    val orderIconRes = position.toIconRes()

    val openPriceText = openPrice.formatToString()
    val closePriceText = closePrice.formatToString()
    val stopLossText = stopLoss?.formatToString() ?: EMPTY_VALUE
    val takeProfitText = takeProfit?.formatToString() ?: EMPTY_VALUE
    val openedDateText = buildFormattedDate(resourceReader, openedAt)
    val closedDateText = buildFormattedDate(resourceReader, closedAt)
    // A null comment and a whitespace-only comment are both shown as EMPTY_VALUE.
    val commentText = if (comment.isNullOrBlank()) EMPTY_VALUE else comment!!
    val orderNumberText = "$id"
    val profitInformationText = commission.format(accountCurrency)
    // The operation commission shows the same formatted commission text as profitInformationText.
    val operationCommissionText = profitInformationText
    val transferCommissionText = transferCommission.format(accountCurrency)

    val miniPlotImage = getPlotImage(this)
    val miniPlotProps =
        ClosedOrderMiniPlotView.Props(
            instrumentName = instrumentName ?: EMPTY_VALUE,
            position = this.position,
            image = miniPlotImage,
            topValue = calculatePlotTopValue(this).formatToString(),
            middleValue = openPrice.formatToString(),
            bottomValue = calculatePlotBottomValue(this).formatToString(),
        )

    return OrderInformationProps(
        positionIconResource = orderIconRes,
        instrumentName = instrumentName ?: EMPTY_VALUE,
        profit = profitText,
        lotsVolume = lotsText,
        comment = commentText,
        orderNumber = orderNumberText,
        account = accountName,
        openPrice = openPriceText,
        closePrice = closePriceText,
        stopLoss = stopLossText,
        takeProfit = takeProfitText,
        openDate = openedDateText,
        closeDate = closedDateText,
        operationCommission = operationCommissionText,
        positionTransferCommission = transferCommissionText,
        miniPlotProps = miniPlotProps
    )
}

/**
 * Returns the upper edge of the plot. For Buy with profit, open 100 and close 110 give 110. For
 * Sell with profit, open 100 and close 90 give 100 - (90 - 100) = 110. In both cases the top sits
 * as far above the open price as the close sits from it.
 */
private fun calculatePlotTopValue(order: Order.Closed.Regular) =
    when (getPlotImage(order)) {
        PlotImage.BuyWithProfit -> order.closePrice
        PlotImage.SellWithProfit -> order.openPrice - (order.closePrice - order.openPrice)
        PlotImage.BuyWithLoss -> order.openPrice + (order.openPrice - order.closePrice)
        PlotImage.SellWithLoss -> order.closePrice
    }

/**
 * Mirror of calculatePlotTopValue. For Buy with profit, open 100 and close 110 give 100 + (100 -
 * 110) = 90. For Sell with loss, open 100 and close 110 give 100 - (110 - 100) = 90. The open
 * price is therefore always the midpoint.
 */
private fun calculatePlotBottomValue(order: Order.Closed.Regular) =
    when (getPlotImage(order)) {
        PlotImage.BuyWithProfit -> order.openPrice + (order.openPrice - order.closePrice)
        PlotImage.SellWithProfit -> order.closePrice
        PlotImage.BuyWithLoss -> order.closePrice
        PlotImage.SellWithLoss -> order.openPrice - (order.closePrice - order.openPrice)
    }

/**
 * A profit of exactly zero counts as a profit. Any combination not matched by the four branches
 * throws IllegalStateException through error().
 */
private fun getPlotImage(order: Order.Closed.Regular): PlotImage {
    return when {
        order.position == Order.Position.Buy && order.profit >= 0 -> PlotImage.BuyWithProfit
        order.position == Order.Position.Buy && order.profit < 0 -> PlotImage.BuyWithLoss
        order.position == Order.Position.Sell && order.profit >= 0 -> PlotImage.SellWithProfit
        order.position == Order.Position.Sell && order.profit < 0 -> PlotImage.SellWithLoss
        else -> error("Unexpected combination of position and profit: ${order.position}, ${order.profit}")
    }
}

@DrawableRes
private fun Order.Position.toIconRes() = when (this) {
    Order.Position.Buy -> R.drawable.ic_arrow_diagonal_up_circle_grey900_24
    Order.Position.Sell -> R.drawable.ic_arrow_diagonal_down_circle_grey900_24
}

/**
 * The argument is read as epoch milliseconds, and the same function formats both the open time and
 * the close time. The date and the time are formatted separately and then placed into a string
 * resource that takes two arguments.
 */
private fun buildFormattedDate(resourceReader: ResourceReader, openedAt: Long): String {
    val date = Date(openedAt)
    val formattedDate = DATE_FORMAT.get()!!.format(date)
    val formattedTime = TIME_FORMAT.get()!!.format(date)
    return resourceReader.getString(R.string.order_details_date_and_time, formattedDate, formattedTime)
}
