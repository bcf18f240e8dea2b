package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import kotlin.Pair

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.ui.components.entity.IndexPlotPoint

/**
 * Declares the chart settings kept for instruments. The plot variant and the time frame can each
 * be read as an Observable of Optional or synchronously as a nullable value, and the last low and
 * high plot points are written and read together as one pair.
 */
interface InstrumentChartSettingsRepository {

    fun plotVariant(): Observable<Optional<PlotVariant>>

    fun timeFrame(): Observable<Optional<InstrumentTimeFrame>>

    fun plotVariantSync(): PlotVariant?

    fun timeFrameSync(): InstrumentTimeFrame?

    fun setPlotVariant(plotVariant: PlotVariant)

    fun setTimeFrame(timeFrame: InstrumentTimeFrame)

    fun setLastHighLowPoints(lowPoint: IndexPlotPoint, highPoint: IndexPlotPoint)

    fun lastHighLowPointsSync(): Pair<IndexPlotPoint, IndexPlotPoint>?

}
