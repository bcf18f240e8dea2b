/*
 * Turns the chart state into a command for the current framed point: Append once the current time
 * frame has finished, otherwise Update with the chart's formatted current value.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

import ru.alrevo.mobile.tradingplatform.ui.components.entity.FramedPointBuildCommand

internal object FramedPointBuildCommandFactory :
    Function1<InstrumentChartUpdatesProcessorImpl.State, FramedPointBuildCommand> {
    /**
     * Both branches assert that the current framed point is non-null, so a state without one
     * throws NullPointerException here.
     */
    override fun invoke(state: InstrumentChartUpdatesProcessorImpl.State): FramedPointBuildCommand =
        if (state.currentTimeFrameFinished) {
            FramedPointBuildCommand.Append(state.currentFramedPoint!!)
        } else {
            FramedPointBuildCommand.Update(
                state.currentFramedPoint!!,
                state.specificChartCurrentFormattedValue
            )
        }
}
