/*
 * Gson-mapped validation reply carrying a code, a message and a session id. Each of them is null
 * when its key is absent.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

data class ValidateResponse(
        @SerializedName("code")
        val code: Int?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("sessionId")
        val sessionId: String?
)
