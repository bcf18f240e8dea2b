/*
 * Gson-decoded model of an account info reply. The JSON object under the "data" key becomes the
 * nested AccountInfo. The response class adds nothing beyond BaseResponse. Every property is
 * optional, so a reply without "data" leaves accountInfo null.
 */
package ru.alrevo.mobile.domain.model.account

import com.google.gson.annotations.SerializedName

import network.BaseResponse

class AccountInfoResponse(
    @SerializedName("data")
    val accountInfo: AccountInfo? = null
) : BaseResponse() {
    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor
     * that Gson can call. Keys absent from the JSON then keep these defaults: a body without
     * "isTinRequired" or "verificationStatus" yields false and AccountVerificationStatus.UNKNOWN.
     * The "phone" key is read into phoneNumber, while all other properties keep their JSON names.
     */
    data class AccountInfo(
        @SerializedName("isStocksTradingInUsersCountryAllowed")
        val isStocksTradingInUsersCountryAllowed: Boolean? = null,
        @SerializedName("isStockTradingAvailable")
        val isStockTradingAvailable: Boolean? = null,
        @SerializedName("isStockCFDFilled")
        val isStockCFDFilled: Boolean? = null,
        @SerializedName("tin")
        val tin: String? = null,
        @SerializedName("isTinRequired")
        val isTinRequired: Boolean = false,
        @SerializedName("tinCountry")
        val tinCountry: String? = null,
        @SerializedName("clientId")
        val clientId: String? = null,
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("passportSerial")
        val passportSerial: String? = null,
        @SerializedName("phone")
        val phoneNumber: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("balance")
        val balance: Double? = null,
        @SerializedName("bonusBalance")
        val bonusBalance: Int? = null,
        @SerializedName("isRegFull")
        val isRegFull: Boolean? = null,
        @SerializedName("isRAFAvailable")
        val isRAFAvailable: Boolean? = null,
        @SerializedName("verificationStatus")
        val verificationStatus: AccountVerificationStatus = AccountVerificationStatus.UNKNOWN
    )
}
