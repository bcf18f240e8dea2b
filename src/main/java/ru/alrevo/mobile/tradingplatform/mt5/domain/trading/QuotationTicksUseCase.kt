/*
 * Contract for getting quotation ticks: a last-known snapshot, a flow of tick batches for a set of
 * instruments, MT5 subscription levels and unsubscribing.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import kotlinx.coroutines.flow.Flow
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick

interface QuotationTicksUseCase {
    fun getLastTicks(): Collection<QuotationTick>

    fun subscribeToQuotationTicks(instrumentIds: Set<String>): Flow<Collection<QuotationTick>>

    fun setSubscriptionLevelsForMT5(levels: Map<String, SubscriptionConfig.Level>)

    /**
     * Suspending, so callers must run it inside a coroutine.
     */
    suspend fun unsubscribeFromQuotationTicks(instrumentIds: Set<String>)

    suspend fun unsubscribeFromAllTicks()
}
