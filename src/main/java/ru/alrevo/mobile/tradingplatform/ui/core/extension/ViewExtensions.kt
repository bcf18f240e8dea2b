package ru.alrevo.mobile.tradingplatform.ui.core.extension

import android.view.View
import ru.alrevo.mobile.tradingplatform.ui.core.OnSingleClickListener

/**
 * Shorthand to prevent multiple rapid click on specific view
 */
fun View.setOnSingleClickListener(l: (View) -> Unit) {
    // Every call wraps the listener anew and replaces any click listener already set on the view.
    setOnClickListener(OnSingleClickListener(l))
}

/**
 * Shorthand to prevent multiple rapid click on specific view
 */
fun View.setOnSingleClickListener(l: View.OnClickListener) {
    setOnClickListener(OnSingleClickListener(l))
}
