/*
 * Defines a closed set of results that repository actions report, so a `when` over ActionResponse
 * can cover every case. Nested sealed classes group order-opening, order-closing and point-request
 * outcomes, and each case carries only the ids, prices or symbols it needs.
 */
package ru.alrevo.mobile.tradingplatform.repository.entity

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

sealed class ActionResponse {
    object OrderListReceived : ActionResponse()
    /**
     * Property is nullable, so a modification can be reported without naming the changed field.
     */
    data class OrderModified(val orderId: Long, val property: Property?): ActionResponse() {

        enum class Property {
            StopLoss, TakeProfit, PendingPrice
        }
    }

    data class PendingOrderCanceled(val orderId: Long): ActionResponse()

    data class OrderHistoryReceived(val ids: Set<Long>): ActionResponse()

    data class InstrumentListReceived(val symbols: List<WSResponse.Symbol>) : ActionResponse()

    sealed class OrderClosedResponse : ActionResponse() {
        data class Success(val orderId: Long) : OrderClosedResponse()
        data class Requoted(val orderId: Long, val newPrice: Decimal<*>) : OrderClosedResponse()
        data class Rejected(val orderId: Long) : OrderClosedResponse()
    }

    sealed class OrderOpenedResponse : ActionResponse() {
        data class Success(val orderId: Long) : OrderOpenedResponse()
        /**
         * Carries an instrument id rather than an order id, since a requoted open has created no
         * order.
         */
        data class Requoted(val newPrice: Decimal<*>, val instrumentId: String) : OrderOpenedResponse()
        object Rejected : OrderOpenedResponse()
    }

    sealed class RequestPointsResponse : ActionResponse() {
        /**
         * Both cases override these, so callers can read instrument and time frame without
         * matching the case.
         */
        abstract val instrumentId: String
        abstract val timeFrame: String

        data class RequestedPointsFullyReceived(override val instrumentId: String, override val timeFrame: String) : RequestPointsResponse()

        data class PointsExhausted(override val instrumentId: String, override val timeFrame: String) : RequestPointsResponse()
    }
}
