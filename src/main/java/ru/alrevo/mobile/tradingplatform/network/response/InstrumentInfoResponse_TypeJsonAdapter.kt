/*
 * Reads and writes InstrumentInfoResponse.Type as a JSON object with two optional string fields,
 * id and title. A single nullable String adapter serves both fields. fromJson dispatches on the
 * index from selectName, skips unrecognized keys, and builds the object only after the closing
 * brace is consumed. toJson writes id and then title.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstrumentInfoResponse_TypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstrumentInfoResponse.Type>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    /**
     * The adapter is requested under the name "id" but also reads and writes title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("InstrumentInfoResponse.Type").append(')')
    }

    override fun fromJson(reader: JsonReader): InstrumentInfoResponse.Type {
        var id: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                // A missing title and {"title":null} give the same result: title stays null.
                1 -> title = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader at the token after this object, so an
        // enclosing array or object can continue.
        reader.endObject()

        return InstrumentInfoResponse.Type(
            id = id,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstrumentInfoResponse.Type?) {
        // Null is refused instead of being written as JSON null; callers that need null wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
