/*
 * Models the applicant status reply as one nullable status on top of the BaseResponse fields.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import network.BaseResponse

@JsonClass(generateAdapter = true)
data class SumSubApplicantStatusResponse(
    @Json(name = "status") val status: Status?
) : BaseResponse() {
    /**
     * Each constant is read and written as the string in its annotation, so DOCUMENT_REQUESTED
     * maps to "documents_requested".
     */
    enum class Status {
        @Json(name = "does_not_exist") DOES_NOT_EXIST,
        @Json(name = "documents_requested") DOCUMENT_REQUESTED,
        @Json(name = "pending") PENDING,
        @Json(name = "resubmission_requested") RESUBMISSION_REQUESTED,
        @Json(name = "approved") APPROVED,
        @Json(name = "rejected_final") REJECTED_FINAL,
        @Json(name = "on_hold") ON_HOLD
    }
}
