/*
 * Lists the actions an answer may carry, mapped from lowercase JSON strings.
 */
package ru.alrevo.personal_account.regfull.entity

import com.google.gson.annotations.SerializedName

enum class AnswerActionType {
    @SerializedName("close")
    CLOSE,
    @SerializedName("trading")
    TRADING,
    UNKNOWN
}
