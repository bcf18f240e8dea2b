/*
 * Maps the JSON object carrying client_request_id and total to WSResponse.Total and back with
 * Moshi. fromJson reads the id as a long and the count as an int, skipping any other keys, and
 * constructs the result only once both have been seen. toJson emits the two keys in that same
 * order.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSResponse_TotalJsonAdapter(moshi: Moshi) : JsonAdapter<WSResponse.Total>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_request_id",
            "total")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "client_request_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    override fun toString(): String {
        // 38 is 21 prefix characters plus 16 for the type name plus 1 for the parenthesis.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("WSResponse.Total").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): WSResponse.Total {
        var _reader = reader
        _reader.beginObject()
        var client_request_id: Long? = null
        var total: Int? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A null id in the JSON stops parsing here with unexpectedNull rather than falling
                // through to missingProperty after the object closes.
                0 -> client_request_id = longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("client_request_id",
                        "client_request_id", _reader)
                1 -> total = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("total",
                        "total", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // An object such as {"total": 3} with no id throws missingProperty for client_request_id
        // before total is checked.
        return WSResponse.Total(
            client_request_id = client_request_id ?:
                                throw Util.missingProperty("client_request_id", "client_request_id", _reader),
                total = total ?: throw Util.missingProperty("total", "total", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WSResponse.Total?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null value is rejected before beginObject, so nothing is written to the writer in that
        // case.
        writer.beginObject()
        writer.name("client_request_id")
        longAdapter.toJson(writer, value_.client_request_id)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
