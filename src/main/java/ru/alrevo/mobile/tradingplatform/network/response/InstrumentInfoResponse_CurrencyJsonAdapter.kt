/*
 * Reads and writes InstrumentInfoResponse.Currency as a JSON object with one required string
 * field, "image". fromJson matches each key against a prebuilt option list, reads the value
 * through a String adapter from the Moshi instance, and skips every other key. toJson writes that
 * single field back.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InstrumentInfoResponse_CurrencyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstrumentInfoResponse.Currency>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "image")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("InstrumentInfoResponse.Currency").append(')')
    }

    override fun fromJson(reader: JsonReader): InstrumentInfoResponse.Currency {
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null fails at once through unexpectedNull, so the check after the loop
                // only ever sees a key that never appeared.
                0 -> image = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    // Both the name and its value are skipped so that the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return InstrumentInfoResponse.Currency(
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstrumentInfoResponse.Currency?) {
        // Null is refused instead of being written as JSON null; wrapping the adapter with
        // nullSafe() handles null before it reaches this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        this.stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
