/*
 * Classifies indicator configs by subtype checks; RSI_MIN_PERIOD and ADX_MIN_PERIOD are public,
 * the other constants private.
 */
@file:JvmName("IndicatorConfigKt")

package ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis

const val RSI_MIN_PERIOD = 40
const val ADX_MIN_PERIOD = 80
private const val AWESOME_OSCILLATOR_FAST_SMA_PERIOD = 5L
private const val AWESOME_OSCILLATOR_SLOW_SMA_PERIOD = 34L
private const val PARABOLIC_SAR_PERIOD = 30

/**
 * True for these six subtypes only; every other subtype yields false.
 */
fun  IndicatorConfig.useMainPlacementStrategy() =
            this is IndicatorConfig.Ichimoku ||
                    this is IndicatorConfig.BollingerBands ||
                    this is IndicatorConfig.MovingAverage ||
                    this is IndicatorConfig.FibExpansion ||
                    this is IndicatorConfig.ParabolicSAR ||
                    this is IndicatorConfig.FibRetracement

/**
 * Only FibRetracement and FibExpansion count, and both also use the main placement strategy.
 */
val IndicatorConfig.isShowsAsAnnotation
    get() = this is IndicatorConfig.FibRetracement || this is IndicatorConfig.FibExpansion
