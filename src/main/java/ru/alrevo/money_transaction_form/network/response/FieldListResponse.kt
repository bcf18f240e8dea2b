package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of multiform/fields/list: the additional fields of a transfer method, keyed by field name.
 */
data class FieldListResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("fields") val fields: Map<String, Field>?
) {
    /**
     * One field as the server describes it. The flags (isRequired, isShowInSummary, toUpperCase)
     * come as text, "1" meaning yes; position comes as text too.
     */
    data class Field(
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("label") val label: String?,
        @SerializedName("help") val help: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("placeholder") val placeholder: String?,
        @SerializedName("position") val position: String?,
        @SerializedName("isRequired") val isRequired: String?,
        @SerializedName("isShowInSummary") val isShowInSummary: String?,
        @SerializedName("toUpperCase") val toUpperCase: String?,
        @SerializedName("valueType") val valueType: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("error") val error: String?,
        @SerializedName("constraint") val constraint: List<String>?,
        @SerializedName("possibleValues") val possibleValues: List<Value>?,
        @SerializedName("valuesToShowChildren") val valuesToShowChildren: List<String>?,
        @SerializedName("children") val children: Map<String, Field>?
    )

    /**
     * One choice of a select field.
     */
    data class Value(
        @SerializedName("value") val value: String?,
        @SerializedName("label") val label: String?
    )
}
