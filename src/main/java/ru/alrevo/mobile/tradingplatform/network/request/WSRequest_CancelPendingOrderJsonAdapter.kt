/*
 * Converts the cancel-pending-order request to and from a JSON object with two required Long
 * fields, client_request_id and order_id. fromJson collects the fields in any order into nullable
 * locals and builds the request only after the object closes; toJson writes both fields in a fixed
 * order.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSRequest_CancelPendingOrderJsonAdapter(moshi: Moshi) : JsonAdapter<WSRequest.CancelPendingOrder>(){

    /**
     * Each name's position is the index selectName returns, so case 0 is client_request_id and
     * case 1 is order_id; reordering these names means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "order_id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),"client_request_id")


    override fun toString(): String {
        // Capacity 50 is exact: 21 chars of prefix, 28 of type name, one parenthesis.
        val sb = java.lang.StringBuilder(50)
        sb.append("GeneratedJsonAdapter(")
            .append("WSRequest.CancelPendingOrder")
            .append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): WSRequest.CancelPendingOrder {
        reader.beginObject()
        var client_request_id: Long? = null
        var order_id: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here as an unexpected null, while an absent key fails
                    // later as a missing property.
                    client_request_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "client_request_id",
                        "client_request_id",
                        reader
                    )
                }
                1 -> {
                    order_id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order_id", "order_id", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // break parsing; a repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an empty object {}, the first check throws for client_request_id.
        return WSRequest.CancelPendingOrder(
            client_request_id = client_request_id
                ?: throw Util.missingProperty(
                    "client_request_id",
                    "client_request_id",
                    reader
                ),
            order_id = order_id ?: throw Util.missingProperty(
                "order_id", "order_id",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: WSRequest.CancelPendingOrder?) {
        // Null is rejected rather than written as JSON null; nullable use goes through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_request_id")
        longAdapter.toJson(writer, value_.client_request_id)
        writer.name("order_id")
        longAdapter.toJson(writer, value_.order_id)
        writer.endObject()
    }

}
