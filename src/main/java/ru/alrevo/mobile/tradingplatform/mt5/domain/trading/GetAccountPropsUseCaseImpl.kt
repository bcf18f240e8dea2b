/*
 * Builds a stream of account details for the selected trading account, picking the socket client
 * by the account type stored in prefs. For MT4 it first fetches the account list through the
 * session-expiry handler, finds the stored account number, and pairs each socket update with that
 * entry. For MT5 it converts socket updates directly.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.AccountDetailsModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.toAccountDetailsModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository

class GetAccountPropsUseCaseImpl @Inject constructor(
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val mT4WebSocketClient: MT4WebSocketClient,
    private val mT5WebSocketClient: MT5WebSocketClient,
    internal val accountRepository: AccountRepository,
    private val sessionExpiredHandler: SessionExpiredHandler,
) : GetAccountPropsUseCase {

    /**
     * withContext covers only building the flow, including the MT4 repository call; the map and
     * filter steps run in whatever context the caller collects in.
     */
    override suspend fun getAccountData(): Flow<AccountDetailsModel> = withContext(Dispatchers.IO) {
        when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                val response = sessionExpiredHandler.handle { accountRepository.getAllTradingAccounts() }
                // Takes the first item whose number matches, so later duplicates are ignored; null
                // data or null items also leave account null.
                val account = response.data?.items?.firstOrNull { it.number == tradingAccountPrefs.accountNumber }
                if (account == null) {
                    // No matching account: emit nothing
                    flow {  }
                } else {
                    mT4WebSocketClient.getAccountData().map { socketData -> socketData.toAccountDetailsModel(account) }
                }
            }
            // Updates with a blank currency are dropped before conversion, and no repository
            // lookup is made on this path.
            TradingAccountType.MT5 -> mT5WebSocketClient.getAccountData()
                .filter { it.currency.isNotBlank() }
                .map { it.toAccountDetailsModel() }
        }
    }
}
