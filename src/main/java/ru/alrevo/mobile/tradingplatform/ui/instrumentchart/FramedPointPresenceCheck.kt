/*
 * Returns true when the chart state holds a current framed point, which
 * FramedPointBuildCommandFactory dereferences without a check.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

internal object FramedPointPresenceCheck : Function1<InstrumentChartUpdatesProcessorImpl.State, Boolean> {
    override fun invoke(state: InstrumentChartUpdatesProcessorImpl.State): Boolean =
        state.currentFramedPoint != null
}
