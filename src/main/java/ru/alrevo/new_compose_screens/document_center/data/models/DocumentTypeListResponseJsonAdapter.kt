/*
 * Converts DocumentTypeListResponse to and from JSON with Moshi. Keys are matched through a fixed
 * options table, and each value goes to a nullable child adapter. fromJson gathers values into
 * locals and builds the object from documentTypes alone. It then assigns error, success and text
 * onto the result only when their keys appeared. toJson emits the same four keys in a fixed order
 * through the same child adapters.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DocumentTypeListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DocumentTypeListResponse>() {
    /**
     * selectName returns positions in this table: 0 for documentTypes, 1 for error, 2 for success
     * and 3 for text. Reordering it would send values into the wrong branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentTypes", "error",
        "success", "text")

    /**
     * Builds a List parameterized type so each element is read through the group adapter.
     */
    private val nullableListOfDocumentTypesGroupResponseAdapter:
        JsonAdapter<List<DocumentTypeListResponse.DocumentTypesGroupResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DocumentTypeListResponse.DocumentTypesGroupResponse::class.java),
                emptySet(), "documentTypesGroups")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    /**
     * javaObjectType yields the boxed Boolean, so a JSON null can be returned instead of failing
     * as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "success")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DocumentTypeListResponse").append(')') }

    override fun fromJson(reader: JsonReader): DocumentTypeListResponse {
        var documentTypesGroups: List<DocumentTypeListResponse.DocumentTypesGroupResponse>? = null
        var error: String? = null
        var success: Boolean? = null
        var text: String? = null
        // These flags separate an explicit null from a missing key. {"error":null} assigns null to
        // error, while an absent error key leaves the value the result already has.
        var error_set: Boolean = false
        var success_set: Boolean = false
        var text_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This branch needs no flag, because the value goes straight to the constructor
                // and a missing key passes null.
                0 -> documentTypesGroups =
                    nullableListOfDocumentTypesGroupResponseAdapter.fromJson(reader)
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
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                }
            }
        reader.endObject()
        // Only documentTypesGroups is a constructor parameter, so the other three properties are
        // assigned afterwards.
        val result = DocumentTypeListResponse(
            documentTypesGroups = documentTypesGroups)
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

    override fun toJson(writer: JsonWriter, value_: DocumentTypeListResponse?) {
        // A null top-level value is rejected here, so writing null requires wrapping the adapter
        // in nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Whether null fields show up in the output depends on the writer's serializeNulls
        // setting.
        writer.name("documentTypes")
        nullableListOfDocumentTypesGroupResponseAdapter.toJson(writer, value_.documentTypesGroups)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
