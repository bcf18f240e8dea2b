/*
 * Holds chart settings only in memory, with one BehaviorRelay per value, so they are lost when
 * this instance is recreated. Each relay starts as None. Setters emit Some to current subscribers,
 * and the Sync getters read the relay's latest value.
 */
package ru.alrevo.mobile.tradingplatform.storage.instrument

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import javax.inject.Inject

import kotlin.Pair

import ru.alrevo.mobile.tradingplatform.ui.components.entity.IndexPlotPoint

class InstrumentChartSettingsPersistenceImpl @Inject constructor() : InstrumentChartSettingsPersistence {

    private val plotVariantRelay = BehaviorRelay.createDefault<Optional<String>>(None)
    private val timeFrameRelay = BehaviorRelay.createDefault<Optional<String>>(None)

    /**
     * The pair keeps the low point first and the high point second, matching the argument order of
     * setLastHighLowPoints.
     */
    private val highLowPointsRelay = BehaviorRelay.createDefault<Optional<Pair<IndexPlotPoint, IndexPlotPoint>>>(None)

    override fun plotVariant(): Observable<Optional<String>> = plotVariantRelay

    override fun timeFrame(): Observable<Optional<String>> = timeFrameRelay

    /**
     * The relay always holds a value because it is created with a default, so this returns null
     * only until setPlotVariant is first called.
     */
    override fun plotVariantSync(): String? = plotVariantRelay.value?.toNullable()

    override fun timeFrameSync(): String? = timeFrameRelay.value?.toNullable()

    override fun setPlotVariant(plotVariant: String) {
        plotVariantRelay.accept(Some(plotVariant))
    }

    override fun setTimeFrame(timeFrame: String) {
        timeFrameRelay.accept(Some(timeFrame))
    }

    override fun setLastHighLowPoints(lowPoint: IndexPlotPoint, highPoint: IndexPlotPoint) {
        highLowPointsRelay.accept(Some(Pair(lowPoint, highPoint)))
    }

    override fun lastHighLowPointsSync(): Pair<IndexPlotPoint, IndexPlotPoint>? {
        return highLowPointsRelay.value?.toNullable()
    }
}
