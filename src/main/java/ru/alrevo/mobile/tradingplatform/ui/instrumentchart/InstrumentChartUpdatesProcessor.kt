/*
 * Declares the contract a chart screen uses to drive an instrument chart with RxJava. The change,
 * request and refresh methods push inputs such as the instrument id, plot variant, time frame,
 * indicator config and historical point count. The Observable methods expose streams of plot and
 * framed-point build commands, open-order markers, update state, the plot variant and the time
 * frame.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import io.reactivex.Observable

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.ui.components.entity.FramedPointBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState

interface InstrumentChartUpdatesProcessor {
    fun changeInstrumentId(instrumentId: String)
    fun instrumentPlotBuildCommand(): Observable<PlotBuildCommand>
    fun framedPointBuildCommand(): Observable<FramedPointBuildCommand>
    fun openOrdersMarkers(): Observable<List<OpenOrderMarker>>
    fun instrumentPlotUpdatesState(): Observable<UpdatePointsState>
    fun plotVariant(): Observable<PlotVariant>
    fun changePlotVariant(plotVariant: PlotVariant)
    fun currentTimeFrame(): Observable<InstrumentTimeFrame>
    fun changeTimeFrame(timeFrame: InstrumentTimeFrame)
    fun requestNewIndicatorConfig(indicatorConfig: IndicatorConfig)
    fun requestNewHistoricalPoints(count: Int)
    fun refresh()
    fun dispose()
}
