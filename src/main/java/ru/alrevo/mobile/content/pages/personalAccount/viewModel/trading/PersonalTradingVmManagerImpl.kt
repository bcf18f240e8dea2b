/*
 * Implements the trading-tab manager by delegating all storage to a shared TradingAccountsHolder.
 * The save methods push network data and client info into the holder. Both getters wrap their
 * holder reads in Observable.defer, so each subscription reflects the holder's state when it
 * subscribes, not when the getter was called. Favorites reset and full clearing pass straight
 * through to the holder.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading

import io.reactivex.Observable
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.Trading
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.ViewModelWrapper
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TradingViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.share.TradingAccountsHolder
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.AccountsState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.TradingAccountsVModel
import ru.alrevo.mobile.domain.model.account.AccountInfoResponse

/**
 * Объект отвечающий за получение части данных и состояния "вкладки трейдинга"
 */
class PersonalTradingVmManagerImpl(val holder: TradingAccountsHolder) : ITradingVmManager {

    companion object {
        private const val TRUE = 1
        private const val FALSE = 0
        private const val PER_PAGE = 4
    }

    override fun saveTradingAccounts(response: Trading) {
        // If the response has no data or no items, the holder is left untouched rather than
        // emptied.
        response.data?.items?.also { tradingAccounts ->
            // Выполняем инициализацию холдера с приходящими данными по аккаунтам
            holder.updateFullListByType(tradingAccounts)
        }
    }

    /**
     * A null accountInfo is forwarded to the holder as is.
     */
    override fun saveClientInfo(accountInfo: AccountInfoResponse.AccountInfo?) {
        holder.updateClientInfo(accountInfo)
    }

    override fun getTradingAccountsViewModelByType(accType: AccountType): Observable<TradingAccountsVModel> {
        return Observable.defer {
            val accountList = holder.getAccList(accType)
            // DEMO and REAL map identically: a non-empty list gives COMPLETE, an empty one gives
            // NO_ACCOUNTS_CREATED. LOADING and ERROR are never produced here, and activeAccVModel
            // and errorMessage stay at their null defaults.
            val vModel = when (accType) {
                AccountType.DEMO -> {
                    if (accountList.isNotEmpty()) {
                        TradingAccountsVModel(accType, accountList, state = AccountsState.COMPLETE)
                    } else {
                        TradingAccountsVModel(accType, accountList, state = AccountsState.NO_ACCOUNTS_CREATED)
                    }
                }
                AccountType.REAL -> {
                    if (accountList.isNotEmpty()) {
                        TradingAccountsVModel(accType, accountList, state = AccountsState.COMPLETE)
                    } else {
                        TradingAccountsVModel(accType, accountList, state = AccountsState.NO_ACCOUNTS_CREATED)
                    }
                }
            }
            Observable.just(vModel)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> emptyVModelWrapper() = ViewModelWrapper<T>(null as T, false)

    /**
     * Собирает необходимые данные и отдает общую моделью вкладки
     */
    override fun getTradingMainVModel(): Observable<TradingViewModel> {
        return Observable.defer {
            // The main model carries only whether the holder has any accounts, read fresh for each
            // subscriber.
            Observable.just(TradingViewModel(holder.hasAccounts()))
        }
    }

    override fun dropCurrentFavoritesState() {
        holder.dropFavoritesState()
    }

    override fun clear() {
        holder.clear()
    }
}
