/*
 * Returns the state's instrument id as a non-null String and throws NullPointerException when none
 * is set.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

internal object InstrumentIdSelector : Function1<InstrumentChartUpdatesProcessorImpl.State, String> {
    override fun invoke(state: InstrumentChartUpdatesProcessorImpl.State): String =
        state.instrumentId!!
}
