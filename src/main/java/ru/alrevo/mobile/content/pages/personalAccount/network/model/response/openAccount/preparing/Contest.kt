/*
 * Holds one contest entry from the account-opening preparation response, which Gson fills from the
 * JSON keys named in each SerializedName annotation.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null when its key is missing from the
 * JSON.
 */
data class Contest(
    @SerializedName("alias") val alias: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("accountTypes") val accountTypes: List<AccountTypeX>?,
    @SerializedName("defaultAccountType") val defaultAccountType: String?,
    @SerializedName("defaultAccountPlatformType") val defaultAccountPlatformType: String?,
    @SerializedName("canUsedOpenAccount") val canUsedOpenAccount: Boolean?,
    @SerializedName("hasOpenRegistration") val hasOpenRegistration: Boolean?
)
