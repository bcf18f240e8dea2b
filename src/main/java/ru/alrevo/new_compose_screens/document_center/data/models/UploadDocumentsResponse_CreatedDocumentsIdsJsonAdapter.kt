/*
 * Reads and writes UploadDocumentsResponse.CreatedDocumentsIds, whose single "documentId" key
 * holds a list of longs decoded by a list adapter obtained from moshi. The list is required:
 * fromJson fails both when the key's value is null and when the key never appears. Any other key
 * is skipped, and toJson rejects a null value.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UploadDocumentsResponse_CreatedDocumentsIdsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadDocumentsResponse.CreatedDocumentsIds>() {
  private val options: JsonReader.Options = JsonReader.Options.of("documentId")

  private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "documentId")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("UploadDocumentsResponse.CreatedDocumentsIds").append(')')
  }

  override fun fromJson(reader: JsonReader): UploadDocumentsResponse.CreatedDocumentsIds {
    var documentId: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit {"documentId":null} fails here, naming the key, before the object is built.
        0 -> documentId = listOfLongAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("documentId", "documentId", reader)
      }
    }
    reader.endObject()
    // If documentId is still null here, the key was absent, and this is reported as a missing
    // property.
    return UploadDocumentsResponse.CreatedDocumentsIds(
        documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadDocumentsResponse.CreatedDocumentsIds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentId")
    listOfLongAdapter.toJson(writer, value_.documentId)
    writer.endObject()
  }
}
