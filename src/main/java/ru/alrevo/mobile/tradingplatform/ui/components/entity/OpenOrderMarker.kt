/*
 * Holds an id, icon, timestamp and value for one open-order marker.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.entity

data class OpenOrderMarker(
    val id: String,
    val positionIcon: Int,
    val timestamp: Long,
    val value: Double,
)
