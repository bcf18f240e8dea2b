/*
 * Matches error bundles whose request was an OpenOrder, whatever kind of error they hold.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.repository.TradingServiceImpl.ErrorBundle

private object OpenOrderErrorFilter : (ErrorBundle) -> Boolean {
    override fun invoke(it: ErrorBundle) = it.request is WSRequest.OpenOrder
}
