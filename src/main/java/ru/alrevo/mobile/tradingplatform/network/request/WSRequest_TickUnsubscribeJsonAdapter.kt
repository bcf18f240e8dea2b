/*
 * Converts a WSRequest.TickUnsubscribe to and from a JSON object with a Long client_request_id and
 * a String symbol, using separate adapters obtained from Moshi. Reading matches keys against the
 * two-entry options list, drops unknown keys, and fails with missingProperty when either field
 * never arrived or with unexpectedNull when either is JSON null. Writing outputs both keys in a
 * fixed order and throws on a null request, which callers must guard with nullSafe.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSRequest_TickUnsubscribeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WSRequest.TickUnsubscribe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "symbol")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "client_request_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "symbol")

  /**
   * 47 characters: "GeneratedJsonAdapter(" is 21, "WSRequest.TickUnsubscribe" is 25, ")" is 1.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("WSRequest.TickUnsubscribe").append(')')
  }

  override fun fromJson(reader: JsonReader): WSRequest.TickUnsubscribe {
    var client_request_id: Long? = null
    var symbol: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 for client_request_id, 1 for symbol and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> {
            client_request_id = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("client_request_id", "client_request_id", reader)
        }
        1 -> {
            symbol = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("symbol", "symbol", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace once hasNext reports no more keys, leaving the reader after this
    // object.
    reader.endObject()
    // Example: {"client_request_id":9,"symbol":"B","extra":1} gives TickUnsubscribe(9, "B"), with
    // "extra" skipped.
    return WSRequest.TickUnsubscribe(
        client_request_id = client_request_id ?: throw Util.missingProperty("client_request_id",
            "client_request_id", reader),
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WSRequest.TickUnsubscribe?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.endObject()
  }
}
