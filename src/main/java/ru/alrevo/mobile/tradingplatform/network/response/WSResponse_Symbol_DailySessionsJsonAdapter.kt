/*
 * Reads and writes WSResponse.Symbol.DailySessions, an object whose required trade key holds an
 * array of trade windows. The list adapter is obtained from Moshi for a List of
 * WSResponse.Symbol.Trade, so each element is handled by whatever adapter Moshi holds for Trade.
 * This class only checks that the key is present and not null.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WSResponse_Symbol_DailySessionsJsonAdapter(moshi: Moshi) :
        JsonAdapter<WSResponse.Symbol.DailySessions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trade")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class would lose, so
     * the elements decode as Trade objects.
     */
    private val listOfTradeAdapter: JsonAdapter<List<WSResponse.Symbol.Trade>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            WSResponse.Symbol.Trade::class.java), emptySet(), "trade")

    /**
     * Capacity 53 is 21 for the prefix, 31 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("WSResponse.Symbol.DailySessions").append(')') }

    override fun fromJson(reader: JsonReader): WSResponse.Symbol.DailySessions {
        var trade: List<WSResponse.Symbol.Trade>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list; only a JSON null or an
                // absent key throws.
                0 -> trade = listOfTradeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trade", "trade",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WSResponse.Symbol.DailySessions(
                trade = trade ?: throw Util.missingProperty("trade", "trade", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WSResponse.Symbol.DailySessions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trade")
        // Each element is written by the same list adapter that reads it, so the output array
        // keeps the list's order.
        listOfTradeAdapter.toJson(writer, value_.trade)
        writer.endObject()
    }
}
