/*
 * Models the JSON of a document list for Moshi. The outer response holds a nullable list, and each
 * entry carries its status, upload and expiry values, a type, and a replaceable flag. Error,
 * success and text come from BaseResponse.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import network.BaseResponse

/**
 * The documents list is null when the key is absent or explicitly null, so callers must handle
 * null separately from an empty list.
 */
@JsonClass(generateAdapter = true)
data class DocumentListResponse(
    @Json(name = "documents")
    val documents: List<DocumentResponse>?,
) : BaseResponse() {
    /**
     * Fields without ? are required, so parsing fails if id, status, dateUpload, type or
     * isReplaceable is missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class DocumentResponse(
        @Json(name = "id")
        val id: Long,
        @Json(name = "documentNumber")
        val documentNumber: String?,
        @Json(name = "status")
        val status: DocumentTypeListResponse.DocumentStatus,
        @Json(name = "dateUpload")
        val dateUpload: Long,
        @Json(name = "dateExpire")
        val dateExpire: Long?,
        @Json(name = "type")
        val type: TypeResponse,
        @Json(name = "isReplaceable")
        val isReplaceable: Boolean,
        @Json(name = "comment")
        val comment: String?,
    )

    /**
     * Both the alias and the display name are required strings.
     */
    @JsonClass(generateAdapter = true)
    data class TypeResponse(
        @Json(name = "typeAlias")
        val typeAlias: String,
        @Json(name = "typeName")
        val typeName: String,
    )
}
