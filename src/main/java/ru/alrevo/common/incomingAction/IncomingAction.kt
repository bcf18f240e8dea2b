/*
 * Gson model of an incoming action with a map payload, from which SdkActionHandler reads proxy
 * settings.
 */
package ru.alrevo.common.incomingAction

import com.google.gson.annotations.SerializedName
import ru.alrevo.common.incomingAction.base.IIncomingAction

data class IncomingAction(
    @SerializedName("action")
    var action: String?,
    @SerializedName("auth_token")
    var authToken: String?,
    @SerializedName("payload")
    var payload: HashMap<String, Any>?
) : IIncomingAction
