/*
 * Moshi model for an auth reply carrying a nullable token plus the status fields inherited from
 * BaseResponse.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.BaseResponse

@JsonClass(generateAdapter = true)
data class AuthTokenResponse(
    @Json(name = "token")
    val token: String?,
) : BaseResponse()
