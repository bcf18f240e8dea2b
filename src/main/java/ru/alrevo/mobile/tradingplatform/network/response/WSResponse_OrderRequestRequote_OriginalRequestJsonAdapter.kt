/*
 * Converts the original_request object inside a requote to
 * WSResponse.OrderRequestRequote.OriginalRequest and back, and both order_id and symbol are
 * optional. Unlike the other adapters here, it never raises a missing-property or unexpected-null
 * error. An absent key and a JSON null both leave the field null.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WSResponse_OrderRequestRequote_OriginalRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WSResponse.OrderRequestRequote.OriginalRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order_id", "symbol")

  /**
   * javaObjectType asks Moshi for the boxed Long adapter, which reads a JSON null as null instead
   * of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "order_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "symbol")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("WSResponse.OrderRequestRequote.OriginalRequest").append(')') }

  override fun fromJson(reader: JsonReader): WSResponse.OrderRequestRequote.OriginalRequest {
    var order_id: Long? = null
    var symbol: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> order_id = nullableLongAdapter.fromJson(reader)
        1 -> symbol = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"symbol":"ABC"} gives order_id = null and symbol = "ABC", and {} leaves both
    // fields null.
    return WSResponse.OrderRequestRequote.OriginalRequest(
        order_id = order_id,
        symbol = symbol
    )
  }

  override fun toJson(writer: JsonWriter, value_: WSResponse.OrderRequestRequote.OriginalRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    // Whether a null field is written as JSON null or dropped together with its name depends on
    // the writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value_.order_id)
    writer.name("symbol")
    nullableStringAdapter.toJson(writer, value_.symbol)
    writer.endObject()
  }
}
