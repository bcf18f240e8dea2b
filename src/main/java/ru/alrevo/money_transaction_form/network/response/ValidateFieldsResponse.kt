/*
 * Gson-mapped body of a field validation reply: a success flag, the server's error text and error
 * value, and optional structured errors.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidateFieldsResponse(
    @Expose
    @SerializedName("success")
    var success: Boolean,
    @Expose
    @SerializedName("text")
    var serverErrorText: String,
    @Expose
    @SerializedName("error")
    var serverError: String,
    @SerializedName("errors")
    val errors: Errors?
) {
    /**
     * Per-field messages keyed by field name, plus transfer-check messages. Either may be null
     * when the key is absent.
     */
    data class Errors(
        @SerializedName("fields") val fields: Map<String, String>?,
        @SerializedName("check_transfer") val checkTransfer: List<String>?
    )
}
