/*
 * Maps the Authorization response between JSON and Kotlin through Moshi. fromJson accepts
 * client_request_id, status and api_version in any order, decoding the first as a Long and the
 * other two as Int. It skips unknown keys and throws if any of the three is null or absent. toJson
 * writes all three keys in that fixed order.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse.Authorization

public class WSResponse_AuthorizationJsonAdapter(moshi: Moshi) :
        JsonAdapter<Authorization>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "status",
      "api_version")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "client_request_id")

  /**
   * This single Int adapter decodes both status and api_version, so changing its type affects both
   * fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(" + "WSResponse.Authorization" + ")"

  override fun fromJson(reader: JsonReader): Authorization {
    var client_request_id: Long? = null
    var status: Int? = null
    var api_version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> client_request_id = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client_request_id", "client_request_id", reader)
        // Moshi's Int reading rejects numbers with a fractional part or outside the Int range, so
        // such a status fails here rather than being truncated.
        1 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        2 -> api_version = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("api_version", "api_version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fields are checked in argument order, so an object lacking both status and api_version
    // reports status first.
    return Authorization(
        client_request_id = client_request_id ?: throw
            Util.missingProperty("client_request_id", "client_request_id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        api_version = api_version ?: throw
            Util.missingProperty("api_version", "api_version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Authorization?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("api_version")
    intAdapter.toJson(writer, value_.api_version)
    writer.endObject()
  }
}
