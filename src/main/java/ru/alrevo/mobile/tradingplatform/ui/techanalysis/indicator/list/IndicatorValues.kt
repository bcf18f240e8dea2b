/*
 * Holds input ranges, steps and defaults for the indicator settings forms. The default draft
 * builders in IndicatorListViewModel read the period, deviation, ADX, RSI and Fibonacci level
 * constants. Values typed as Long feed Decimal0f.valueOf and Decimal2f.valueOf, while the
 * Fibonacci levels are Float percentages.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list

const val MIN_PERIOD_VALUE = 1L
const val MAX_PERIOD_VALUE = 300L
const val PERIOD_DEFAULT_VALUE = 20L
const val PERIOD_STEP = 1L
const val MIN_DEVIATION_VALUE = 0.01f
const val MAX_DEVIATION_VALUE = 100L
const val DEVIATION_DEFAULT_VALUE = 2L
const val DEVIATION_STEP = 1L
const val MAX_NAME_LENGTH = 20
const val FIB_EXPANSION_POINT_MIN_VALUE = 0L
const val FIB_EXPANSION_POINT_MAX_VALUE = 100L
const val FIB_EXPANSION_POINT_DEFAULT_VALUE = 0L
const val FIB_EXPANSION_POINT_DEFAULT_VALUE_SCALE = 2
const val FIB_EXPANSION_POINT_STEP_VALUE = 1L
const val FIB_RETRACEMENT_POINT_MIN_VALUE = 0L
const val FIB_RETRACEMENT_POINT_MAX_VALUE = 100L
const val FIB_RETRACEMENT_POINT_DEFAULT_VALUE = 0L
const val FIB_RETRACEMENT_POINT_DEFAULT_VALUE_SCALE = 2
const val FIB_RETRACEMENT_POINT_STEP_VALUE = 1L

/**
 * Counts of leading levels enabled on a new draft; they index the level lists below, so each count
 * must not exceed the length of its list.
 */
const val FIB_RETRACEMENT_DEFAULT_ENABLED_LEVEL_SIZE = 6
const val FIB_EXPANSION_DEFAULT_ENABLED_LEVEL_SIZE = 4
/**
 * Levels in percent; the first six, 0.0 through 100.0, start enabled, and each value is shown with
 * a "%" suffix, so 0.0f reads "0.0%".
 */
val FIB_RETRACEMENT_LEVELS = listOf(
  0.0f, 23.6f, 38.2f, 50.0f, 61.8f, 100.0f, 161.8f, 261.8f, 423.6f
)
/**
 * Expansion levels in percent; the first four, 0.0 through 161.8, start enabled.
 */
val FIB_EXPANSION_LEVELS = listOf(0.0f, 61.8f, 100.0f, 161.8f, 200.0f, 261.8f)

const val TENKAN_SEN_MIN_VALUE = 1L
const val TENKAN_SEN_MAX_VALUE = 300L
const val KIJUN_SEN_MIN_VALUE = 1L
const val KIJUN_SEN_MAX_VALUE = 300L
const val SENKOU_SPAN_B_MIN_VALUE = 1L
const val SENKOU_SPAN_B_MAX_VALUE = 300L

const val ADX_PERIOD_DEFAULT_VALUE = 14L
const val ADX_PERIOD_MIN_VALUE = 5L
const val ADX_PERIOD_MAX_VALUE = 300L
const val ADX_PERIOD_STEP = 1L

const val RSI_PERIOD_DEFAULT_VALUE = 14L
const val RSI_PERIOD_MIN_VALUE = 1L
const val RSI_PERIOD_MAX_VALUE = 300L
const val RSI_LEVEL_DEFAULT_VALUE = 0L
const val RSI_LEVEL_MIN_VALUE = 0L
const val RSI_LEVEL_MAX_VALUE = 100L
const val RSI_TOP_LEVEL_DEFAULT_VALUE = 70L
const val RSI_BOTTOM_LEVEL_DEFAULT_VALUE = 30L
const val RSI_MIDDLE_LEVEL_DEFAULT_VALUE = 50L
const val RSI_STEP_DEFAULT_VALUE = 1L
