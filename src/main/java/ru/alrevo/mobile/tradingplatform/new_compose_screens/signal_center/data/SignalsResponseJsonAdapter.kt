/*
 * Converts the signal-center response JSON object to and from SignalsResponse using Moshi. The
 * nested adapters are resolved once from the supplied Moshi when the adapter is built. fromJson
 * reads keys in any order by matching them against the options table. It builds the object from
 * the "report" list alone, then assigns error, success and text afterward as mutable properties.
 * toJson writes all four keys back in a fixed order.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SignalsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignalsResponse>() {
  /**
   * The order of these names fixes the indices that selectName returns, and the when branches in
   * fromJson depend on those indices, so reordering one without the other swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("report", "error", "success",
      "text")

  /**
   * The name "reports" only labels this adapter; the JSON key that is read and written is
   * "report".
   */
  private val nullableListOfReportAdapter: JsonAdapter<List<SignalsResponse.Report>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SignalsResponse.Report::class.java),
      emptySet(), "reports")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SignalsResponse").append(')') }

  override fun fromJson(reader: JsonReader): SignalsResponse {
    var reports: List<SignalsResponse.Report>? = null
    var error: String? = null
    var success: Boolean? = null
    var text: String? = null
    // These flags tell a key sent with a null value apart from an absent key: {"error":null} sets
    // error to null, while a body without "error" leaves whatever value the constructor gave it.
    var error_Set = false
    var success_Set = false
    var text_Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, so its last occurrence wins; every field in this object
      // accepts null, so no key is required.
      when (reader.selectName(options)) {
        0 -> {
            // report
            reports = nullableListOfReportAdapter.fromJson(reader)
        }
        1 -> {
            // error
            error = nullableStringAdapter.fromJson(reader)
            error_Set = true
        }
        2 -> {
            // success
            success = nullableBooleanAdapter.fromJson(reader)
            success_Set = true
        }
        3 -> {
            // text
            text = nullableStringAdapter.fromJson(reader)
            text_Set = true
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignalsResponse(
        reports = reports,
    ).also {
        if (error_Set) {
            it.error = error
        }
        if (success_Set) {
            it.success = success
        }
        if (text_Set) {
            it.text = text
        }
    }
  }

  override fun toJson(writer: JsonWriter, value_: SignalsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("report")
    nullableListOfReportAdapter.toJson(writer, value_.reports)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
