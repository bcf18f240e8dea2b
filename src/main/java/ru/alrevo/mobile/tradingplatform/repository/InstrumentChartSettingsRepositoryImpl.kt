/*
 * Connects domain chart settings to InstrumentChartSettingsPersistence. The plot variant and time
 * frame are converted from storage models by the mapper extension functions on every read and to
 * storage models on every write, while the high/low points pass through unchanged. Stream reads
 * convert each persisted Optional one element at a time, keeping None as None and wrapping
 * converted values in Some.
 */
package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import io.reactivex.Observable

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.toInstrumentTimeFrameDomainModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.toPlotVariantDomainModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.toStorageModel
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartSettingsPersistence
import ru.alrevo.mobile.tradingplatform.ui.components.entity.IndexPlotPoint

class InstrumentChartSettingsRepositoryImpl @Inject constructor(
    private val persistence: InstrumentChartSettingsPersistence
) : InstrumentChartSettingsRepository {

    /**
     * The when covers both koptional cases, None and Some, so no else branch is needed; return@map
     * leaves only the lambda, not plotVariant.
     */
    override fun plotVariant(): Observable<Optional<PlotVariant>> =
        persistence.plotVariant()
            .map { option ->
                when (option) {
                    is None -> return@map None
                    is Some -> return@map Some(option.value.toPlotVariantDomainModel())
                }
            }

    /**
     * Same None/Some mapping as plotVariant, using the time frame mapper instead.
     */
    override fun timeFrame(): Observable<Optional<InstrumentTimeFrame>> =
        persistence.timeFrame()
            .map { option ->
                when (option) {
                    is None -> return@map None
                    is Some -> return@map Some(option.value.toInstrumentTimeFrameDomainModel())
                }
            }

    /**
     * A null from persistence stops the safe call, so no mapping runs and null is returned.
     */
    override fun plotVariantSync(): PlotVariant? =
        persistence.plotVariantSync()?.toPlotVariantDomainModel()

    override fun timeFrameSync(): InstrumentTimeFrame? =
        persistence.timeFrameSync()?.toInstrumentTimeFrameDomainModel()

    /**
     * With an expression body, the return type is whatever persistence.setPlotVariant returns, and
     * it has to be Unit for this override to match the interface.
     */
    override fun setPlotVariant(plotVariant: PlotVariant) =
        persistence.setPlotVariant(plotVariant.toStorageModel())

    override fun setTimeFrame(timeFrame: InstrumentTimeFrame) =
        persistence.setTimeFrame(timeFrame.toStorageModel())

    /**
     * The points are handed over in the same low-then-high argument order, with no conversion.
     */
    override fun setLastHighLowPoints(lowPoint: IndexPlotPoint, highPoint: IndexPlotPoint) =
        persistence.setLastHighLowPoints(lowPoint, highPoint)

    /**
     * The return type is inferred from persistence and has to fit the interface's nullable Pair of
     * IndexPlotPoint.
     */
    override fun lastHighLowPointsSync() =
        persistence.lastHighLowPointsSync()

}
