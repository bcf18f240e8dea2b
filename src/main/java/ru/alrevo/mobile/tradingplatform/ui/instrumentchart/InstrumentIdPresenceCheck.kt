/*
 * Returns true when the chart state has an instrument id, which InstrumentIdSelector unwraps with
 * a non-null assertion.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

internal object InstrumentIdPresenceCheck : Function1<InstrumentChartUpdatesProcessorImpl.State, Boolean> {
    override fun invoke(state: InstrumentChartUpdatesProcessorImpl.State): Boolean =
        state.instrumentId != null
}
