/*
 * Converts a chart request (client_request_id, symbol, timeframe, to, count) to and from a JSON
 * object in which all five fields are required. fromJson accepts the keys in any order and checks
 * that every field is present only after endObject. toJson always emits them in the order of the
 * options list. Adapters are shared by type: one Long adapter for client_request_id and to, and
 * one String adapter for symbol and timeframe.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSRequest_ChartJsonAdapter(moshi: Moshi) : JsonAdapter<WSRequest.Chart>() {

    /**
     * selectName returns the index of a matched name in this list, so the when branches 0–4 below
     * must follow this order exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "symbol", "timeframe", "to", "count")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),"client_request_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "symbol")
    /**
     * Only count is read as an Int, so a JSON number outside the Int range fails here instead of
     * being narrowed.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")


    override fun toString(): String {
        // 21 prefix chars + 15 for "WSRequest.Chart" + 1 gives the capacity of 37.
        val sb = java.lang.StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("WSRequest.Chart").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): WSRequest.Chart {
        reader.beginObject()
        var client_request_id: Long? = null
        var symbol: String? = null
        var timeframe: String? = null
        var to: Long? = null
        var count: Int? = null
        // Locals stay null until their key is seen. A later duplicate key overwrites the earlier
        // value, and a JSON null throws at once.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    client_request_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_request_id", "client_request_id", reader)
                }
                1 -> {
                    symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol", "symbol", reader)
                }
                2 -> {
                    timeframe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeframe", "timeframe", reader)
                }
                3 -> {
                    to = longAdapter.fromJson(reader)?: throw Util.unexpectedNull("to", "to", reader)
                }
                4 -> {
                    count = intAdapter.fromJson(reader)?: throw Util.unexpectedNull("count", "count", reader)
                }
                -1 -> {
                    // Unrecognised keys are dropped with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in parameter order, so an object lacking both symbol and count
        // fails naming symbol.
        return WSRequest.Chart(
            client_request_id = client_request_id?: throw Util.missingProperty("client_request_id", "client_request_id", reader),
            symbol = symbol?: throw Util.missingProperty("symbol", "symbol", reader),
            timeframe = timeframe?: throw Util.missingProperty("timeframe", "timeframe", reader),
            to = to?: throw Util.missingProperty("to", "to", reader),
            count = count?: throw Util.missingProperty("count", "count", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WSRequest.Chart?) {
        // A null request cannot be written directly; wrapping the adapter with nullSafe() is
        // needed to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_request_id")
        longAdapter.toJson(writer, value_.client_request_id)
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("timeframe")
        stringAdapter.toJson(writer, value_.timeframe)
        writer.name("to")
        longAdapter.toJson(writer, value_.to)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
