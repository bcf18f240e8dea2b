/*
 * Declares a suspending operation that updates a demo account balance for a platform type and
 * account number.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

interface UpdateDemoAccountBalanceUseCase {

    suspend fun updateDemoAccountBalance(platformType: String, accountNumber: String)
}
