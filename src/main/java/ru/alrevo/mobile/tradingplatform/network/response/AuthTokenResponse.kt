/*
 * Holds a nullable integer token list, endpoint strings and account id, extending BaseResponse.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonClass
import network.BaseResponse

@JsonClass(generateAdapter = true)
data class AuthTokenResponse(
    val token: List<Int>?,
    val endpoints: List<String>?,
    val accountId: String?,
) : BaseResponse()
