/*
 * Shows a ProgressBar, 32 by 32 in dip units, centered inside a FrameLayout.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.view

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip

class ProgressBarItemView @JvmOverloads constructor(context: Context) : FrameLayout(context) {

    private val progressBarView = ProgressBar(context)

    init {
        addView(
            progressBarView, LayoutParams(
                dip(32), dip(32),
                Gravity.CENTER
            )
        )
    }
}
