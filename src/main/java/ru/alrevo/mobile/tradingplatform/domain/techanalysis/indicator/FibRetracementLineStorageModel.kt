/*
 * Holds one retracement line's saved settings, with lineThickness kept as text; isExpand is
 * optional and defaults to null.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FibRetracementLineStorageModel(
    val title: String,
    val colorIndex: Int,
    val lineThickness: String,
    val isChecked: Boolean,
    val isExpand: Boolean? = null
)
