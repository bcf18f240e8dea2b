/*
 * Maps Kotlin operators onto decimal4j Decimal calls so operands of any scale work with +, -, *, /
 * and comparisons; Decimal operands and Double factors round HALF_UP, while the Long, Int and
 * Float forms use overloads that take no rounding mode.
 */
package ru.alrevo.core

import java.math.RoundingMode

import org.decimal4j.api.Decimal

// Arithmetic operators
operator fun Decimal<*>.plus(other: Decimal<*>): Decimal<*> =
    this.add(other, RoundingMode.HALF_UP)

operator fun Decimal<*>.minus(other: Decimal<*>): Decimal<*> =
    this.subtract(other, RoundingMode.HALF_UP)

operator fun Decimal<*>.times(other: Decimal<*>): Decimal<*> =
    this.multiplyBy(other, RoundingMode.HALF_UP)

operator fun Decimal<*>.times(other: Double): Decimal<*> =
    this.multiply(other, RoundingMode.HALF_UP)

operator fun Decimal<*>.times(other: Long): Decimal<*> =
    this.multiply(other)

/**
 * The Int is widened to Long, then handled like the Long overload.
 */
operator fun Decimal<*>.times(other: Int): Decimal<*> =
    this.multiply(other.toLong())

operator fun Decimal<*>.div(other: Decimal<*>): Decimal<*> =
    this.divideBy(other, RoundingMode.HALF_UP)

operator fun Decimal<*>.div(other: Float): Decimal<*> =
    this.divide(other.toDouble())

// Comparison operators
operator fun Decimal<*>.compareTo(other: Decimal<*>): Int =
    this.compareToNumerically(other)
