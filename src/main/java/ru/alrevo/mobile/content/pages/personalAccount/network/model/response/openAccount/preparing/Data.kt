/*
 * Top-level payload of the account-opening preparation response, grouping account groups and
 * contests with the boolean read from hasMql5Account.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("accountGroups") val accountGroups: List<AccountGroup>?,
    @SerializedName("contests") val contests: List<Contest>?,
    @SerializedName("hasMql5Account") val hasMql5Account: Boolean?
)
