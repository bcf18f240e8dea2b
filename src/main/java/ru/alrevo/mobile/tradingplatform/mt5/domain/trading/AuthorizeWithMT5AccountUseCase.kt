/*
 * Contract for MT5 account authorization, reporting success as a Boolean.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

interface AuthorizeWithMT5AccountUseCase {
    suspend fun authorize(accountNumber: String, isDemo: Boolean): Boolean
}
