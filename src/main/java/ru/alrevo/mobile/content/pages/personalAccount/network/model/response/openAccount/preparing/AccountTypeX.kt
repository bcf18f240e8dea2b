/*
 * Gson fills a name and a nullable list of currency strings, and either may be null when absent.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing

import com.google.gson.annotations.SerializedName

data class AccountTypeX(
    @SerializedName("name")
    val name: String?,
    @SerializedName("currencies")
    val currencies: List<String>?
)
