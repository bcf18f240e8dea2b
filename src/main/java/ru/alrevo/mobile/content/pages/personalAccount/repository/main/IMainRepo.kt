/*
 * Declares the data contract for personal account screens. It exposes balance, transitory and
 * trading models and the accounts view for a given AccountType as RxJava Observables. The web view
 * auth token comes from a suspend function instead.
 */
package ru.alrevo.mobile.content.pages.personalAccount.repository.main

import io.reactivex.Observable
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.BalanceVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TradingViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TransitoryVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.TradingAccountsVModel
import ru.alrevo.payment.model.network.response.AuthTokenForWebView

interface IMainRepo {

    fun getPersonalBalance(): Observable<BalanceVModel>
    fun updateBalance(): Observable<BalanceVModel>
    /**
     * The boolean is passed through by the caller; this interface does not say how an
     * implementation uses it.
     */
    fun getPersonalTransitory(isReFetchFromNetwork: Boolean): Observable<TransitoryVModel>
    fun getPersonalTrading(): Observable<TradingViewModel>
    fun updateTradingAccounts(): Observable<TradingViewModel>
    fun getAccountsViewModel(accType: AccountType): Observable<TradingAccountsVModel>
    fun getAuthToken(): Observable<String>
    fun clear()

    /**
     * This suspend function returns a plain value rather than a stream, so it must be called from
     * a coroutine.
     */
    suspend fun geAuthorizationTokenWithUserAgent(): AuthTokenForWebView

}
