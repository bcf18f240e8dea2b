/*
 * Turns a server requote reply into the requoted result for either closing or opening an order.
 * Both build the new price from new_price and digits using DecimalFactory.valueOfUnscaled.
 */
package ru.alrevo.mobile.tradingplatform.repository.mapper.order

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse

/**
 * Closing needs the order_id from the original request. If it is null, error() throws
 * IllegalStateException instead of returning a result.
 */
internal fun WSResponse.OrderRequestRequote.toOrderClosingRequoteEvent(): ActionResponse.OrderClosedResponse.Requoted {
    val orderId =
        original_request.order_id ?: error("order_id must be non null while mapping order rejected response")
    return ActionResponse.OrderClosedResponse.Requoted(
        orderId = orderId,
        newPrice = DecimalFactory.valueOfUnscaled(value = new_price, scale = digits)
    )
}

/**
 * Opening uses the original request's symbol as the instrument id. A null symbol throws
 * IllegalStateException.
 */
internal fun WSResponse.OrderRequestRequote.toOrderOpeningRequoteEvent(): ActionResponse.OrderOpenedResponse.Requoted {
    return ActionResponse.OrderOpenedResponse.Requoted(
        newPrice = DecimalFactory.valueOfUnscaled(value = new_price, scale = digits),
        instrumentId = original_request.symbol
            ?: error("Error parsing order opening requote. Symbol from original request is null")
    )
}
