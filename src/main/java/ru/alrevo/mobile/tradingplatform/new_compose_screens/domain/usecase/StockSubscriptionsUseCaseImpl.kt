/*
 * Implements the stock subscription contract by handing each call to the MT5 WebSocket client,
 * with every call run on the IO dispatcher through withContext. Listed subscription configs are
 * mapped into domain models with a shared date formatter.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.mapper.toDomainModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription

class StockSubscriptionsUseCaseImpl @Inject constructor(
    private val mT5WebSocketClient: MT5WebSocketClient
) : StockSubscriptionsUseCase {

    override suspend fun getStockSubscriptions(): List<StockSubscription> {
        return withContext(Dispatchers.IO) {
            // A new SimpleDateFormat is built on each call because the class is not thread-safe.
            // It uses the device locale, so the MMM month abbreviation changes with the device
            // language.
            val dateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault())
            mT5WebSocketClient.getStockSubscriptionList().map { config ->
                config.toDomainModel(dateFormat)
            }
        }
    }

    override suspend fun cancelSubscription(subscriptionId: Long) {
        // The client's result is dropped, and any exception it throws reaches the caller through
        // withContext.
        withContext(Dispatchers.IO) {
            mT5WebSocketClient.cancelSubscription(subscriptionId)
        }
    }

    override suspend fun joinSubscription(subscriptionId: Long) {
        withContext(Dispatchers.IO) {
            mT5WebSocketClient.joinSubscription(subscriptionId)
        }
    }

    companion object {
        private const val DATE_FORMAT_PATTERN = "dd MMM yyyy"
    }

}
