/*
 * Reads and writes a WSRequest.Authorization as a JSON object with two required fields:
 * client_request_id as a number and token as an array of integers. The fields may come in any
 * order, and unknown names are skipped. Both fields are checked only once the object has ended.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING")
public class WSRequest_AuthorizationJsonAdapter(moshi: Moshi) :
    JsonAdapter<WSRequest.Authorization>() {
  /**
   * Indices follow this order: 0 for client_request_id, 1 for token and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "token")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "client_request_id")

  /**
   * Uses the boxed Int element type because a List cannot hold primitives; for example, [1, 2, 3]
   * parses into a three-element list.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "token")

  /**
   * A capacity of 45 is 21 for the prefix, 23 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("WSRequest.Authorization").append(')') }

  public override fun fromJson(reader: JsonReader): WSRequest.Authorization {
    var client_request_id: Long? = null
    var token: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            client_request_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "client_request_id", "client_request_id", reader)
        }
        1 -> {
            token = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-field checks run in argument order, so with both fields absent the error names
    // client_request_id.
    return WSRequest.Authorization(
        client_request_id = client_request_id ?: throw Util.missingProperty("client_request_id",
            "client_request_id", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WSRequest.Authorization?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are always written as client_request_id then token, whatever order they had when
    // read.
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.name("token")
    listOfIntAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
