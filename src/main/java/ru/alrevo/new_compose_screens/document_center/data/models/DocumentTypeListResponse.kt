/*
 * Models the JSON reply that lists document types grouped by flow alias. Each type may carry the
 * uploaded document, with its status, dates and comment. Moshi builds adapters for the annotated
 * classes, and the enums are read by their constant names.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.BaseResponse

@JsonClass(generateAdapter = true)
data class DocumentTypeListResponse(
    @Json(name = "documentTypes") val documentTypesGroups: List<DocumentTypesGroupResponse>?
): BaseResponse() {

    @JsonClass(generateAdapter = true)
    data class DocumentTypesGroupResponse(
        @Json(name = "flowAlias") val flowAlias: FlowAlias,
        @Json(name = "types") val documentTypes: List<DocumentTypeResponse>
    )

    @JsonClass(generateAdapter = true)
    data class DocumentTypeResponse(
        @Json(name = "id") val id: Long,
        @Json(name = "typeName") val typeName: String,
        @Json(name = "typeAlias") val typeAlias: String,
        @Json(name = "description") val description: String,
        @Json(name = "isActive") val isActive: Boolean?,
        @Json(name = "fileUrl") val fileURL: String?,
        @Json(name = "document") val document: DocumentResponse?
    )

    /**
     * Moshi's standard enum adapter rejects any flowAlias value other than these three names and
     * fails the whole parse.
     */
    enum class FlowAlias {
        PROFILE,
        PAYMENT,
        OTHER
    }

    /**
     * Nested in DocumentTypeResponse.document, which is nullable, so a type can arrive without a
     * document.
     */
    @JsonClass(generateAdapter = true)
    data class DocumentResponse(
        @Json(name = "id") val id: Long,
        @Json(name = "documentNumber") val documentNumber: String?,
        @Json(name = "status") val status: DocumentStatus,
        @Json(name = "dateUpload") val dateUpload: Long,
        @Json(name = "dateExpire") val dateExpire: Long?,
        @Json(name = "isReplaceable") val isReplaceable: Boolean,
        @Json(name = "comment") val comment: String?
    )

    /**
     * An unlisted status string fails parsing in the same way as an unknown FlowAlias.
     */
    enum class DocumentStatus {
        EXPIRED,
        PROCESSING,
        APPROVED,
        REJECTED,
        ADDITIONAL_INFO_REQUIRED
    }

}
