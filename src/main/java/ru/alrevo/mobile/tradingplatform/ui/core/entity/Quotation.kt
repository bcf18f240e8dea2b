/*
 * Holds one instrument's bid and ask as decimal values alongside their display-ready text.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.entity

import org.decimal4j.api.Decimal

data class Quotation(
    val formattedAsk: CharSequence,
    val formattedBid: CharSequence,
    val bid: Decimal<*>,
    val ask: Decimal<*>,
    val instrumentId: String,
)
