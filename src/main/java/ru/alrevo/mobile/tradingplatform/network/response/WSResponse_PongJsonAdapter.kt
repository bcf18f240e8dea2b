/*
 * Reads and writes WSResponse.Pong, an object with one required key, time, that holds a Long.
 * fromJson keeps the value in a nullable local, skips any other key, and fails if time is null or
 * absent. toJson writes time back as the only key.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSResponse_PongJsonAdapter(moshi: Moshi) :
    JsonAdapter<WSResponse.Pong>() {

    private val options: JsonReader.Options = JsonReader.Options.of("time")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    /**
     * Capacity 37 is 21 for the prefix, plus 15 for the type name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("WSResponse.Pong").append(')') }

    override fun fromJson(reader: JsonReader): WSResponse.Pong {
        var time: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate of time overwrites an earlier one, and a JSON null throws.
                0 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} reaches here with time still null and throws a missing-property
        // error.
        return WSResponse.Pong(
                time = time ?: throw Util.missingProperty("time", "time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WSResponse.Pong?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
