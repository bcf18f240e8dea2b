package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import io.reactivex.Observable

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.TechIndicator

/**
 * Results are read through calculatedIndicators with the same instrumentId and configIds passed to
 * requestCalculation.
 */
interface IndicatorCalculationService {

    /**
     * Requests calculation of indicators
     *
     * @param instrumentId required to call [calculatedIndicators]
     * @param configIds - indicator configs data for calculation
     * @param points - price points data for calculation
     */
    fun requestCalculation(
        instrumentId: String,
        configIds: Set<String>,
        points: List<InstrumentChartPoint>
    )

    /**
     * Returns an indicator objects for chart
     * Call [requestCalculation] before or notify data source change after
     */
    fun calculatedIndicators(
        instrumentId: String,
        configIds: Set<String>,
        timeFrame: InstrumentTimeFrame
    ): Observable<List<TechIndicator>>

    /**
     * Final releasing of all resources
     */
    fun dispose()

    /**
     * May return null instead of a formatted value, so callers must handle null.
     */
    fun getIndicatorFormattedLastValue(
        config: IndicatorConfig,
        points: List<InstrumentChartPoint>
    ): String?
}
