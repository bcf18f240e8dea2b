/*
 * Maps domain orders into props for the open-order and pending-order edit views, and turns an
 * order-modification response into a user message. Open-order props carry both the raw lot value
 * and its formatted text. Pending-order props carry only the formatted lots, plus a position icon
 * from toPositionIcon.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.mapper

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.format.formatAsLots
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * The profit arrives already formatted by the caller. Take profit and stop loss are passed through
 * unchanged.
 */
internal fun Order.Open.toUiModel(
    instrumentName: String, resourceReader: ResourceReader, formattedProfit: CharSequence
) = EditOpenOrderView.Props(
    instrumentId = instrumentId,
    takeProfitValue = takeProfit,
    stopLossValue = stopLoss,
    price = openPrice,
    lotValue = lots,
    position = position,
    profit = formattedProfit,
    formattedLotValue = lots.formatAsLots(resourceReader),
    instrumentName = instrumentName,
    orderId = id
)

internal fun Order.Pending.toUiModel(instrumentName: String, resourceReader: ResourceReader) =
    EditPendingOrderView.Props(
        orderId = id,
        instrumentId = instrumentId,
        positionIcon = position.toPositionIcon(),
        instrumentName = instrumentName,
        takeProfitValue = takeProfit,
        stopLossValue = stopLoss,
        price = openPrice,
        position = position,
        lotValue = lots.formatAsLots(resourceReader)
    )

/**
 * Uses the same drawables as the private toIconResource in the list mappers, but is visible
 * module-wide.
 */
internal fun Order.Position.toPositionIcon(): Int = when (this) {
    Order.Position.Buy -> R.drawable.ic_arrow_diagonal_up_circle_grey900_24
    Order.Position.Sell -> R.drawable.ic_arrow_diagonal_down_circle_grey900_24
}

/**
 * Picks one message per modified property. A null property falls back to the generic value-updated
 * string.
 */
fun ActionResponse.OrderModified.toStringMessage(resourceReader: ResourceReader): String = when (this.property) {
    ActionResponse.OrderModified.Property.StopLoss -> resourceReader.getString(R.string.order_modification_sl_updated)
    ActionResponse.OrderModified.Property.TakeProfit -> resourceReader.getString(R.string.order_modification_tp_updated)
    ActionResponse.OrderModified.Property.PendingPrice -> resourceReader.getString(R.string.order_modification_pending_price_updated)
    null -> resourceReader.getString(R.string.order_modification_value_updated)
}
