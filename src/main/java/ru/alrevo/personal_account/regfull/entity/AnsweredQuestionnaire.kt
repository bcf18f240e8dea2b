/*
 * Wraps the client's answers as a JSON object holding one answers list.
 */
package ru.alrevo.personal_account.regfull.entity

import com.google.gson.annotations.SerializedName

class AnsweredQuestionnaire(
    @SerializedName("answers")
    val answers: List<ClientAnswer>
)
