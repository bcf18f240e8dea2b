/*
 * Contract for chart view settings: the plot variant and time frame, each readable as an
 * Observable of Optional or as a nullable snapshot, plus the last pair of low and high plot
 * points.
 */
package ru.alrevo.mobile.tradingplatform.storage.instrument

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import kotlin.Pair

import ru.alrevo.mobile.tradingplatform.ui.components.entity.IndexPlotPoint

interface InstrumentChartSettingsPersistence {
    fun plotVariant(): Observable<Optional<String>>
    fun timeFrame(): Observable<Optional<String>>

    fun plotVariantSync(): String?
    fun timeFrameSync(): String?

    fun setPlotVariant(plotVariant: String)
    fun setTimeFrame(timeFrame: String)

    fun setLastHighLowPoints(lowPoint: IndexPlotPoint, highPoint: IndexPlotPoint)
    fun lastHighLowPointsSync(): Pair<IndexPlotPoint, IndexPlotPoint>?
}
