/*
 * Reads and writes UploadDocumentsResponse as JSON. fromJson builds the object from "data" alone.
 * It then assigns "error", "success" and "text", which live outside the constructor, only for keys
 * that actually appeared, so absent keys leave the object's starting values. Unknown keys are
 * skipped, and the nested "data" object goes to the adapter for CreatedDocumentsIds. toJson writes
 * all four keys and rejects a null value.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UploadDocumentsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadDocumentsResponse>() {
  /**
   * Positions 0 to 3 map to the branches in fromJson, so reordering this list changes which field
   * each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "error", "success", "text")

  private val nullableCreatedDocumentsIdsAdapter: JsonAdapter<UploadDocumentsResponse.CreatedDocumentsIds?>
      = moshi.adapter<UploadDocumentsResponse.CreatedDocumentsIds?>(UploadDocumentsResponse.CreatedDocumentsIds::class.java,
      emptySet(), "data")

  /**
   * The "error" and "text" keys share this adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "error")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "success")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UploadDocumentsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): UploadDocumentsResponse {
    var data: UploadDocumentsResponse.CreatedDocumentsIds? = null
    var error: String? = null
    var success: Boolean? = null
    var text: String? = null
    // These flags separate a key sent as null from a missing key: {"error":null} sets error to
    // null, while omitting "error" leaves it untouched.
    var error_set: Boolean = false
    var success_set: Boolean = false
    var text_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A missing "data" key and a null one both leave data null, which the constructor accepts.
        0 -> data = nullableCreatedDocumentsIdsAdapter.fromJson(reader)
        1 -> {
          error = nullableStringAdapter.fromJson(reader)
          error_set = true
        }
        2 -> {
          success = nullableBooleanAdapter.fromJson(reader)
          success_set = true
        }
        3 -> {
          text = nullableStringAdapter.fromJson(reader)
          text_set = true
        }
      }
    }
    reader.endObject()
    val result = UploadDocumentsResponse(
        data = data
    )
    if (error_set) {
      result.error = error
    }
    if (success_set) {
      result.success = success
    }
    if (text_set) {
      result.text = text
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: UploadDocumentsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableCreatedDocumentsIdsAdapter.toJson(writer, value_.data)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
