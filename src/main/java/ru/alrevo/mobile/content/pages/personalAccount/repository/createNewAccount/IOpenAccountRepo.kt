/*
 * Declares the repository contract for the account-opening flow: listing account types and names,
 * fetching detail view models, opening an account from a detail state, and opening a default demo
 * account. Most calls return RxJava Observables; the Sync variants return a nullable value
 * directly, and openDefaultDemoAccount is a suspend function that returns the Account itself.
 */
package ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount

import io.reactivex.Observable
import ru.alrevo.mobile.commons.model.Account
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.TradingAcc
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccNameListItem
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccTypeListItem
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.OpenAccountDetailFragmentState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalDetailFragmentViewModel

interface IOpenAccountRepo {
    fun getTypeForAnalytics(accNumber: String): String?
    fun openNewAccount(): Observable<List<OpenAccTypeListItem>>
    fun getNamesList(type: AccountType): Observable<List<OpenAccNameListItem>>
    fun getAccountDetailByName(accName: String): Observable<PersonalDetailFragmentViewModel>
    /**
     * Returns the detail view model directly, or null, instead of emitting it through an
     * Observable.
     */
    fun getAccountDetailByNameSync(accName: String): PersonalDetailFragmentViewModel?
    fun openAccount(state: OpenAccountDetailFragmentState): Observable<Account>
    suspend fun openDefaultDemoAccount(): Account
    fun getCreatedAccountSync(accNumber: String): TradingAcc?
}
