/*
 * Loads the trading accounts from AccountRepository on the IO dispatcher and passes the request
 * through SessionExpiredHandler.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository

class GetTradingAccountsUseCaseImpl @Inject constructor(
    val accountRepository: AccountRepository,
    private val sessionExpiredHandler: SessionExpiredHandler
) : GetTradingAccountsUseCase {

    override suspend fun getTradingAccounts(): TradingAccountsResponse = withContext(Dispatchers.IO) {
        // The repository call runs inside the handle block, and whatever handle returns becomes
        // the result of getTradingAccounts.
        sessionExpiredHandler.handle {
            accountRepository.getAllTradingAccounts()
        }
    }
}
