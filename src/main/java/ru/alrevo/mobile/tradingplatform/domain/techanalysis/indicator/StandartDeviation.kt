package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import kotlin.math.min
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.div
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.core.plus
import ru.alrevo.mobile.tradingplatform.core.times

/**
 * STD DEV standard deviation
 * @param points - series of points with Decimal type
 * @param means - series of points with Decimal type by points particular period
 * @param period - period of particular points
 * @param deviationScale - std dev scale, aka offset. The std dev value is multiplied by it
 * @return list size of points.size - period + 1
 */
fun List<Decimal<*>>.calculateStdDev(
    means: List<Decimal<*>>,
    period: Int,
    deviationScale: Decimal<*>,
): List<Decimal<*>> {
    val points = this
    require(period > 0) { "Incorrect period = $period" }
    // Each mean covers a window of period points. For example, 20 points with period 5 need
    // exactly 16 means.
    require(points.size == means.size + period - 1) {
        "Wrong points and means: points.size = ${points.size} is not equal means.size + period - 1 = ${means.size + period - 1}"
    }
    require(!deviationScale.isZero()) { "Incorrect deviation scale = $deviationScale" }
    // Twice the price scale plus the digit count of period minus one, capped at 18. Price scale 5
    // with period 20 gives 11.
    val stdScale =
        min(
            points.first().scale * 2 + period.toString().lastIndex,
            18 // decimal calculation scale limit
        )
    val stdDevPoints = ArrayList<Decimal<*>>(means.size)

    val zero = DecimalFactory.valueOf(0L, stdScale)
    // multiple priceScale as required precision
    val deviationOffset = DecimalFactory.valueOf(deviationScale, points.first().scale)
    // Window i covers points i through i + period - 1 and is paired with means[i].
    repeat(means.size) { i ->
        val stdDev = calculateStdDev(
            points.slice(i until i + period),
            means[i],
            zero,
            stdScale
        )

        // Adds deviationScale standard deviations to the mean. A negative deviationScale gives a
        // value below the mean.
        stdDevPoints.add(
            means[i] + deviationOffset * stdDev
        )
    }
    return stdDevPoints
}

private fun calculateStdDev(
    values: List<Decimal<*>>,
    mean: Decimal<*>,
    zero: Decimal<*>,
    calculationScale: Int,
): Decimal<*> {

    var sum = DecimalFactory.valueOf(zero, calculationScale)
    repeat(values.size) { i ->
        val currentX = DecimalFactory.valueOf(values[i], calculationScale)

        val xMinusMean = currentX - DecimalFactory.valueOf(mean, calculationScale)
        sum += xMinusMean * xMinusMean
    }
    // Divides by the window size (population deviation, not n - 1). The result is rounded back to
    // the mean's scale.
    val square = (sum / DecimalFactory.valueOf(values.size, calculationScale)).sqrt()
    return DecimalFactory.valueOf(square, mean.scale)
}
