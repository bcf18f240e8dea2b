/*
 * Holds client profile fields mapped from snake_case JSON keys. Each field defaults to an empty
 * string, so every constructor argument is optional, and data-class equality compares all of them.
 */
package ru.alrevo.personal_account.components.authorization.common.network.response

import com.google.gson.annotations.SerializedName

data class ClientData(
        @SerializedName("client_id") val clientId: String = "",
        @SerializedName("client_name") val clientName: String = "",
        @SerializedName("client_name_original") val clientNameOriginal: String = "",
        @SerializedName("email") val email: String = "",
        @SerializedName("mobile_phone") val mobilePhone: String = "",
        @SerializedName("date_reg") val dateReg: String = "") {

        companion object {
                val KEY = Companion.toString()
        }
}
