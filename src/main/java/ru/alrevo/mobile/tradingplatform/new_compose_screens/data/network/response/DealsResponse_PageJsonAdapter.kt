/*
 * Converts between JSON objects and DealsResponse.Page values, which hold two required integers,
 * size and number, both decoded by one shared Int delegate. Decoding accepts the keys in any
 * order, skips unknown keys, and builds the Page only after the closing brace. Encoding writes
 * size, then number.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DealsResponse_PageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DealsResponse.Page>() {
    /**
     * Index 0 is size and index 1 is number, matching the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("size",
            "number")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "size")

    override fun toString(): String {
        val builder = StringBuilder(40)
        builder.append("GeneratedJsonAdapter(").append("DealsResponse.Page").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): DealsResponse.Page {
        var size: Int? = null
        var number: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    size = intAdapter.fromJson(reader)
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                }
                1 -> {
                    number = intAdapter.fromJson(reader)
                    if (number == null) {
                        throw Util.unexpectedNull("number", "number", reader)
                    }
                }
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key, for example {"size": 20} with no number, throws missingProperty here; a
        // null value throws earlier, inside the loop.
        return DealsResponse.Page(
        size = size ?: throw Util.missingProperty("size", "size", reader),
    number = number ?: throw Util.missingProperty("number", "number", reader)
    )
    }

    /**
     * A null Page throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DealsResponse.Page?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.endObject()
    }
}
