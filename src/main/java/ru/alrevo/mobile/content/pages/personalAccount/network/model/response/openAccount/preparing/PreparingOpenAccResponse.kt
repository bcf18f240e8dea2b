package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing

import com.google.gson.annotations.SerializedName

/**
 * The account types a client may open, as the server lists them before an account is opened.
 */
data class PreparingOpenAccResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("data") val data: Data?
)
