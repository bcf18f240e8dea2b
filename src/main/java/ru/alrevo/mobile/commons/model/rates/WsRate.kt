/*
 * Holds one symbol's quote: InformerRate's price fields without any session data.
 */
package ru.alrevo.mobile.commons.model.rates

import ru.alrevo.mobile.commons.model.Dto

data class WsRate(
    val symbol: String,
    val ask: Double,
    val bid: Double,
    val spread: Double,
    val decimals: Int
) : Dto
