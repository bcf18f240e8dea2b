// Stand-in for Contour (not served by any registry): pixel values on the x and y axes, kept apart by type
// so a horizontal position can't be used as a vertical one.
package com.squareup.contour

@JvmInline
value class XInt(val value: Int) : Comparable<XInt> {
    operator fun plus(other: XInt) = XInt(value + other.value)
    operator fun plus(other: Int) = XInt(value + other)
    operator fun minus(other: XInt) = XInt(value - other.value)
    operator fun minus(other: Int) = XInt(value - other)
    operator fun times(multiplier: Int) = XInt(value * multiplier)
    operator fun times(multiplier: Float) = value * multiplier
    operator fun div(divisor: Int) = XInt(value / divisor)
    override fun compareTo(other: XInt) = value.compareTo(other.value)
    override fun toString() = "XInt($value)"

    companion object {
        val ZERO = XInt(0)
    }
}

@JvmInline
value class YInt(val value: Int) : Comparable<YInt> {
    operator fun plus(other: YInt) = YInt(value + other.value)
    operator fun plus(other: Int) = YInt(value + other)
    operator fun minus(other: YInt) = YInt(value - other.value)
    operator fun minus(other: Int) = YInt(value - other)
    operator fun times(multiplier: Int) = YInt(value * multiplier)
    operator fun times(multiplier: Float) = value * multiplier
    operator fun div(divisor: Int) = YInt(value / divisor)
    override fun compareTo(other: YInt) = value.compareTo(other.value)
    override fun toString() = "YInt($value)"

    /** The same number of pixels on the x axis. */
    fun toX() = XInt(value)

    companion object {
        val ZERO = YInt(0)
    }
}
