/*
 * Leverage-only specification referenced by Netting, with a mutable var property.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing

import com.google.gson.annotations.SerializedName

data class SpecificationX(
    @SerializedName("leverages") var leverages: Leverages?
)
