/*
 * Body of a document-upload response. Its optional "data" object carries the list of created
 * document ids, and its other fields come from BaseResponse.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.BaseResponse

@JsonClass(generateAdapter = true)
data class UploadDocumentsResponse(
    @Json(name = "data") val data: CreatedDocumentsIds?
) : BaseResponse() {

    @JsonClass(generateAdapter = true)
    data class CreatedDocumentsIds(
        @Json(name = "documentId") val documentId: List<Long>
    )
}
