package ru.alrevo.mobile.tradingplatform.ui.components.entity

/**
 * Стратегия размещения графика
 */
sealed class PlotPlacementStrategy {

    /**
     * Строить график на main chart
     */
    object Main : PlotPlacementStrategy()

    /**
     * Строить график на specific chart
     */
    data class SpecificChart(
        val id: String
    ) : PlotPlacementStrategy()

}
