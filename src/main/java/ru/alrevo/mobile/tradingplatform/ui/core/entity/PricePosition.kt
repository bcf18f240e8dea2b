/*
 * Selects which side of a quote, ask or bid, a caller wants.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.entity

enum class PricePosition {
  Ask,
  Bid,
}
