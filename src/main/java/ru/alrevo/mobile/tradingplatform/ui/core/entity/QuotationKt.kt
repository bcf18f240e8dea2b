/*
 * Maps a PricePosition to the matching decimal price or its preformatted text, so callers pick a
 * side without branching.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.entity

fun Quotation.getValue(mode: PricePosition) = when (mode) {
  PricePosition.Bid -> bid
  PricePosition.Ask -> ask
}

fun Quotation.getFormattedValue(mode: PricePosition) = when (mode) {
  PricePosition.Bid -> formattedBid
  PricePosition.Ask -> formattedAsk
}
