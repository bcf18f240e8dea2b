/*
 * Computes simple, exponential and linear weighted moving averages as extensions on a list of
 * decimals, at a scale taken from the first point. Each throws IllegalArgumentException unless the
 * list is non-empty, the period is positive and at least period points exist. The simple and
 * weighted versions return size - period + 1 values, one per full window, while the exponential
 * one returns one value per input point.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.div
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.core.plus
import ru.alrevo.mobile.tradingplatform.core.times

@Throws(IllegalArgumentException::class)
fun List<Decimal<*>>.calculateSimpleMovingAverage(period: Int): List<Decimal<*>> {
    val points = this
    val size = points.size
    require(points.isNotEmpty()) { "Points must not be empty" }
    require(period > 0) { "Incorrect period = $period" }
    require(size >= period) { "Points size smaller than period: $size < $period" }

    // Use scale of the first point
    val scale = points.first()
        .scale
    // One result per window position, so 5 points with period 3 give 3 values.
    val result: MutableList<Decimal<*>> = ArrayList(size - period + 1)
    // Calculate initial sma
    var prev = DecimalFactory.valueOf(0, scale)
    val divider = DecimalFactory.valueOf(period, scale)
    for (i in 0 until  period) {
        prev += points[i]
    }
    // The first result is the mean of points 0 until period, aligned with input index period - 1.
    result.add(prev / divider)

    for (i in period until size) {
        // Rolling update: add the incoming point to the window sum and drop the outgoing one,
        // then divide by period. Window 1,2,3 sums to 6; the next point 4 gives (6 + 4 - 1) / 3 = 3.
        prev += points[i] - points[i - period]
        result.add(prev / divider)
    }
    return result
}

@Throws(IllegalArgumentException::class)
fun List<Decimal<*>>.calculateExponentialMovingAverage(period: Int): List<Decimal<*>> {
    val points = this
    val size = points.size
    require(points.isNotEmpty()) { "Points must not be empty" }
    require(period > 0) { "Incorrect period = $period" }
    require(size >= period) { "Points size smaller than period: $size < $period" }

    val result: MutableList<Decimal<*>> = ArrayList(size)
    // Obtain decimal scale from first point
    val scale = points.first().scale.let { if (it > 0) it else 2 }
    // Smoothing is 2 / (period + 1), so period 9 gives 0.2; the fallback scale of 2 keeps such a
    // fraction from being lost at scale 0.
    val smoothingToUse = DecimalFactory.valueOf(2.0 / (period + 1), scale)
    val oneConst = DecimalFactory.valueOf(1, scale)
    // There is no warm-up window: the first point is itself the first EMA value, so the output
    // length equals the input length.
    var ema = points.first()
    result.add(ema)

    for (i in 1 until size) {
        ema = smoothingToUse * points[i] + (oneConst - smoothingToUse) * ema
        result.add(ema)
    }
    return result
}

@Throws(IllegalArgumentException::class)
fun List<Decimal<*>>.calculateLinearWeightedMovingAverage(period: Int): List<Decimal<*>> {
    val points = this
    val size = points.size
    require(points.isNotEmpty()) { "Points must not be empty" }
    require(period > 0) { "Incorrect period = $period" }
    require(size >= period) { "Points size smaller than period: $size < $period" }

    val decimalScale = points.first()
        .scale
    val result: MutableList<Decimal<*>> = ArrayList(size - period + 1)
    val boxedPeriod = DecimalFactory.valueOf(period, decimalScale)
    val constOne = DecimalFactory.valueOf(1, decimalScale)
    val constZero = DecimalFactory.valueOf(0, decimalScale)
    val constTwo = DecimalFactory.valueOf(2, decimalScale)
    // This is twice the sum of weights 1..period: period 3 gives 3 * 4 = 12, twice 3 + 2 + 1.
    val denominator: Decimal<*> = (boxedPeriod * (boxedPeriod + constOne))

    for (i in period - 1 until size) {
        var lmaNum: Decimal<*> = constZero
        for (j in 0 until period) {
            // The weight is period - j, so the newest point i gets weight period and the oldest
            // gets 1.
            lmaNum += (boxedPeriod.subtract(j.toLong()) * points[i - j])
        }
        val lma = lmaNum * constTwo / denominator
        result.add(lma)
    }
    return result
}
