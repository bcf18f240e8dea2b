/*
 * Gson model for the token payload, which pairs an id string with a token string.
 */
package ru.alrevo.documents.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubSubToken(
        @Expose
        @SerializedName("id")
        var id: String,
        @Expose
        @SerializedName("token")
        var token: String
)
