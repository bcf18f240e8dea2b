/*
 * Reads the current framed point out of the chart processor state; the result is null when the
 * state holds no framed point.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint

internal object CurrentFramedPointSelector : Function1<InstrumentChartUpdatesProcessorImpl.State, InstrumentChartPoint?> {
    override fun invoke(state: InstrumentChartUpdatesProcessorImpl.State): InstrumentChartPoint? = state.currentFramedPoint
}
