/*
 * Holds one chart surface together with its category date X axis, its numeric Y axis and its
 * renderable series keyed by string, all under a string id.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.entity

import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.axes.CategoryDateAxis
import com.ixvevio.charting.visuals.axes.NumericAxis
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries

data class ChartGroup(
    val id: String,
    val surface: IxveVioSurface,
    val xAxis: CategoryDateAxis,
    val yAxis: NumericAxis,
    val renderableSeries: Map<String, IRenderableSeries>,
)
