/*
 * Sets, pads and clears a TextView's start, top, end and bottom compound drawables by resource id.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.extension

import android.widget.TextView

fun TextView.setDrawableStart(resource: Int) =
    setDrawable(start = resource)

fun TextView.setDrawablePadding(padding: Int) { compoundDrawablePadding = padding }

fun TextView.setDrawableEnd(resource: Int) =
    setDrawable(end = resource)

/**
 * Any side left at 0 is cleared, so setDrawableStart also removes an existing end drawable.
 */
fun TextView.setDrawable(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

fun TextView.clearAllDrawables() {
    setDrawable(0, 0, 0, 0)
}
