// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): keeps values, draws nothing.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.DashPathEffect
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight

abstract class ComponentBase {
    var isEnabled = true
    var textColor: Int = 0
    var yOffset = 5f
}

class Description : ComponentBase()

class Legend : ComponentBase()

abstract class AxisBase : ComponentBase() {
    var gridColor: Int = 0
    var gridLineWidth = 1f
    var gridDashedLine: DashPathEffect? = null
    var drawGridLines = true
    var drawAxisLine = true
    var axisLineWidth = 1f
    var centerAxisLabels = false
    var valueFormatter: IAxisValueFormatter? = null
    var labelCount = 6
        private set
    var forceLabels = false
        private set

    /** The number of labels; with force, exactly that many, evenly spread. */
    @JvmOverloads
    fun setLabelCount(count: Int, force: Boolean = false) {
        labelCount = count
        forceLabels = force
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase() {
    var drawTopYLabelEntry = true
    var drawZeroLine = false
}

/** The view shown at a highlighted entry, inflated from the given layout. */
open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutResource, this)
    }

    /** Called with the highlighted entry before the marker is drawn. */
    open fun refreshContent(e: Entry, highlight: Highlight?) {}
}
