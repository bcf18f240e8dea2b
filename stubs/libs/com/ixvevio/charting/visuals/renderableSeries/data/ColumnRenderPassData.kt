// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.renderableSeries.data

/** The points a column series draws in one render pass. */
class ColumnRenderPassData(val yValues: DoubleArray) {
    fun pointsCount(): Int = yValues.size
}
