package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import java.io.Serializable

/**
 * Serializable stop-limit settings; every field has a default, so an empty instance is valid.
 */
data class StopLimitPriceParams(
    val isStopLimitToggleEnabled: Boolean = false,
    val isStopLimitOrder: Boolean = false,
    val initialUnscaledValue: Long? = null
) : Serializable
