package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list

/**
 * Caps on enabled configs per indicator type; only moving averages and Bollinger bands allow more
 * than one.
 */
private const val MAX_ENABLED_MOVING_AVERAGE_CONFIGS = 5
private const val MAX_ENABLED_BOLLINGER_BANDS_CONFIGS = 2
private const val MAX_ENABLED_FIB_RETRACEMENT_CONFIGS = 1
private const val MAX_ENABLED_PARABOLIC_SAR_CONFIGS = 1
private const val MAX_ENABLED_ICHIMOKU_CONFIGS = 1
private const val MAX_ENABLED_VOLUMES_CONFIGS = 1
private const val MAX_ENABLED_AWESOME_OSCILLATOR_CONFIGS = 1
private const val MAX_ENABLED_FIB_EXPANSION_CONFIGS = 1
private const val MAX_ENABLED_ADX_CONFIGS = 1
private const val MAX_ENABLED_RSI_CONFIGS = 1
