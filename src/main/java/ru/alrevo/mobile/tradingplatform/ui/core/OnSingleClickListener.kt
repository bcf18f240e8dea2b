/*
 * Wraps a click listener so that clicks within 500 ms of the last accepted click are dropped.
 */
package ru.alrevo.mobile.tradingplatform.ui.core

import android.view.View

private const val DELAY_MILLIS = 500L

class OnSingleClickListener(
        private val onClickListener: View.OnClickListener
): View.OnClickListener {

    private var previousClickTimeMillis = 0L

    constructor(listener: (View) -> Unit): this(View.OnClickListener { view -> listener.invoke(view) })

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()

        // The stored time starts at 0, so the first click passes; if a click is accepted at 1000
        // ms, one at 1499 is ignored and one at 1500 runs.
        if (currentTimeMillis >= previousClickTimeMillis + DELAY_MILLIS) {
            previousClickTimeMillis = currentTimeMillis
            onClickListener.onClick(v)
        }
    }
}
