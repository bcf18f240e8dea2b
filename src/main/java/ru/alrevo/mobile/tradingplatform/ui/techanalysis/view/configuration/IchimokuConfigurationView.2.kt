package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration

/**
 * Default periods for the three Ichimoku lines.
 */
private const val TENKAN_SEN_DEFAULT_VALUE = 9L

private const val KIJUN_SEN_DEFAULT_VALUE = 26L

private const val SENKOU_SPAN_B_DEFAULT_VALUE = 52L

/**
 * Steps of 1 move each period one unit at a time.
 */
private const val TENKAN_SEN_STEP = 1L

private const val KIJUN_SEN_STEP = 1L

private const val SENKOU_SPAN_B_STEP = 1L
