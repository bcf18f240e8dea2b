/*
 * Declares the trading-tab manager contract. Callers push a trading accounts response and client
 * info in through the save methods. They read per-type account models and the tab's main model
 * back as Observables. The contract can also reset favorites state or clear everything.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading

import io.reactivex.Observable
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.Trading
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TradingViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.TradingAccountsVModel
import ru.alrevo.mobile.domain.model.account.AccountInfoResponse

interface ITradingVmManager {
    fun saveTradingAccounts(response: Trading)

    fun saveClientInfo(accountInfo: AccountInfoResponse.AccountInfo?)

    /**
     * Собирает необходимые данные и отдает общую моделью вкладки
     */
    fun getTradingAccountsViewModelByType(accType: AccountType): Observable<TradingAccountsVModel>

    fun getTradingMainVModel(): Observable<TradingViewModel>

    fun dropCurrentFavoritesState()

    fun clear()
}
