/*
 * Converts the orders-history paging object between JSON and WSResponse.OrdersHistory, mapping
 * five snake_case keys to the constructor parameters with the same names. fromJson scans the
 * object once, matches each key against options by index, and holds values in nullable locals. It
 * builds the result only after endObject, so every key is required. toJson writes the same five
 * keys back in a fixed order.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSResponse_OrdersHistoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<WSResponse.OrdersHistory>() {
    /**
     * selectName returns the position of a key in this list, so this order must match the 0 to 4
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "page_count", "page_no",
            "page_size", "total")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "client_request_id")

    /**
     * This one Int adapter serves all four Int fields, and a number too large for Int, such as
     * 3000000000, makes it throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page_count")

    /**
     * Capacity 46 is the exact length of the result: 21 for the prefix, 24 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("WSResponse.OrdersHistory").append(')') }

    override fun fromJson(reader: JsonReader): WSResponse.OrdersHistory {
        var client_request_id: Long? = null
        var page_count: Int? = null
        var page_no: Int? = null
        var page_size: Int? = null
        var total: Int? = null
        reader.beginObject()
        // If a key appears twice in the object, it is read again and the later value replaces the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once rather than leaving the
                // local unset, so null and absence give different errors.
                0 -> client_request_id = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("client_request_id", "client_request_id", reader)
                1 -> page_count = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("page_count", "page_count", reader)
                2 -> page_no = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("page_no", "page_no", reader)
                3 -> page_size = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("page_size", "page_size", reader)
                4 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, and the first such key in this argument
        // order throws a missing-property error.
        return WSResponse.OrdersHistory(
                client_request_id = client_request_id ?: throw Util.missingProperty("client_request_id",
                        "client_request_id", reader),
                page_count = page_count ?: throw Util.missingProperty("page_count", "page_count", reader),
                page_no = page_no ?: throw Util.missingProperty("page_no", "page_no", reader),
                page_size = page_size ?: throw Util.missingProperty("page_size", "page_size", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WSResponse.OrdersHistory?) {
        // Null is rejected here, so callers that need to write null must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_request_id")
        longAdapter.toJson(writer, value_.client_request_id)
        writer.name("page_count")
        intAdapter.toJson(writer, value_.page_count)
        writer.name("page_no")
        intAdapter.toJson(writer, value_.page_no)
        writer.name("page_size")
        intAdapter.toJson(writer, value_.page_size)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
