/*
 * Reads and writes the order-rejection message as WSResponse.OrderRequestReject with Moshi; the
 * message is a JSON object whose only field is client_request_id. fromJson collects the id while
 * scanning the keys and checks for it only once the object is closed. toJson writes it back as a
 * single-field object.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSResponse_OrderRequestRejectJsonAdapter(moshi: Moshi) :
    JsonAdapter<WSResponse.OrderRequestReject>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_request_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "client_request_id")

    /**
     * The capacity of 51 is the exact length of the three appended pieces (21 + 29 + 1
     * characters), so the builder never has to grow.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("WSResponse.OrderRequestReject").append(')') }

    override fun fromJson(reader: JsonReader): WSResponse.OrderRequestReject {
        var client_request_id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    client_request_id = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("client_request_id", "client_request_id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no client_request_id key, such as {"reason":"x"}, gets through the loop
        // because unknown keys are skipped. It then fails here with a JsonDataException that names
        // the property.
        return WSResponse.OrderRequestReject(client_request_id = client_request_id ?: throw
            Util.missingProperty("client_request_id", "client_request_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WSResponse.OrderRequestReject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_request_id")
        longAdapter.toJson(writer, value_.client_request_id)
        writer.endObject()
    }
}
