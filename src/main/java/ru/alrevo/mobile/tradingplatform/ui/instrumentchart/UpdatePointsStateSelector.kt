/*
 * Reads the points update state from the chart processor state; PlotBuildReadinessCheck accepts
 * only ReadyUpdate or ReadyReplace for a plot build.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState

internal object UpdatePointsStateSelector :
    Function1<InstrumentChartUpdatesProcessorImpl.State, UpdatePointsState> {
    override fun invoke(state: InstrumentChartUpdatesProcessorImpl.State): UpdatePointsState = state.updatePointsState
}
