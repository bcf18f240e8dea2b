/*
 * Loads drawables by resource id through ContextCompat or by theme attribute. The View overloads
 * delegate to the view's context.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun View.drawable(@DrawableRes res: Int) = context.drawable(res)
fun Context.drawable(@DrawableRes res: Int) = ContextCompat.getDrawable(this, res)
fun Context.styledDrawable(@AttrRes attr: Int): Drawable? {
    val styledAttributes = obtainStyledAttributes(null, intArrayOf(attr), 0, 0)
    // Unlike styledColor, this does not throw when the attribute is unset. It can return null
    // instead.
    val drawable = styledAttributes.getDrawable(0)
    styledAttributes.recycle()
    return drawable
}
fun View.styledDrawable(@AttrRes attr: Int) = context.styledDrawable(attr)
