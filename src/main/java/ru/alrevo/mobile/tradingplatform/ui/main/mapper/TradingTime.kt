/*
 * Holds one day's trading session: day number, name resource, time text.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.mapper

import androidx.annotation.StringRes

data class TradingTime(
    val dayOfWeekNumber: Int,
    @StringRes val dayOfWeekNameRes: Int,
    val sessionTime: String,
)
