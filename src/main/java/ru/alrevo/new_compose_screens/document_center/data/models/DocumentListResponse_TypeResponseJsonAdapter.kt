/*
 * Reads and writes DocumentListResponse.TypeResponse as a JSON object with two required string
 * keys, typeAlias and typeName. fromJson gathers both into locals while skipping unknown keys, and
 * builds the value only once the object closes. toJson writes the two keys back in the same order.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentListResponse_TypeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentListResponse.TypeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("typeAlias", "typeName")

    /**
     * A single String adapter serves both keys, and neither key accepts null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "typeAlias")

    /**
     * Capacity 55 matches the exact output: 21 chars for "GeneratedJsonAdapter(", 33 for the class
     * name and 1 for ')'.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("DocumentListResponse.TypeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DocumentListResponse.TypeResponse {
        var typeAlias: String? = null
        var typeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for either key throws unexpectedNull at once, whereas an
                    // absent key is only caught after the loop by missingProperty.
                    typeAlias = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("typeAlias", "typeAlias", reader)
                }

                1 -> {
                    typeName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("typeName", "typeName", reader)
                }

                -1 -> {
                    // Unrecognised keys have both their name and their value skipped, so extra
                    // fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DocumentListResponse.TypeResponse(
                    typeAlias = typeAlias ?: throw Util.missingProperty("typeAlias", "typeAlias", reader),
                    typeName = typeName ?: throw Util.missingProperty("typeName", "typeName", reader),
                )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DocumentListResponse.TypeResponse?
    ) {
        // Only non-null values can be written; a nullable field of this type needs the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("typeAlias")
        stringAdapter.toJson(writer, value_.typeAlias)
        writer.name("typeName")
        stringAdapter.toJson(writer, value_.typeName)
        writer.endObject()
    }
}
