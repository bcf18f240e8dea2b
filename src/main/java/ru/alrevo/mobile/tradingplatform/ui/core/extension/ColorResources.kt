/*
 * Resolves colors for views and contexts, either from color resource ids through ContextCompat or
 * from theme attributes read with obtainStyledAttributes. The View overloads delegate to the
 * view's context.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.extension

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow

fun View.color(@ColorRes colorResource: Int) = ContextCompat.getColor(context, colorResource)
fun Context.color(@ColorRes colorResource: Int) = ContextCompat.getColor(this, colorResource)
fun View.colorStateList(@ColorRes colorResource: Int): ColorStateList = ContextCompat.getColorStateList(context, colorResource)!!
fun Context.styledColor(@AttrRes attr: Int): Int {
    val styledAttributes = obtainStyledAttributes(null, intArrayOf(attr), 0, 0)
    // getColorOrThrow throws when the current theme gives the attribute no value, so there is no
    // fallback color.
    val color = styledAttributes.getColorOrThrow(0)
    // The color is read before recycling, because the TypedArray must not be used after recycle.
    styledAttributes.recycle()
    return color
}
fun View.styledColor(@AttrRes attr: Int) = context.styledColor(attr)
