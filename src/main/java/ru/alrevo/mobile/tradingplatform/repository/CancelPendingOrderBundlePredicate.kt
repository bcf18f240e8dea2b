/*
 * Tests whether an ErrorBundle comes from a cancel-pending-order request. Bundles whose request is
 * null never match.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.request.WSRequest

private object CancelPendingOrderBundlePredicate : (TradingServiceImpl.ErrorBundle) -> Boolean {
    override fun invoke(it: TradingServiceImpl.ErrorBundle) = it.request is WSRequest.CancelPendingOrder
}
