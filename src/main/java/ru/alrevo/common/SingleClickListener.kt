/*
 * Wraps a click listener, given either as an OnClickListener or as a lambda, and forwards only
 * clicks that arrive at least 500 ms after the last forwarded one.
 */
package ru.alrevo.common

import android.view.View
import android.view.View.OnClickListener

/**
 * Ignores clicks that follow the previous accepted click within 500 ms.
 */
class SingleClickListener : OnClickListener {
    private var previousClickTimeMillis: Long = 0
    private val onClickListener: OnClickListener

    constructor(listener: OnClickListener) {
        onClickListener = listener
    }

    constructor(listener: (View) -> Unit) {
        onClickListener = OnClickListener { listener(it) }
    }

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignored clicks do not move the window: accepted at 1000, ignored at 1300, accepted again
        // at 1500.
        if (currentTimeMillis >= previousClickTimeMillis + 500) {
            previousClickTimeMillis = currentTimeMillis
            onClickListener.onClick(v)
        }
    }
}
