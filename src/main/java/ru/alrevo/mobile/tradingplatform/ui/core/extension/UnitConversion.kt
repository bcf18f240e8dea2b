package ru.alrevo.mobile.tradingplatform.ui.core.extension

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

/**
 * Converts the dimension from dp to px and returns the raw pixels that can be used in the
 * code. Android dips can be configured differently on different devices. Thus using raw pixels
 * can result in varying displays on devices with different specifications.
 *
 * @param dp The dimension in dp to be converted.
 * @return The raw pixels corresponding to the dimension in dp.
 */
fun Resources.dip(dp: Int): Int = (displayMetrics.density * dp).roundToInt()
/**
 * dip rounds to whole pixels while dp keeps the fraction. For example, 10dp at density 2.625 gives
 * 26.25, so dip returns 26. roundToInt throws on NaN and clamps values outside the Int range.
 */
fun Resources.dip(dp: Float): Int = (displayMetrics.density * dp).roundToInt()
fun Resources.dp(dp: Int): Float = displayMetrics.density * dp
fun Resources.dp(dp: Float): Float = displayMetrics.density * dp

/**
 * scaledDensity includes the user's font scale. For example, density 2 and font scale 1.3 give
 * 2.6, so 14sp is 36.4 and sip returns 36.
 */
fun Resources.sip(sp: Int): Int = (displayMetrics.scaledDensity * sp).roundToInt()
fun Resources.sip(sp: Float): Int = (displayMetrics.scaledDensity * sp).roundToInt()
fun Resources.sp(sp: Int): Float = displayMetrics.scaledDensity * sp
fun Resources.sp(sp: Float): Float = displayMetrics.scaledDensity * sp

/**
 * These overloads delegate to the Resources of the receiver, so the result follows its current
 * configuration.
 */
fun Context.dip(dp: Int): Int = resources.dip(dp)
fun Context.dip(dp: Float): Int = resources.dip(dp)
fun Context.dp(dp: Int): Float = resources.dp(dp)
fun Context.dp(dp: Float): Float = resources.dp(dp)

fun Context.sip(sp: Int): Int = resources.sip(sp)
fun Context.sip(sp: Float): Int = resources.sip(sp)
fun Context.sp(sp: Int): Float = resources.sp(sp)
fun Context.sp(sp: Float): Float = resources.sp(sp)

fun View.dip(dp: Int): Int = resources.dip(dp)
fun View.dip(dp: Float): Int = resources.dip(dp)
fun View.dp(dp: Int): Float = resources.dp(dp)
fun View.dp(dp: Float): Float = resources.dp(dp)

fun View.sip(sp: Int): Int = resources.sip(sp)
fun View.sip(sp: Float): Int = resources.sip(sp)
fun View.sp(sp: Int): Float = resources.sp(sp)
fun View.sp(sp: Float): Float = resources.sp(sp)

/**
 * Fragment.resources throws when the fragment is not attached.
 */
fun Fragment.dip(dp: Int): Int = resources.dip(dp)
fun Fragment.dip(dp: Float): Int = resources.dip(dp)
fun Fragment.dp(dp: Int): Float = resources.dp(dp)
fun Fragment.dp(dp: Float): Float = resources.dp(dp)
