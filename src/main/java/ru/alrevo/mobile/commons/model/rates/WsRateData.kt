/*
 * Wraps one WsRate with a numeric id typed as Double, not integer.
 */
package ru.alrevo.mobile.commons.model.rates

import ru.alrevo.mobile.commons.model.Dto

data class WsRateData(
    val id: Double,
    val data: WsRate
) : Dto
