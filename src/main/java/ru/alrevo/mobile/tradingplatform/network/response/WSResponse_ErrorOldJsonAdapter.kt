/*
 * Converts WSResponse.ErrorOld, whose only field is an optional message, to and from a JSON
 * object. fromJson reads "message" if it is present and skips every other key. It never fails on
 * missing or null values, so {} gives ErrorOld(message = null). toJson writes the single key.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WSResponse_ErrorOldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WSResponse.ErrorOld>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "message")

    /**
     * The capacity is 41 = 21 + 19 + 1, the exact length.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("WSResponse.ErrorOld").append(')') }

    override fun fromJson(reader: JsonReader): WSResponse.ErrorOld {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "message" is repeated, the last value is kept.
                0 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WSResponse.ErrorOld(
                message = message
        )
    }

    /**
     * A null ErrorOld itself is refused; wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: WSResponse.ErrorOld?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
