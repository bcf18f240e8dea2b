/*
 * Converts between JSON objects and ClientInfoResponse with Moshi. fromJson reads the object key
 * by key. Each known key's value goes to a nullable adapter from the same Moshi instance. The
 * response is then built from data, and error, success and text are overwritten only for keys that
 * were read. toJson writes the same four keys in a fixed order, so fromJson can read its output
 * back.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientInfoResponse>() {
    /**
     * The position of each name here is the index selectName returns, from 0 for "data" to 3 for
     * "text", and the when branches in fromJson rely on these indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "error", "success", "text")

    private val nullableDataAdapter: JsonAdapter<ClientInfoResponse.Data?> = moshi.adapter(ClientInfoResponse.Data::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ClientInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ClientInfoResponse {
        var data:  ClientInfoResponse.Data? = null
        var error: String? = null
        var success: Boolean? = null
        var text: String? = null

        // Only fields present in the JSON overwrite the defaults of the constructed response
        var errorSet = false
        var successSet = false
        var textSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the object is read again and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    data = this.nullableDataAdapter.fromJson(reader)
                }

                1 -> {
                    error = this.nullableStringAdapter.fromJson(reader)
                    errorSet = true
                }

                2 -> {
                    success = this.nullableBooleanAdapter.fromJson(reader)
                    successSet = true
                }

                3 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    textSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ClientInfoResponse(
            data = data,
        )
        if (errorSet){
            result.error = error
        }
        if (successSet){
            result.success = success
        }
        if (textSet){
            result.text = text
        }

        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ClientInfoResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always written. Whether a null value appears as null or its member is
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("data")
        this.nullableDataAdapter.toJson(writer, value_.data)
        writer.name("error")
        this.nullableStringAdapter.toJson(writer, value_.error)
        writer.name("success")
        this.nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
