/*
 * Models each outgoing socket request as one sealed hierarchy that Moshi turns into a JSON object.
 * The sealed adapter writes a "type" key holding the subclass's TypeLabel, and each subclass's
 * generated adapter writes its properties under their snake_case names as written. The label is
 * only added when a value is written through the WSRequest adapter rather than a subclass adapter.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonClass
import dev.zacsweers.moshix.sealed.annotations.TypeLabel

/**
 * A new subclass needs its own TypeLabel so the sealed adapter can map it to and from its "type"
 * value.
 */
@JsonClass(generateAdapter = true, generator = "sealed:type")
sealed class WSRequest {

    /**
     * Every subclass must supply this; nothing here assigns it or checks that it is unique.
     */
    abstract val client_request_id: Long

    /**
     * The token is written as a JSON array of numbers, so listOf(1, 2) becomes [1,2].
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("authorization_request")
    data class Authorization(
        override val client_request_id: Long,
        val token: List<Int>
    ) : WSRequest()

    @JsonClass(generateAdapter = true)
    @TypeLabel("account_request")
    data class AccountDetails(
        override val client_request_id: Long,
    ) : WSRequest()

    @JsonClass(generateAdapter = true)
    @TypeLabel("tick_subscribe_request")
    data class TickSubscribe(
        override val client_request_id: Long,
        val symbol: String
    ) : WSRequest()

    @JsonClass(generateAdapter = true)
    @TypeLabel("tick_unsubscribe_request")
    data class TickUnsubscribe(
        override val client_request_id: Long,
        val symbol: String
    ) : WSRequest()

    @JsonClass(generateAdapter = true)
    @TypeLabel("ping")
    data class Ping(
        override val client_request_id: Long,
        val time: Long
    ) : WSRequest()

    @JsonClass(generateAdapter = true)
    @TypeLabel("symbol_list_request")
    data class SymbolList(
        override val client_request_id: Long,
    ) : WSRequest()

    /**
     * All four fields are required and are sent exactly as given, with no check on count or to.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("chart_request")
    data class Chart(
        override val client_request_id: Long,

        val symbol: String,
        val timeframe: String,
        val to: Long,
        val count: Int
    ) : WSRequest()

    @JsonClass(generateAdapter = true)
    @TypeLabel("orders_request")
    data class Orders(
        override val client_request_id: Long,
    ) : WSRequest()

    /**
     * Paging values pass through unchanged.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("history_request")
    data class OrdersHistory(
        override val client_request_id: Long,
        val page_size: Int,
        val page_no: Int,
        val from: Long,
        val to: Long,
    ) : WSRequest()

    /**
     * sl, tp, price and max_deviation have no defaults and must be passed, even as null; only
     * expiration and comment may be left out.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("open_order_request")
    data class OpenOrder(
        override val client_request_id: Long,
        val symbol: String,
        val volume: Long,
        val cmd: String,

        val sl: Long?,
        val tp: Long?,
        val price: Long?,
        val max_deviation: Long?,
        val expiration: Long? = null,
        val comment: String? = null,
    ) : WSRequest()

    /**
     * The fields after order_id default to null, so ModifyOrder(1, 42, sl = 100) leaves price, tp
     * and expiration null.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("modify_order_request")
    data class ModifyOrder(
        override val client_request_id: Long,

        val order_id: Long,
        val price: Long? = null,
        val sl: Long? = null,
        val tp: Long? = null,
        val expiration: Long? = null,
    ) : WSRequest()

    @JsonClass(generateAdapter = true)
    @TypeLabel("delete_order_request")
    data class CancelPendingOrder(
        override val client_request_id: Long,
        val order_id: Long,
    ) : WSRequest()

    /**
     * close_volume is required, while price and max_deviation may be omitted and then stay null.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("close_order_request")
    data class CloseOrder(
        override val client_request_id: Long,

        val order_id: Long,
        val close_volume: Long,

        val price: Long? = null,
        val max_deviation: Long? = null,
    ) : WSRequest()
}
