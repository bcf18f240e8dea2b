/*
 * Extends the shared Response with authorization fields that Gson fills from the JSON keys named
 * in the annotations. equals and hashCode compare captcha, unique, remain, clientData, timer,
 * params and codeRequired. They leave out loginUrl and the inherited success, error and text
 * fields.
 */
package ru.alrevo.personal_account.components.authorization.common.network.response

import com.google.gson.annotations.SerializedName
import ru.alrevo.personal_account.components.authorization.common.network.auth.response.Timer

class AuthResponse : Response() {
    val captcha = ""
    val unique = ""
    /**
     * Starts at -1 until some value is set.
     */
    val remain = -1
    @SerializedName("client_data")
    var clientData: ClientData? = null
        private set
    @SerializedName("timer")
    var timer: Timer? = null
    @SerializedName("params")
    var params: Params? = null
        private set
    @SerializedName("code_required")
    var codeRequired: Boolean? = null
        private set

    /**
     * Read from the trading_system_unique key despite the property's name, and ignored by equals
     * and hashCode.
     */
    @SerializedName("trading_system_unique")
    var loginUrl: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthResponse) return false

        if (captcha != other.captcha) return false
        if (unique != other.unique) return false
        if (remain != other.remain) return false
        if (clientData != other.clientData) return false
        if (timer != other.timer) return false
        if (params != other.params) return false
        if (codeRequired != other.codeRequired) return false

        return true
    }

    override fun hashCode(): Int {
        var result = captcha.hashCode()
        result = 31 * result + unique.hashCode()
        // remain is an Int, so it is added as is rather than through hashCode.
        result = 31 * result + remain
        // A null field adds 0, so responses that lack the same fields hash alike.
        result = 31 * result + (clientData?.hashCode() ?: 0)
        result = 31 * result + (timer?.hashCode() ?: 0)
        result = 31 * result + (params?.hashCode() ?: 0)
        result = 31 * result + (codeRequired?.hashCode() ?: 0)
        return result
    }

}
