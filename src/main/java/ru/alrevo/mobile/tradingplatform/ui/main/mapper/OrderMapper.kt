/*
 * Converts orders and order drafts between their domain, storage, view and command forms for the
 * trading screens. Each mode converts both ways between OrderDraft.Mode and OpenOrderView.Mode. A
 * mode reduces to an Order.Position, and that position, combined with an Open or Close operation,
 * picks the quote side (bid or ask). Drafts become view Props with labels read through
 * ResourceReader, domain orders become chart markers and edit drafts, and position or order types
 * choose drawable icons. createOpenOrderCommandParams chains these steps: it takes the market
 * price from the quotation through the mode-to-price-side chain and then builds a buy, sell, stop
 * or limit command from unscaled decimals.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.mapper

import androidx.annotation.DrawableRes
import com.lanralor.cpp.mobile.v2.Position
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.compareTo
import ru.alrevo.mobile.tradingplatform.domain.entity.OpenOrderCommand
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.storage.EditOpenOrderDraft
import ru.alrevo.mobile.tradingplatform.storage.EditPendingOrderDraft
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.ui.components.ConfirmDialogView
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OrderExecution
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PendingOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.format.formatAsLots
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.entity.getValue
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import com.lanralor.cpp.mobile.v2.Order as CppOrder

/**
 * Goes through toOrderPosition, so a pending mode uses the same quote side as its plain direction;
 * for example, PendingBuy with Open yields Ask.
 */
fun OpenOrderView.Mode.toPricePosition(operation: Order.Operation): PricePosition =
        toOrderPosition().toPricePosition(operation)

/**
 * Opening uses the side the trade executes on, Buy at Ask and Sell at Bid. Closing takes the
 * opposite side, so Buy closes at Bid and Sell closes at Ask.
 */
fun Order.Position.toPricePosition(operation: Order.Operation): PricePosition =
        when (operation) {
            Order.Operation.Open ->
                when (this) {
                    Order.Position.Sell -> PricePosition.Bid
                    Order.Position.Buy -> PricePosition.Ask
                }
            Order.Operation.Close ->
                when (this) {
                    Order.Position.Sell -> PricePosition.Ask
                    Order.Position.Buy -> PricePosition.Bid
                }
        }

/**
 * Drops the pending distinction, so PendingBuy and PendingSell map to the same positions as Buy
 * and Sell.
 */
fun OpenOrderView.Mode.toOrderPosition(): Order.Position =
        when (this) {
            OpenOrderView.Mode.Buy -> Order.Position.Buy
            OpenOrderView.Mode.Sell -> Order.Position.Sell
            OpenOrderView.Mode.PendingBuy -> Order.Position.Buy
            OpenOrderView.Mode.PendingSell -> Order.Position.Sell
        }

fun OrderDraft.Mode.toUiModel(): OpenOrderView.Mode =
        when (this) {
            OrderDraft.Mode.Buy -> OpenOrderView.Mode.Buy
            OrderDraft.Mode.Sell -> OpenOrderView.Mode.Sell
            OrderDraft.Mode.PendingSell -> OpenOrderView.Mode.PendingSell
            OrderDraft.Mode.PendingBuy -> OpenOrderView.Mode.PendingBuy
        }

fun OpenOrderView.Mode.toDomainModel(): OrderDraft.Mode =
        when (this) {
            OpenOrderView.Mode.Buy -> OrderDraft.Mode.Buy
            OpenOrderView.Mode.Sell -> OrderDraft.Mode.Sell
            OpenOrderView.Mode.PendingBuy -> OrderDraft.Mode.PendingBuy
            OpenOrderView.Mode.PendingSell -> OrderDraft.Mode.PendingSell
        }

/**
 * Open orders only have stop-loss and take-profit. Asking for PendingValue throws
 * IllegalStateException, so callers must route pending properties only to the pending-order
 * variants.
 */
fun EditOpenOrderDraft.getProperty(property: OrderProperty): Decimal<*>? =
        when (property) {
            OrderProperty.StopLoss -> stopLossValue
            OrderProperty.TakeProfit -> takeProfitValue
            OrderProperty.PendingValue -> error("open order does not have property $property")
        }

/**
 * Keeps the same rule as the open-order draft, so the view props and the stored draft reject
 * PendingValue in the same way.
 */
fun EditOpenOrderView.Props.getProperty(property: OrderProperty): Decimal<*>? =
        when (property) {
            OrderProperty.StopLoss -> stopLossValue
            OrderProperty.TakeProfit -> takeProfitValue
            OrderProperty.PendingValue -> error("open order does not have property $property")
        }

/**
 * The pending draft answers PendingValue with its own pendingOrderValue field.
 */
fun EditPendingOrderDraft.getProperty(property: OrderProperty): Decimal<*>? =
        when (property) {
            OrderProperty.StopLoss -> stopLossValue
            OrderProperty.TakeProfit -> takeProfitValue
            OrderProperty.PendingValue -> pendingOrderValue
        }

/**
 * The view props hold the pending price under the name price, so PendingValue reads that field.
 */
fun EditPendingOrderView.Props.getProperty(property: OrderProperty): Decimal<*>? =
        when (property) {
            OrderProperty.StopLoss -> stopLossValue
            OrderProperty.TakeProfit -> takeProfitValue
            OrderProperty.PendingValue -> price
        }

/**
 * lotInputError is passed through unchanged, and mode is converted through toUiModel.
 * deviationValue is null whenever no deviation is stored, whatever the execution mode.
 */
fun OrderDraft.toUiModel(
        instrumentName: String,
        instrumentExecution: Instrument.ExecutionMode,
        resourceReader: ResourceReader,
        lotInputError: String?
): OpenOrderView.Props =
        OpenOrderView.Props(
                openOrderMode = mode.toUiModel(),
                instrumentId = instrumentId,
                instrumentName = instrumentName,
                takeProfitValue = takeProfitValue,
                stopLossValue = stopLossValue,
                pendingOrderValue = pendingOrderValue,
                lotValue = lotValue,
                lotMinValue = lotMinValue,
                lotMaxValue = lotMaxValue,
                lotStep = lotStep,
                lotInputError = lotInputError,
                executionTitle = when (execution) {
                    OrderDraft.ExecutionMode.Market -> resourceReader.getString(R.string.open_order_execution)
                    OrderDraft.ExecutionMode.Instant -> resourceReader.getString(R.string.open_order_deviation)
                },
                executionValue = when (execution) {
                    OrderDraft.ExecutionMode.Market -> resourceReader.getString(R.string.open_order_market)
                    // With Instant execution and no deviation set, the value is null.
                    OrderDraft.ExecutionMode.Instant -> deviation?.let { it.formatToString() }
                },
                deviationValue = deviation?.let { it.formatToString() },
                executionLayout = when {
                    // Instant always shows the deviation box. Market shows the execution box only
                    // for instruments whose execution mode is Multiple; for example, Market on any
                    // other instrument gets None.
                    execution == OrderDraft.ExecutionMode.Instant -> OpenOrderView.ExecutionBoxLayout.Deviation
                    execution == OrderDraft.ExecutionMode.Market && instrumentExecution == Instrument.ExecutionMode.Multiple -> OpenOrderView.ExecutionBoxLayout.Execution
                    else -> OpenOrderView.ExecutionBoxLayout.None
                }
        )

/**
 * profit arrives already formatted. lotValue is kept as a decimal and is also rendered through
 * formatAsLots for display.
 */
fun EditOpenOrderDraft.toUiModel(
        instrumentName: String,
        resourceReader: ResourceReader,
        profit: CharSequence
): EditOpenOrderView.Props =
        EditOpenOrderView.Props(
                instrumentId = instrumentId,
                orderId = orderId,
                instrumentName = instrumentName,
                takeProfitValue = takeProfitValue,
                stopLossValue = stopLossValue,
                price = price,
                lotValue = lotValue,
                formattedLotValue = lotValue.formatAsLots(resourceReader),
                profit = profit,
                position = position
        )

/**
 * Unlike the open-order mapping, lotValue here is only the formatted text, and the icon is derived
 * from position.
 */
fun EditPendingOrderDraft.toUiModel(instrumentName: String, resourceReader: ResourceReader): EditPendingOrderView.Props =
        EditPendingOrderView.Props(
                instrumentId = instrumentId,
                orderId = orderId,
                instrumentName = instrumentName,
                takeProfitValue = takeProfitValue,
                stopLossValue = stopLossValue,
                lotValue = lotValue.formatAsLots(resourceReader),
                price = price,
                position = position,
                positionIcon = position.toIcon()
        )

/**
 * Instant carries the draft's deviation exactly as stored, including null, while Market has no
 * parameter.
 */
fun OrderDraft.toExecutionUiModel(): OrderExecution =
        when (execution) {
            OrderDraft.ExecutionMode.Instant -> OrderExecution.Instant(deviation)
            OrderDraft.ExecutionMode.Market -> OrderExecution.Market
        }

/**
 * The title is formatted with instrumentId rather than the instrument name, and the subtitle with
 * the formatted pending price. The dialog starts with isLoading false.
 */
fun EditPendingOrderView.Props.toConfirmDialogProps(resourceReader: ResourceReader): ConfirmDialogView.Props =
        ConfirmDialogView.Props(
                title = resourceReader.getString(R.string.cancel_pending_order_confirmation_message, instrumentId),
                subtitle = resourceReader.getString(R.string.cancel_pending_order_order_placed_at, price.formatToString()),
                positiveActionLabel = resourceReader.getString(R.string.action_yes_i_would),
                negativeActionLabel = resourceReader.getString(R.string.action_no),
                isLoading = false
        )

/**
 * The grey diagonal icons map the same direction to the same drawable here and in the OrderModel
 * overload below.
 */
@DrawableRes
fun Order.Position.toIcon(): Int =
        when (this) {
            Order.Position.Sell -> R.drawable.ic_arrow_diagonal_down_circle_grey900_24
            Order.Position.Buy -> R.drawable.ic_arrow_diagonal_up_circle_grey900_24
        }

@DrawableRes
fun OrderModel.OrderType.toIcon(): Int =
        when (this) {
            OrderModel.OrderType.BUY -> R.drawable.ic_arrow_diagonal_up_circle_grey900_24
            OrderModel.OrderType.SELL -> R.drawable.ic_arrow_diagonal_down_circle_grey900_24
        }

/**
 * Red down for sell and green up for buy are shared by the Order.Position, OrderModel and Position
 * overloads below.
 */
@DrawableRes
fun Order.Position.toOpenOrderIconRes(): Int =
        when (this) {
            Order.Position.Sell -> R.drawable.ic_arrow_down_in_red_circle_20
            Order.Position.Buy -> R.drawable.ic_arrow_up_in_green_circle_20
        }

@DrawableRes
fun OrderModel.OrderType.toOpenOrderIconRes(): Int =
        when (this) {
            OrderModel.OrderType.BUY -> R.drawable.ic_arrow_up_in_green_circle_20
            OrderModel.OrderType.SELL -> R.drawable.ic_arrow_down_in_red_circle_20
        }

/**
 * Only BUY maps to the green arrow; any other PositionType value takes the red down arrow.
 */
@DrawableRes
fun Position.PositionType.toOpenOrderIconRes(): Int =
        when (this) {
            Position.PositionType.BUY -> R.drawable.ic_arrow_up_in_green_circle_20
            else -> R.drawable.ic_arrow_down_in_red_circle_20
        }

/**
 * These are the grey clock variants, kept apart from the red and green pending icons.
 */
@DrawableRes
fun OrderModel.OrderType.toStopLimitOrderIconRes(): Int =
        when (this) {
            OrderModel.OrderType.BUY -> R.drawable.ic_clock_and_arrow_up_in_gray_oval_36_20
            OrderModel.OrderType.SELL -> R.drawable.ic_clock_and_arrow_down_in_gray_oval_36_20
        }

/**
 * This is private and is used in this file by Order.Pending.toUiModel.
 */
@DrawableRes
private fun Order.Position.toPendingOrderIconRes() = when (this) {
    Order.Position.Sell -> R.drawable.ic_clock_and_arrow_down_in_red_oval_36_20
    Order.Position.Buy -> R.drawable.ic_clock_and_arrow_up_in_green_oval_36_20
}

@DrawableRes
fun OrderModel.OrderType.toPendingOrderIconRes() = when (this) {
    OrderModel.OrderType.BUY -> R.drawable.ic_clock_and_arrow_up_in_green_oval_36_20
    OrderModel.OrderType.SELL -> R.drawable.ic_clock_and_arrow_down_in_red_oval_36_20
}

@DrawableRes
fun CppOrder.OrderType.toPendingOrderIconRes() = when (this) {
    // Only BUY_STOP and BUY_LIMIT get the green up arrow; every other order type falls to the red down arrow.
    CppOrder.OrderType.BUY_STOP, CppOrder.OrderType.BUY_LIMIT -> R.drawable.ic_clock_and_arrow_up_in_green_oval_36_20
    else -> R.drawable.ic_clock_and_arrow_down_in_red_oval_36_20
}

/**
 * The id becomes a string, and the decimal open price becomes a double for chart plotting.
 */
fun Order.Open.toUiModel(): OpenOrderMarker =
        OpenOrderMarker(id = id.toString(),
                        positionIcon = position.toOpenOrderIconRes(),
                        timestamp = openedAt,
                        value = openPrice.doubleValue()
        )

/**
 * A pending marker carries no id or timestamp, only the icon and the price level.
 */
fun Order.Pending.toUiModel(): PendingOrderMarker =
        PendingOrderMarker(
                positionIcon = position.toPendingOrderIconRes(),
                value = openPrice.doubleValue()
        )

/**
 * The open price becomes the draft's price, and accountCurrency is carried along for the edit
 * screen.
 */
fun Order.Open.toDraftDomainModel(): EditOpenOrderDraft =
        EditOpenOrderDraft(
                instrumentId = instrumentId,
                orderId = id,
                takeProfitValue = takeProfit,
                stopLossValue = stopLoss,
                position = position,
                lotValue = lots,
                accountCurrency = accountCurrency,
                price = openPrice
        )

/**
 * openPrice fills both pendingOrderValue and price, so an edit starts with the pending value equal
 * to the current order price.
 */
fun Order.Pending.toDraftDomainModel(): EditPendingOrderDraft =
        EditPendingOrderDraft(
                instrumentId = instrumentId,
                orderId = id,
                takeProfitValue = takeProfit,
                stopLossValue = stopLoss,
                position = position,
                lotValue = lots,
                pendingOrderValue = openPrice,
                price = openPrice
        )

/**
 * Precondition: pending modes need a non-null pendingOrderValue; otherwise checkNotNull throws
 * IllegalStateException naming the instrument. Every decimal is sent as its unscaledValue, the raw
 * long without its scale; for example, 1.23450 at scale 5 becomes 123450.
 */
fun createOpenOrderCommandParams(draft: OrderDraft,
                                 instrumentName: String,
                                 lotsVolume: Decimal<*>,
                                 quotation: Quotation): OpenOrderCommand {
    // A deviation is sent only for Instant execution, so a Market draft drops any stored
    // deviation.
    val deviation = if (draft.execution == OrderDraft.ExecutionMode.Instant) draft.deviation?.unscaledValue() else null
    // The quote side comes from the mode; for example, PendingSell maps to Sell, and Sell with
    // Open maps to Bid.
    val marketPrice = quotation.getValue(draft.mode.toUiModel().toPricePosition(Order.Operation.Open))
    return when (draft.mode) {
        // The market price is attached only when execution is not Market, which with two modes
        // means Instant.
        OrderDraft.Mode.Buy -> OpenOrderCommand.Buy(draft.instrumentId, instrumentName, lotsVolume.unscaledValue(), draft.stopLossValue?.unscaledValue(), draft.takeProfitValue?.unscaledValue(), deviation, if (draft.execution != OrderDraft.ExecutionMode.Market) marketPrice.unscaledValue() else null)
        OrderDraft.Mode.Sell -> OpenOrderCommand.Sell(draft.instrumentId, instrumentName, lotsVolume.unscaledValue(), draft.stopLossValue?.unscaledValue(), draft.takeProfitValue?.unscaledValue(), deviation, if (draft.execution != OrderDraft.ExecutionMode.Market) marketPrice.unscaledValue() else null)
        OrderDraft.Mode.PendingBuy -> {
            // A pending price above the market makes a stop order, otherwise a limit order
            checkNotNull(draft.pendingOrderValue) { "missing pending value for order draft ${draft.instrumentId}" }.run {
                // The > comparison uses the imported compareTo. With an ask of 1.1000, a pending
                // price of 1.1050 gives BuyStop, while 1.0950 or exactly 1.1000 gives BuyLimit.
                if (this > marketPrice) {
                    OpenOrderCommand.BuyStop(draft.instrumentId, instrumentName, lotsVolume.unscaledValue(), draft.stopLossValue?.unscaledValue(), draft.takeProfitValue?.unscaledValue(), deviation, this.unscaledValue(), null)
                } else {
                    // The argument order differs from BuyStop: the pending price comes right after
                    // take-profit, and deviation goes last.
                    OpenOrderCommand.BuyLimit(draft.instrumentId, instrumentName, lotsVolume.unscaledValue(), draft.stopLossValue?.unscaledValue(), draft.takeProfitValue?.unscaledValue(), this.unscaledValue(), null, deviation)
                }
            }
        }
        OrderDraft.Mode.PendingSell -> {
            // A pending price above the market makes a limit order, otherwise a stop order
            checkNotNull(draft.pendingOrderValue) { "missing pending value for order draft ${draft.instrumentId}" }.run {
                // With a bid of 1.1000, a pending price of 1.1050 gives SellLimit, while 1.0950 or
                // exactly 1.1000 gives SellStop.
                if (this > marketPrice) {
                    // For both sell variants the pending price is the last argument, after
                    // deviation and a null.
                    OpenOrderCommand.SellLimit(draft.instrumentId, instrumentName, lotsVolume.unscaledValue(), draft.stopLossValue?.unscaledValue(), draft.takeProfitValue?.unscaledValue(), deviation, null, this.unscaledValue())
                } else {
                    OpenOrderCommand.SellStop(draft.instrumentId, instrumentName, lotsVolume.unscaledValue(), draft.stopLossValue?.unscaledValue(), draft.takeProfitValue?.unscaledValue(), deviation, null, this.unscaledValue())
                }
            }
        }
    }
}
