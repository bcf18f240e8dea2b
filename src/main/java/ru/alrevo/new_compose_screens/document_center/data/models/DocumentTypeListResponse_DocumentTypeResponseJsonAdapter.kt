/*
 * Maps a DocumentTypeListResponse.DocumentTypeResponse to and from JSON with Moshi. Each entry
 * carries an id, three required strings, an optional isActive and fileUrl, and an optional nested
 * document. fromJson records each known key by its index in options and skips the rest, then
 * builds the model and fails if id, typeName, typeAlias or description is missing. The nested
 * document goes through the adapter Moshi provides for DocumentResponse, which enforces that
 * object's own required fields. toJson writes the same keys back.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentTypeListResponse_DocumentTypeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentTypeListResponse.DocumentTypeResponse>() {
    /**
     * fromJson's branches 0 to 6 rely on this order. The JSON key is fileUrl, while the model
     * property is fileURL.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "typeName", "typeAlias", "description", "isActive", "fileUrl", "document")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "id")

    /**
     * A single non-null String adapter serves typeName, typeAlias and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "typeName")

    /**
     * Boxed Boolean, because isActive may be null or absent.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isActive")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "fileURL")

    /**
     * Nullable, so a JSON null or a missing key gives a type with no document. An object that is
     * present is parsed by DocumentResponse's adapter and can itself throw.
     */
    private val nullableDocumentResponseAdapter: JsonAdapter<DocumentTypeListResponse.DocumentResponse?>
            = moshi.adapter<DocumentTypeListResponse.DocumentResponse?>(DocumentTypeListResponse.DocumentResponse::class.java,
            emptySet(), "document")

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("DocumentTypeListResponse.DocumentTypeResponse")
            .append(')')
    }

    /**
     * Example: {"id":1,"typeName":"a","typeAlias":"b","description":"c","document":null} gives
     * isActive, fileURL and document all null. If description is left out, missingProperty is
     * thrown only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): DocumentTypeListResponse.DocumentTypeResponse {
        var id: Long? = null
        var typeName: String? = null
        var typeAlias: String? = null
        var description: String? = null
        var isActive: Boolean? = null
        var fileUrl: String? = null
        var document: DocumentTypeListResponse.DocumentResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // An explicit null for a required string fails here, at its position in the input,
                // rather than after the loop.
                1 -> typeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeName",
                        "typeName", reader)
                2 -> typeAlias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeAlias",
                        "typeAlias", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                4 -> isActive = nullableBooleanAdapter.fromJson(reader)
                5 -> fileUrl = nullableStringAdapter.fromJson(reader)
                6 -> document = nullableDocumentResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed before the model is built so the reader stays aligned
        // for an enclosing list.
        reader.endObject()
        // The value read from the JSON key fileUrl is passed as the constructor parameter fileURL.
        return DocumentTypeListResponse.DocumentTypeResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                typeName = typeName ?: throw Util.missingProperty("typeName", "typeName", reader),
                typeAlias = typeAlias ?: throw Util.missingProperty("typeAlias", "typeAlias", reader),
                description = description ?: throw Util.missingProperty("description", "description",
                        reader),
                isActive = isActive,
                fileURL = fileUrl,
                document = document
        )
    }

    /**
     * Writes fileURL back under the key fileUrl, the key fromJson reads, so a round trip keeps the
     * value. Null input is rejected, as in the other adapters.
     */
    override fun toJson(writer: JsonWriter, value: DocumentTypeListResponse.DocumentTypeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("typeName")
        stringAdapter.toJson(writer, value.typeName)
        writer.name("typeAlias")
        stringAdapter.toJson(writer, value.typeAlias)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, value.isActive)
        writer.name("fileUrl")
        nullableStringAdapter.toJson(writer, value.fileURL)
        writer.name("document")
        nullableDocumentResponseAdapter.toJson(writer, value.document)
        writer.endObject()
    }
}
