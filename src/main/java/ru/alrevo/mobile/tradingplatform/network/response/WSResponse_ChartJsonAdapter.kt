/*
 * Converts WSResponse.Chart to and from a JSON object with the keys client_request_id, symbol,
 * digits, elapsed and bars. fromJson matches each key against the options table and reads its
 * value with the Long, String, Int or list adapter taken from the Moshi instance. Each value waits
 * in a nullable local until the object closes, and only then is the Chart built, so a missing key
 * fails after the whole object is consumed. toJson writes the same five keys in a fixed order
 * through the same adapters.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WSResponse_ChartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WSResponse.Chart>() {
    /**
     * The order matters because selectName returns the index of the matched key, and the when
     * branches in fromJson expect 0 for client_request_id through 4 for bars.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_request_id",
            "symbol", "digits", "elapsed", "bars")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "client_request_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "symbol")

    /**
     * This one Int adapter reads and writes both digits and elapsed.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "digits")

    /**
     * The list elements are read and written by whichever adapter this Moshi instance supplies for
     * WSResponse.Chart.Bar.
     */
    private val listOfBarAdapter: JsonAdapter<List<WSResponse.Chart.Bar>> =
            moshi.adapter<List<WSResponse.Chart.Bar>>(Types.newParameterizedType(List::class.java,
            WSResponse.Chart.Bar::class.java), emptySet(), "bars")

    /**
     * The capacity of 38 is the exact length of the result, 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("WSResponse.Chart").append(')') }

    override fun fromJson(reader: JsonReader): WSResponse.Chart {
        var client_request_id: Long? = null
        var symbol: String? = null
        var digits: Int? = null
        var elapsed: Int? = null
        var bars: List<WSResponse.Chart.Bar>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins. A null
            // from any value adapter is turned into Util.unexpectedNull, which names both the
            // property and the JSON key.
            when (reader.selectName(options)) {
                0 -> client_request_id = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("client_request_id", "client_request_id", reader)
                1 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
                        "symbol", reader)
                2 -> digits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("digits",
                        "digits", reader)
                3 -> elapsed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elapsed",
                        "elapsed", reader)
                4 -> bars = listOfBarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bars",
                        "bars", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared raises Util.missingProperty here. For example, an object
        // without "elapsed" is read to its closing brace and then fails at this point.
        return WSResponse.Chart(
                client_request_id = client_request_id ?: throw Util.missingProperty(
                        "client_request_id", "client_request_id", reader),
                symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
                digits = digits ?: throw Util.missingProperty("digits", "digits", reader),
                elapsed = elapsed ?: throw Util.missingProperty("elapsed", "elapsed", reader),
                bars = bars ?: throw Util.missingProperty("bars", "bars", reader)
        )
    }

    /**
     * A null Chart is refused here, so callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WSResponse.Chart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_request_id")
        longAdapter.toJson(writer, value_.client_request_id)
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("digits")
        intAdapter.toJson(writer, value_.digits)
        writer.name("elapsed")
        intAdapter.toJson(writer, value_.elapsed)
        writer.name("bars")
        listOfBarAdapter.toJson(writer, value_.bars)
        writer.endObject()
    }
}
