/*
 * Models a code request response, where only success and text default to null when their keys are
 * missing.
 */
package ru.alrevo.new_compose_screens.authorization.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCodeResponse(
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "error") val error: String?,
    @Json(name = "errorCode") val errorCode: String?,
    @Json(name = "timer") val timer: Timer?,
    @Json(name = "params") val params: CodeParams?
)
