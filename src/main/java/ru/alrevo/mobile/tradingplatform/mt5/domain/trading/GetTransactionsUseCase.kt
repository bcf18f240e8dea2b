/*
 * Declares paged loading of domain transactions and reading and clearing of the raw cached list.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.Transaction as TransactionV2

interface GetTransactionsUseCase {

    suspend fun getTransactions(pageNumber: Int): List<Transaction>

    fun getTransactionsFromCache(): List<TransactionV2>

    fun clearCache()
}
