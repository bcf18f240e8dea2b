/*
 * Converts DocumentListResponse to and from JSON using Moshi's streaming reader and writer. Keys
 * are matched against a fixed options table, and each value is handed to an adapter that is built
 * once from the Moshi instance. Unknown keys are skipped. The documents value is passed to the
 * constructor. The inherited error, success and text properties are assigned after construction,
 * and only when their key appeared.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * @see DocumentListResponse
 */
class DocumentListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentListResponse>() {
    /**
     * The order of these names fixes the indices that selectName returns, which must match the
     * when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documents", "error", "success",
        "text")

    private val nullableListOfDocumentResponseAdapter: JsonAdapter<List<DocumentListResponse.DocumentResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DocumentListResponse.DocumentResponse::class.java),
        emptySet(), "documents")

    /**
     * This string adapter is shared by both the error and text keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "success")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DocumentListResponse").append(')')
    }

    /**
     * The reader must be positioned at the start of an object. If a key repeats, the last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): DocumentListResponse {
        reader.beginObject()
        // documents needs no set flag because the constructor takes null for a missing key anyway.
        var documents: List<DocumentListResponse.DocumentResponse>? = null
        var error: String? = null
        var success: Boolean? = null
        var text: String? = null
        // These flags tell an absent key apart from a key that is present with null. Only a
        // present key overwrites the BaseResponse value.
        var error_set = false
        var success_set = false
        var text_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    documents = nullableListOfDocumentResponseAdapter.fromJson(reader)
                }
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
                    // skipValue consumes the entire value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"success":true,"x":1} gives documents null and success true. The key x is
        // skipped, and error and text keep their BaseResponse values.
        return DocumentListResponse(
          documents = documents
        ).apply {
            // Base fields are applied after construction because they are mutable properties, not
            // constructor parameters.
            if (error_set) {
                this.error = error
            }
            if (success_set) {
                this.success = success
            }
            if (text_set) {
                this.text = text
            }
        }
    }
    
    /**
     * Writes all four keys in a fixed order. A null response throws, so nullable values need
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: DocumentListResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documents")
        nullableListOfDocumentResponseAdapter.toJson(writer, value_.documents)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
