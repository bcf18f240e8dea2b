/*
 * Declares suspending operations that authorize a trading account and report success as a Boolean.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

interface AuthorizeTradingAccountUseCase {
    suspend fun authorize(accountNumber: String): Boolean

    suspend fun authorizeDemoMT4WithFreeToken(): Boolean
}
