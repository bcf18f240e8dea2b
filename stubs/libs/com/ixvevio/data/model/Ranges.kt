// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.data.model

import java.util.Date

enum class RangeClipMode { MinMax, Min, Max }

/** A min..max range; observers hear of each change. */
interface IRange<T : Comparable<T>> {
    var min: T
    var max: T
    val minAsDouble: Double
    val maxAsDouble: Double
    /** max - min */
    val diff: T
    /** Both ends are set and min <= max. */
    val isDefined: Boolean

    fun setMinMax(min: T, max: T): IRange<T>
    fun set(range: IRange<T>): IRange<T> = setMinMax(range.min, range.max)
    fun clipTo(limit: IRange<T>): IRange<T> = clipTo(limit, RangeClipMode.MinMax)

    /** Pulls the ends that lie outside the limit (both, or only the one the mode names) onto it. */
    fun clipTo(limit: IRange<T>, mode: RangeClipMode): IRange<T> {
        var newMin = min
        var newMax = max
        if (mode != RangeClipMode.Max && newMin < limit.min) newMin = limit.min
        if (mode != RangeClipMode.Min && newMax > limit.max) newMax = limit.max
        if (newMin > newMax) {
            newMin = limit.min
            newMax = limit.max
        }
        return setMinMax(newMin, newMax)
    }

    fun isValueWithinRange(value: T): Boolean = value >= min && value <= max

    fun addRangeChangeObserver(observer: RangeChangeObserver<T>)
    fun removeRangeChangeObserver(observer: RangeChangeObserver<T>)
}

fun interface RangeChangeObserver<T : Comparable<T>> {
    fun onRangeChanged(oldMin: T, oldMax: T, newMin: T, newMax: T)
}

abstract class RangeBase<T : Comparable<T>>(private var minValue: T, private var maxValue: T) : IRange<T> {
    private val observers = ArrayList<RangeChangeObserver<T>>()

    override var min: T
        get() = minValue
        set(value) { setMinMax(value, maxValue) }

    override var max: T
        get() = maxValue
        set(value) { setMinMax(minValue, value) }

    override fun setMinMax(min: T, max: T): IRange<T> {
        val oldMin = minValue
        val oldMax = maxValue
        minValue = min
        maxValue = max
        if (oldMin != min || oldMax != max) observers.toList().forEach { it.onRangeChanged(oldMin, oldMax, min, max) }
        return this
    }

    override val isDefined: Boolean get() = minAsDouble <= maxAsDouble

    override fun addRangeChangeObserver(observer: RangeChangeObserver<T>) { observers.add(observer) }
    override fun removeRangeChangeObserver(observer: RangeChangeObserver<T>) { observers.remove(observer) }

    override fun toString(): String = "${javaClass.simpleName}($minValue, $maxValue)"
}

open class DoubleRange @JvmOverloads constructor(min: Double = Double.NaN, max: Double = Double.NaN) :
    RangeBase<Double>(min, max) {
    override val minAsDouble: Double get() = min
    override val maxAsDouble: Double get() = max
    override val diff: Double get() = max - min
}

open class DateRange @JvmOverloads constructor(min: Date = Date(Long.MAX_VALUE), max: Date = Date(Long.MIN_VALUE)) :
    RangeBase<Date>(min, max) {
    override val minAsDouble: Double get() = min.time.toDouble()
    override val maxAsDouble: Double get() = max.time.toDouble()
    override val diff: Date get() = Date(max.time - min.time)
}

object RangeFactory {
    /** A new range of the same kind with the same ends. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> clone(range: IRange<T>): IRange<T> = newRange(range.min.javaClass, range.min, range.max)

    /** A range for values of the given type: Double or Date. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> newRange(type: Class<T>, min: T, max: T): IRange<T> = when {
        Date::class.java.isAssignableFrom(type) -> DateRange(min as Date, max as Date)
        Number::class.java.isAssignableFrom(type) -> DoubleRange((min as Number).toDouble(), (max as Number).toDouble())
        else -> throw UnsupportedOperationException("no range for ${type.name}")
    } as IRange<T>
}
