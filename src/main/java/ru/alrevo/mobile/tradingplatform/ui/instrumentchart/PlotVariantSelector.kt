/*
 * Reads the plot variant from the chart processor state as a non-null PlotVariant, without any
 * transformation.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant

internal object PlotVariantSelector : Function1<InstrumentChartUpdatesProcessorImpl.State, PlotVariant> {
    override fun invoke(state: InstrumentChartUpdatesProcessorImpl.State): PlotVariant =
        state.plotVariant
}
