/*
 * Converts InstrumentInfoResponse to and from JSON with Moshi. fromJson walks the object's keys
 * and matches each one against options by index. It then hands the value to the adapter for that
 * field's type, and the nested CurrenciesGroup, Type and Sort objects go through adapters from the
 * same Moshi instance. The required fields id, enabled and toDay fail in two places: an explicit
 * JSON null fails as it is read, and a missing key fails once the object ends. toJson writes the
 * seven keys in a fixed order.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InstrumentInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstrumentInfoResponse>() {

    /**
     * Each name's position here is the branch number in fromJson's when, so reordering these
     * strings without renumbering the branches puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "enabled",
            "currencies", "toDay", "type", "sorts", "localizedName")

    /**
     * Used only for id; localizedName is also a String but allows null, so it gets its own
     * nullable adapter below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "enabled")

    private val nullableCurrenciesGroupAdapter: JsonAdapter<InstrumentInfoResponse.CurrenciesGroup?>
            = moshi.adapter(InstrumentInfoResponse.CurrenciesGroup::class.java, emptySet(),
            "currencies")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "toDay")

    private val nullableTypeAdapter: JsonAdapter<InstrumentInfoResponse.Type?> = moshi.adapter(
            InstrumentInfoResponse.Type::class.java, emptySet(), "type")

    private val nullableSortAdapter: JsonAdapter<InstrumentInfoResponse.Sort?> = moshi.adapter(
            InstrumentInfoResponse.Sort::class.java, emptySet(), "sorts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "localizedName")

    override fun toString(): String = "GeneratedJsonAdapter(" + "InstrumentInfoResponse" +
            ")"

    override fun fromJson(reader: JsonReader): InstrumentInfoResponse {
        // A null local means the key has not been seen yet; the required ones are checked after
        // the loop.
        var id: String? = null
        var enabled: Boolean? = null
        var currencies: InstrumentInfoResponse.CurrenciesGroup? = null
        var toDay: Float? = null
        var type: InstrumentInfoResponse.Type? = null
        var sorts: InstrumentInfoResponse.Sort? = null
        var localizedName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here, before the rest of the
                // object is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> enabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("enabled", "enabled", reader)
                2 -> currencies = nullableCurrenciesGroupAdapter.fromJson(reader)
                3 -> toDay = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("toDay", "toDay", reader)
                4 -> type = nullableTypeAdapter.fromJson(reader)
                5 -> sorts = nullableSortAdapter.fromJson(reader)
                6 -> localizedName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a key not in options, so an extra key such as
                    // "price" is dropped. Both its name and its value must be consumed so the
                    // reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key absent from the JSON throws here. If a key appears twice, the last value
        // read wins.
        return InstrumentInfoResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled",
                        reader),
                currencies = currencies,
                toDay = toDay ?: throw Util.missingProperty("toDay", "toDay", reader),
                type = type,
                sorts = sorts,
                localizedName = localizedName
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstrumentInfoResponse?) {
        // Null handling is left to a nullSafe wrapper, so writing null directly fails before
        // anything is output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("currencies")
        nullableCurrenciesGroupAdapter.toJson(writer, value_.currencies)
        writer.name("toDay")
        floatAdapter.toJson(writer, value_.toDay)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("sorts")
        nullableSortAdapter.toJson(writer, value_.sorts)
        writer.name("localizedName")
        nullableStringAdapter.toJson(writer, value_.localizedName)
        writer.endObject()
    }
}
