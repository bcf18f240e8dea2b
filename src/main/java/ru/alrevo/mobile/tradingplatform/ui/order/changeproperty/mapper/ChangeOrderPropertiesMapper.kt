/*
 * Builds the arguments for the take-profit, stop-loss and pending-price editor dialogs from three
 * kinds of screen state: the new-order form (OpenOrderView.Props), an open order being edited and
 * a pending order being edited. Each public toChangeOrderPropertyProps dispatcher picks a private
 * builder by OrderProperty. Each builder reads the quotation on the side given by toPricePosition
 * and picks a starting value: the stored one, or else the quotation, offset by
 * getDefaultOrderPrice for some screens. It then fills OrderPropertyInputView.Props with texts, a
 * step from calculateStep and a minimum. The applyProperty functions take the edited value back
 * into a copy of the screen state, and the rest map state to icons and other dialog arguments.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper

import kotlin.math.pow

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.core.plus
import ru.alrevo.mobile.tradingplatform.core.times
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OrderSide
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.OrderPropertyInputView
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.entity.getValue
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toOrderPosition
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toPricePosition
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toIcon
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangePendingOrderPriceDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

import timber.log.Timber

/**
 * Number of price steps between the quotation and a suggested take-profit or stop-loss price when
 * the order has none yet.
 */
private const val DEFAULT_ORDER_PRICE_OFFSET = 20L
/**
 * Step used by calculateStep when there is no value to take a scale from.
 */
private const val STEP_VALUE = 0.01f

/**
 * Covers every OrderProperty for the new-order form, including the pending price, unlike the two
 * edit-screen dispatchers below.
 */
fun OpenOrderView.Props.toChangeOrderPropertyProps(
    resourceReader: ResourceReader, quotation: Quotation, property: OrderProperty
): ChangeOrderPropertiesDialogFragmentArgs {
    return when (property) {
        OrderProperty.TakeProfit -> toChangeTakeProfitProps(resourceReader, quotation)
        OrderProperty.StopLoss -> toChangeStopLossProps(resourceReader, quotation)
        OrderProperty.PendingValue -> toChangePendingOrderProps(resourceReader, quotation)
    }
}

/**
 * Passes the draft's instrument and its stored deviation unchanged to the deviation dialog.
 */
fun OrderDraft.toChangeOrderDeviationDialogArgs(): ChangeOrderDeviationDialogFragmentArgs =
    ChangeOrderDeviationDialogFragmentArgs(this.instrumentId, this.deviation)

private fun OpenOrderView.Props.toChangeTakeProfitProps(
    resourceReader: ResourceReader, quotation: Quotation
): ChangeOrderPropertiesDialogFragmentArgs = with(resourceReader) {
    // Take profit and stop loss act when the position is closed, so the quotation is read on the
    // Close side of the current mode.
    val pricePosition = openOrderMode.toPricePosition(Order.Operation.Close)
    val quotationValue = quotation.getValue(pricePosition)

    // Without a stored take profit the field starts 20 steps from the quotation on the profitable
    // side, as worked through in getDefaultOrderPrice.
    val priceValue = takeProfitValue ?: getDefaultOrderPrice(
        openOrderMode.toOrderPosition(), OrderProperty.TakeProfit, quotationValue
    )

    // The minimum is priceValue times zero, which gives zero and, for decimal4j values, keeps the
    // scale of priceValue. The same value also serves as the fallback when the input is cleared.
    ChangeOrderPropertiesDialogFragmentArgs(
        mode = pricePosition, props = OrderPropertyInputView.Props(
            hint = getString(R.string.take_profit_description),
            currentQuotation = quotationValue.formatToString(),
            title = getString(R.string.take_profit_with_abbreviation),
            description = getString(R.string.quotation),
            primaryActionLabel = getString(R.string.action_delete),
            instrumentName = instrumentName,
            instrumentId = instrumentId,
            step = calculateStep(priceValue),
            modeIcon = openOrderMode.toIcon(),
            fieldValue = priceValue,
            defaultValueAfterEmptyInput = priceValue,
            minValue = priceValue.multiply(0L)
        )
    )
}

private fun OpenOrderView.Props.toChangeStopLossProps(
    resourceReader: ResourceReader, quotation: Quotation
): ChangeOrderPropertiesDialogFragmentArgs = with(resourceReader) {
    val pricePosition = openOrderMode.toPricePosition(Order.Operation.Close)
    val quotationValue = quotation.getValue(pricePosition)

    // Mirrors the take-profit builder, but the default is placed on the losing side of the
    // quotation.
    val priceValue = stopLossValue ?: getDefaultOrderPrice(
        openOrderMode.toOrderPosition(), OrderProperty.StopLoss, quotationValue
    )

    ChangeOrderPropertiesDialogFragmentArgs(
        mode = pricePosition, props = OrderPropertyInputView.Props(
            hint = getString(R.string.stop_loss_description),
            currentQuotation = quotationValue.formatToString(),
            title = getString(R.string.stop_loss_with_abbreviation),
            description = getString(R.string.quotation),
            primaryActionLabel = getString(R.string.action_delete),
            instrumentName = instrumentName,
            instrumentId = instrumentId,
            step = calculateStep(priceValue),
            modeIcon = openOrderMode.toIcon(),
            fieldValue = priceValue,
            defaultValueAfterEmptyInput = priceValue,
            minValue = priceValue.multiply(0L)
        )
    )
}

private fun OpenOrderView.Props.toChangePendingOrderProps(
    resourceReader: ResourceReader, quotation: Quotation
): ChangeOrderPropertiesDialogFragmentArgs = with(resourceReader) {
    // A pending order triggers an opening trade, so here the quotation is read on the Open side,
    // not the Close side used for take profit and stop loss.
    val pricePosition = openOrderMode.toPricePosition(Order.Operation.Open)
    val quotationValue = quotation.getValue(pricePosition)
    // Without a stored pending price, the field starts at the current quotation itself, with no
    // offset.
    val priceValue = pendingOrderValue ?: quotationValue

    // Unlike the take-profit and stop-loss builders, the minimum here is one step rather than
    // zero, so a pending price cannot be set to zero.
    ChangeOrderPropertiesDialogFragmentArgs(
        mode = pricePosition, props = OrderPropertyInputView.Props(
            hint = getString(R.string.pending_order_description),
            currentQuotation = quotationValue.formatToString(),
            title = getString(R.string.pending_order),
            description = getString(R.string.quotation),
            primaryActionLabel = getString(R.string.action_delete),
            instrumentName = instrumentName,
            instrumentId = instrumentId,
            step = calculateStep(priceValue),
            modeIcon = openOrderMode.toIcon(),
            fieldValue = priceValue,
            defaultValueAfterEmptyInput = priceValue,
            minValue = calculateStep(priceValue)
        )
    )
}

// Offsets the quotation by a fixed number of steps towards profit or loss depending on the order side
private fun getDefaultOrderPrice(
    mode: Order.Position, property: OrderProperty, quotationValue: Decimal<*>
): Decimal<*> {
    // The offset scales with the quotation's own precision. For example, quotation 1.23456 (scale
    // 5) gives step 0.00001 and offset 0.00020.
    val offset = calculateStep(quotationValue) * DEFAULT_ORDER_PRICE_OFFSET
    return when (mode) {
        // For a buy, take profit sits above the quotation and stop loss below it: 1.23456 gives
        // 1.23476 and 1.23436.
        Order.Position.Buy -> {
            when (property) {
                OrderProperty.TakeProfit ->
                    quotationValue + offset
                OrderProperty.StopLoss ->
                    quotationValue - offset
                else -> quotationValue
            }
        }
        // For a sell the directions flip: take profit 1.23436, stop loss 1.23476 for the same
        // quotation.
        Order.Position.Sell -> {
            when (property) {
                OrderProperty.TakeProfit ->
                    quotationValue - offset
                OrderProperty.StopLoss ->
                    quotationValue + offset
                else -> quotationValue
            }
        }
        else -> quotationValue
    }
}

/**
 * On an already open order only take profit and stop loss can be edited; asking for the pending
 * value fails through error(), which throws IllegalStateException.
 */
fun EditOpenOrderView.Props.toChangeOrderPropertyProps(
    resourceReader: ResourceReader, quotation: Quotation, property: OrderProperty
): ChangeOrderPropertiesDialogFragmentArgs {
    return when (property) {
        OrderProperty.TakeProfit -> toChangeTakeProfitProps(resourceReader, quotation)
        OrderProperty.StopLoss -> toChangeStopLossProps(resourceReader, quotation)
        OrderProperty.PendingValue -> error("There is no pending price in case of open order")
    }
}

private fun EditOpenOrderView.Props.toChangeTakeProfitProps(
    resourceReader: ResourceReader, quotation: Quotation
): ChangeOrderPropertiesDialogFragmentArgs = with(resourceReader) {
    // The edit screen carries its side in position, an Order.Position, so it is passed straight to
    // getDefaultOrderPrice with no toOrderPosition conversion.
    val pricePosition = position.toPricePosition(Order.Operation.Close)
    val quotationValue = quotation.getValue(pricePosition)

    val priceValue = takeProfitValue ?: getDefaultOrderPrice(
        position, OrderProperty.TakeProfit, quotationValue
    )

    // Here the quotation text comes from Decimal.toString() rather than formatToString, so it
    // shows the raw decimal at its full scale.
    ChangeOrderPropertiesDialogFragmentArgs(
        mode = pricePosition, props = OrderPropertyInputView.Props(
            hint = getString(R.string.take_profit_description),
            currentQuotation = quotationValue.toString(),
            title = getString(R.string.take_profit_with_abbreviation),
            description = getString(R.string.quotation),
            primaryActionLabel = getString(R.string.action_delete),
            instrumentName = instrumentName,
            instrumentId = instrumentId,
            step = calculateStep(priceValue),
            modeIcon = position.toIcon(),
            fieldValue = priceValue,
            defaultValueAfterEmptyInput = priceValue,
            minValue = priceValue.multiply(0L)
        )
    )
}

/**
 * Same as the open-order take-profit builder, with stop-loss texts and the default on the losing
 * side.
 */
private fun EditOpenOrderView.Props.toChangeStopLossProps(
    resourceReader: ResourceReader, quotation: Quotation
): ChangeOrderPropertiesDialogFragmentArgs = with(resourceReader) {
    val pricePosition = position.toPricePosition(Order.Operation.Close)
    val quotationValue = quotation.getValue(pricePosition)

    val priceValue = stopLossValue ?: getDefaultOrderPrice(
        position, OrderProperty.StopLoss, quotationValue
    )

    ChangeOrderPropertiesDialogFragmentArgs(
        mode = pricePosition, props = OrderPropertyInputView.Props(
            hint = getString(R.string.stop_loss_description),
            currentQuotation = quotationValue.toString(),
            title = getString(R.string.stop_loss_with_abbreviation),
            description = getString(R.string.quotation),
            primaryActionLabel = getString(R.string.action_delete),
            instrumentName = instrumentName,
            instrumentId = instrumentId,
            step = calculateStep(priceValue),
            modeIcon = position.toIcon(),
            fieldValue = priceValue,
            defaultValueAfterEmptyInput = priceValue,
            minValue = priceValue.multiply(0L)
        )
    )
}

/**
 * Returns a copy with only the chosen field replaced; a null value is stored as is, which clears
 * the take profit or stop loss.
 */
fun EditOpenOrderView.Props.applyProperty(
    value: Decimal<*>?, property: OrderProperty
): EditOpenOrderView.Props {
    return when (property) {
        OrderProperty.TakeProfit -> copy(
            takeProfitValue = value,
        )
        OrderProperty.StopLoss -> copy(
            stopLossValue = value,
        )
        OrderProperty.PendingValue -> error("There is no pending price in case of open order")
    }
}

/**
 * The pending price of an existing pending order has its own dialog arguments, built by
 * toChangePendingPriceProps, so this dispatcher refuses it by throwing.
 */
fun EditPendingOrderView.Props.toChangeOrderPropertyProps(
    resourceReader: ResourceReader, quotation: Quotation, property: OrderProperty
): ChangeOrderPropertiesDialogFragmentArgs {
    return when (property) {
        OrderProperty.TakeProfit -> toChangeTakeProfitProps(resourceReader, quotation)
        OrderProperty.StopLoss -> toChangeStopLossProps(resourceReader, quotation)
        OrderProperty.PendingValue -> error("Don't use common value editor for pending order price. Use mapping to ChangePendingOrderPriceDialogFragmentArgs")
    }
}

/**
 * Builds the separate dialog for a pending order's price, whose arguments type names the side as
 * pricePosition rather than mode.
 */
fun EditPendingOrderView.Props.toChangePendingPriceProps(
    resourceReader: ResourceReader, quotation: Quotation
): ChangePendingOrderPriceDialogFragmentArgs = with(resourceReader) {
    // The label selects position from the Props receiver explicitly, since inside
    // with(resourceReader) two implicit receivers are in scope.
    val pricePosition = this@toChangePendingPriceProps.position.toPricePosition(Order.Operation.Open)
    val quotationValue = quotation.getValue(pricePosition)
    // A pending order always has a price, so no fallback to the quotation is needed here.
    val priceValue = price
    ChangePendingOrderPriceDialogFragmentArgs(
        pricePosition = pricePosition, props = OrderPropertyInputView.Props(
            hint = getString(R.string.pending_order_description),
            currentQuotation = quotationValue.formatToString(),
            title = getString(R.string.pending_order),
            description = getString(R.string.quotation),
            primaryActionLabel = getString(R.string.action_cancel),
            instrumentName = instrumentName,
            instrumentId = instrumentId,
            step = calculateStep(priceValue),
            modeIcon = position.toIcon(),
            fieldValue = priceValue,
            defaultValueAfterEmptyInput = priceValue,
            minValue = calculateStep(priceValue)
        )
    )
}

private fun EditPendingOrderView.Props.toChangeTakeProfitProps(
    resourceReader: ResourceReader, quotation: Quotation
): ChangeOrderPropertiesDialogFragmentArgs = with(resourceReader) {
    val pricePosition = position.toPricePosition(Order.Operation.Close)
    val quotationValue = quotation.getValue(pricePosition)

    // For a pending order, a missing take profit starts at the current quotation with no offset,
    // unlike the open-order screens.
    val priceValue = takeProfitValue ?: quotationValue

    ChangeOrderPropertiesDialogFragmentArgs(
        mode = pricePosition, props = OrderPropertyInputView.Props(
            hint = getString(R.string.take_profit_description),
            currentQuotation = quotationValue.toString(),
            title = getString(R.string.take_profit_with_abbreviation),
            description = getString(R.string.quotation),
            primaryActionLabel = getString(R.string.action_delete),
            instrumentName = instrumentName,
            instrumentId = instrumentId,
            step = calculateStep(priceValue),
            modeIcon = position.toIcon(),
            fieldValue = priceValue,
            defaultValueAfterEmptyInput = priceValue,
            minValue = priceValue.multiply(0L)
        )
    )
}

private fun EditPendingOrderView.Props.toChangeStopLossProps(
    resourceReader: ResourceReader, quotation: Quotation
): ChangeOrderPropertiesDialogFragmentArgs = with(resourceReader) {
    val pricePosition = position.toPricePosition(Order.Operation.Close)
    val quotationValue = quotation.getValue(pricePosition)

    // As with take profit, a missing stop loss on a pending order starts at the quotation itself.
    val priceValue = stopLossValue ?: quotationValue

    ChangeOrderPropertiesDialogFragmentArgs(
        mode = pricePosition, props = OrderPropertyInputView.Props(
            hint = getString(R.string.stop_loss_description),
            currentQuotation = quotationValue.toString(),
            title = getString(R.string.stop_loss_with_abbreviation),
            description = getString(R.string.quotation),
            primaryActionLabel = getString(R.string.action_delete),
            instrumentName = instrumentName,
            instrumentId = instrumentId,
            step = calculateStep(priceValue),
            modeIcon = position.toIcon(),
            fieldValue = priceValue,
            defaultValueAfterEmptyInput = priceValue,
            minValue = priceValue.multiply(0L)
        )
    )
}

/**
 * Take profit and stop loss may be cleared with null, but the pending price may not.
 */
fun EditPendingOrderView.Props.applyProperty(
    value: Decimal<*>?, property: OrderProperty
): EditPendingOrderView.Props {
    return when (property) {
        OrderProperty.TakeProfit -> copy(
            takeProfitValue = value,
        )

        OrderProperty.StopLoss -> copy(
            stopLossValue = value,
        )

        // A non-null value replaces the price. A null one leaves the state as it is, so the order
        // keeps its old price.
        OrderProperty.PendingValue -> value?.let {
            copy(
                price = it
            )
        } ?: run {
            // The rejected edit is only logged at error level; the caller gets back the same
            // instance without any exception.
            Timber.e("ignoring attempt to edit pending order price to be empty")
            this
        }
    }
}

// Smallest increment at the scale of the given value, or 0.01 when there is no value
fun calculateStep(fieldValue: Decimal<*>?): Decimal<*> = when (fieldValue) {
    // Without a value the step is 0.01 at scale 2.
    null -> DecimalFactory.valueOf(value = STEP_VALUE, scale = 2)
    else -> {
        // The step is one unit in the last decimal place of the value. For example, 1.2345 has
        // scale 4, so the step is 0.0001; scale 0 gives a step of 1.
        val scale = fieldValue.scale
        // The step is computed as a Float power of ten and then placed at the value's scale, so
        // the step always has the same number of decimal places as the value.
        DecimalFactory.valueOf(
            scale = scale, value = 10.0.pow(-scale.toDouble()).toFloat()
        )
    }
}

/**
 * Pending modes share the icons of their direction: buy kinds point up, sell kinds point down.
 */
fun OpenOrderView.Mode.toIcon(): Int = when (this) {
    OpenOrderView.Mode.Buy -> R.drawable.ic_arrow_diagonal_up_circle_grey1100_24
    OpenOrderView.Mode.Sell -> R.drawable.ic_arrow_diagonal_down_circle_grey1100_24
    OpenOrderView.Mode.PendingBuy -> R.drawable.ic_arrow_diagonal_up_circle_grey1100_24
    OpenOrderView.Mode.PendingSell -> R.drawable.ic_arrow_diagonal_down_circle_grey1100_24
}

/**
 * Only Sell gets the down arrow; Buy and a null side both get the up arrow.
 */
fun OrderSide?.toIcon() = when (this) {
    OrderSide.Sell -> R.drawable.ic_arrow_diagonal_down_circle_grey1100_24
    else -> R.drawable.ic_arrow_diagonal_up_circle_grey1100_24
}

/**
 * Only the order and instrument identifiers are passed to the volume dialog; it receives no
 * current volume or quotation from here.
 */
fun EditOpenOrderView.Props.toEditOrderVolumeFragmentArgs() =
    EditOpenOrderVolumeDialogFragmentArgs(
        this.orderId, this.instrumentId
    )
