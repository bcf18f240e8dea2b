/*
 * Describes one questionnaire question as Gson reads it: the screen it belongs to and its title,
 * its order, label and tooltip, its input type, its required and hidden flags, an optional regex
 * check with its error message, prefilled values and its answer options.
 */
package ru.alrevo.personal_account.regfull.entity

import com.google.gson.annotations.SerializedName

/**
 * answers is the only mutable field, so the option list can be replaced after parsing;
 * relatedQuestion is kept as a string, while Answer refers to another question by integer id.
 */
data class Question(
    @SerializedName("screen")
    val screen: Int = 0,
    @SerializedName("screen_title")
    val screenTitle: String = "",
    @SerializedName("label")
    val label: String = "",
    @SerializedName("question_id")
    val questionId: Int = 0,
    @SerializedName("sequence")
    val sequence: Int = 0,
    @SerializedName("tooltip")
    val tooltip: String = "",
    @SerializedName("required")
    val isRequired: Boolean = false,
    @SerializedName("type")
    val questionType: QuestionType = QuestionType.UNKNOWN,
    @SerializedName("hidden")
    val isHidden: Boolean = false,
    @SerializedName("regex")
    val regex: String? = "",
    @SerializedName("regex_error_message")
    val regexErrorMessage: String? = "",
    @SerializedName("prefilled_id")
    val prefilledId: Int = 0,
    @SerializedName("prefilled_text")
    val prefilledText: String = "",
    @SerializedName("answers")
    var answers: List<Answer> = ArrayList(),
    @SerializedName("question_code")
    val questionCode: String? = "",
    @SerializedName("related_question")
    val relatedQuestion: String? = ""
)
