/*
 * Converts WSRequest.OpenOrder to and from JSON objects with Moshi. fromJson matches each key
 * against the options table and stores its value in a nullable local. After the object closes, it
 * passes all ten values to the primary constructor, failing if client_request_id, symbol, volume
 * or cmd never appeared. No presence mask is kept, so an absent optional key and an explicit null
 * both reach the constructor as null. toJson writes the ten keys in the same order as the options
 * table.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
public class WSRequest_OpenOrderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WSRequest.OpenOrder>() {
  /**
   * Index order must match the when branches in fromJson, from 0 for client_request_id through 9
   * for comment.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "symbol", "volume", "cmd", "sl",
          "tp", "price", "max_deviation", "expiration", "comment")

  /**
   * Shared by both required Long keys, client_request_id and volume.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
          "client_request_id")

  /**
   * Shared by both required String keys, symbol and cmd.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "symbol")

  /**
   * Used for all five optional Long keys, sl through expiration.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
          "sl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
          "comment")

  /**
   * The capacity 41 is 21 characters of prefix, 19 of type name and 1 closing bracket.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WSRequest.OpenOrder").append(')') }

  public override fun fromJson(reader: JsonReader): WSRequest.OpenOrder {
    var client_request_id: Long? = null
    var symbol: String? = null
    var volume: Long? = null
    var cmd: String? = null
    var sl: Long? = null
    var tp: Long? = null
    var price: Long? = null
    var max_deviation: Long? = null
    var expiration: Long? = null
    var comment: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value for a required key throws immediately with the key name, and a key seen
          // twice keeps only its last value.
          client_request_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_request_id",
              "client_request_id", reader)
        }
        1 -> {
          symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol", "symbol", reader)
        }
        2 -> {
          volume = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volume", "volume", reader)
        }
        3 -> {
          cmd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cmd", "cmd", reader)
        }
        4 -> {
          // Optional keys get no null check, so a JSON null is stored unchanged.
          sl = nullableLongAdapter.fromJson(reader)
        }
        5 -> {
          tp = nullableLongAdapter.fromJson(reader)
        }
        6 -> {
          price = nullableLongAdapter.fromJson(reader)
        }
        7 -> {
          max_deviation = nullableLongAdapter.fromJson(reader)
        }
        8 -> {
          expiration = nullableLongAdapter.fromJson(reader)
        }
        9 -> {
          comment = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked only here, after endObject, so a missing key is reported once
    // the whole object has been read.
    return WSRequest.OpenOrder(
        client_request_id = client_request_id ?: throw Util.missingProperty("client_request_id",
            "client_request_id", reader),
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
        volume = volume ?: throw Util.missingProperty("volume", "volume", reader),
        cmd = cmd ?: throw Util.missingProperty("cmd", "cmd", reader),
        sl = sl,
        tp = tp,
        price = price,
        max_deviation = max_deviation,
        expiration = expiration,
        comment = comment
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WSRequest.OpenOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on every call, including optional ones that hold null.
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.name("volume")
    longAdapter.toJson(writer, value_.volume)
    writer.name("cmd")
    stringAdapter.toJson(writer, value_.cmd)
    writer.name("sl")
    nullableLongAdapter.toJson(writer, value_.sl)
    writer.name("tp")
    nullableLongAdapter.toJson(writer, value_.tp)
    writer.name("price")
    nullableLongAdapter.toJson(writer, value_.price)
    writer.name("max_deviation")
    nullableLongAdapter.toJson(writer, value_.max_deviation)
    writer.name("expiration")
    nullableLongAdapter.toJson(writer, value_.expiration)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
