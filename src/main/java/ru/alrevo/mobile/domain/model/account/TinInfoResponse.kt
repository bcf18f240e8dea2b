/*
 * Gson model holding a tin, its country id and a list of countries, each with an id, name, code
 * and pattern.
 */
package ru.alrevo.mobile.domain.model.account

import com.google.gson.annotations.SerializedName

import network.BaseResponse

data class TinInfoResponse(
    @SerializedName("tin")
    val tin: String? = null,
    @SerializedName("tinCountryId")
    val tinCountryId: Int? = null,
    @SerializedName("countries")
    val countries: List<TinCountry>? = null
) : BaseResponse() {
    /**
     * The JSON key "regex" lands in regExp, and any field may be null.
     */
    data class TinCountry(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("regex")
        val regExp: String? = null
    )
}
