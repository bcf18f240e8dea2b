/*
 * Declares suspending operations that list stock subscriptions and cancel or join one by its Long
 * id.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase

import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription

interface StockSubscriptionsUseCase {
    suspend fun getStockSubscriptions(): List<StockSubscription>
    suspend fun cancelSubscription(subscriptionId: Long)
    suspend fun joinSubscription(subscriptionId: Long)
}
