/*
 * Provides shared helpers and line ids for the indicator calculator. logPoints shortens a series
 * for debug logging, and the constants serve both as the keys of the maps the calculator returns
 * and as the line ids stamped on each point.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import kotlin.math.min

import org.decimal4j.api.Decimal

internal fun List<Decimal<*>>.logPoints(): String {
    return if (this.isEmpty()) {
        "[]"
    } else {
        // endPoint is an inclusive index capped by MAX_LOG_POINT_COUNT, so a 25-value list prints
        // indices 0..10 and a 3-value list prints all three values.
        val endPoint = min(MAX_LOG_POINT_COUNT, this.size - 1)
        val firstNPoints = this.slice(0..endPoint)
        firstNPoints.toString()
    }
}

const val MAX_LOG_POINT_COUNT = 10

const val VOLUMES_LINE_ID = "volumes_line_id"
const val MOVING_AVERAGE_LINE_ID = "moving_average_line_id"
const val PARABOLIC_SAR_LINE_ID = "parabolic_sar_line_id"
const val FIB_RETRACEMENT_LINE_ID = "fib_retracement_line_id"
const val FIB_EXPANSION_LINE_ID = "fib_expansion_line_id"
const val ADX_PLUS_LINE_ID = "adx_plus_line_id"
const val ADX_MINUS_LINE_ID = "adx_minus_line_id"
const val ADX_MAIN_LINE_ID = "adx_main_line_id"
const val RSI_LINE_ID = "rsi_line_id"
/**
 * RSI level lines use this id as a prefix, followed by ':' and the level value.
 */
const val RSI_LEVEL_LINE_ID = "rsi_top_level_id"
const val BOLLINGER_BANDS_TOP_LINE = "bollinger_bands_top_line"
const val BOLLINGER_BANDS_MIDDLE_LINE = "bollinger_bands_middle_line"
const val BOLLINGER_BANDS_BOTTOM_LINE = "bollinger_bands_bottom_line"
const val AWESOME_OSCILLATOR_LINE_ID = "awesome_oscillator_line_id"

const val TENKAN_LINE_ID = "tenkan_line_id"
const val KIJUN_LINE_ID = "kijun_line_id"
const val SENKOU_A_LINE_ID = "senkou_a_line_id"
const val SENKOU_B_LINE_ID = "senkou_b_line_id"
const val CHIKOU_LINE_ID = "chikou_line_id"
