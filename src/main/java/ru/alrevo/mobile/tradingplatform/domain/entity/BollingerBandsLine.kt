/*
 * Identifies which of the three Bollinger Bands lines is meant.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

enum class BollingerBandsLine {
    TOP,
    BOTTOM,
    MIDDLE,
}
