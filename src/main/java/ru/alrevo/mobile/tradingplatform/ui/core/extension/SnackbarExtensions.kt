/*
 * Shows a Snackbar whose message text can wrap to the given number of lines, five by default.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.extension

import android.widget.TextView
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

fun Snackbar.showWithSize(lines: Int = 5) {
    view.findViewById<TextView>(R.id.snackbar_text)!!.maxLines = lines
    show()
}
