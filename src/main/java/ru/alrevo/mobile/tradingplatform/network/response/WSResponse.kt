/*
 * Turns each JSON message from the server into one typed WSResponse subclass through Moshi's
 * sealed-class support. The generator reads the "type" key of the message and picks the subclass
 * whose TypeLabel equals that string exactly, then hands the object to that subclass's generated
 * adapter. Property names are written in snake_case, so they match the JSON keys without any
 * renaming. With Moshi codegen, a non-null property that has no default fails the parse if its key
 * is missing or null.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonClass
import dev.zacsweers.moshix.sealed.annotations.TypeLabel

/**
 * The "sealed:type" generator makes "type" the key that selects the subclass, so every message
 * needs that key set to one of the labels below.
 */
@JsonClass(generateAdapter = true, generator = "sealed:type")
sealed class WSResponse {
    /**
     * The client_request_id field is present on most response types, which lets a reply be matched
     * to the request that caused it.
     */
    @TypeLabel(label = "authorization_response")
    @JsonClass(generateAdapter = true)
    data class Authorization(
        val client_request_id: Long,
        val status: Int,
        val api_version: Int,
    ) : WSResponse()

    @TypeLabel(label = "pong")
    @JsonClass(generateAdapter = true)
    data class Pong(
        val time: Long,
    ) : WSResponse()

    @TypeLabel(label = "ack")
    @JsonClass(generateAdapter = true)
    data class Ack(
        val client_request_id: Long,
    ) : WSResponse()

    /**
     * This type and Error both describe failures, but they use different labels. This one carries
     * only a nullable message, while Error adds a request id and a code.
     */
    @TypeLabel(label = "error")
    @JsonClass(generateAdapter = true)
    data class ErrorOld(
        val message: String?,
    ) : WSResponse()

    @TypeLabel(label = "error_response")
    @JsonClass(generateAdapter = true)
    data class Error(
        val client_request_id: Long,
        val code: Int,
        val message: String?,
    ) : WSResponse()

    /**
     * Bid and ask arrive as whole Long values. Their digits count comes in a separate
     * TickSubscription message, not in the tick itself.
     */
    @TypeLabel(label = "tick_response")
    @JsonClass(generateAdapter = true)
    data class Tick(
        val symbol: String,
        val bid: Long,
        val ask: Long,
        val pip_cost_buy: Float,
        val pip_cost_sell: Float,
        val timestamp: Long
    ) : WSResponse()

    /**
     * The label is matched character for character, so the spelling here must stay the same as the
     * server's.
     */
    @TypeLabel(label = "subscribtion_status")
    @JsonClass(generateAdapter = true)
    data class TickSubscription(
        val symbol: String,
        val digits: Int,
        val status: Int,
    ) : WSResponse()

    @TypeLabel(label = "bar_response")
    @JsonClass(generateAdapter = true)
    data class Chart(
        val client_request_id: Long,
        val symbol: String,
        val digits: Int,
        val elapsed: Int,
        val bars: List<Bar>
    ) :WSResponse(){
        // Bar has no TypeLabel because it is not a subclass. Chart's generated adapter parses it
        // as an ordinary nested object.
        @JsonClass(generateAdapter = true)
        data class Bar(
            val open : Long,
            val high: Long,
            val low: Long,
            val close: Long,
            val timestamp: Long,
            val volume: Int
        )
    }

    @TypeLabel(label = "account_response")
    @JsonClass(generateAdapter = true)
    data class AccountDetails(
        val client_request_id: Long,
        val balance: Double,
        val credit: Float,
        val equity: Double,
        val freemargin: Double,
        val margin: Float,
    ) : WSResponse()

    @TypeLabel(label = "symbol_response")
    @JsonClass(generateAdapter = true)
    data class Symbol(
        val client_request_id: Long,
        val name: String,
        val base_currency: String,
        val quoted_currency: String,
        val description: String,
        val digits: Int,
        val bid: Long,
        val ask: Long,
        val contract_size: Int,
        val trade_mode: Int,
        val execution_mode: Int,
        val pip_cost_buy: Float,
        val tick_size : Float,
        val tick_value: Float,
        val pip_cost_sell: Float,
        val dayly_sessions: DailySessions,
        val volume_min: Long,
        val volume_max: Long,
        val volume_step: Long,
        val gtc_mode: Int,
        val margin_currency: String,
        val margin_hedge: Double,
        val margin_mode: Int,
        val swap_long: Double,
        val swap_short: Double,
        val swap_rollover3days: Int,
        val spread: Int
    ) : WSResponse() {
        /**
         * DailySessions wraps the list of trading windows that sits under dayly_sessions.
         */
        @JsonClass(generateAdapter = true)
        data class DailySessions(val trade: List<Trade>)

        /**
         * Each window is given as two Int minute values.
         */
        @JsonClass(generateAdapter = true)
        data class Trade(val from_min: Int, val to_min: Int)
    }

    @TypeLabel(label = "request_reject")
    @JsonClass(generateAdapter = true)
    data class OrderRequestReject(
        val client_request_id: Long,
    ) : WSResponse()

    @TypeLabel(label = "order_removed")
    @JsonClass(generateAdapter = true)
    data class OrderRemoved(
        val order_id: Long,
    ) : WSResponse()

    @TypeLabel(label = "request_confirm")
    @JsonClass(generateAdapter = true)
    data class OrderRequestConfirm(
        val client_request_id: Long,
        val order_id: Long,
    ) : WSResponse()

    @TypeLabel(label = "request_requote")
    @JsonClass(generateAdapter = true)
    data class OrderRequestRequote(
        val client_request_id: Long,
        val new_price: Long,
        val digits: Int,
        val original_request: OriginalRequest,
    ) : WSResponse(){
        /**
         * Both fields are nullable, so a missing or null key gives null here instead of failing
         * the requote message.
         */
        @JsonClass(generateAdapter = true)
        data class OriginalRequest(val order_id:Long?, val symbol: String?)
    }

    @TypeLabel(label = "order_response")
    @JsonClass(generateAdapter = true)
    data class OrderDetails(
        val client_request_id: Long,
        val order_id: Long,
        val symbol: String,
        val digits: Int,
        val order_type: String,
        val opened: Long,
        val closed: Long,
        val expiration: Long,
        val opened_price: Long,
        val closed_price: Long,
        val volume: Long,
        val sl: Long,
        val tp :Long,
        val comment: String?,
        val conv_rate_open: Float,
        val conv_rate_close: Float,
        val commission: Float,
        val storage: Float,
        val taxes: Float,
        val profit: Float
    ) : WSResponse()

    /**
     * Only paging counters are read here; any other keys in the message are not mapped.
     */
    @TypeLabel(label = "history_response")
    @JsonClass(generateAdapter = true)
    data class OrdersHistory(
        val client_request_id: Long,
        val page_count: Int,
        val page_no: Int,
        val page_size: Int,
        val total: Int
    ) : WSResponse()

    /**
     * This is a separate type for replies labelled "total", carrying just the request id and a
     * count.
     */
    @TypeLabel(label = "total")
    @JsonClass(generateAdapter = true)
    data class Total(
        val client_request_id: Long,
        val total: Int
    ) : WSResponse()
}
