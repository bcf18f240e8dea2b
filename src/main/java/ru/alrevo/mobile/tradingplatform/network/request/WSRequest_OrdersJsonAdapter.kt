/*
 * Converts a WSRequest.Orders to and from a JSON object whose only recognised key is
 * client_request_id, reading and writing it through a Long adapter taken from the given Moshi.
 * Reading matches each key against a fixed options list, skips any other key, and throws unless
 * the id was both present and non-null; writing rejects a null request.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSRequest_OrdersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WSRequest.Orders>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "client_request_id")

  /**
   * The capacity 38 is exactly 21 characters of "GeneratedJsonAdapter(" plus 16 of
   * "WSRequest.Orders" plus 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WSRequest.Orders").append(')')
  }

  override fun fromJson(reader: JsonReader): WSRequest.Orders {
    var client_request_id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // If the key repeats, each later value overwrites the earlier one, so the last wins;
            // an explicit JSON null throws at once instead of being stored.
            client_request_id = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("client_request_id", "client_request_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} leaves the id null here, so missingProperty throws rather than building a
    // request.
    return WSRequest.Orders(
        client_request_id = client_request_id ?: throw Util.missingProperty("client_request_id",
            "client_request_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WSRequest.Orders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.endObject()
  }
}
