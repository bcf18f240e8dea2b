/*
 * Models a client-info reply whose payload sits under "data", alongside the status fields from
 * BaseResponse. Moshi generates adapters for both the outer and nested classes.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.BaseResponse

@JsonClass(generateAdapter = true)
data class ClientInfoResponse(
    @Json(name = "data")
    val data: Data?
) : BaseResponse() {
    /**
     * Every field is nullable, so missing keys parse as null. Note that balance is a Double while
     * bonusBalance is an Int, so a fractional bonus value fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "clientId")
        val clientId: String?,
        @Json(name = "firstName")
        val firstName: String?,
        @Json(name = "lastName")
        val lastName: String?,
        @Json(name = "status")
        val status: String?,
        @Json(name = "balance")
        val balance: Double?,
        @Json(name = "bonusBalance")
        val bonusBalance: Int?,
        @Json(name = "isRAFAvailable")
        val isRAFAvailable: Boolean?,
        @Json(name = "isStocksTradingInUsersCountryAllowed")
        val isStocksTradingInUsersCountryAllowed: Boolean?,
        @Json(name = "isStockTradingAvailable")
        val isStockTradingAvailable: Boolean?,
        @Json(name = "verificationStatus")
        val verificationStatus: String?,
        @Json(name = "isStockCFDFilled")
        val isStockCFDFilled: Boolean?,
    )
}
