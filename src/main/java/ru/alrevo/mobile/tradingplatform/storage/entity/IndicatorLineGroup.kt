/*
 * Groups one indicator's lines for a single time frame, each line carrying its own points.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

data class IndicatorLineGroup(val indicatorId: String, val timeFrame: String, val lines: List<Line>) {

  data class Line(val id: String, val points: List<IndicatorXYPoint>)
}
