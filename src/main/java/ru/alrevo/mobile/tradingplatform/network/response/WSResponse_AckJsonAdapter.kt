/*
 * Reads and writes the Ack response through Moshi, which is a JSON object carrying only
 * client_request_id. fromJson skips every other key and requires this one to be present and
 * non-null, and toJson emits it as a single-field object.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse.Ack

public class WSResponse_AckJsonAdapter(moshi: Moshi) : JsonAdapter<Ack>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "client_request_id")

  override fun toString(): String = "GeneratedJsonAdapter(" + "WSResponse.Ack" + ")"

  override fun fromJson(reader: JsonReader): Ack {
    var client_request_id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only entry in options, so any other key falls to -1 and is skipped.
        0 -> client_request_id = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client_request_id", "client_request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {}, or one with only unknown keys, reaches this point with the id still
    // null and throws a missing-property error.
    return Ack(
        client_request_id = client_request_id ?: throw
            Util.missingProperty("client_request_id", "client_request_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Ack?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.endObject()
  }
}
