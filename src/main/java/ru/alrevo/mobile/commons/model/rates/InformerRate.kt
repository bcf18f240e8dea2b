/*
 * Holds one symbol's quote and session bounds. Session-start prices are nullable, so readers must
 * handle their absence.
 */
package ru.alrevo.mobile.commons.model.rates

import ru.alrevo.mobile.commons.model.Dto

data class InformerRate(
    val symbol: String,
    val ask: Double,
    val bid: Double,
    val decimals: Int,
    val spread: Double,
    val sessionEnd: String,
    val sessionStart: String,
    val sessionStartAsk: Double?,
    val sessionStartBid: Double?
) : Dto
