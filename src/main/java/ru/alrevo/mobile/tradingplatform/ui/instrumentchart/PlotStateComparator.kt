/*
 * Treats two chart states as equal when plot variant, points, points update state, tech
 * indicators, instrument id and open orders all match.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function2

internal object PlotStateComparator :
    Function2<InstrumentChartUpdatesProcessorImpl.State, InstrumentChartUpdatesProcessorImpl.State, Boolean> {
    /**
     * Time frame, current framed point and the finished flag are not compared, so states that
     * differ only there count as equal.
     */
    override fun invoke(
        s1: InstrumentChartUpdatesProcessorImpl.State,
        s2: InstrumentChartUpdatesProcessorImpl.State
    ): Boolean =
        s1.plotVariant == s2.plotVariant &&
                s1.points == s2.points &&
                s1.updatePointsState == s2.updatePointsState &&
                s1.techIndicators == s2.techIndicators &&
                s1.instrumentId == s2.instrumentId &&
                s1.openOrders == s2.openOrders

}
