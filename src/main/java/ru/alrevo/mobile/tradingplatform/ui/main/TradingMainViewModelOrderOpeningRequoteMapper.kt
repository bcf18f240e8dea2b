/*
 * Maps a requoted order-open response to a Requote result that carries only the response's new
 * price. Other fields of the response are dropped.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderOpenResult

internal object TradingMainViewModelOrderOpeningRequoteMapper : (ActionResponse.OrderOpenedResponse.Requoted) -> OrderOpenResult.Requote {
    override fun invoke(requote: ActionResponse.OrderOpenedResponse.Requoted): OrderOpenResult.Requote = OrderOpenResult.Requote(requote.newPrice)
}
