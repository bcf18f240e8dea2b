/*
 * Reads and writes WSResponse.Symbol.Trade, a pair of Int values from_min and to_min, both
 * required. fromJson keeps each value in a nullable local while scanning, skips unknown keys, and
 * builds the object after endObject. toJson writes from_min, then to_min. No check relates the two
 * values, so a from_min greater than to_min passes through unchanged.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSResponse_Symbol_TradeJsonAdapter(moshi: Moshi) :
    JsonAdapter<WSResponse.Symbol.Trade>() {

    /**
     * Index 0 is from_min and index 1 is to_min, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from_min", "to_min")

    /**
     * Both fields share this adapter, and a non-integer or out-of-range number makes it throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "from_min")

    /**
     * Capacity 45 is 21 for the prefix, plus 23 for the type name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("WSResponse.Symbol.Trade").append(')') }

    override fun fromJson(reader: JsonReader): WSResponse.Symbol.Trade {
        var from_min: Int? = null
        var to_min: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> from_min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from_min", "from_min", reader)
                1 -> to_min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to_min", "to_min", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"from_min": 600} the loop ends with to_min still null, so the second check throws a
        // missing-property error.
        return WSResponse.Symbol.Trade(
                from_min = from_min ?: throw Util.missingProperty("from_min", "from_min", reader),
                to_min = to_min ?: throw Util.missingProperty("to_min", "to_min", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WSResponse.Symbol.Trade?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from_min")
        intAdapter.toJson(writer, value_.from_min)
        writer.name("to_min")
        intAdapter.toJson(writer, value_.to_min)
        writer.endObject()
    }
}
