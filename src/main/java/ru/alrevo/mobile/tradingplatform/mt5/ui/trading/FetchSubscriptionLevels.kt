/*
 * Returns instrument subscription levels keyed by string, delegating to the view model's use case.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import com.lanralor.cpp.mobile.v2.SubscriptionConfig

internal suspend fun TradingMT5ViewModel.fetchSubscriptionLevels(): Map<String, SubscriptionConfig.Level> {
    return getInstrumentSubscriptionsUseCase.getInstrumentSubscriptions(false)
}
