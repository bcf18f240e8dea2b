package ru.alrevo.mobile.content.pages.personalAccount.repository.main

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ru.alrevo.AppConfig
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.network.IPersonalNetworkService
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.Trading
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.transitory.Transitory
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.IPersonalAccViewModelManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.BalanceVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.PersonalAccAuthorizationToken
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TradingViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TransitoryVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.TradingAccountsVModel
import ru.alrevo.mobile.domain.model.account.AccountInfoResponse
import ru.alrevo.payment.model.network.response.AuthTokenForWebView
import ru.alrevo.payment.network.manager.UserAgent

/**
 * Repository for personal-account data. Each getter first asks viewModelManager for a stored model
 * and falls back to the network only when that model reports no data. Network results are saved
 * back through viewModelManager before being emitted.
 */
class MainRepository(
    private val service: IPersonalNetworkService,
    private val errorHandler: ErrorHandler,
    internal val viewModelManager: IPersonalAccViewModelManager,
    private val appConfig: AppConfig
): IMainRepo {
    override fun getPersonalBalance(): Observable<BalanceVModel> =
        viewModelManager.balanceVModel()
            .flatMap {
                // Example: the first subscription finds hasData false and runs
                // balanceFromNetwork(). A later subscription with stored data emits the stored
                // data without a request.
                if(!it.hasData) balanceFromNetwork() else {
                    // checkNotNull turns a model that claims data but holds null into an
                    // IllegalStateException on the stream.
                    val data = checkNotNull(it.data) { "getPersonalBalance()::data not initialized but property hasData is TRUE" }
                    Observable.defer { Observable.just(data) }.subscribeOn(Schedulers.io())
                }
            }
            .subscribeOn(Schedulers.io())
    
    /**
     * Fetches first, then reads through getPersonalBalance(). The emitted value therefore comes
     * from the manager's stored model rather than straight from the response.
     */
    override fun updateBalance(): Observable<BalanceVModel> =
        balanceFromNetwork()
            .flatMap { getPersonalBalance() }
            .subscribeOn(Schedulers.io())
    
    /**
     * Responses whose saved result reports no data are dropped by the filter, so the subscriber
     * receives nothing for them. The cast relies on data being non-null whenever hasData is true.
     */
    private fun balanceFromNetwork(): Observable<BalanceVModel> =
        service.getBalance()
            .compose(errorHandler.checkAuthAndMap(AccountInfoResponse::class))
            .doOnNext {
                // Account info from the same response is stored as a side effect before the
                // balance itself is saved.
                viewModelManager.saveClientInfo(it.accountInfo)
            }
            .map(viewModelManager::saveBalanceResponse)
            .filter { it.hasData }.map { it.data as BalanceVModel }.subscribeOn(Schedulers.io())
        
    /**
     * With isReFetchFromNetwork true, each response triggers a re-read of the stored model, and
     * models still without data are skipped. With it false, a stored model with data is emitted
     * directly.
     */
    override fun getPersonalTransitory(isReFetchFromNetwork: Boolean): Observable<TransitoryVModel> {
        return  if (isReFetchFromNetwork)
            transitoryFromNetwork()
                .flatMap { viewModelManager.transitoryVModel() }
                .flatMap { model -> model.data?.let { Observable.just(it) } ?: Observable.empty<TransitoryVModel>() }
        else viewModelManager.transitoryVModel()
            .flatMap {
                // only triggers the request; nothing is emitted from here
                if (!it.hasData) transitoryFromNetwork().flatMap { Observable.never<TransitoryVModel>() }
                else Observable.just(checkNotNull(it.data) { "getPersonalBalance()::data not initialized but property hasData is TRUE" })
            }
    }
    
    /**
     * Emits Unit per saved response, so callers use it only as a trigger before re-reading the
     * manager.
     */
    private fun transitoryFromNetwork(): Observable<Unit> =
        service.getTransitory()
            .compose(errorHandler.checkAuthAndMap(Transitory::class))
            .map {
                viewModelManager.saveTransitoryResponse(it)
            }.subscribeOn(Schedulers.io())
        
    /**
     * Only REAL accounts are fetched here when none are stored. The main model is then read again
     * so the result reflects the saved accounts.
     */
    override fun getPersonalTrading(): Observable<TradingViewModel> {
            return viewModelManager.getTradingMainVModel()
                .flatMap {
                    when{
                        it.hasTradingAccounts -> Observable.just(it)
                        else -> tradingRequest(AccountType.REAL).flatMap { viewModelManager.getTradingMainVModel() }
                    }
                }
                .subscribeOn(Schedulers.io())
    }
    
    override fun updateTradingAccounts(): Observable<TradingViewModel> =
            tradingRequest(AccountType.REAL)
            .flatMap { viewModelManager.getTradingMainVModel() }
            .subscribeOn(Schedulers.io())
        
    /**
     * hasTradingAccounts on the main model decides between the stored accounts and a fresh
     * request. Both paths end in the by-type view model for accType.
     */
    override fun getAccountsViewModel(accType: AccountType): Observable<TradingAccountsVModel> =
        viewModelManager.getTradingMainVModel()
            .flatMap {
                if (it.hasTradingAccounts) viewModelManager.getTradingAccountsViewModelByType(accType)
                else tradingRequest(accType)
            }
    
    /**
     * All four query arguments are passed as null. The response is saved before the by-type model
     * is read, so the read sees the new accounts.
     */
    private fun tradingRequest(accType: AccountType): Observable<TradingAccountsVModel> =
        service.getTrading(null, null, null, null)
            .compose(errorHandler.checkAuthAndMap(Trading::class))
            .doOnNext(viewModelManager::saveTradingAccounts)
            .flatMap { viewModelManager.getTradingAccountsViewModelByType(accType) }
            .subscribeOn(Schedulers.io())
    
    /**
     * A null token makes checkNotNull throw, which ends the stream with an error.
     */
    override fun getAuthToken(): Observable<String> =
        this.service.authToken().compose(this.errorHandler.checkAuthAndMap(PersonalAccAuthorizationToken::class)).map { checkNotNull(it.token) }.subscribeOn(Schedulers.io())


    /**
     * Unlike the Rx methods, this is a suspend call with no scheduler switch here. The user agent
     * is taken from appConfig.
     */
    override suspend fun geAuthorizationTokenWithUserAgent(): AuthTokenForWebView =
        service.geAuthorizationTokenWithUserAgent(UserAgent(appConfig.userAgent))

    override fun clear(){
        viewModelManager.clear()
    }
}
