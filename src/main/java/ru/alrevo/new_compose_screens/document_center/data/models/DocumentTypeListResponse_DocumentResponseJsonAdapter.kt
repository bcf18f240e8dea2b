/*
 * Converts a DocumentTypeListResponse.DocumentResponse to and from a JSON object with seven keys,
 * using Moshi. fromJson walks the object once and matches each key to its index in the options
 * table. It hands each value to one of the delegate adapters that Moshi supplied at construction,
 * then builds the model and throws if a required key never appeared. toJson writes the same seven
 * keys in a fixed order, so its output parses back through fromJson.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentTypeListResponse_DocumentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentTypeListResponse.DocumentResponse>() {
    /**
     * Key order here fixes the indices that selectName returns and that fromJson's when switches
     * on: index 0 is id and 6 is comment, so reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "documentNumber", "status", "dateUpload", "dateExpire", "isReplaceable",
            "comment")

    /**
     * Non-null Long adapter shared by id and dateUpload.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "id")

    /**
     * Shared by documentNumber and comment, both of which may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "documentNumber")

    /**
     * How a status is spelled in JSON depends entirely on the adapter Moshi supplies for
     * DocumentStatus.
     */
    private val documentStatusAdapter: JsonAdapter<DocumentTypeListResponse.DocumentStatus> =
            moshi.adapter<DocumentTypeListResponse.DocumentStatus>(DocumentTypeListResponse.DocumentStatus::class.java,
            emptySet(), "status")

    /**
     * Uses the boxed Long type, unlike longAdapter, because dateExpire is nullable.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "dateExpire")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isReplaceable")

    /**
     * The capacity 63 is only a StringBuilder size hint; the text names the model this adapter
     * serves.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("DocumentTypeListResponse.DocumentResponse").append(')')
    }

    /**
     * Each local starts as null, meaning not seen yet, and a key that appears twice keeps its last
     * value. For a required field, an explicit JSON null fails at once with unexpectedNull, while
     * a missing key fails only after the whole object is read, with missingProperty. Example:
     * {"id":5,"status":…,"dateUpload":0,"isReplaceable":true} yields documentNumber, dateExpire
     * and comment all null.
     */
    override fun fromJson(reader: JsonReader): DocumentTypeListResponse.DocumentResponse {
        var id: Long? = null
        var documentNumber: String? = null
        var status: DocumentTypeListResponse.DocumentStatus? = null
        var dateUpload: Long? = null
        var dateExpire: Long? = null
        var isReplaceable: Boolean? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; that key and its value are
            // skipped, so extra fields in the input do not break parsing.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> documentNumber = nullableStringAdapter.fromJson(reader)
                2 -> status = documentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> dateUpload = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateUpload", "dateUpload",
                        reader)
                4 -> dateExpire = nullableLongAdapter.fromJson(reader)
                5 -> isReplaceable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReplaceable", "isReplaceable",
                        reader)
                6 -> comment = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader just past this object for whatever parses
        // next.
        reader.endObject()
        // Required properties are checked only here, after the loop, so the order of keys in the
        // JSON does not matter.
        return DocumentTypeListResponse.DocumentResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            documentNumber = documentNumber,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            dateUpload = dateUpload ?: throw Util.missingProperty("dateUpload", "dateUpload",
                    reader),
            dateExpire = dateExpire,
            isReplaceable = isReplaceable ?: throw Util.missingProperty("isReplaceable",
                    "isReplaceable", reader),
            comment = comment
        )
    }

    /**
     * Rejects null instead of writing JSON null; a caller that needs null must wrap this adapter
     * with nullSafe(). Keys are written under the same names fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: DocumentTypeListResponse.DocumentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("documentNumber")
        nullableStringAdapter.toJson(writer, value.documentNumber)
        writer.name("status")
        documentStatusAdapter.toJson(writer, value.status)
        writer.name("dateUpload")
        longAdapter.toJson(writer, value.dateUpload)
        writer.name("dateExpire")
        nullableLongAdapter.toJson(writer, value.dateExpire)
        writer.name("isReplaceable")
        booleanAdapter.toJson(writer, value.isReplaceable)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }
}
