/*
 * Holds a drawable icon resource id and a value for a pending-order marker.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.entity

import androidx.annotation.DrawableRes

data class PendingOrderMarker(
    @DrawableRes val positionIcon: Int,
    val value: Double,
)
