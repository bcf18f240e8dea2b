/*
 * Converts the order-confirmation message between a JSON object and WSResponse.OrderRequestConfirm
 * with Moshi, and both of its fields are required longs. fromJson reads the object's keys once
 * into nullable locals. It builds the value only after endObject, so an absent field fails at that
 * point. toJson writes the two fields back in a fixed order, and one long adapter from the Moshi
 * instance serves both fields.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WSResponse_OrderRequestConfirmJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WSResponse.OrderRequestConfirm>() {
  /**
   * selectName returns 0 for client_request_id, 1 for order_id and -1 for any other key, so the
   * when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "order_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "client_request_id")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WSResponse.OrderRequestConfirm").append(')') }

  override fun fromJson(reader: JsonReader): WSResponse.OrderRequestConfirm {
    var client_request_id: Long? = null
    var order_id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            client_request_id = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("client_request_id", "client_request_id", reader)
        }
        1 -> {
            order_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order_id",
                "order_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may come in any order, and a repeated key keeps its last value. For example,
    // {"order_id":9,"x":1,"client_request_id":5} yields (5, 9), while leaving out order_id throws
    // a JsonDataException here.
    return WSResponse.OrderRequestConfirm(
        client_request_id = client_request_id ?: throw
            Util.missingProperty("client_request_id", "client_request_id", reader),
        order_id = order_id ?: throw Util.missingProperty("order_id", "order_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WSResponse.OrderRequestConfirm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.name("order_id")
    longAdapter.toJson(writer, value_.order_id)
    writer.endObject()
  }
}
