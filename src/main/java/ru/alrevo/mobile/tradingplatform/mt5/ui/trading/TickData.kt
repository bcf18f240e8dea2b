/*
 * Holds one tick's bid and ask prices, each kept as a decimal and as characters, plus buy and sell
 * pip costs.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal

/**
 * Being a data class, equality and copy cover all ten fields, including the character fields.
 */
data class TickData(
    val priceBid: Decimal<*>,
    val priceBidChars: CharSequence,
    val priceAsk: Decimal<*>,
    val priceAskChars: CharSequence,
    val pipCostBuy: Float,
    val pipCostSell: Float,
    val realPriceBid: Decimal<*>,
    val realPriceBidChars: CharSequence,
    val realPriceAsk: Decimal<*>,
    val realPriceAskChars: CharSequence
)
