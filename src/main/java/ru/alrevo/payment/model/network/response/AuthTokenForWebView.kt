/*
 * Gson response giving a success flag and a token string, neither of which has a default value.
 */
package ru.alrevo.payment.model.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthTokenForWebView(
    @Expose
    @SerializedName("success")
    var success: Boolean,
    @Expose
    @SerializedName("token")
    var token: String
)
