/*
 * Converts between JSON objects and WSResponse.Tick values using Moshi. The options table maps
 * each JSON key to an index, and fromJson dispatches on that index to one of three value adapters
 * shared by type, holding each field in a nullable local. Only after the whole object has been
 * read does it check that all six fields were present. toJson writes the same six keys back in a
 * fixed order.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSResponse_TickJsonAdapter(moshi: Moshi) : JsonAdapter<WSResponse.Tick>() {
    /**
     * The key order here fixes the indexes selectName returns, so the when branches in fromJson
     * must stay in step; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("symbol",
            "bid",
            "ask",
            "pip_cost_buy",
            "pip_cost_sell",
            "timestamp")

    /**
     * One adapter per value type is shared by all properties of that type: longAdapter serves bid,
     * ask and timestamp, and floatAdapter serves both pip costs.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "symbol")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "bid")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "pip_cost_buy")

    override fun toString(): String {
        // Capacity 37 is the exact output length: 21 for the prefix, 15 for the type name and 1
        // for the closing parenthesis.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("WSResponse.Tick").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): WSResponse.Tick {
        var _reader = reader
        _reader.beginObject()
        var symbol: String? = null
        var bid: Long? = null
        var ask: Long? = null
        var pip_cost_buy: Float? = null
        var pip_cost_sell: Float? = null
        var timestamp: Long? = null
        // If a key occurs twice, the later value overwrites the earlier one.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null for a known key fails here at once with unexpectedNull, whereas an
                // absent key is only detected after the object ends.
                0 -> symbol = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("symbol",
                        "symbol",
                        _reader)
                1 -> bid = longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("bid", "bid",
                        _reader)
                2 -> ask = longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("ask", "ask",
                        _reader)
                3 -> pip_cost_buy = floatAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                        "pip_cost_buy", "pip_cost_buy", _reader)
                4 -> pip_cost_sell = floatAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                        "pip_cost_sell", "pip_cost_sell", _reader)
                5 -> timestamp = longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                        "timestamp", "timestamp", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Each field that never appeared raises missingProperty; fields are checked in constructor
        // order, so with both bid and ask absent the error names bid.
        return WSResponse.Tick(
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", _reader),
                bid = bid ?: throw Util.missingProperty("bid", "bid", _reader),
                ask = ask ?: throw Util.missingProperty("ask", "ask", _reader),
                pip_cost_buy = pip_cost_buy ?: throw Util.missingProperty("pip_cost_buy",
                        "pip_cost_buy", _reader),
                pip_cost_sell = pip_cost_sell ?: throw Util.missingProperty("pip_cost_sell",
                        "pip_cost_sell", _reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                        _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WSResponse.Tick?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is non-null, so all six keys are always written, in the same order as the
        // options table.
        writer.beginObject()
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("bid")
        longAdapter.toJson(writer, value_.bid)
        writer.name("ask")
        longAdapter.toJson(writer, value_.ask)
        writer.name("pip_cost_buy")
        floatAdapter.toJson(writer, value_.pip_cost_buy)
        writer.name("pip_cost_sell")
        floatAdapter.toJson(writer, value_.pip_cost_sell)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
