/*
 * Maps an authorization error response with an error value, its message text and a success flag,
 * all three required.
 */
package ru.alrevo.payment.model.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthError(
    @Expose
    @SerializedName("error")
    var error: String,
    @Expose
    @SerializedName("text")
    var text: String,
    @Expose
    @SerializedName("success")
    var success: Boolean
)
