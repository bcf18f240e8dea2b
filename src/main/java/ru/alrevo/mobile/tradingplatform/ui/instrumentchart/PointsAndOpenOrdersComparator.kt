/*
 * Treats two chart states as equal when both their points and open orders match, ignoring every
 * other field, including plot variant and update state.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function2

internal object PointsAndOpenOrdersComparator :
    Function2<InstrumentChartUpdatesProcessorImpl.State, InstrumentChartUpdatesProcessorImpl.State, Boolean> {
    override fun invoke(
        s1: InstrumentChartUpdatesProcessorImpl.State,
        s2: InstrumentChartUpdatesProcessorImpl.State
    ): Boolean =
        s1.points == s2.points && s1.openOrders == s2.openOrders

}
