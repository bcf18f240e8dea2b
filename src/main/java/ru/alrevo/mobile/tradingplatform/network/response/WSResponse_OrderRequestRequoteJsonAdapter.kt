/*
 * Maps the requote message to WSResponse.OrderRequestRequote and back with Moshi; the message
 * holds two longs, an int and a nested OriginalRequest object, and all four are required. fromJson
 * scans the keys once into nullable locals and hands the nested object to an adapter obtained from
 * Moshi. Only after endObject does it check that all four fields were present. toJson writes them
 * in the fixed order client_request_id, new_price, digits, original_request.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSResponse_OrderRequestRequoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WSResponse.OrderRequestRequote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "new_price",
      "digits", "original_request")

  /**
   * One long adapter serves both client_request_id and new_price, since the two fields share that
   * type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "client_request_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "digits")

  /**
   * The nested object is decoded by whatever adapter the Moshi instance supplies for
   * OriginalRequest, so that adapter's rules for null or missing inner fields apply there, not
   * here.
   */
  private val originalRequestAdapter: JsonAdapter<WSResponse.OrderRequestRequote.OriginalRequest> =
      moshi.adapter(WSResponse.OrderRequestRequote.OriginalRequest::class.java, emptySet(),
      "original_request")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WSResponse.OrderRequestRequote").append(')') }

  override fun fromJson(reader: JsonReader): WSResponse.OrderRequestRequote {
    var client_request_id: Long? = null
    var new_price: Long? = null
    var digits: Int? = null
    var original_request: WSResponse.OrderRequestRequote.OriginalRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            client_request_id = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("client_request_id", "client_request_id", reader)
        }
        1 -> {
            new_price = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("new_price",
                "new_price", reader)
        }
        // new_price and digits are read as independent numbers, and this adapter applies no
        // scaling between them.
        2 -> {
            digits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("digits", "digits",
                reader)
        }
        3 -> {
            original_request = originalRequestAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("original_request", "original_request", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If, for example, digits is absent, the three fields that are present are still parsed before
    // the exception is raised. The error then names digits and gives the reader's path.
    return WSResponse.OrderRequestRequote(
        client_request_id = client_request_id ?: throw
            Util.missingProperty("client_request_id", "client_request_id", reader),
        new_price = new_price ?: throw Util.missingProperty("new_price", "new_price", reader),
        digits = digits ?: throw Util.missingProperty("digits", "digits", reader),
        original_request = original_request ?: throw Util.missingProperty("original_request",
            "original_request", reader)
    )
  }
  
  override fun toJson(writer: JsonWriter, value_: WSResponse.OrderRequestRequote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.name("new_price")
    longAdapter.toJson(writer, value_.new_price)
    writer.name("digits")
    intAdapter.toJson(writer, value_.digits)
    writer.name("original_request")
    originalRequestAdapter.toJson(writer, value_.original_request)
    writer.endObject()
  }
}
