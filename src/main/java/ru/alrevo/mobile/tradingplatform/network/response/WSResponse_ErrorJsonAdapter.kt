/*
 * Converts WSResponse.Error to and from JSON with client_request_id, code and message.
 * client_request_id and code are required and must not be null. message may be absent or null, so
 * it goes through a nullable String adapter and is passed to the constructor as is. Unknown keys
 * are skipped, and toJson always writes all three keys in a fixed order.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSResponse_ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WSResponse.Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_request_id",
            "code", "message")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "client_request_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "code")

    /**
     * This adapter returns null for a JSON null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "message")

    /**
     * The capacity is 38 = 21 + 16 + 1, the exact result length.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("WSResponse.Error").append(')') }

    override fun fromJson(reader: JsonReader): WSResponse.Error {
        var client_request_id: Long? = null
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> client_request_id = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("client_request_id", "client_request_id", reader)
                1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                // There is no null check here, so both {"message":null} and an object without
                // "message" yield a null message.
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"client_request_id":3,"code":500} the result has a null message. Dropping "code"
        // instead would throw missingProperty.
        return WSResponse.Error(
                client_request_id = client_request_id ?: throw Util.missingProperty(
                        "client_request_id", "client_request_id", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: WSResponse.Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_request_id")
        longAdapter.toJson(writer, value_.client_request_id)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        // Whether a null message appears as "message":null or is dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
