/*
 * Minimum and maximum leverage bounds, both nullable, nested inside Specification and
 * SpecificationX.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing

import com.google.gson.annotations.SerializedName

data class Leverages(
    @SerializedName("min") val min: Double?,
    @SerializedName("max") val max: Double?
)
