/*
 * Declares the calculation step the indicator service depends on.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorXYPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint

interface IndicatorCalculator {
    /**
     * Maps one config and its price points to plotted points grouped by line id.
     */
    fun calculate(
        config: IndicatorConfig,
        points: List<InstrumentChartPoint>
    ): Map<String, List<IndicatorXYPoint>>
}
