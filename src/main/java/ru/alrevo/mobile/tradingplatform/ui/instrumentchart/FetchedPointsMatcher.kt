/*
 * Returns true only when a fully received points response carries the same instrument id as the
 * state given to the constructor and a time frame equal to that state's time frame.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.toInstrumentTimeFrameDomainModel

internal class FetchedPointsMatcher(private val state: InstrumentChartUpdatesProcessorImpl.State) :
    Function1<ActionResponse.RequestPointsResponse.RequestedPointsFullyReceived, Boolean> {

    /**
     * The instrument id is compared first, so the response time frame is converted to the domain
     * model only when the ids already match.
     */
    override fun invoke(response: ActionResponse.RequestPointsResponse.RequestedPointsFullyReceived): Boolean =
        response.instrumentId == this.state.instrumentId && response.timeFrame.toInstrumentTimeFrameDomainModel() == this.state.timeFrame
}
