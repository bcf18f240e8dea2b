/*
 * Describes the JSON shape of a paged trading-accounts reply for Moshi's generated adapters,
 * adding its payload to the fields BaseResponse supplies.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonClass

import network.BaseResponse

@JsonClass(generateAdapter = true)
data class TradingAccountsResponse(
    val data: AccountList?
) : BaseResponse() {

    @JsonClass(generateAdapter = true)
    data class AccountList(
        val items: List<Account>?,
        val totalCount: Int?,
        val pageCount: Int?,
        val page: Int?,
        val perPage: Int?,
    )

    /**
     * Currency alone is non-nullable here, so parsing fails for an account whose currency is
     * missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class Account(
        val number: String?,
        val accountTypeDisplayName: String?,
        val platformType: String?,
        val isTradingInAppEnable: Boolean?,
        val platformDisplayName: String?,
        val serverDisplayName: String?,
        val isDemo: Boolean?,
        val currency: String,
        val isShownAtMainPage: Boolean?,
        val minDeposit: Long?,
        val leverage: Long?,
        val leveragesList: List<Int>?,
        val equity: Double?,
        val equityString: String?,
        val balance: Double?,
        val isActive: Boolean?,
    )
}
