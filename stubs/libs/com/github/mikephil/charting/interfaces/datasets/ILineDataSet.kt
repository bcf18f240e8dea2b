// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): keeps values, draws nothing.
package com.github.mikephil.charting.interfaces.datasets

interface ILineDataSet {
    val xMin: Float
    val xMax: Float
    val yMin: Float
    val yMax: Float
    val entryCount: Int
    fun calcMinMax()
}
