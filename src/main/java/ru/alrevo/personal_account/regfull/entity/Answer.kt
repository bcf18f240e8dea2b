/*
 * Gson-mapped answer option for a question, with its display text, its order, the optional id of a
 * question to show, an analytics code and an action.
 */
package ru.alrevo.personal_account.regfull.entity

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("answer_id")
    val answerId: Int = 0,
    @SerializedName("answer_text")
    val answerText: String = "",
    @SerializedName("sequence")
    val sequence: Int = 0,
    @SerializedName("show_question_id")
    val show_question_id: Int?,
    @SerializedName("analytics_event_code")
    val analyticsEventCode: String = "",
    @SerializedName("action")
    val action: AnswerActionType = AnswerActionType.UNKNOWN,
    private val value: String? = ""
)
