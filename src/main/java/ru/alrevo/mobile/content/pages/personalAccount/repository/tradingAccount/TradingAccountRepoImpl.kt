/*
 * Implements trading-account operations by pairing IPersonalNetworkService calls with local
 * account data from ITradingAccountVmManager. Most network methods first look up the account by
 * number to get its platform type, and use an empty string when no account is found. Each response
 * then passes through ErrorHandler's checkAuthAndMap for the expected response class. Network work
 * subscribes on the IO scheduler, and every network method except activeRequestState also observes
 * on the Android main thread. The other methods read from the view-model manager, and some wrap
 * that read in a deferred Observable.
 */
package ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.toolsFragments.network.model.confirmCode.response.CodeResponse
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.network.IPersonalNetworkService
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.AccountActivationStatus
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.DemoBalanceChangeResponse
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.GetCodeResponse
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.ITradingAccountVmManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.AnotherAppRequest
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.DemoBalanceViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.LeverageVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.TradingAccountVModel

class TradingAccountRepoImpl(
	private val service: IPersonalNetworkService,
	private val errorHandler: ErrorHandler,
	private val viewModelManager: ITradingAccountVmManager)
    		  : ITradingAccountRepo {

	companion object {
		/**
		 * This fixed amount is sent as a string on every demo top-up, and callers cannot supply a
		 * different amount.
		 */
		const val UP_DEMO_BALANCE = "10000"
	}

	override fun changeDemoBalance(accNumber: String): Observable<DemoBalanceViewModel> {
		// The account is looked up at call time, not on subscription. Its currency is read only
		// when the response arrives, and it is null if the account was not found.
		val currentAccount = viewModelManager.getAccByNumber(accNumber)
		val currentPlatformType = currentAccount?.platformType ?: ""
		return service.changeDemoBalance(currentPlatformType, accNumber, UP_DEMO_BALANCE)
			.compose(errorHandler.checkAuthAndMap(DemoBalanceChangeResponse::class))
			.map {
				viewModelManager.getDemoBalanceViewModel(
					accNumber,
					it.data,
					currentAccount?.currency)
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	override fun demoLeverageChange(
		leverage: Int,
		accNumber: String,
		confirmCode: String?
	): Observable<Boolean> {
		val currentAccount = viewModelManager.getAccByNumber(accNumber)
		val currentPlatformType = currentAccount?.platformType ?: ""
		return service.changeLeverage(currentPlatformType, accNumber, leverage, confirmCode)
			.compose(errorHandler.checkAuthAndMap(GetCodeResponse::class))
			.map { leverageWasChanged(accNumber, leverage) }
			.map { true }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	override fun leverageWasChanged(accNumber: String, leverage: Int): Boolean {
		return viewModelManager.leverageWasChanged(accNumber, leverage)
	}

	override fun getTradingAccountViewModelByNumber(accNumber: String): Observable<TradingAccountVModel> {
		// defer postpones the manager lookup until subscription, so each subscriber gets the view
		// model as it is at that moment.
		return Observable.defer { Observable.just(viewModelManager.getTradingAccountVModelByNumber(accNumber)) }
	}

	override fun getAccountTypeObservable(accNumber: String): Observable<AccountType> {
		return Observable.defer {
			val trAcc = viewModelManager.getAccByNumber(accNumber)
			when {
				// An account that is not found, or whose isDemo is false or null, is reported as
				// REAL.
				trAcc?.isDemo == true -> Observable.just(AccountType.DEMO)
				else -> Observable.just(AccountType.REAL)
			}
		}
	}

	override fun getLeverageListByAccNumber(accNumber: String)
	: ArrayList<LeverageVModel> {
		return viewModelManager.getLeverageListByAccNumber(accNumber)
	}

	override fun activeRequestState(accNumber: String): Observable<Boolean> {
		// Both the account lookup and the service call wait until subscription. With no observeOn,
		// the activation flag arrives on an IO thread unless the caller switches schedulers.
		return Observable.defer {
			val trAcc = viewModelManager.getAccByNumber(accNumber)
			val platformType = trAcc?.platformType ?: ""
			service.accountActivationStatus(platformType, accNumber)
				.compose(errorHandler.checkAuthAndMap(AccountActivationStatus::class))
				.map { it.isActivated }
				.subscribeOn(Schedulers.io())
		}
	}

	override fun getAnotherAppRequest(accNumber: String): AnotherAppRequest {
		return viewModelManager.getAnotherAppRequestByAccNumber(accNumber)
	}

	override fun passChange(
		pass: String,
		accNumber: String,
		platformType: String): Observable<CodeResponse> {
		// On this path the confirm code argument is always null.
		return service.changePass(platformType, accNumber, pass, null)
			.compose(errorHandler.checkAuthAndMap(CodeResponse::class))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

}
