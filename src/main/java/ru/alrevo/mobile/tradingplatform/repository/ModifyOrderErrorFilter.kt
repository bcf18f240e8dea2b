/*
 * Matches an error bundle when its request was a ModifyOrder or its error is ModifyOrderRejected,
 * so such a rejection matches whatever request it carries.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.repository.TradingServiceImpl.ErrorBundle

private object ModifyOrderErrorFilter : (ErrorBundle) -> Boolean {
    override fun invoke(it: ErrorBundle) = it.request is WSRequest.ModifyOrder || it.error is TradingServiceError.ModifyOrderRejected
}
