/*
 * Operator overloads let decimal4j Decimal values use Kotlin's arithmetic and comparison syntax.
 * Decimal-with-decimal arithmetic and Double multiplication round half-up, while Long and Int
 * multiplication call the multiply overload that takes no rounding mode. min and max reuse the
 * compareTo overload, so they compare numeric values rather than scale or representation.
 */
package ru.alrevo.mobile.tradingplatform.core

import java.math.RoundingMode

import org.decimal4j.api.Decimal

operator fun Decimal<*>.compareTo(other: Decimal<*>): Int {
    return compareToNumerically(other)
}

operator fun Decimal<*>.minus(other: Decimal<*>): Decimal<*> {
    return subtract(other, RoundingMode.HALF_UP)
}

operator fun Decimal<*>.plus(other: Decimal<*>): Decimal<*> {
    return add(other, RoundingMode.HALF_UP)
}

operator fun Decimal<*>.times(other: Decimal<*>): Decimal<*> {
    return multiplyBy(other, RoundingMode.HALF_UP)
}

operator fun Decimal<*>.times(other: Double): Decimal<*> {
    return multiply(other, RoundingMode.HALF_UP)
}

operator fun Decimal<*>.times(other: Long): Decimal<*> {
    return multiply(other)
}

operator fun Decimal<*>.times(other: Int): Decimal<*> {
    return multiply(other.toLong())
}

operator fun Decimal<*>.div(other: Decimal<*>): Decimal<*> {
    return divideBy(other, RoundingMode.HALF_UP)
}

operator fun Decimal<*>.div(other: Float): Decimal<*> {
    // The Float is widened to Double and passed to the divide overload that takes no rounding
    // mode.
    return divide(other.toDouble())
}

fun Decimal<*>.min(other: Decimal<*>): Decimal<*> {
    // When both values are numerically equal, other is returned.
    return if(this >= other) other else this
}

fun Decimal<*>.max(other: Decimal<*>): Decimal<*> {
    // When both values are numerically equal, other is returned.
    return if(this <= other) other else this
}
