/*
 * Wraps the ValidationErrorData found under the JSON key error, plus a module name that defaults
 * to an empty string.
 */
package ru.alrevo.payment.model.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class CalcValidationError(
    @Expose
    @SerializedName("error")
    var errorData: ValidationErrorData,
    @Expose
    @SerializedName("module")
    var module: String = ""
)
