/*
 * Converts WSRequest.ModifyOrder to and from JSON objects with Moshi. fromJson reads keys through
 * the options table and keeps each value in a local. It also records in mask0 which of the four
 * nullable keys appeared. After the object closes, it builds the result with the primary
 * constructor when all four appeared, or otherwise with a reflected defaults constructor cached in
 * constructorRef. toJson writes all six keys in one fixed order.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName")
public class WSRequest_ModifyOrderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WSRequest.ModifyOrder>() {
  /**
   * Positions in this list are the indices selectName returns, so the when branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "order_id", "price",
          "sl", "tp", "expiration")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
          "client_request_id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
          "price")

  /**
   * Filled on first use by fromJson and volatile so other threads see it; if two threads race,
   * each only repeats the lookup and one write wins.
   */
  @Volatile
  private var constructorRef: Constructor<WSRequest.ModifyOrder>? = null

  /**
   * The capacity 43 is the exact length: 21 characters of prefix, 21 of type name and 1 closing
   * bracket.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WSRequest.ModifyOrder").append(')') }

  public override fun fromJson(reader: JsonReader): WSRequest.ModifyOrder {
    var client_request_id: Long? = null
    var order_id: Long? = null
    var price: Long? = null
    var sl: Long? = null
    var tp: Long? = null
    var expiration: Long? = null
    // Each cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key fails here at once, while a missing key fails
          // only after the object ends; a repeated key overwrites the earlier value.
          client_request_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_request_id",
              "client_request_id", reader)
        }
        1 -> {
          order_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order_id", "order_id", reader)
        }
        2 -> {
          // An explicit null still clears the bit below, so the constructor receives that null
          // instead of the property's default.
          price = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          sl = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          tp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          expiration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All optional properties present: call the primary constructor directly.
    if (mask0 == -61) {
      return WSRequest.ModifyOrder(
          client_request_id = client_request_id ?: throw Util.missingProperty("client_request_id",
              "client_request_id", reader),
          order_id = order_id ?: throw Util.missingProperty("order_id", "order_id", reader),
          price = price,
          sl = sl,
          tp = tp,
          expiration = expiration
      )
    }
    // Otherwise use the synthetic defaults constructor so missing properties get their default values.
    val localConstructor: Constructor<WSRequest.ModifyOrder> = this.constructorRef
        ?: WSRequest.ModifyOrder::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The two trailing arguments are the presence mask, telling the constructor which optional
    // parameters to default, and null for the marker parameter.
    return localConstructor.newInstance(
        client_request_id ?: throw Util.missingProperty("client_request_id", "client_request_id", reader),
        order_id ?: throw Util.missingProperty("order_id", "order_id", reader),
        price,
        sl,
        tp,
        expiration,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WSRequest.ModifyOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties are still written by name and handed to the nullable adapter even when
    // they hold null.
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.name("order_id")
    longAdapter.toJson(writer, value_.order_id)
    writer.name("price")
    nullableLongAdapter.toJson(writer, value_.price)
    writer.name("sl")
    nullableLongAdapter.toJson(writer, value_.sl)
    writer.name("tp")
    nullableLongAdapter.toJson(writer, value_.tp)
    writer.name("expiration")
    nullableLongAdapter.toJson(writer, value_.expiration)
    writer.endObject()
  }
}
