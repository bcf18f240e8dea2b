/*
 * Wraps the list of client answers found under the JSON key "answers".
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StockQuestionnaireClientAnswers(
    @Json(name = "answers") val answers: List<StockQuestionClientAnswer>,
)
