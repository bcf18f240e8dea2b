/*
 * Lists instrument groups; every group requires a non-null name and localized name.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstrumentGroupsResponse(
    val groups: List<Group>,
) {
    @JsonClass(generateAdapter = true)
    data class Group(
        val name: String,
        val localizedName: String,
    )
}
