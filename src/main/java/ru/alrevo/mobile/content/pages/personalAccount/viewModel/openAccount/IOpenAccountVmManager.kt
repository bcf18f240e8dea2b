/*
 * Contract for the open-account flow: offering account categories and account names, building the
 * open request and recording the created account. In the implementation, the list and detail
 * getters read the response passed to saveOpenAccResponse, so that call must come first for them
 * to return content.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount

import io.reactivex.Observable

import ru.alrevo.mobile.commons.model.Account
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.network.model.request.openAccount.OpenAccRequest
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.openNewAcc.OpenNewAccResponse
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing.PreparingOpenAccResponse
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.TradingAcc
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccNameListItem
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccTypeListItem
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.OpenAccountDetailFragmentState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalDetailFragmentViewModel

interface IOpenAccountVmManager {

    fun getOpenAccTypesList(): Observable<List<OpenAccTypeListItem>>

    /**
     * Returns the account names that match the given category, demo or real.
     */
    fun getOpenAccNamesList(
            type: AccountType,
    ): Observable<List<OpenAccNameListItem>>


    /**
     * Stores the preparation response that later list and detail lookups read; a later call
     * replaces it.
     */
    fun saveOpenAccResponse(res: PreparingOpenAccResponse)

    fun getOpenAccountRequest(state: OpenAccountDetailFragmentState): OpenAccRequest

    fun saveCreatedAccount(response: OpenNewAccResponse): Observable<Account>

    /**
     * Looks up an account the holder already has, by its number, without going through an
     * Observable; null when it is absent.
     */
    fun getCreatedAccountSync(accNumber: String): TradingAcc?

    fun getTypeForAnalytics(accNumber: String): String?

    fun getAccountDetailViewModelSync(accName: String): PersonalDetailFragmentViewModel?

    fun getAccountDetailViewModel(accName: String): Observable<PersonalDetailFragmentViewModel>

}
