/*
 * Converts between JSON objects and DocumentListResponse.DocumentResponse using Moshi. The
 * constructor looks up one delegate adapter per value type from the given Moshi instance. fromJson
 * matches each key against a fixed name table and collects values into local nullable variables.
 * It builds the object only after the whole JSON object has been read. toJson writes the eight
 * fields back in the same key order.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentListResponse_DocumentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentListResponse.DocumentResponse>() {
    /**
     * Index order here is what the when branches in fromJson rely on: selectName returns 0 for
     * "id" through 7 for "comment", so reordering names without renumbering branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "documentNumber",
        "status", "dateUpload", "dateExpire", "type", "isReplaceable", "comment")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Shared by documentNumber and comment; its result is stored without a null check, so both
     * accept an explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "documentNumber")

    private val documentStatusAdapter: JsonAdapter<DocumentTypeListResponse.DocumentStatus> =
        moshi.adapter(DocumentTypeListResponse.DocumentStatus::class.java, emptySet(), "status")

    /**
     * Object-type Long rather than the primitive one used for id and dateUpload, and its result is
     * stored unchecked, so dateExpire may be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "dateExpire")

    private val typeResponseAdapter: JsonAdapter<DocumentListResponse.TypeResponse> =
        moshi.adapter(DocumentListResponse.TypeResponse::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isReplaceable")

    /**
     * Capacity 59 is the exact output length: 21 chars for "GeneratedJsonAdapter(", 37 for the
     * class name and 1 for ')'.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("DocumentListResponse.DocumentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DocumentListResponse.DocumentResponse {
        // Every local starts as null so that, after the loop, null on a required field means the
        // key never appeared; an explicit JSON null on a required key is rejected earlier by
        // unexpectedNull.
        var id: Long? = null
        var status: DocumentTypeListResponse.DocumentStatus? = null
        var dateUpload: Long? = null
        var type: DocumentListResponse.TypeResponse? = null
        var isReplaceable: Boolean? = null
        var documentNumber: String? = null
        var dateExpire: Long? = null
        var comment: String? = null
        reader.beginObject()
        // A key repeated in the object is read again, and the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    documentNumber = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    status = documentStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }

                3 -> {
                    dateUpload = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dateUpload", "dateUpload", reader)
                }

                4 -> {
                    dateExpire = nullableLongAdapter.fromJson(reader)
                }

                5 -> {
                    type = typeResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                6 -> {
                    isReplaceable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isReplaceable", "isReplaceable", reader)
                }

                7 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are consumed, name then value, so the loop can move on; for
                    // example an extra "size": 10 is simply dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys (id, status, dateUpload, type, isReplaceable) raise
        // missingProperty here, after endObject; absent optional keys stay null.
        return DocumentListResponse.DocumentResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            documentNumber = documentNumber,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            dateUpload = dateUpload ?: throw Util.missingProperty("dateUpload", "dateUpload", reader),
            dateExpire = dateExpire,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            isReplaceable = isReplaceable ?: throw Util.missingProperty("isReplaceable", "isReplaceable", reader),
            comment = comment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DocumentListResponse.DocumentResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eight names are written even when optional values are null; whether those pairs
        // appear then depends on the writer's serializeNulls setting.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("documentNumber")
        nullableStringAdapter.toJson(writer, value_.documentNumber)
        writer.name("status")
        documentStatusAdapter.toJson(writer, value_.status)
        writer.name("dateUpload")
        longAdapter.toJson(writer, value_.dateUpload)
        writer.name("dateExpire")
        nullableLongAdapter.toJson(writer, value_.dateExpire)
        writer.name("type")
        typeResponseAdapter.toJson(writer, value_.type)
        writer.name("isReplaceable")
        booleanAdapter.toJson(writer, value_.isReplaceable)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
