/*
 * Margin modes, with UNKNOWN and UNRECOGNIZED kept apart from the three named ones.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model

enum class MarginModeMT5 {
    UNKNOWN,
    NETTING,
    EXCHANGE,
    HEDGING,
    UNRECOGNIZED,
}
