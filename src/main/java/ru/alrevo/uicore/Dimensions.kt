/*
 * Convert dp and sp values to pixels with the context's display metrics; each View overload uses
 * its view's context.
 */
package ru.alrevo.uicore

import android.content.Context
import android.util.TypedValue
import android.view.View

/**
 * toInt truncates: at density 1.5, dip(1) is 1.5 px, which becomes 1.
 */
fun Context.dip(value: Int): Int = dp(value).toInt()

fun View.dip(value: Int): Int = context.dip(value)

fun Context.dp(value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics)

fun View.dp(value: Int): Float = context.dp(value)

fun Context.sp(value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), resources.displayMetrics)

fun View.sp(value: Int): Float = context.sp(value)
