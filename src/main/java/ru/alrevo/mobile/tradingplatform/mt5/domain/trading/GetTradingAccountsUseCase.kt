/*
 * Declares a suspending call that returns the trading accounts as one response.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse

interface GetTradingAccountsUseCase {

    suspend fun getTradingAccounts(): TradingAccountsResponse
}
