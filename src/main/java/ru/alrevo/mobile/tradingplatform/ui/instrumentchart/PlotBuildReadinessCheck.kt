/*
 * Decides whether the chart state is ready for a plot build: the points update state must be
 * ReadyUpdate or ReadyReplace, and enough data must be present.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState

internal object PlotBuildReadinessCheck : Function1<InstrumentChartUpdatesProcessorImpl.State, Boolean> {
    /**
     * Example: no indicators and no points passes under ReadyReplace; one indicator with an empty
     * point list fails even under ReadyUpdate.
     */
    override fun invoke(state: InstrumentChartUpdatesProcessorImpl.State): Boolean =
        with(state) {
            // With tech indicators present, points are required as well
            val isDataEnough =
                techIndicators.isEmpty() || (points.isNotEmpty() && techIndicators.isNotEmpty())
            (updatePointsState == UpdatePointsState.ReadyUpdate || updatePointsState == UpdatePointsState.ReadyReplace) && isDataEnough
        }
}
