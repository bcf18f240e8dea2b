/*
 * Helpers that reduce decimal series to midpoints: one over sliding windows of paired min and max
 * series, one between two series aligned at their ends. Each divides by two at the scale of the
 * receiver's first element.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import kotlin.math.abs

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.div
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.core.plus

fun List<Decimal<*>>.calculateCentersBetweenMinMax(
    maxValues: List<Decimal<*>>,
    period: Int
): List<Decimal<*>> {
    val minValues = this
    require(minValues.isNotEmpty() && maxValues.isNotEmpty()) { "Min and max points must not be empty" }
    require(minValues.size == maxValues.size) { "Min and max points size must be equal" }
    require(period > 0) { "Incorrect period = $period" }
    require(minValues.size >= period) {
        "Points size smaller than period: ${minValues.size} < $period"
    }
    // One result per full window: size 5 and period 3 give windows starting at 0, 1 and 2.
    val results = java.util.ArrayList<Decimal<*>>(minValues.size - period + 1)
    val twoDecimal = DecimalFactory.valueOf(2, minValues.first().scale)
    for (index in 0..(minValues.size - period)) {
        // Lowest value of the min series and highest value of the max series inside the same
        // window, each compared by unscaled value.
        val min = minValues.slice(index until index + period).minBy { it.unscaledValue() }!!
        val max = maxValues.slice(index until index + period).maxBy { it.unscaledValue() }!!
        // Midpoint as min plus half the range: min 10 and max 14 give 12.
        val center = min + (max - min) / twoDecimal
        results.add(center)
    }
    return results
}

fun List<Decimal<*>>.calculateCentersBetweenPoints(
    points2: List<Decimal<*>>
): List<Decimal<*>> {
    val points1 = this
    val diff = abs(points1.size - points2.size).coerceAtLeast(0)
    val shortedList = java.util.ArrayList<Decimal<*>>(minOf(points1.size, points2.size))
    // An empty receiver makes first() throw here.
    val twoDecimal = DecimalFactory.valueOf(2, points1.first().scale)
    // The shorter list is paired with the tail of the longer one: sizes 3 and 5 give diff 2,
    // pairing indices 0, 1, 2 with 2, 3, 4. Equal sizes pair index by index.
    val (pointsA, pointsB) = if (points1.size < points2.size) points1 to points2 else points2 to points1
    for (index in pointsA.indices) {
        shortedList += pointsA[index] + (pointsB[index + diff] - pointsA[index]) / twoDecimal
    }
    return shortedList
}
