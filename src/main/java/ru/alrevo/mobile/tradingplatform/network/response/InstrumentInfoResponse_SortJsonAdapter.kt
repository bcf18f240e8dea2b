/*
 * Reads and writes InstrumentInfoResponse.Sort as a JSON object with two optional fields:
 * popularity as a nullable Int and volatility as a nullable Double. fromJson matches each key to
 * an index, stores the decoded value, and skips unknown keys. A missing key and a JSON null both
 * leave the field null, so neither fails the read. toJson writes popularity and then volatility.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstrumentInfoResponse_SortJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstrumentInfoResponse.Sort>() {
    /**
     * The index order must match the when branches below: 0 is popularity and 1 is volatility.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("popularity", "volatility")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "popularity")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "volatility")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("InstrumentInfoResponse.Sort").append(')')
    }

    override fun fromJson(reader: JsonReader): InstrumentInfoResponse.Sort {
        var popularity: Int? = null
        var volatility: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // There is no null check here. A JSON null, such as {"popularity":null}, simply
                // leaves popularity null.
                0 -> popularity = this.nullableIntAdapter.fromJson(reader)
                1 -> volatility = this.nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the later value wins, because each branch overwrites the local
        // variable.
        return InstrumentInfoResponse.Sort(
            popularity = popularity,
            volatility = volatility
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstrumentInfoResponse.Sort?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("popularity")
        this.nullableIntAdapter.toJson(writer, value_.popularity)
        writer.name("volatility")
        // Whether a null value shows up as JSON null or is dropped together with its name depends
        // on the writer's serializeNulls setting.
        this.nullableDoubleAdapter.toJson(writer, value_.volatility)
        writer.endObject()
    }
}
