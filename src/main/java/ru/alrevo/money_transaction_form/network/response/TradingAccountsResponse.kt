/*
 * Models the JSON reply that lists trading accounts, for parsing with Gson. A top-level data
 * object wraps an item list and its counters, and each item is one account. Each @SerializedName
 * ties a property to its JSON key, so properties can be renamed without changing parsing.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

data class TradingAccountsResponse(
    @SerializedName("data")
    val data: AccountList?
) {

    /**
     * Every field is nullable, so a missing items key or counter arrives as null rather than an
     * empty list or zero.
     */
    data class AccountList(
        @SerializedName("items")
        val items: List<Account>?,
        @SerializedName("totalCount")
        val totalCount: Int?,
        @SerializedName("pageCount")
        val pageCount: Int?,
        @SerializedName("page")
        val page: Int?,
        @SerializedName("perPage")
        val perPage: Int?
    )

    /**
     * Only currency and balance are non-null, so callers read them without checks. Equity comes
     * both as a Float and as a separate ready-made string.
     */
    data class Account(
        @SerializedName("number")
        val number: String?,
        @SerializedName("accountTypeDisplayName")
        val accountTypeDisplayName: String?,
        @SerializedName("platformType")
        val platformType: String?,
        @SerializedName("isTradingInAppEnable")
        val isTradingInAppEnable: Boolean?,
        @SerializedName("platformDisplayName")
        val platformDisplayName: String?,
        @SerializedName("serverDisplayName")
        val serverDisplayName: String?,
        @SerializedName("isDemo")
        val isDemo: Boolean?,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("isShownAtMainPage")
        val isShownAtMainPage: Boolean?,
        @SerializedName("minDeposit")
        val minDeposit: Long?,
        @SerializedName("leverage")
        val leverage: Long?,
        @SerializedName("leveragesList")
        val leveragesList: List<Int>?,
        @SerializedName("equity")
        val equity: Float?,
        @SerializedName("equityString")
        val equityString: String?,
        @SerializedName("balance")
        val balance: Float
    )
}
