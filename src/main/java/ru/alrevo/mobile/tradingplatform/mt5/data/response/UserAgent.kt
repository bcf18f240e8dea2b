/*
 * Holds one user-agent string, mapped to and from the JSON key "user_agent".
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAgent(
    @Json(name = "user_agent")
    val userAgent: String
)
