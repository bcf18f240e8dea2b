package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

private const val DEFAULT_INSTRUMENT_VALUE_SCALE = 5

private const val DEFAULT_POINT_TIMESTAMP_THRESHOLD = 0L

/**
 * The default of 400 points stays below the 600-point maximum.
 */
private const val DEFAULT_POINT_COUNT = 400

private const val MAX_POINT_COUNT = 600
