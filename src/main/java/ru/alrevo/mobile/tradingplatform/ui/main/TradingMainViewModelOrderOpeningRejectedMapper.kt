/*
 * Maps a rejected order-open response to the single Rejected result. The response's contents are
 * ignored, so every rejection maps to the same value.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderOpenResult

internal object TradingMainViewModelOrderOpeningRejectedMapper : (ActionResponse.OrderOpenedResponse.Rejected) -> OrderOpenResult.Rejected {
    override fun invoke(error: ActionResponse.OrderOpenedResponse.Rejected): OrderOpenResult.Rejected =
        OrderOpenResult.Rejected
}
