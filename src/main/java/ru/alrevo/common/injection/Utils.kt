package ru.alrevo.common.injection

import android.content.res.Resources

/**
 * Perform action when objects aren't null
 *
 * @param a - First object
 * @param b - Second object
 * @param performAction - Action which should be performed
 */
inline fun <A : Any, B : Any, R> ifNotNull(a: A?, b: B?, performAction: (A, B) -> R) {
    // Does nothing if either is null, and the action's result is discarded.
    if (a != null && b != null) {
        performAction(a, b)
    }
}

/**
 * Perform action when objects aren't null
 *
 * @param a - First object
 * @param b - Second object
 * @param c - Third object
 * @param performAction - Action which should be performed
 */
inline fun <A : Any, B : Any, C : Any, R> ifNotNull(
    a: A?,
    b: B?,
    c: C?,
    performAction: (A, B, C) -> R
) {
    // The result of performAction is dropped, so this always returns Unit.
    if (a != null && b != null && c != null) {
        performAction(a, b, c)
    }
}

/**
 * Converts a dp value to pixels using the system display density.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The same conversion called as toPx(value).
 */
@JvmName("toPxOf")
fun toPx(value: Int): Int = value.toPx()
