/*
 * Converts a WSRequest.TickSubscribe to and from a JSON object with client_request_id as a Long
 * and symbol as a String, each through its own adapter obtained from Moshi. fromJson walks the
 * object's keys in any order, keeping values for the two known names and skipping all others, then
 * requires both to be non-null before constructing the request. toJson writes client_request_id
 * first and symbol second, and throws on a null request.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSRequest_TickSubscribeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WSRequest.TickSubscribe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "symbol")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "client_request_id")

  /**
   * Handles only the symbol field; the id goes through longAdapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "symbol")

  /**
   * Capacity 45 = 21 characters of "GeneratedJsonAdapter(" + 23 of "WSRequest.TickSubscribe" + 1
   * for ")".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("WSRequest.TickSubscribe").append(')')
  }

  override fun fromJson(reader: JsonReader): WSRequest.TickSubscribe {
    var client_request_id: Long? = null
    var symbol: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            client_request_id = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("client_request_id", "client_request_id", reader)
        }
        1 -> {
            // A JSON null for symbol fails immediately, so symbol is never null once assigned; a
            // repeated key replaces the value read earlier.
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
    reader.endObject()
    // Example: {"symbol":"A","client_request_id":4} builds TickSubscribe(4, "A"); an object
    // without symbol throws missingProperty for symbol.
    return WSRequest.TickSubscribe(
        client_request_id = client_request_id ?: throw Util.missingProperty("client_request_id",
            "client_request_id", reader),
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WSRequest.TickSubscribe?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_request_id")
    // Field order is fixed here, so output always lists client_request_id before symbol regardless
    // of input order.
    longAdapter.toJson(writer, value_.client_request_id)
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.endObject()
  }
}
