/*
 * Models a Gson-parsed reply whose data object splits accounts into standard and special lists.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

data class TransitoryAccountsResponse(
    @SerializedName("data")
    val data: AccountList?
) {
    /**
     * Either list is null when its key is absent.
     */
    data class AccountList(
        @SerializedName("standard")
        val standard: List<Account>?,
        @SerializedName("special")
        val special: List<Account>?,
    )

    /**
     * Unlike number, currency and balance are declared non-null.
     */
    data class Account(
        @SerializedName("number")
        val number: String?,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("balance")
        val balance: Float
    )
}
