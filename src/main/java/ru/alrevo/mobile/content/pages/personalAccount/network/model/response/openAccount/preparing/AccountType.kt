/*
 * Gson fills one account type record, including nested Specification, Netting and
 * TradingRequirement objects and a list of currency strings.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key such as isDemo or isAgreementRequired reads as
 * null, and callers must decide whether null means false; currencies may be null as well as empty.
 */
data class AccountType(
    @SerializedName("optionalDisplayName")
    val optionalDisplayName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("viewName")
    val viewName: String?,
    @SerializedName("isDemo")
    val isDemo: Boolean?,
    @SerializedName("currencies")
    val currencies: List<String>?,
    @SerializedName("isAgreementRequired")
    val isAgreementRequired: Boolean?,
    @SerializedName("platformName")
    val platformName: String?,
    @SerializedName("specification")
    val specification: Specification?,
    @SerializedName("tradingRequirements")
    val tradingRequirements: List<TradingRequirement>?,
    @SerializedName("netting")
    val netting: Netting?,
    @SerializedName("isTradingInAppEnable")
    val isTradingInAppEnable: Boolean?
)
