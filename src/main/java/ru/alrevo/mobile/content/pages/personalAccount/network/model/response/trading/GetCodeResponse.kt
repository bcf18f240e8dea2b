/*
 * Reads only a success flag from the reply; Gson ignores any other keys.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading

import com.google.gson.annotations.SerializedName

data class GetCodeResponse(
    @SerializedName("success")
    var success: Boolean?
)
