/*
 * Gson fills a named group nesting AccountType entries, and all of its properties are nullable.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing

import com.google.gson.annotations.SerializedName

/**
 * emptyMessage is typed Any?, so Gson stores whatever JSON shape arrives there.
 */
data class AccountGroup(
    @SerializedName("name")
    val name: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("accountTypes")
    val accountTypes: List<AccountType>?,
    @SerializedName("emptyMessage")
    val emptyMessage: Any?
)
