/*
 * Holds one client answer to a question; only questionId is required, and the three snake_case
 * keys may be absent.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StockQuestionClientAnswer(
    @Json(name = "question_id")
    var questionId: Int,

    @Json(name = "question_code")
    var questionCode: String? = null,

    @Json(name = "answer_id")
    var answerId: Int? = null,

    @Json(name = "answer_text")
    var answerText: String? = null
)
