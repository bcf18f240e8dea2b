/*
 * Lists the input kinds a question can have, mapped from JSON type strings.
 */
package ru.alrevo.personal_account.regfull.entity

import com.google.gson.annotations.SerializedName

enum class QuestionType {
    @SerializedName("input_field")
    INPUT_FIELD,
    @SerializedName("radiobox")
    RADIO_BOX,
    @SerializedName("selectbox")
    SELECT_BOX,
    @SerializedName("date")
    DATE,
    @SerializedName("checkbox")
    CHECK_BOX,
    @SerializedName("alert")
    ALERT,
    /**
     * Has no JSON name of its own; Question uses it as its default type.
     */
    UNKNOWN
}
