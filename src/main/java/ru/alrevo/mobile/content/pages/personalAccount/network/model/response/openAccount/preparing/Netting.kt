/*
 * Describes one account variant parsed by Gson: display texts, demo and agreement flags, allowed
 * currency codes, a SpecificationX carrying leverage bounds, and a list of TradingRequirement
 * entries.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so callers can reassign them after parsing, unlike the val-based Contest,
 * Data and Leverages.
 */
data class Netting(
    @SerializedName("optionalDisplayName") var optionalDisplayName: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("displayName") var displayName: String?,
    @SerializedName("viewName") var viewName: String?,
    @SerializedName("isDemo") var isDemo: Boolean?,
    @SerializedName("currencies") var currencies: List<String>?,
    @SerializedName("isAgreementRequired") var isAgreementRequired: Boolean?,
    @SerializedName("platformName") var platformName: String?,
    @SerializedName("specification") var specification: SpecificationX?,
    @SerializedName("tradingRequirements") var tradingRequirements: List<TradingRequirement>?
)
