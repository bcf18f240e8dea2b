// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): keeps values, draws nothing.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

fun interface IAxisValueFormatter {
    fun getFormattedValue(value: Float, axis: AxisBase?): String
}
