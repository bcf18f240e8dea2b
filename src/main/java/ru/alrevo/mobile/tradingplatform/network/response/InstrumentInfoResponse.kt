/*
 * Models the JSON for one instrument: a required id, enabled flag and toDay number, plus optional
 * currency images, type, sort metrics and localized name. Each nested object is its own data
 * class.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonClass

/**
 * Only id, enabled and toDay are non-null, so JSON must supply them; every other field may be
 * absent or null.
 */
@JsonClass(generateAdapter = true)
data class InstrumentInfoResponse(
    val id: String,
    val enabled: Boolean,
    val currencies: CurrenciesGroup?,
    val toDay: Float,
    val type: Type?,
    val sorts: Sort?,
    val localizedName: String?,
) {
    @JsonClass(generateAdapter = true)
    data class CurrenciesGroup(
        val to: Currency?,
        val from: Currency?,
    )

    @JsonClass(generateAdapter = true)
    data class Currency(
        val image: String,
    )

    @JsonClass(generateAdapter = true)
    data class Sort(
        val popularity: Int?,
        val volatility: Double?,
    )

    @JsonClass(generateAdapter = true)
    data class Type(
        val id: String?,
        val title: String?,
    )
}
