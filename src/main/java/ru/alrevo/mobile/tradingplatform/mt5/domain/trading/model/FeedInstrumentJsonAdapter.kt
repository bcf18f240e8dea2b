/*
 * Reads and writes a FeedInstrument as a JSON object with six keys. fromJson walks the object
 * once, matching each name against options by index and collecting the values in locals, then
 * builds the instrument after endObject. toJson writes the same six keys in the same order. Both
 * directions use three delegate adapters taken from the Moshi instance at construction, so
 * changing a field's type needs a matching adapter change here.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedInstrumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedInstrument>() {
    /**
     * Key order sets the indices that selectName returns: "id" is 0 and "currencyImageToResId" is
     * 5, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "currencyImageFromUrl", "currencyImageToUrl", "currencyImageFromResId", "currencyImageToResId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "currencyImageFromUrl")

    /**
     * The boxed Integer class is requested so the delegate can carry null for an absent drawable
     * id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "currencyImageFromResId")

    /**
     * A capacity of 36 is the exact length of "GeneratedJsonAdapter(FeedInstrument)", which is 21
     * + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FeedInstrument").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedInstrument {
        var id: String? = null
        var name: String? = null
        var currencyImageFromUrl: String? = null
        var currencyImageToUrl: String? = null
        var currencyImageFromResId: Int? = null
        var currencyImageToResId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A present but null "id" or "name" throws at once; only the four image fields
                // accept null.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> currencyImageFromUrl = this.nullableStringAdapter.fromJson(reader)
                3 -> currencyImageToUrl = this.nullableStringAdapter.fromJson(reader)
                4 -> currencyImageFromResId = this.nullableIntAdapter.fromJson(reader)
                5 -> currencyImageToResId = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object with no "id" key throws here, after the whole object has already been
        // consumed.
        val instrumentId = id ?: throw Util.missingProperty("id", "id", reader)
        // A stored entry without "name" takes its id as the name, as the constructor default does.
        return FeedInstrument(
            id = instrumentId,
            name = name ?: instrumentId,
            currencyImageFromUrl = currencyImageFromUrl,
            currencyImageToUrl = currencyImageToUrl,
            currencyImageFromResId = currencyImageFromResId,
            currencyImageToResId = currencyImageToResId
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedInstrument?) {
        // Null is rejected rather than written; a caller that needs to write null uses the
        // adapter's nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("currencyImageFromUrl")
        // Null image fields go to the writer as nulls, and whether their keys appear in the output
        // depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.currencyImageFromUrl)
        writer.name("currencyImageToUrl")
        this.nullableStringAdapter.toJson(writer, value_.currencyImageToUrl)
        writer.name("currencyImageFromResId")
        this.nullableIntAdapter.toJson(writer, value_.currencyImageFromResId)
        writer.name("currencyImageToResId")
        this.nullableIntAdapter.toJson(writer, value_.currencyImageToResId)
        writer.endObject()
    }
}
