/*
 * Resolves a theme color attribute to a color int and recycles the TypedArray; the View variant
 * uses its context.
 */
package ru.alrevo.common.injection

import android.content.Context
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.res.getColorOrThrow

fun Context.styledColor(@AttrRes attrRes: Int): Int {
    return with(obtainStyledAttributes(null, intArrayOf(attrRes), 0, 0)) {
        // Throws if the attribute holds no color.
        getColorOrThrow(0).also { recycle() }
    }
}

fun View.styledColor(@AttrRes attrRes: Int) = context.styledColor(attrRes)
