/*
 * Gson model for an authorization token response: a success flag and a token, both nullable.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models

import com.google.gson.annotations.SerializedName

data class PersonalAccAuthorizationToken(
    @SerializedName("success")
    var success: Boolean?,

    @SerializedName("token")
    var token: String?
)
