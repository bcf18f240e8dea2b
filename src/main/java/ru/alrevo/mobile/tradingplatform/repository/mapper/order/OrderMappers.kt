/*
 * Converts order data between the request, response, storage and domain layers: open-order
 * commands become websocket requests, server order details become stored rows or executed-order
 * summaries, and stored rows become domain orders. A stored row is classified first by closedAt (a
 * positive value means closed) and then by its type string, which picks the position, the pending
 * rule or the balance/credit variant. Prices stay as unscaled longs until decoded with the row's
 * priceScale, while lots always use scale 2. Unknown type strings fail differently depending on
 * the path taken.
 */
package ru.alrevo.mobile.tradingplatform.repository.mapper.order

import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.domain.entity.OpenOrderCommand
import ru.alrevo.mobile.tradingplatform.domain.entity.Order as DomainOrder
import ru.alrevo.mobile.tradingplatform.domain.entity.Order.Closed
import ru.alrevo.mobile.tradingplatform.domain.entity.Order.Open
import ru.alrevo.mobile.tradingplatform.domain.entity.Order.Pending
import ru.alrevo.mobile.tradingplatform.domain.entity.Order.PendingRule
import ru.alrevo.mobile.tradingplatform.domain.entity.Order.Position
import ru.alrevo.mobile.tradingplatform.domain.entity.OrderPage
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.repository.entity.order.ExecutedRegularOrder
import ru.alrevo.mobile.tradingplatform.repository.mapper.secondsToMillis
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.DataMappingException
import ru.alrevo.mobile.tradingplatform.storage.entity.Account
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_BALANCE
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_BUY
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_BUY_LIMIT
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_BUY_STOP
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_CREDIT
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_SELL
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_SELL_LIMIT
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_SELL_STOP
import ru.alrevo.mobile.tradingplatform.storage.entity.Order

/**
 * Every command subtype builds the same request and differs only in the cmd string, and a null
 * deviation is sent as 0. Because this when expression has no else branch, a new command subtype
 * must get its own branch here before the code compiles.
 */
fun OpenOrderCommand.toNetworkModel(clientRequestId: Long): WSRequest.OpenOrder = when (this) {
    is OpenOrderCommand.Buy -> WSRequest.OpenOrder(
        client_request_id = clientRequestId,
        symbol = instrumentName,
        volume = unscaledLotsVolume,
        cmd = "buy",
        sl = stopLossPrice,
        tp = takeProfitPrice,
        price = price,
        max_deviation = deviation ?: 0L
    )
    is OpenOrderCommand.Sell -> WSRequest.OpenOrder(
        client_request_id = clientRequestId,
        symbol = instrumentName,
        volume = unscaledLotsVolume,
        cmd = "sell",
        sl = stopLossPrice,
        tp = takeProfitPrice,
        price = price,
        max_deviation = deviation ?: 0L
    )
    is OpenOrderCommand.BuyLimit -> WSRequest.OpenOrder(
        client_request_id = clientRequestId,
        symbol = instrumentName,
        volume = unscaledLotsVolume,
        cmd = "buy_limit",
        sl = stopLossPrice,
        tp = takeProfitPrice,
        price = price,
        max_deviation = deviation ?: 0L
    )
    is OpenOrderCommand.BuyStop -> WSRequest.OpenOrder(
        client_request_id = clientRequestId,
        symbol = instrumentName,
        volume = unscaledLotsVolume,
        cmd = "buy_stop",
        sl = stopLossPrice,
        tp = takeProfitPrice,
        price = price,
        max_deviation = deviation ?: 0L
    )
    is OpenOrderCommand.SellLimit -> WSRequest.OpenOrder(
        client_request_id = clientRequestId,
        symbol = instrumentName,
        volume = unscaledLotsVolume,
        cmd = "sell_limit",
        sl = stopLossPrice,
        tp = takeProfitPrice,
        price = price,
        max_deviation = deviation ?: 0L
    )
    is OpenOrderCommand.SellStop -> WSRequest.OpenOrder(
        client_request_id = clientRequestId,
        symbol = instrumentName,
        volume = unscaledLotsVolume,
        cmd = "sell_stop",
        sl = stopLossPrice,
        tp = takeProfitPrice,
        price = price,
        max_deviation = deviation ?: 0L
    )
}

/**
 * Binds the server record to the given account, so the row stores the account's id and currency
 * code rather than anything from the response. The opened, closed and expiration times arrive in
 * seconds and are stored as millis. insertedAt is the local clock at mapping time, so mapping the
 * same details twice gives rows that differ only in that field.
 */
fun WSResponse.OrderDetails.toStorageModel(account: Account) = Order(
    id = order_id,
    accountId = account.id,
    accountCurrencyCode = account.currencyCode,
    instrumentId = symbol,
    priceScale = digits,
    type = order_type,
    openedAt = opened.secondsToMillis(),
    closedAt = closed.secondsToMillis(),
    expiresAt = expiration.secondsToMillis(),
    openedPrice = opened_price,
    closedPrice = closed_price,
    volume = volume,
    stopLoss = sl,
    takeProfit = tp,
    comment = comment,
    conversionRateClose = conv_rate_close,
    conversionRateOpen = conv_rate_open,
    commission = commission,
    storage = storage,
    taxes = taxes,
    profit = profit,
    insertedAt = System.currentTimeMillis()
)

/**
 * Yields a summary only for a trade that has closed, meaning closed is positive and the type is
 * neither balance nor credit. For example, an order with closed = 0 gives null, and so does a
 * balance entry. closedTimestamp keeps the server's raw seconds value, unlike toStorageModel,
 * which converts times to millis.
 */
fun WSResponse.OrderDetails.toExecutedRegularOrderModel() = if (closed > 0L && order_type != ORDER_TYPE_BALANCE && order_type != ORDER_TYPE_CREDIT) {
    ExecutedRegularOrder(
        orderId = order_id,
        instrumentId = symbol,
        closedTimestamp = closed,
        profit = profit,
        closePrice = DecimalFactory.valueOfUnscaled(closed_price, digits)
    )
} else {
    // Open orders, pending orders and balance or credit entries all end up here as null.
    null
}

/**
 * Maps only the paging counters; the orders on the page are not converted here.
 */
fun WSResponse.OrdersHistory.toDomainModel() = OrderPage(
    number = page_no,
    size = page_size,
    total = total,
    pageCount = page_count
)

/**
 * A row whose closedAt is 0 or negative is treated as still active. Any positive closedAt sends it
 * to the closed mapping whatever its type, so balance and credit rows are only recognised there.
 */
fun Order.toDomainModel(): DomainOrder = if (closedAt > 0L) toClosedOrderDomainModel() else toActiveOrPendingDomainModel()

private fun Order.toActiveOrPendingDomainModel(): DomainOrder = when (type) {
    // Market buy and sell rows become Open orders. A stop-loss or take-profit of 0 or less means
    // none is set and maps to null instead of a zero price.
    ORDER_TYPE_BUY, ORDER_TYPE_SELL -> Open(
        id = id,
        accountId = accountId,
        accountCurrency = Currency.fromCode(accountCurrencyCode),
        position = if (type == ORDER_TYPE_BUY) Position.Buy else Position.Sell,
        instrumentId = instrumentId,
        openPrice = DecimalFactory.valueOfUnscaled(openedPrice, priceScale),
        openedAt = openedAt,
        lots = DecimalFactory.valueOfUnscaled(volume, 2),
        profit = profit,
        commission = commission,
        transferCommission = storage,
        tax = taxes,
        stopLoss = stopLoss.takeIf { it > 0L }?.let { DecimalFactory.valueOfUnscaled(it, priceScale) },
        takeProfit = takeProfit.takeIf { it > 0L }?.let { DecimalFactory.valueOfUnscaled(it, priceScale) }
    )
    // Stop and limit types share toPendingModel, with only the direction and the rule taken from
    // the type string. Any other type, including balance or credit on a row that is not closed,
    // throws DataMappingException.
    ORDER_TYPE_BUY_STOP, ORDER_TYPE_SELL_STOP ->
        toPendingModel(if (type == ORDER_TYPE_BUY_STOP) Position.Buy else Position.Sell, PendingRule.Stop)
    ORDER_TYPE_BUY_LIMIT, ORDER_TYPE_SELL_LIMIT ->
        toPendingModel(if (type == ORDER_TYPE_BUY_LIMIT) Position.Buy else Position.Sell, PendingRule.Limit)
    else -> throw DataMappingException("unknown order type: $type")
}

/**
 * Unlike Open, the Pending result carries a close price decoded from closedPrice and has no profit
 * or openedAt. Stop-loss and take-profit follow the same rule as for open orders, where a value of
 * 0 or less becomes null.
 */
private fun Order.toPendingModel(position: Position, rule: PendingRule) = Pending(
    id = id,
    accountId = accountId,
    accountCurrency = Currency.fromCode(accountCurrencyCode),
    position = position,
    rule = rule,
    instrumentId = instrumentId,
    openPrice = DecimalFactory.valueOfUnscaled(openedPrice, priceScale),
    closePrice = DecimalFactory.valueOfUnscaled(closedPrice, priceScale),
    lots = DecimalFactory.valueOfUnscaled(volume, 2),
    commission = commission,
    transferCommission = storage,
    tax = taxes,
    stopLoss = stopLoss.takeIf { it > 0L }?.let { DecimalFactory.valueOfUnscaled(it, priceScale) },
    takeProfit = takeProfit.takeIf { it > 0L }?.let { DecimalFactory.valueOfUnscaled(it, priceScale) }
)

/**
 * Balance and credit entries keep only the money, time and comment fields. Every other type is
 * mapped as a regular trade, so an unrecognised type fails inside toOrderPosition rather than
 * falling through here.
 */
private fun Order.toClosedOrderDomainModel(): Closed = when (type) {
    ORDER_TYPE_BALANCE -> Closed.Balance(
        id = id,
        accountId = accountId,
        accountCurrency = Currency.fromCode(accountCurrencyCode),
        profit = profit,
        closedAt = closedAt,
        comment = comment
    )
    // This branch is the same shape as the balance branch and differs only in the resulting Closed
    // subtype.
    ORDER_TYPE_CREDIT -> Closed.Credit(
        id = id,
        accountId = accountId,
        accountCurrency = Currency.fromCode(accountCurrencyCode),
        profit = profit,
        closedAt = closedAt,
        comment = comment
    )
    else -> Closed.Regular(
        id = id,
        accountId = accountId,
        accountCurrency = Currency.fromCode(accountCurrencyCode),
        position = type.toOrderPosition(),
        rule = type.toOrderPendingRule(),
        instrumentId = instrumentId,
        lots = DecimalFactory.valueOfUnscaled(volume, 2),
        openPrice = DecimalFactory.valueOfUnscaled(openedPrice, priceScale),
        closePrice = DecimalFactory.valueOfUnscaled(closedPrice, priceScale),
        stopLoss = stopLoss.takeIf { it > 0L }?.let { DecimalFactory.valueOfUnscaled(it, priceScale) },
        takeProfit = takeProfit.takeIf { it > 0L }?.let { DecimalFactory.valueOfUnscaled(it, priceScale) },
        commission = commission,
        transferCommission = storage,
        tax = taxes,
        openedAt = openedAt,
        closedAt = closedAt,
        comment = comment,
        profit = profit
    )
}

/**
 * Any type other than the six trade types raises IllegalStateException through error(). This
 * differs from the DataMappingException that the active-order path throws for an unknown type.
 */
@Suppress("ComplexMethod")
fun String.toOrderPosition() = when (this@toOrderPosition) {
    ORDER_TYPE_BUY -> Position.Buy
    ORDER_TYPE_SELL -> Position.Sell
    ORDER_TYPE_BUY_STOP -> Position.Buy
    ORDER_TYPE_SELL_STOP -> Position.Sell
    ORDER_TYPE_BUY_LIMIT -> Position.Buy
    ORDER_TYPE_SELL_LIMIT -> Position.Sell
    else -> error("cannot convert to order position, order_type = $this")
}

/**
 * Returns null for market buy and sell types, so a closed regular order with no rule came from a
 * market order. An unknown type also returns null here; it is rejected by toOrderPosition instead.
 */
private fun String.toOrderPendingRule() = when (this@toOrderPendingRule) {
    ORDER_TYPE_BUY_STOP -> PendingRule.Stop
    ORDER_TYPE_SELL_STOP -> PendingRule.Stop
    ORDER_TYPE_BUY_LIMIT -> PendingRule.Limit
    ORDER_TYPE_SELL_LIMIT -> PendingRule.Limit
    else -> null
}
