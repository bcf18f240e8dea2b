/*
 * Converts WSRequest.OrdersHistory to and from JSON objects with Moshi. All five keys are required
 * and non-null. fromJson throws as soon as one of them holds null, and throws after the object
 * closes if one never appeared. toJson writes them in the same order as the options table.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
public class WSRequest_OrdersHistoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WSRequest.OrdersHistory>() {
  /**
   * selectName returns the position of a matched name in this list, and the when branches in
   * fromJson rely on that numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "page_size", "page_no",
          "from", "to")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
          "client_request_id")

  /**
   * Used for page_size and page_no, while client_request_id, from and to all go through
   * longAdapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "page_size")

  /**
   * The capacity 45 is 21 characters of prefix, 23 of type name and 1 closing bracket.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("WSRequest.OrdersHistory").append(')') }

  public override fun fromJson(reader: JsonReader): WSRequest.OrdersHistory {
    var client_request_id: Long? = null
    var page_size: Int? = null
    var page_no: Int? = null
    var from: Long? = null
    var to: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites its earlier value, and unknown keys are skipped below, so
        // extra fields do not make the read fail.
        0 -> {
          client_request_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_request_id",
              "client_request_id", reader)
        }
        1 -> {
          page_size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page_size", "page_size", reader)
        }
        2 -> {
          page_no = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page_no", "page_no", reader)
        }
        3 -> {
          from = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        }
        4 -> {
          to = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws Util.missingProperty naming it; every constructor argument is
    // supplied, so no parameter defaults come into play.
    return WSRequest.OrdersHistory(
        client_request_id = client_request_id ?: throw Util.missingProperty("client_request_id",
            "client_request_id", reader),
        page_size = page_size ?: throw Util.missingProperty("page_size", "page_size", reader),
        page_no = page_no ?: throw Util.missingProperty("page_no", "page_no", reader),
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WSRequest.OrdersHistory?) {
    // A null value is refused here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.name("page_size")
    intAdapter.toJson(writer, value_.page_size)
    writer.name("page_no")
    intAdapter.toJson(writer, value_.page_no)
    writer.name("from")
    longAdapter.toJson(writer, value_.from)
    writer.name("to")
    longAdapter.toJson(writer, value_.to)
    writer.endObject()
  }
}
