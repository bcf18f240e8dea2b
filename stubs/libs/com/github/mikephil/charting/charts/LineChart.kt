// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): keeps values, draws nothing.

package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

/** A line chart view: keeps its data, axes and settings. */
open class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var data: LineData? = null
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val description = Description()
    val legend = Legend()
    var borderColor: Int = 0
    var drawGridBackground = true
    var drawBorders = false
    var dragEnabled = true
    var highlightPerTapEnabled = true
    var scaleEnabled = true
    var touchEnabled = true
    var noDataText: String = "No chart data available."
    val viewPortOffsets = FloatArray(4)
    var animationDurationX = 0
    var animationEasing: Easing.EasingOption? = null

    fun setViewPortOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        viewPortOffsets[0] = left
        viewPortOffsets[1] = top
        viewPortOffsets[2] = right
        viewPortOffsets[3] = bottom
    }

    /** Recomputes the x and y extremes of the data. */
    fun calcMinMax() {
        data?.calcMinMax()
    }

    fun notifyDataSetChanged() {
        calcMinMax()
        invalidate()
    }

    /** Animates the chart in along x; this stand-in only keeps the settings. */
    fun animateX(durationMillis: Int, easing: Easing.EasingOption) {
        animationDurationX = durationMillis
        animationEasing = easing
    }
}
