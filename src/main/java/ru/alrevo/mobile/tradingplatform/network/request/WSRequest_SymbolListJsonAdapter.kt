/*
 * Converts a WSRequest.SymbolList to and from a JSON object holding just client_request_id, a Long
 * read and written through an adapter from Moshi. Unknown keys are skipped on input, and a missing
 * or null id fails the read; writing puts out a one-key object and refuses a null request.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSRequest_SymbolListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WSRequest.SymbolList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "client_request_id")

  /**
   * 42 = 21 characters of "GeneratedJsonAdapter(" + 20 of "WSRequest.SymbolList" + 1 for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WSRequest.SymbolList").append(')')
  }

  override fun fromJson(reader: JsonReader): WSRequest.SymbolList {
    var client_request_id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null value throws here; a duplicate key simply replaces the value read before it.
            client_request_id = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("client_request_id", "client_request_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next key;
          // skipping only the name would leave the value to be read as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"client_request_id":12,"x":[1]} yields SymbolList(12), while {} throws
    // missingProperty.
    return WSRequest.SymbolList(
        client_request_id = client_request_id ?: throw Util.missingProperty("client_request_id",
            "client_request_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WSRequest.SymbolList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.endObject()
  }
}
