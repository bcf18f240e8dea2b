/*
 * Loads one page of transactions from the MT5 WebSocket client on the IO dispatcher and keeps that
 * raw page in memory. It returns domain models filtered to a fixed set of types.
 * getTransactionsFromCache returns the raw page unfiltered, and clearCache empties it.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.Transaction as TransactionV2
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient

class GetTransactionsUseCaseImpl @Inject constructor(
    private val mT5WebSocketClient: MT5WebSocketClient
) : GetTransactionsUseCase {

    private var transactions: List<TransactionV2> = emptyList()

    override suspend fun getTransactions(pageNumber: Int): List<Transaction> {
        return withContext(Dispatchers.IO) {
            // Each call replaces the cache rather than appending to it, so only the last requested
            // page is kept.
            transactions = mT5WebSocketClient.getTransactionList(pageNumber)

            transactions
                .map { it.toDomainModel() }
                .filter { it.type in AVAILABLE_TRANSACTION_TYPES }
        }
    }

    override fun getTransactionsFromCache(): List<TransactionV2> {
        return transactions
    }

    override fun clearCache() {
        transactions = emptyList()
    }

    companion object {

        /**
         * Any other type is dropped from the returned list but stays in the raw cache.
         */
        private val AVAILABLE_TRANSACTION_TYPES = listOf(
            TransactionV2.Type.BALANCE,
            TransactionV2.Type.CREDIT,
            TransactionV2.Type.COMMISSION,
            TransactionV2.Type.OTHER
        )
    }
}
