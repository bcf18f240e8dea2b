/*
 * Declares loading of deal history page by page, plus reading and clearing a cache of deal models.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase

import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.MT5DealModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.MT5HistoryFilter

interface DealsHistoryUseCase {
    /**
     * Filter and positionId both default to null, so a caller may pass only a page number; the
     * result type is nested in the implementation class.
     */
    suspend fun getDeals(
        pageNumber: Int,
        appliedMT5Filter: MT5HistoryFilter? = null,
        positionId: Long? = null
    ): DealsHistoryUseCaseImpl.Mt5Deals

    fun getDealsFromCache(): List<MT5DealModel>
    fun clearCache()
}
