/*
 * Pairs leverage bounds with a list of spread values; SpecificationX has the same leverages field
 * without spread.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing

import com.google.gson.annotations.SerializedName

data class Specification(
    @SerializedName("leverages") val leverages: Leverages?,
    @SerializedName("spread") val spread: List<Double>?
)
