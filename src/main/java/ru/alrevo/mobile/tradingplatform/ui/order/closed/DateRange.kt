/*
 * Holds a period as a pair of java.util.Date bounds, from and to.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed

import java.util.Date

data class DateRange(
    val from: Date,
    val to: Date,
)
