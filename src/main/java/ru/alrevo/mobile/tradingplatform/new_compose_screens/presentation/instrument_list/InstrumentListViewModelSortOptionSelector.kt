/*
 * Maps an instrument to its sort key for a given sort option, serving as the selector for the sort
 * comparators.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.InstrumentSortOption
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse

internal class InstrumentListViewModelSortOptionSelector(
    private val type: InstrumentSortOption
) : (InstrumentInfoResponse) -> Comparable<*> {

    override fun invoke(instrumentInfo: InstrumentInfoResponse): Comparable<*> {
        return when (type) {
            // Missing sorts data falls back to zero of the matching type.
            InstrumentSortOption.Popularity -> instrumentInfo.sorts?.popularity ?: 0
            InstrumentSortOption.Volatility -> instrumentInfo.sorts?.volatility ?: 0.0
            // Both performer options return the same toDay value.
            InstrumentSortOption.OutPerformers -> instrumentInfo.toDay
            InstrumentSortOption.UnderPerformers -> instrumentInfo.toDay
        }
    }
}
