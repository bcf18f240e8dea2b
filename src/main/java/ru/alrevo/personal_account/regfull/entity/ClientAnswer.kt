/*
 * Holds one client reply, keyed by question id and code; answerId and answerText are mutable and
 * start null, so either can be filled later.
 */
package ru.alrevo.personal_account.regfull.entity

import com.google.gson.annotations.SerializedName

data class ClientAnswer(
    @SerializedName("question_id")
    val questionId: Int = 0,
    @SerializedName("question_code")
    val questionCode: String? = "",
    @SerializedName("answer_id")
    var answerId: Int? = null,
    @SerializedName("answer_text")
    var answerText: String? = null
)
