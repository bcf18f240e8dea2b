/*
 * Reads and writes a WSRequest.AccountDetails as a JSON object with one required number,
 * client_request_id. Reading walks the object's names, matching each against options. It builds
 * the value only after the object ends, so a missing or null id fails instead of falling back to a
 * default.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING")
public class WSRequest_AccountDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<WSRequest.AccountDetails>() {
  /**
   * selectName returns 0 for client_request_id and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "client_request_id")

  /**
   * A capacity of 46 is the exact length of the result: 21 for the prefix, 24 for the type name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("WSRequest.AccountDetails").append(')') }

  public override fun fromJson(reader: JsonReader): WSRequest.AccountDetails {
    var client_request_id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws here, and a repeated key keeps its last value.
            client_request_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "client_request_id", "client_request_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WSRequest.AccountDetails(
        client_request_id = client_request_id ?: throw Util.missingProperty("client_request_id",
            "client_request_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WSRequest.AccountDetails?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.endObject()
  }
}
