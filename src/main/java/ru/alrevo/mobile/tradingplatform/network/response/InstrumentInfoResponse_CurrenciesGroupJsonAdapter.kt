/*
 * Reads and writes the CurrenciesGroup JSON object, whose to and from keys each hold a Currency
 * decoded by one shared Currency adapter from Moshi. Both fields are optional, so an absent or
 * null key simply leaves that side null and nothing is checked after the loop. Unknown keys are
 * skipped along with their values.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstrumentInfoResponse_CurrenciesGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstrumentInfoResponse.CurrenciesGroup>() {

    /**
     * Index 0 is to and index 1 is from, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("to", "from")

    /**
     * Both keys have the same type, so one adapter serves both of them.
     */
    private val nullableCurrencyAdapter: JsonAdapter<InstrumentInfoResponse.Currency?> =
            moshi.adapter(InstrumentInfoResponse.Currency::class.java, emptySet(), "to")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "InstrumentInfoResponse.CurrenciesGroup" + ")"

    override fun fromJson(reader: JsonReader): InstrumentInfoResponse.CurrenciesGroup {
        var to: InstrumentInfoResponse.Currency? = null
        var from: InstrumentInfoResponse.Currency? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> to = nullableCurrencyAdapter.fromJson(reader)
                1 -> from = nullableCurrencyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InstrumentInfoResponse.CurrenciesGroup(
                to = to,
                from = from
        )
    }

    /**
     * As with the outer adapter, a null group must go through nullSafe. The to key is always
     * written before from.
     */
    override fun toJson(writer: JsonWriter, value_: InstrumentInfoResponse.CurrenciesGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("to")
        nullableCurrencyAdapter.toJson(writer, value_.to)
        writer.name("from")
        nullableCurrencyAdapter.toJson(writer, value_.from)
        writer.endObject()
    }
}
