/*
 * Holds the required isRegFull flag, read from the JSON key of the same name, alongside what
 * BaseResponse provides.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.BaseResponse

@JsonClass(generateAdapter = true)
data class QuestionnaireResponse(
    @Json(name = "isRegFull")
    val isRegFull: Boolean
) : BaseResponse()
