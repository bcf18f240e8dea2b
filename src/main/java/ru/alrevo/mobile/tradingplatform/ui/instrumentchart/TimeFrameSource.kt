/*
 * Function object that returns a chart state's time frame, the same mapping the chart processor
 * uses to derive its time-frame stream.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame

internal object TimeFrameSource : (InstrumentChartUpdatesProcessorImpl.State) -> InstrumentTimeFrame {
    override fun invoke(state: InstrumentChartUpdatesProcessorImpl.State) =
        state.timeFrame
}
