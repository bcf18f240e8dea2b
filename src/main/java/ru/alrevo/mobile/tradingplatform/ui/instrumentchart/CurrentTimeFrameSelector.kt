/*
 * Reads the time frame held in the chart processor state; unlike the framed point, this value is
 * declared non-null.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame

internal object CurrentTimeFrameSelector:Function1<InstrumentChartUpdatesProcessorImpl.State,InstrumentTimeFrame> {
    override fun invoke(state: InstrumentChartUpdatesProcessorImpl.State): InstrumentTimeFrame = state.timeFrame
}
