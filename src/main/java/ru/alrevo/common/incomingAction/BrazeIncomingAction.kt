/*
 * Gson model for an incoming action whose payload stays a raw string, mapped from snake_case JSON
 * keys.
 */
package ru.alrevo.common.incomingAction

import com.google.gson.annotations.SerializedName
import ru.alrevo.common.incomingAction.base.IIncomingAction

data class BrazeIncomingAction(
    @SerializedName("action")
    var action: String?,
    @SerializedName("auth_token")
    var authToken: String?,
    @SerializedName("payload")
    var payload: String?
) : IIncomingAction
