/*
 * Converts each open order in the chart state to an OpenOrderMarker through toUiModel, keeping
 * list order; no orders gives an empty list.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toUiModel

/**
 * JvmSuppressWildcards keeps the Java-visible element type as exactly OpenOrderMarker.
 */
internal object OpenOrderMarkersMapper :
    Function1<InstrumentChartUpdatesProcessorImpl.State, List<@JvmSuppressWildcards OpenOrderMarker>> {
    override fun invoke(state: InstrumentChartUpdatesProcessorImpl.State): List<OpenOrderMarker> =
        state.openOrders.map { it.toUiModel() }
}
