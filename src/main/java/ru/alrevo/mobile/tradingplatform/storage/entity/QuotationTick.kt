/*
 * One quote for an instrument, holding bid and ask beside realBid and realAsk, per-side pip costs
 * and a Long timestamp.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

import org.decimal4j.api.Decimal

data class QuotationTick(
    val instrumentId: String,
    val bid: Decimal<*>,
    val ask: Decimal<*>,
    val pipCostBuy: Float,
    val pipCostSell: Float,
    val timestamp: Long,
    val realBid: Decimal<*>,
    val realAsk: Decimal<*>,
)
