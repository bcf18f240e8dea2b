package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import java.util.Date

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.compareTo
import ru.alrevo.mobile.tradingplatform.core.max
import ru.alrevo.mobile.tradingplatform.core.min
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.core.plus
import ru.alrevo.mobile.tradingplatform.core.times
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FloatChartValues

import timber.log.Timber

private const val LOG_POINTS_MAX_COUNT = 10
private const val ACCELERATION_STEP_VALUE_SCALE = 2

fun calculateParabolicSARPoints(
    points: List<InstrumentChartPoint>,
    config: IndicatorConfig.ParabolicSAR
): List<Decimal<*>> {
    require(points.isNotEmpty()) { "Points must not be empty" }
    require(config.period > 0) { "Incorrect period = ${config.period}" }
    require(points.size >= config.period) { "Points size smaller than period: ${points.size} < ${config.period}" }

    // Two extra digits over the price scale keep small acceleration values from rounding away.
    // Price scale 5 computes at scale 7.
    val decimalScale = points[0].scale + ACCELERATION_STEP_VALUE_SCALE
    // Trend detection reads index 1, so a single point gives no value.
    if (points.size < 2) return emptyList()
    val result: MutableList<Decimal<*>> = ArrayList(points.size - config.period + 1)
    val highPrices: List<Decimal<*>> = points.map { DecimalFactory.valueOf(it.high, decimalScale) }
    val lowPrices: List<Decimal<*>> = points.map { DecimalFactory.valueOf(it.low, decimalScale) }

    // The trend is downward if both high and low fall from the first point to the second one
    var tendency = when {
        (highPrices[1].compareTo(highPrices[0]) < 0 && lowPrices[0].compareTo(lowPrices[1]) > 0) ->
            Trend.DownWard
        else -> Trend.UpWard
    }

    // Log details are collected only for the first LOG_POINTS_MAX_COUNT iterations and written
    // once after the loop.
    val logString = StringBuilder()
    logString.append("----------------------Parabolic SAR-------------------------\n")
    logString.append("Config\n")
    logString.append("accelerationStep = ${config.accelerationStep}\n")
    logString.append("accelerationMax = ${config.accelerationMax}\n\n")
    logString.append("Points\n")

    //create initial parameters
    var currentSar: Decimal<*> = if (tendency == Trend.UpWard) {
        lowPrices[0] //equate SAR to the minimum price
    } else {
        highPrices[0]
    }
    var extremePoint = if (tendency == Trend.UpWard) {
        highPrices[0].max(highPrices[1]) // initial extremePoint is price max
    } else {
        lowPrices[0].min(lowPrices[1]) // initial extremePoint is price min
    }
    val accelerationStep =
        DecimalFactory.valueOf(config.accelerationStep, scale = decimalScale)
    val accelerationMax =
        DecimalFactory.valueOf(config.accelerationMax, scale = decimalScale)
    // The factor starts from the default value, not from config.accelerationStep. Each reversal
    // resets it to the same default.
    var acceleration =
        FloatChartValues.PARABOLIC_SAR_ACCELERATION_DEFAULT_VALUE.createDecimal(decimalScale)

    // Add first point equals lowest low or highest high
    result.add(currentSar)

    // Iterate over all points based on given period
    for (i in 1 until points.lastIndex) {

        // The loop stops one before the last index because each step reads point i + 1 to detect a
        // reversal.
        addPointLogs(logString, i, points[i], tendency, acceleration, extremePoint, currentSar)

        when (tendency) {
            Trend.UpWard -> {
                // Update current sar -> current sar + ((Acceleration Factor * (Extreme Point - Prior SAR))
                // If new highs is established during the prior period, update the AF
                if (highPrices[i].compareTo(extremePoint) > 0) {
                    extremePoint = highPrices[i]
                    // If this is a newly formed extreme high the AF is increased by the step
                    // Note that the AF can never be larger than the max value.
                    acceleration = accelerationMax.min(acceleration + accelerationStep)
                }

                // Calculate New SAR
                currentSar += acceleration * (extremePoint - currentSar)
                // In an uptrend the SAR may not rise above the lows of the current or the previous
                // bar.
                val priceLevel = lowPrices[i].min(lowPrices[i - 1])
                currentSar = priceLevel.min(currentSar)

                // Change tendency to Downward if SAR is higher than the next low price
                if (currentSar > lowPrices[i + 1]) {
                    tendency = Trend.DownWard
                    // Set SAR to the Extreme Point (EP) or the next high, whichever is higher
                    currentSar = extremePoint.max(highPrices[i + 1])
                    // Reset the extreme point and the acceleration factor
                    extremePoint = lowPrices[i + 1]
                    acceleration =
                        FloatChartValues.PARABOLIC_SAR_ACCELERATION_DEFAULT_VALUE.createDecimal(decimalScale)
                }
            }
            Trend.DownWard -> {
                // Update current sar -> current sar + ((Acceleration Factor * (Extreme Point - Prior SAR))
                // If new lows is established during the prior period, update the AF
                if (lowPrices[i].compareTo(extremePoint) < 0) {
                    extremePoint = lowPrices[i]
                    // If this is a newly formed extreme low the AF is increased by the step
                    // Note that the AF can never be larger than the max value.
                    acceleration = accelerationMax.min(acceleration + accelerationStep)
                }

                // Calculate New SAR
                currentSar += acceleration * (extremePoint - currentSar)

                val priceLevel = highPrices[i].max(highPrices[i - 1])
                // Value is always set above the price (value greater than high point) for the prior two periods
                currentSar = priceLevel.max(currentSar)

                // Change tendency to Upward if SAR is lower than the next high price
                if (currentSar < highPrices[i + 1]) {
                    tendency = Trend.UpWard
                    // Set SAR to the Extreme Point (EP) or the next low, whichever is lower
                    currentSar = extremePoint.min(lowPrices[i + 1])
                    // Reset the extreme point and the acceleration factor
                    extremePoint = highPrices[i + 1]
                    acceleration =
                        FloatChartValues.PARABOLIC_SAR_ACCELERATION_DEFAULT_VALUE.createDecimal(decimalScale)
                }
            }
        }
        // Exactly one value is appended per iteration, reversal or not, so the list ends with size
        // - 1 values.
        result.add(currentSar)
    }
    Timber.d(logString.toString())
    // Keeps the trailing size - period + 1 values. For example, 20 points with period 5 keep 16 of
    // the 19 computed.
    return result.takeLast(points.size - config.period + 1)
}

private fun addPointLogs(
    logString: StringBuilder,
    index: Int,
    chartPoint: InstrumentChartPoint,
    tendency: Trend,
    acceleration: Decimal<*>,
    extremePoint: Decimal<*>,
    currentSar: Decimal<*>
) {

    // Only indexes 1..LOG_POINTS_MAX_COUNT are logged, which bounds the log size for long series.
    if (index > LOG_POINTS_MAX_COUNT) {
        return
    }

    logString.append("index: $index\n")
    logString.append("date: ${Date(chartPoint.timestamp)}\n")
    logString.append("low: ${chartPoint.low}\n")
    logString.append("high: ${chartPoint.high}\n")
    logString.append("trend: $tendency\n")
    logString.append("acceleration: $acceleration\n")
    logString.append("extremePoint: $extremePoint\n")
    logString.append("value: $currentSar\n\n")

}
