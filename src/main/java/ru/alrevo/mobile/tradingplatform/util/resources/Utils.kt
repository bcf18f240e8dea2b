/*
 * Holds a flavor check and helpers that store a Double in SharedPreferences as the Long holding
 * its raw bits. getDouble decodes those bits. When the stored value cannot be read as a long, it
 * reads it as a Float instead.
 */
package ru.alrevo.mobile.tradingplatform.util.resources

import android.content.SharedPreferences
import timber.log.Timber

fun isFXTM(flavor: String): Boolean = "fxtm" == flavor

/**
 * Storing the raw bits keeps the Double exact, which a Float preference could not.
 */
fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor = putLong(key, value.toRawBits())

fun SharedPreferences.getDouble(key : String, defValue : Double = 0.0): Double
{
    return if (contains(key)) {
        try {
            Double.fromBits(getLong(key, 0))
        } catch (e :Exception){
            Timber.e(e, " value is not a long ")
            (getFloatSafe(key)).toString().toDouble()
        }
    } else {
        defValue
    }
}

fun SharedPreferences.getFloatSafe(key : String, defValue : Float = 0.0f): Float
{
    return try {
        getFloat(key, defValue)
    } catch (e :Exception){
        Timber.e(e, " value is not a float ")
        defValue
    }
}
