/*
 * Tests whether an ErrorBundle came from a close-order request. A null request yields false.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.request.WSRequest

private object CloseOrderBundlePredicate : (TradingServiceImpl.ErrorBundle) -> Boolean {
    override fun invoke(it: TradingServiceImpl.ErrorBundle) = it.request is WSRequest.CloseOrder
}
