/*
 * Converts one chart bar between WSResponse.Chart.Bar and a JSON object with open, high, low,
 * close, timestamp and volume. The four price fields and timestamp share one Long adapter, and
 * volume uses an Int adapter, both taken from the Moshi instance. fromJson gathers the values into
 * nullable locals while walking the keys. It builds the Bar only after endObject and requires all
 * six values. toJson emits the six keys in the same fixed order.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSResponse_Chart_BarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WSResponse.Chart.Bar>() {
    /**
     * selectName returns indices 0 to 5 for these names in this order, and the when branches below
     * depend on that mapping.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("open", "high", "low", "close", "timestamp", "volume")

    /**
     * This adapter is shared by open, high, low, close and timestamp.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "open")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "volume")

    /**
     * The capacity is 42 = 21 + 20 + 1, the exact length of the built string.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("WSResponse.Chart.Bar").append(')') }

    override fun fromJson(reader: JsonReader): WSResponse.Chart.Bar {
        var open_: Long? = null
        var high: Long? = null
        var low: Long? = null
        var close: Long? = null
        var timestamp: Long? = null
        var volume: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example:
            // {"open":10,"high":12,"low":9,"close":11,"timestamp":5,"volume":3,"spread":1} fills
            // all six locals and skips "spread" through the -1 branch. A repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                // The JSON key is "open", but the error messages name the property "open_",
                // matching the local variable.
                0 -> open_ = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("open_", "open", reader)
                1 -> high = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("high", "high",
                        reader)
                2 -> low = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("low", "low",
                        reader)
                3 -> close = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("close",
                        "close", reader)
                4 -> timestamp = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timestamp", "timestamp", reader)
                5 -> volume = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volume",
                        "volume", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the six values left null raises missingProperty. An object without "volume" fails
        // here, after the reader has already passed its closing brace.
        return WSResponse.Chart.Bar(
                open = open_ ?: throw Util.missingProperty("open_", "open", reader),
                high = high ?: throw Util.missingProperty("high", "high", reader),
                low = low ?: throw Util.missingProperty("low", "low", reader),
                close = close ?: throw Util.missingProperty("close", "close", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                        reader),
                volume = volume ?: throw Util.missingProperty("volume", "volume", reader)
        )
    }

    /**
     * A null Bar itself is refused, so callers writing nullable values must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WSResponse.Chart.Bar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("open")
        longAdapter.toJson(writer, value_.open)
        writer.name("high")
        longAdapter.toJson(writer, value_.high)
        writer.name("low")
        longAdapter.toJson(writer, value_.low)
        writer.name("close")
        longAdapter.toJson(writer, value_.close)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("volume")
        intAdapter.toJson(writer, value_.volume)
        writer.endObject()
    }
}
