/*
 * Stored display settings of one FibExpansion line, with a Moshi JSON adapter generated; isExpand
 * may be absent.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FibExpansionLineStorageModel(
    val title: String,
    val colorIndex: Int,
    val lineThickness: String,
    val isChecked: Boolean,
    val isExpand: Boolean? = null
)
