/*
 * Contract for trading operations on one account, keyed by account number. It covers demo balance
 * top-up, leverage and password changes, activation status, account type and leverage options.
 * Network-backed or deferred work returns Observables. The leverage list, the another-app request
 * and leverageWasChanged return their results directly.
 */
package ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount

import io.reactivex.Observable
import ru.alrevo.common.toolsFragments.network.model.confirmCode.response.CodeResponse
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.AnotherAppRequest
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.DemoBalanceViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.LeverageVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.TradingAccountVModel

interface ITradingAccountRepo {
	fun changeDemoBalance(accNumber: String) : Observable<DemoBalanceViewModel>

	fun leverageWasChanged(accNumber: String, leverage: Int): Boolean

	/**
	 * confirmCode defaults to null here, and implementations inherit that default without
	 * redeclaring it.
	 */
	fun demoLeverageChange(
		leverage: Int,
		accNumber: String,
		confirmCode: String? = null
	): Observable<Boolean>

	fun getTradingAccountViewModelByNumber(accNumber: String): Observable<TradingAccountVModel>

	fun getAccountTypeObservable(accNumber: String): Observable<AccountType>

	fun getLeverageListByAccNumber(accNumber: String): ArrayList<LeverageVModel>

	fun activeRequestState(accNumber: String): Observable<Boolean>

	fun getAnotherAppRequest(accNumber: String): AnotherAppRequest

	/**
	 * Unlike the other methods, this one takes platformType explicitly along with the account
	 * number.
	 */
	fun passChange(
		pass: String,
		accNumber: String,
		platformType: String): Observable<CodeResponse>
}
