// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.core.utility

import android.os.Handler
import android.os.Looper
import java.util.Date

object ComparableUtil {
    /** Dates count as their epoch milliseconds. */
    @JvmStatic
    fun toDouble(value: Comparable<*>?): Double = when (value) {
        null -> Double.NaN
        is Date -> value.time.toDouble()
        is Number -> value.toDouble()
        else -> throw IllegalArgumentException("cannot convert ${value.javaClass} to double")
    }

    @JvmStatic
    fun toDate(value: Double): Date = Date(value.toLong())
}

object Guard {
    /** The value cast to the type; throws when it is of another type. */
    @JvmStatic
    fun <T> instanceOf(value: Any?, type: Class<T>): T {
        if (value != null && !type.isInstance(value)) {
            throw IllegalArgumentException("${value.javaClass.name} is not a ${type.name}")
        }
        return type.cast(value)
    }

    @JvmStatic
    fun <T> instanceOfAndNotNull(value: Any?, type: Class<T>): T {
        requireNotNull(value) { "value must not be null" }
        return instanceOf(value, type)
    }
}

object NumberUtil {
    @JvmStatic
    fun constrain(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
}

object StringUtil {
    @JvmStatic
    fun isNullOrEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
}

object Dispatcher {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs the action now on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }
}
