/*
 * Implements the account-opening repository by combining network calls through
 * IPersonalNetworkService with state held by IOpenAccountVmManager. The read methods delegate
 * straight to the manager. openNewAccount asks the server for account types only when the
 * manager's list is empty, saves the response and then reads the list again. openAccount and
 * openDefaultDemoAccount send a request and pass the response to saveCreatedAccount, which
 * produces the resulting Account.
 */
package ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.awaitFirst
import ru.alrevo.BuildConfig
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.mobile.commons.model.Account
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.network.IPersonalNetworkService
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.openNewAcc.OpenNewAccResponse
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing.PreparingOpenAccResponse
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.IOpenAccountVmManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccNameListItem
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.OpenAccountDetailFragmentState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalDetailFragmentViewModel

internal class NewAccountRepoImpl(
    private val service: IPersonalNetworkService,
    private val errorHandler: ErrorHandler,
    private val viewModelManager: IOpenAccountVmManager
) : IOpenAccountRepo {

    override fun getTypeForAnalytics(accNumber: String) =
        viewModelManager.getTypeForAnalytics(accNumber)

    // Типы счетов загружаются с сервера, только если сохранённый список пуст
    override fun openNewAccount() = viewModelManager.getOpenAccTypesList().flatMap { accList ->
        if (accList.isEmpty()) {
            // The response is checked by checkAuthAndMap before it is saved. The value returned by
            // saving is discarded, and the list is read again from the manager, so in this branch
            // callers receive the manager's view of the types.
            service.openAccount()
                    .compose(errorHandler.checkAuthAndMap(PreparingOpenAccResponse::class))
                    .map { resp -> viewModelManager.saveOpenAccResponse(resp) }
                    .flatMap { viewModelManager.getOpenAccTypesList() }
        } else {
            Observable.just(accList)
        }
    }.subscribeOn(Schedulers.io())


    override fun getNamesList(type: AccountType): Observable<List<OpenAccNameListItem>> =
            viewModelManager.getOpenAccNamesList(type)


    override fun getAccountDetailByName(accName: String): Observable<PersonalDetailFragmentViewModel> =
            viewModelManager.getAccountDetailViewModel(accName)

    override fun getAccountDetailByNameSync(accName: String) =
        viewModelManager.getAccountDetailViewModelSync(accName)

    override fun openAccount(state: OpenAccountDetailFragmentState): Observable<Account> {
        // defer postpones building the request until subscription, so getOpenAccountRequest reads
        // the state at that moment rather than when openAccount is called. The network call runs
        // on the io scheduler, and results are delivered on the Android main thread.
        return Observable.defer { Observable.just(viewModelManager.getOpenAccountRequest(state)) }
                .flatMap { request ->
                    service.openAccountPost(request.account, request.currency, request.balance)
                            .compose(errorHandler.checkAuthAndMap(OpenNewAccResponse::class))
                            .flatMap { viewModelManager.saveCreatedAccount(it) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }
    }

    override suspend fun openDefaultDemoAccount(): Account {
        // The account type identifier differs when isFXTM(BuildConfig.FLAVOR) is true; the demo opens in USD
        // with a 10000.0 balance.
        val type = if (isFXTM(BuildConfig.FLAVOR)) "7" else "demo.standard.mt4"
        val openAccResponse = service.openDefaultDemoAccount(type, "USD", 10000.0)
        // awaitFirst suspends until the Observable returned by saveCreatedAccount emits and
        // returns its first Account. If that Observable completes without emitting or fails, this
        // call throws.
        return viewModelManager.saveCreatedAccount(openAccResponse).awaitFirst()
    }

    override fun getCreatedAccountSync(accNumber: String) =
        viewModelManager.getCreatedAccountSync(accNumber)

}
