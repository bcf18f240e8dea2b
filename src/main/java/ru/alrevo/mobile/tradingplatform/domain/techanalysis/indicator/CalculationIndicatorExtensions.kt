/*
 * Decides whether an indicator has enough points to be calculated, and formats the values under a
 * chart cursor into a text label. calculationEnabled compares a point count with
 * getMinCalculableSize, which adds a fixed margin to a per-indicator base. getFormattedValue reads
 * line values from a map keyed by line id. It returns null when the indicator has no label branch
 * or its main value is missing.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import kotlin.math.max
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorXYPoint
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * Added to every indicator's base requirement; for ADX with period 14 the minimum is 14 + 80 + 60
 * = 154 points.
 */
private const val MIN_CALCULABLE_POINTS_SIZE = 60

/**
 * Проверяет, можно ли вычислительно рассчитать данный инструмент в зависимости от размера.
 * Т.е. если [pointSize] < [getMinCalculableSize] размера инструмента в конфиге, то вернет false,
 * иначе true
 *
 * @param pointSize длина инструмента
 * @return проходит ли [pointSize] валидность минимального размера
 */
fun IndicatorConfig.calculationEnabled(pointSize: Int): Boolean {
    return this.getMinCalculableSize() <= pointSize
}

fun IndicatorConfig.getMinCalculableSize(): Int {
    return when (this) {
        is IndicatorConfig.BollingerBands -> period.toInt()
        is IndicatorConfig.Ichimoku -> max(
            tenkanSenPeriod.toInt(),
            kijunSenPeriod.toInt() + senkouSpanBPeriod.toInt()
        )
        is IndicatorConfig.MovingAverage -> period.toInt()
        is IndicatorConfig.ParabolicSAR -> period
        is IndicatorConfig.FibRetracement -> 0
        is IndicatorConfig.Volumes -> 0
        is IndicatorConfig.FibExpansion -> 0
        is IndicatorConfig.AwesomeOscillator -> slowPeriod.toInt()
        is IndicatorConfig.ADX -> period.toInt() + 80
        is IndicatorConfig.RSI -> period.toInt() + 40
    } + MIN_CALCULABLE_POINTS_SIZE
}

fun Map<String, IndicatorXYPoint?>.getFormattedValue(
    config: IndicatorConfig,
    resourceReader: ResourceReader
): String? {
    return when (config) {
        is IndicatorConfig.Volumes -> {
            val volumes = this[VOLUMES_LINE_ID]?.value
            val title = resourceReader.getString(R.string.chart_label_volumes)
            volumes?.let {
                "$title: $it"
            }
        }
        is IndicatorConfig.ADX -> {
            val main = this[ADX_MAIN_LINE_ID]?.value
            val plus = this[ADX_PLUS_LINE_ID]?.value
            val minus = this[ADX_MINUS_LINE_ID]?.value
            // DI+ and DI- are appended only when present, so a missing minus line gives "ADX: 25,
            // DI+: 18"; without the main value no label is produced.
            if (main != null) {
                buildString {
                    append("ADX: $main")

                    if (plus != null) {
                        append(", DI+: $plus")
                    }

                    if (minus != null) {
                        append(", DI-: $minus")
                    }
                }
            } else {
                null
            }
        }
        is IndicatorConfig.AwesomeOscillator -> {
            val ao = this[AWESOME_OSCILLATOR_LINE_ID]?.value
            ao?.let {
                "AO: $it"
            }
        }
        is IndicatorConfig.RSI -> {
            val rsi = this[RSI_LINE_ID]?.value
            rsi?.let {
                "RSI: $it"
            }
        }
        else -> null
    }
}
