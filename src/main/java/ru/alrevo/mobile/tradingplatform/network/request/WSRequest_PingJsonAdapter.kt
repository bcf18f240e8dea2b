/*
 * Converts a WSRequest.Ping to and from a JSON object with two numeric keys, client_request_id and
 * time, both handled by one shared Long adapter from Moshi. Reading takes keys in any order,
 * stores each recognised value, skips the rest, and builds the request only when both ended up
 * non-null. Writing emits the two keys in a fixed order and refuses a null request.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSRequest_PingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WSRequest.Ping>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "time")

  /**
   * Also serves the time field, since both fields are Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "client_request_id")

  /**
   * Capacity 36 is 21 characters of "GeneratedJsonAdapter(", 14 of "WSRequest.Ping" and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WSRequest.Ping").append(')')
  }

  override fun fromJson(reader: JsonReader): WSRequest.Ping {
    var client_request_id: Long? = null
    var time: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            client_request_id = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("client_request_id", "client_request_id", reader)
        }
        // Index 1 is what selectName returns for "time", the second entry in options.
        1 -> {
            time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"time":7,"client_request_id":3} gives Ping(client_request_id = 3, time = 7);
    // leaving out time throws missingProperty naming time.
    return WSRequest.Ping(
        client_request_id = client_request_id ?: throw Util.missingProperty("client_request_id",
            "client_request_id", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WSRequest.Ping?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.name("time")
    // Output order is always client_request_id then time, whatever order the keys had when read.
    longAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
