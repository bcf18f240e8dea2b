/*
 * Holds the token reply: an optional id and token pair under data, an optional support email, and
 * the BaseResponse fields.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import network.BaseResponse

@JsonClass(generateAdapter = true)
data class SumSubTokenResponse(
    @Json(name = "data") val data: SumSubToken?,
    @Json(name = "supportEmail") val supportEmail: String?
) : BaseResponse() {
    @JsonClass(generateAdapter = true)
    data class SumSubToken(
        @Json(name = "id") val id: String? = "",
        @Json(name = "token") val token: String? = ""
    )
}
