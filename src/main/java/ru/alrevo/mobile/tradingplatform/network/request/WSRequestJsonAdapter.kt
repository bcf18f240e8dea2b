/*
 * Serializes every WSRequest subtype through one polymorphic adapter that uses a "type" field to
 * tell subtypes apart. Writing puts the subtype's label, such as "ping" for Ping, beside the
 * subtype's own fields. Reading picks the subtype from that label.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class WSRequestJsonAdapter(moshi: Moshi): JsonAdapter<WSRequest>() {
    /**
     * create returns a general, nullable adapter type, hence the cast; asked for WSRequest with no
     * annotations, it matches the base type given to of().
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<WSRequest> =
        PolymorphicJsonAdapterFactory.of(WSRequest::class.java, "type")
            .withSubtype(WSRequest.AccountDetails::class.java, "account_request")
            .withSubtype(WSRequest.Authorization::class.java, "authorization_request")
            .withSubtype(WSRequest.CancelPendingOrder::class.java, "delete_order_request")
            .withSubtype(WSRequest.Chart::class.java, "chart_request")
            .withSubtype(WSRequest.CloseOrder::class.java, "close_order_request")
            .withSubtype(WSRequest.ModifyOrder::class.java, "modify_order_request")
            .withSubtype(WSRequest.OpenOrder::class.java, "open_order_request")
            .withSubtype(WSRequest.Orders::class.java, "orders_request")
            .withSubtype(WSRequest.OrdersHistory::class.java, "history_request")
            .withSubtype(WSRequest.Ping::class.java, "ping")
            .withSubtype(WSRequest.SymbolList::class.java, "symbol_list_request")
            .withSubtype(WSRequest.TickSubscribe::class.java, "tick_subscribe_request")
            .withSubtype(WSRequest.TickUnsubscribe::class.java, "tick_unsubscribe_request")
            .create(
                WSRequest::class.java, emptySet(), moshi) as JsonAdapter<WSRequest>

    /**
     * Both directions delegate to runtimeAdapter; a label missing from the list makes reading fail
     * because no fallback subtype is set.
     */
    override fun fromJson(reader: JsonReader): WSRequest? = runtimeAdapter.fromJson(reader)
    override fun toJson(writer: JsonWriter, value_: WSRequest?) = runtimeAdapter.toJson(writer, value_)
}
