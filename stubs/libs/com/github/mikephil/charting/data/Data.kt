// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): keeps values, draws nothing.
package com.github.mikephil.charting.data

import android.graphics.drawable.Drawable
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class Entry(var x: Float, var y: Float)

/** The entries of one line and how it is drawn. */
class LineDataSet(private val entries: MutableList<Entry>, val label: String) : ILineDataSet {
    var lineWidth = 1f
    var circleRadius = 4f
    var drawCircles = true
    var drawCircleHole = true
    var drawValues = true
    var drawFilled = false
    var drawHorizontalHighlightIndicator = true
    var drawVerticalHighlightIndicator = true
    var color: Int = 0
    var fillColor: Int = 0
    var circleColor: Int = 0
    var fillDrawable: Drawable? = null
    /**
     * Unlike MPAndroidChart, whose data set computes its extremes when it is built and updates
     * them on each addEntry, this stub keeps MAX_VALUE and -MAX_VALUE until calcMinMax runs,
     * either directly or through LineData.addDataSet.
     */
    private val extremes = floatArrayOf(Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE)
    override val xMin: Float get() = extremes[0]
    override val xMax: Float get() = extremes[1]
    override val yMin: Float get() = extremes[2]
    override val yMax: Float get() = extremes[3]

    override val entryCount: Int get() = entries.size

    fun addEntry(entry: Entry) {
        entries.add(entry)
    }

    override fun calcMinMax() {
        extremes[0] = entries.minOfOrNull { it.x } ?: Float.MAX_VALUE
        extremes[1] = entries.maxOfOrNull { it.x } ?: -Float.MAX_VALUE
        extremes[2] = entries.minOfOrNull { it.y } ?: Float.MAX_VALUE
        extremes[3] = entries.maxOfOrNull { it.y } ?: -Float.MAX_VALUE
    }
}

/** The data sets of a line chart. */
class LineData {
    private val sets = ArrayList<ILineDataSet>()
    var valueTextColor: Int = 0
    var drawValues = true

    val dataSets: List<ILineDataSet> get() = sets
    val dataSetCount: Int get() = sets.size

    fun addDataSet(dataSet: ILineDataSet) {
        sets.add(dataSet)
        dataSet.calcMinMax()
    }

    fun removeDataSet(dataSet: ILineDataSet): Boolean = sets.remove(dataSet)

    fun calcMinMax() = sets.forEach { it.calcMinMax() }
}
