/*
 * Maps positions, orders and WSResponse order details onto OrderModel. Lots come from dividing the
 * volume by a contract-size constant. Prices are read with valueOfUnscaled at the record's digits.
 * Times are multiplied by 1000, so 1700 becomes 1700000.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model

import com.lanralor.cpp.mobile.v2.Order
import com.lanralor.cpp.mobile.v2.Position
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.CONTRACT_SIZE_MT4
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.CONTRACT_SIZE_MT5
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel.OrderType
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

/**
 * A position has no order id here, so orderId is 0. Any type other than BUY maps to SELL,
 * including unrecognized values. Money fields use a fixed scale of 2.
 */
fun Position.toOrderModel(requestId: Long? = null): OrderModel =
    OrderModel(
        orderId = 0L,
        positionId = positionId,
        symbol = symbol,
        lots = DecimalFactory.valueOf(volume, 2).divide(CONTRACT_SIZE_MT5),
        type = if (this@toOrderModel.type === Position.PositionType.BUY) OrderType.BUY else OrderType.SELL,
        openPrice = DecimalFactory.valueOfUnscaled(openedPrice, digits),
        stopLoss = DecimalFactory.valueOfUnscaled(stopLoss, digits),
        takeProfit = DecimalFactory.valueOfUnscaled(takeProfit, digits),
        openedTime = 1000 * openedTime,
        tax = DecimalFactory.valueOfUnscaled(taxes, 2),
        commission = DecimalFactory.valueOfUnscaled(commission, 2),
        storage = DecimalFactory.valueOfUnscaled(swap, 2),
        profit = DecimalFactory.valueOfUnscaled(profit, 2),
        contractSize = contractSize,
        comment = comment,
    ).apply {
        // requestId is a body property rather than a constructor parameter, so it is assigned here
        // and stays out of equals and copy.
        this.requestId = requestId
    }

/**
 * Direction depends on whether the enum name contains "buy" in any case. So BUY_STOP_LIMIT maps to
 * BUY, and every name without "buy" maps to SELL. Tax, commission, storage and profit are set to
 * zero.
 */
fun Order.toOrderModel(requestId: Long? = null): OrderModel =
    OrderModel(
        orderId = orderId,
        positionId = positionId,
        symbol = symbol,
        lots = DecimalFactory.valueOf(volume, 2).divide(CONTRACT_SIZE_MT5),
        type = if (this@toOrderModel.type.name.contains("buy", true)) OrderType.BUY else OrderType.SELL,
        openPrice = DecimalFactory.valueOfUnscaled(price, digits),
        stopLoss = DecimalFactory.valueOfUnscaled(stopLoss, digits),
        takeProfit = DecimalFactory.valueOfUnscaled(takeProfit, digits),
        openedTime = 1000 * placedTime,
        tax = DecimalFactory.valueOfUnscaled(0L, 0),
        commission = DecimalFactory.valueOfUnscaled(0L, 0),
        storage = DecimalFactory.valueOfUnscaled(0L, 0),
        profit = DecimalFactory.valueOfUnscaled(0L, 0),
        contractSize = contractSize,
        comment = comment,
        triggerPrice = if (type.isStopLimitOrder) DecimalFactory.valueOfUnscaled(triggerPrice, digits) else null
    ).apply {
        this.requestId = requestId
    }

/**
 * Divides by the MT4 contract size for lots and reads money fields with valueOf rather than
 * valueOfUnscaled. positionId repeats order_id, and a null comment becomes an empty string.
 */
fun WSResponse.OrderDetails.toOrderModel(): OrderModel =
    OrderModel(
        orderId = order_id,
        positionId = order_id,
        symbol = symbol,
        lots = DecimalFactory.valueOf(volume, 2).divide(CONTRACT_SIZE_MT4),
        type = if (order_type.contains("buy", true)) OrderType.BUY else OrderType.SELL,
        openPrice = DecimalFactory.valueOfUnscaled(opened_price, digits),
        stopLoss = DecimalFactory.valueOfUnscaled(sl, digits),
        takeProfit = DecimalFactory.valueOfUnscaled(tp, digits),
        openedTime = 1000 * opened,
        tax = DecimalFactory.valueOf(taxes, 2),
        commission = DecimalFactory.valueOf(commission, 2),
        storage = DecimalFactory.valueOf(storage, 2),
        profit = DecimalFactory.valueOf(profit, 2),
        // contract size is taken from the cached MT4 instruments
        contractSize = GetInstrumentsMT4UseCaseImpl.instrumentsCache.find {
            // The first cached instrument with a matching name wins. No match or a null
            // contract_size yields 0.
            it.name == symbol
        }?.contract_size?.toLong() ?: 0L,
        comment = comment ?: "",
    )

/**
 * Only the two stop-limit types count, so only they get a triggerPrice in Order.toOrderModel;
 * other orders leave it null.
 */
private val Order.OrderType.isStopLimitOrder: Boolean get() =
    this == Order.OrderType.BUY_STOP_LIMIT || this == Order.OrderType.SELL_STOP_LIMIT
