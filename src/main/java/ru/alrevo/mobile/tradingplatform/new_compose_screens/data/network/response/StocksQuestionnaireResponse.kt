/*
 * Models the JSON body of a stocks questionnaire reply, which Moshi decodes through generated
 * adapters into a list of questions, each with its answer options, plus the answers the client
 * already gave. A missing key takes the Kotlin default written beside it, so lists come back empty
 * and ids come back -1. An explicit JSON null on a non-nullable property makes Moshi throw
 * instead.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import network.BaseResponse

/**
 * The two flags stay null when absent, so callers can tell a missing key from an explicit false.
 */
@JsonClass(generateAdapter = true)
class StocksQuestionnaireResponse(
    @Json(name = "questions") val questions: List<Question> = arrayListOf(),
    @Json(name = "client_answers") val clientAnswers: List<ClientAnswer> = arrayListOf(),
    @Json(name = "isRegFull") val isRegFull: Boolean? = null,
    @Json(name = "is_filled") val isFilled: Boolean? = null,
    ) : BaseResponse() {

    /**
     * The answers property is mutable, so the option list can be replaced after parsing without
     * copying the whole question.
     */
    @JsonClass(generateAdapter = true)
    data class Question(
        @Json(name = "screen")  val screen: Int = -1,
        @Json(name = "screen_title")  val screenTitle: String = "",
        @Json(name = "label")  val label: String? = "",
        @Json(name = "question_id")  val questionId: Int = -1,
        @Json(name = "sequence")  val sequence: Int = -1,
        @Json(name = "tooltip")  val tooltip: String? = "",
        @Json(name = "required")  val isRequired: Boolean = false,
        @Json(name = "type")  val questionType: QuestionType = QuestionType.UNKNOWN,
        @Json(name = "hidden")  val isHidden: Boolean = false,
        @Json(name = "regex")  val regex: String? = "",
        @Json(name = "regex_error_message")  val regexErrorMessage: String? = "",
        @Json(name = "prefilled_id")  val prefilledId: Int? = -1,
        @Json(name = "prefilled_text")  val prefilledText: String? = "",
        @Json(name = "answers")  var answers: List<Answer> = arrayListOf(),
        @Json(name = "question_code")  val questionCode: String? = "",
        @Json(name = "related_question")  val relatedQuestion: String? = "",
    )

    @JsonClass(generateAdapter = true)
    data class Answer(
        @Json(name = "answer_id") val answerId: Int = -1,
        @Json(name = "answer_text") val answerText: String = "",
        @Json(name = "sequence") val sequence: Int = -1,
        @Json(name = "show_question_id") val showQuestionId: Int? = -1,
        @Json(name = "show_question_list") val showQuestionList: List<Int>? = emptyList(),
        @Json(name = "analytics_event_code") val analyticsEventCode: String? = "",
        @Json(name = "action")  val action: AnswerActionType? = AnswerActionType.UNKNOWN,
    )

    /**
     * UNKNOWN has no JSON name, so it is reached only through the default on a missing action key.
     * An unrecognised action string makes Moshi's enum adapter throw.
     */
    enum class AnswerActionType {
        @Json(name = "close") CLOSE,
        @Json(name = "trading") TRADING,
        UNKNOWN,
    }

    /**
     * The answer id and text are mutable and start as null, so a client answer can be filled in
     * after decoding.
     */
    @JsonClass(generateAdapter = true)
    data class ClientAnswer(
        @Json(name = "question_id") val questionId: Int = -1,
        @Json(name = "question_code") val questionCode: String? = "",
        @Json(name = "answer_id") var answerId: Int? = null,
        @Json(name = "answer_text") var answerText: String? = null
    )

    /**
     * As with the action type, UNKNOWN covers only a missing type key, and an unrecognised type
     * string fails decoding.
     */
    enum class QuestionType {
        @Json(name = "input_field")  INPUT_FIELD,
        @Json(name = "radiobox")  RADIO_BOX,
        @Json(name = "selectbox")  SELECT_BOX,
        @Json(name = "date")  DATE,
        @Json(name = "checkbox")  CHECK_BOX,
        @Json(name = "alert")  ALERT,
        @Json(name = "info_block")  INFO_BLOCK,
        UNKNOWN
    }
}
