/*
 * Gson model of the token reply: a success flag, plus token data and a support email, both
 * nullable.
 */
package ru.alrevo.documents.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubSubTokenResponse (
        @Expose
        @SerializedName("success")
        var success: Boolean,
        @Expose
        @SerializedName("data")
        var data: SubSubToken?,
        @Expose
        @SerializedName("supportEmail")
        var supportEmail: String?
)
