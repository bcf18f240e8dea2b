package ru.alrevo.mobile.commons.extenstions

import android.content.res.Resources
import android.view.View
import android.widget.TextView

fun View.isRtl(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * In a right-to-left layout the text is aligned to the start, that is the right.
 */
fun TextView.toRtl() {
    if (isRtl()) {
        textDirection = View.TEXT_DIRECTION_RTL
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }
}

/**
 * dp to pixels with the display density.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("dpToPx")
fun toPx(dp: Int): Int = dp.toPx()
