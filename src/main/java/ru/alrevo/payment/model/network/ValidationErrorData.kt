/*
 * Holds a validation error read from JSON by Gson, which fills the fields from the code, message
 * and messages keys.
 */
package ru.alrevo.payment.model.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only messages has no default, so code that builds this by hand must supply it.
 */
data class ValidationErrorData(
    @SerializedName("code")
    @Expose
    var code: String = "",
    @SerializedName("message")
    @Expose
    var message: String = "",
    @SerializedName("messages")
    @Expose
    var messages: Messages
)
