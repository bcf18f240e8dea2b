/*
 * Reads and writes a DocumentTypeListResponse.DocumentTypesGroupResponse, which pairs a FlowAlias
 * with its list of document types. The JSON key types maps to the model property documentTypes.
 * List elements are handled by the adapter Moshi resolves for DocumentTypeResponse, so each
 * element's required fields are checked there and a bad element fails the whole group. Both keys
 * are required and must not be null.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DocumentTypeListResponse_DocumentTypesGroupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentTypeListResponse.DocumentTypesGroupResponse>() {
    /**
     * Index 0 is flowAlias and index 1 is types, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flowAlias", "types")

    private val flowAliasAdapter: JsonAdapter<DocumentTypeListResponse.FlowAlias> =
            moshi.adapter<DocumentTypeListResponse.FlowAlias>(DocumentTypeListResponse.FlowAlias::class.java,
            emptySet(), "flowAlias")

    /**
     * MutableList and List are the same java.util.List at runtime, so this adapter serves the
     * List-typed property.
     */
    private val listOfDocumentTypeResponseAdapter:
            JsonAdapter<List<DocumentTypeListResponse.DocumentTypeResponse>> =
            moshi.adapter<List<DocumentTypeListResponse.DocumentTypeResponse>>(Types.newParameterizedType(
            MutableList::class.java, DocumentTypeListResponse.DocumentTypeResponse::class.java),
            emptySet(), "documentTypes")

    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("DocumentTypeListResponse.DocumentTypesGroupResponse").append(')')
    }

    /**
     * An empty array [] is accepted and yields an empty list. Only a null or absent types fails,
     * and the error names both the property documentTypes and the JSON key types.
     */
    override fun fromJson(reader: JsonReader): DocumentTypeListResponse.DocumentTypesGroupResponse {
        var flowAlias: DocumentTypeListResponse.FlowAlias? = null
        var documentTypes: List<DocumentTypeListResponse.DocumentTypeResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> flowAlias = flowAliasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flowAlias",
                        "flowAlias", reader)
                // The error gives the Kotlin name first and the JSON key second, so a failure can
                // be traced in either the model or the payload.
                1 -> documentTypes = listOfDocumentTypeResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("documentTypes", "types", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DocumentTypeListResponse.DocumentTypesGroupResponse(
            flowAlias = flowAlias ?: throw Util.missingProperty("flowAlias", "flowAlias", reader),
            documentTypes = documentTypes ?: throw Util.missingProperty("documentTypes", "types",
                    reader)
        )
    }

    /**
     * Writes the list under types, the key fromJson reads, so a round trip keeps the group intact.
     */
    override fun toJson(writer: JsonWriter, value: DocumentTypeListResponse.DocumentTypesGroupResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flowAlias")
        flowAliasAdapter.toJson(writer, value.flowAlias)
        writer.name("types")
        listOfDocumentTypeResponseAdapter.toJson(writer, value.documentTypes)
        writer.endObject()
    }
}
