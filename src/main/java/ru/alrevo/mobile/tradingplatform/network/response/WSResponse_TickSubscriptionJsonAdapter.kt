/*
 * Reads and writes WSResponse.TickSubscription objects as JSON through Moshi. fromJson matches
 * keys against a three-entry options table, reads symbol with a string adapter and both digits and
 * status with one shared int adapter, and builds the object only after the closing brace, when all
 * three values must be set.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSResponse_TickSubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<WSResponse.TickSubscription>() {
    /**
     * Indexes 0 to 2 from selectName follow this key order and must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("symbol",
            "digits",
            "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "symbol")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "digits")

    override fun toString(): String {
        // 49 equals 21 prefix characters, 27 for the type name and 1 for the parenthesis.
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(").append("WSResponse.TickSubscription").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): WSResponse.TickSubscription {
        var _reader = reader
        _reader.beginObject()
        var symbol: String? = null
        var digits: Int? = null
        var status: Int? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> symbol = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("symbol",
                        "symbol", _reader)
                1 -> digits = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("digits",
                        "digits", _reader)
                2 -> status = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("status",
                        "status", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // an unknown key leaves the reader positioned at the next name.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // A missing key throws missingProperty, checked in the order symbol, digits, status, even
        // though keys may arrive in any order in the JSON.
        return WSResponse.TickSubscription(
                symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", _reader),
            digits = digits ?: throw Util.missingProperty("digits", "digits", _reader),
            status = status ?: throw Util.missingProperty("status", "status", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WSResponse.TickSubscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("digits")
        intAdapter.toJson(writer, value_.digits)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
