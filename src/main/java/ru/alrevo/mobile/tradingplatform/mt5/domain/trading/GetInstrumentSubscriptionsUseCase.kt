/*
 * Declares access to per-instrument subscription levels, optionally cached, and a way to clear
 * that cache.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.SubscriptionConfig

interface GetInstrumentSubscriptionsUseCase {

    suspend fun getInstrumentSubscriptions(fromCache: Boolean): Map<String, SubscriptionConfig.Level>

    suspend fun clearCache()
}
