/*
 * Pairs an integer index with a value and an optional, nullable date.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.entity

import java.util.Date

data class IndexPlotPoint(
    val index: Int,
    val value: Double,
    val date: Date? = null,
)
