/*
 * Drives the trading-accounts list screen by keeping one list model in a relay that serves as both
 * the screen state and the input for the account-type filter. The fetch chain reads the filter
 * type from that relay and loads accounts for it. It pairs them with the current active account
 * and pushes the merged model back into the same relay. Clicks from the list controller either
 * emit navigation targets, open the payment SDK or an outside trading app, or start a demo top-up
 * followed by a refetch. The active account the chain stores is later used as the payment source.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.trading

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.decimal4j.api.Decimal
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.mobile.commons.AppsRouteHelper
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.TradingAccountsController
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountsEvent
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountsRootFragmentDirections
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.ITradingAccountRepo
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.AccountsState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.ActiveAccountVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.TradingAccountsVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.TradingPlatform
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.di.TradingComponentsHolder
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesUtils
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator
import ru.alrevo.payment.activity.main.PayActivity
import timber.log.Timber

/**
 * Implements the list controller callbacks, so each click method runs on the thread the controller
 * calls it from.
 */
class TradingAccountListViewModel @Inject constructor(
    private val tradingAccRepository: ITradingAccountRepo,
    private val mainRepository: IMainRepo,
    private val tradingEventMediator: TradingEventMediator,
        private val mtHelper: AppsRouteHelper,
        private val featureToggles: FeatureToggles,
        private val sdk: AlrevoSdk,
        private val tradingAccountPrefs: TradingAccountPrefs
) : ViewModel(),
    TradingAccountsController.AccountsCallback {

    /**
     * Both trading dependencies need the holder's component to be set before this view model is
     * built, since `!!` throws otherwise.
     */
    private val activeAccountRepository = TradingComponentsHolder.tradingComponent!!.accountRepository()

    private val tradingService = TradingComponentsHolder.tradingComponent!!.tradingService()

    /**
     * Starts as an empty REAL list in LOADING, so the first fetch requests REAL accounts and the
     * filter and retry handlers always find a value.
     */
    private val contentRelay = BehaviorRelay.createDefault<TradingAccountsVModel>(TradingAccountsVModel(AccountType.REAL, listOf(), AccountsState.LOADING))
    private val navDirectionsRelay: PublishRelay<NavDirections> = PublishRelay.create()
    private val navigateToTradingRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Set only as a side effect of the active-account source, once it has produced an account.
     */
    internal lateinit var account: ActiveAccountVModel

    val navDirections: Observable<NavDirections> = navDirectionsRelay
    val navigateToTrading: Observable<Unit> = navigateToTradingRelay
    /**
     * Equal models are not re-emitted, so pushing back an unchanged model does not redraw the
     * screen.
     */
    val content = contentRelay
        .distinctUntilChanged()

    private var fetchAccountSubscription: Disposable? = null
    private var depositDemoSubscription: Disposable? = null

    init {
        fetchAccounts()
    }

    /**
     * Disposes the previous chain so a retry or refetch never leaves two chains writing into the
     * relay.
     */
    private fun fetchAccounts() {
        fetchAccountSubscription?.safeDispose()
        // The chain feeds its own output back into the relay, and without the distinct filter on
        // type each result would trigger a new request. The switch mapping drops an older type's
        // load as soon as the filter changes.
        val accountsObservable = contentRelay
            .map { it.accType }
            .distinctUntilChanged()
            .switchMap { accType ->
                accountsSource(accType)
            }
        // The latest-combination operator emits nothing until both the accounts source and the
        // active-account source have emitted once.
        val contentSource = Observable.combineLatest(accountsObservable, getActiveAccountSource(), BiFunction<TradingAccountsVModel, Optional<ActiveAccountVModel>, Pair<TradingAccountsVModel, Optional<ActiveAccountVModel>>>
            { accountsVModel, optionalActiveAccountVModel -> accountsVModel to optionalActiveAccountVModel })
            .map {
                // For example, a list of 0 accounts becomes NO_ACCOUNTS_CREATED and 3 accounts
                // become COMPLETE, and the active account is attached or set to null.
                it.let { (accounts, activeAccOpt) ->
                    val state = if (accounts.list.isEmpty()) AccountsState.NO_ACCOUNTS_CREATED else AccountsState.COMPLETE
                    accounts.copy(state = state, activeAccVModel = activeAccOpt.toNullable())
                }
            }
            .onErrorReturnItem(TradingAccountsVModel(AccountType.REAL, listOf(), AccountsState.ERROR))
            .observeOn(AndroidSchedulers.mainThread())

        fetchAccountSubscription = contentSource.subscribe(contentRelay::accept) { Timber.e(it, "fetch account subscription error") }
    }

    private fun accountsSource(accType: AccountType): Observable<TradingAccountsVModel> {
        return mainRepository.getAccountsViewModel(accType)
    }

    private fun getActiveAccountSource(): Observable<Optional<ActiveAccountVModel>> {
        // The stored account type is read only once, when fetchAccounts builds the chain.
        return when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> activeAccountRepository.activeAccount()
                .flatMap { accOpt ->
                    when (accOpt) {
                        is Some -> {
                            // Account details are fetched synchronously on subscription, and then
                            // only the first funds value is used for each active account emitted.
                            Completable.fromAction { tradingService.fetchAccountDetails() }
                                .andThen(tradingService.accountFunds(accOpt.value.id).take(1))
                                .map {
                                    // The funds balance takes priority over the balance on the
                                    // account.
                                    account = accOpt.value.toActiveAccVModel(it.toNullable()?.balance)
                                    account.toOptional()
                                }
                        }
                        // Emitting None lets the combination still produce a list with no active
                        // account.
                        None -> Observable.just(None)
                    }
                }
            TradingAccountType.MT5 -> {
                // Behavior relays keep the answer for the subscription that comes after it: the
                // accounts source subscribes first and may take longer than this request.
                val resultRelay = BehaviorRelay.create<Optional<ActiveAccountVModel>>()
                val exceptionRelay = BehaviorRelay.create<Throwable>()
                // The coroutine lives in the view-model scope and is cancelled when the view model
                // is cleared.
                viewModelScope.launch(Dispatchers.IO) {
                    runCatching {
                        val response = activeAccountRepository.getActiveAccount()
                        // Missing fields fall back to an empty string, 0.0 or false, but currency
                        // is passed as received.
                        val activeAccount = response?.let {
                            ActiveAccountVModel(
                                it.platformDisplayName ?: "",
                                it.number ?: "",
                                it.balance ?: 0.0,
                                it.currency,
                                it.isDemo ?: false,
                                it.platformType ?: "",
                                it.accountTypeDisplayName ?: "",
                                true
                            )
                        }
                        // A null response fails here and reaches exceptionRelay, so an MT5 user
                        // with no active account ends in the ERROR state.
                        account = requireNotNull(activeAccount)
                        resultRelay.accept(activeAccount.toOptional())
                    }.onFailure { exceptionRelay.accept(it) }
                }
                // Failures of the coroutine are emitted as errors of the resulting stream
                resultRelay.mergeWith(exceptionRelay.flatMapCompletable { Completable.error(it) })
            }
        }
    }

    /**
     * For example, with no funds balance the account's own balance is converted with doubleValue.
     */
    private fun Account.toActiveAccVModel(fundsBalance: Decimal<*>?): ActiveAccountVModel {
        return ActiveAccountVModel(
            this.name,
            this.number,
            (fundsBalance ?: this.balance).doubleValue(),
            this.currency.code,
            this is Account.Demo,
            this.platformType,
            accountTypeName,
            true
        )
    }

    /**
     * Changing only accType wakes the switch-mapped source in the fetch chain, which loads the
     * other list.
     */
    override fun filterClicked(type: AccountType) {
        val accounts = contentRelay.value!!
        contentRelay.accept(accounts.copy(accType = type))
    }

    /**
     * The type is ignored, and the whole chain is rebuilt, including a new active-account request.
     */
    override fun repeatClicked(type: AccountType) {
        fetchAccounts()
    }

    override fun accountClicked(account: ru.alrevo.mobile.commons.model.Account) {
        // The account number is passed as its own argument next to the account object.
        val directions = AccountsRootFragmentDirections.actionAccountsRootFragmentToTradingAccountFragment(
            account.number,
            account
        )
        navDirectionsRelay.accept(directions)
    }

    /**
     * Always tracks the event as a first-account click, and the type is not used.
     */
    override fun openAccClicked(type: AccountType) {
        ATrack.track(
            event = TrackerEvent(AccountsEvent.CATEGORY, AccountsEvent.NEW_ACCOUNT_CLICKED, EPriority.HIGH)
                .withValues(mapOf(
                    AccountsEvent.SCREEN to AccountsEvent.MY_ACCOUNTS_FIRST,
                    AccountsEvent.FIRST_ACCOUNT to true))
        )
        val directions = AccountsRootFragmentDirections.actionAccountsRootFragmentToSelectAccountTypeFragment()
        navDirectionsRelay.accept(directions)
    }

    override fun depositClicked(accNumber: String) {
        ATrack.track(
            event = TrackerEvent(ProfileEvent.PERSONAL, ProfileEvent.MY_ACCOUNTS_ADD_BALANCE_CLICKED, EPriority.HIGH)
        )
        // The SDK feature toggles are applied before the pay manager is obtained.
        FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles)
        val payManager = sdk.getPayManager()
        val args = Bundle().apply {
            // The source account is the stored active account, while accNumber is only the
            // destination name.
            putSerializable(PayActivity.ACCOUNT, account.toMultiformAccount() as Serializable)
            putString(PayActivity.DESTINATION_ACCOUNT_NAME, accNumber)
        }
        // For example, funds of 0.0 or less allow only a deposit, whereas funds of 10.5 add no
        // operations bundle.
        if(account.funds <= 0) {
            args.putBundle(PayActivity.ACCOUNT_OPERATIONS, bundleOf(
                PayActivity.IS_DEPOSIT_ENABLED to true,
                PayActivity.IS_WITHDRAWAL_ENABLED to false,
                PayActivity.IS_TRANSFER_ENABLED to false))
        }
        payManager.showHistoryDialogWithParams(args)
    }

    override fun depositDemoClicked(accNumber: String) {
        // Cancels any top-up still running so that only the latest one updates the state.
        depositDemoSubscription?.safeDispose()
        val deposit = tradingAccRepository.changeDemoBalance(accNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs when the subscription is made, on the calling thread, which marks the list
                // as LOADING before the request.
                contentRelay.accept(contentRelay.value!!.copy(state = AccountsState.LOADING))
            }.subscribe({
                // Success rebuilds the fetch chain so the new demo balance is shown.
                fetchAccounts()
            }, {
                // Failure keeps the current list and type but shows ERROR with the exception
                // message.
                contentRelay.accept(contentRelay.value!!.copy(state = AccountsState.ERROR, errorMessage = it.message))
            })
        depositDemoSubscription = deposit
    }

    override fun startTradingClicked(accNumber: String) {
        val anotherAppAccountRequest = tradingAccRepository.getAnotherAppRequest(accNumber)
        // The platform decides whether the switch happens in this app or in an outside app.
        when (anotherAppAccountRequest.platform) {
            is TradingPlatform.Mt4 -> {
                // When trading is enabled, MT4 switches the account in this app and then emits the
                // navigation signal; otherwise it falls back to the outside MT app.
                if (anotherAppAccountRequest.tradingIsEnabled) {
                    tradingEventMediator.sendSwitchToMT4AccountRequest(accNumber)
                    navigateToTradingRelay.accept(Unit)
                } else {
                    mtHelper.openMt(
                        anotherAppAccountRequest.accountId,
                        anotherAppAccountRequest.platform.name,
                        anotherAppAccountRequest.serverDisplayName
                    )
                }
            }
            is TradingPlatform.FixContracts -> {
                // FixContracts accounts open a separate app by package name.
                mtHelper.openAppByPackageName(AppsRouteHelper.ALREVO_OPTIONS)
            }
            is TradingPlatform.Mt5, is TradingPlatform.Unknown -> {
                mtHelper.openMt(
                    anotherAppAccountRequest.accountId,
                    anotherAppAccountRequest.platform.name,
                    anotherAppAccountRequest.serverDisplayName
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing both subscriptions stops the Rx work, and the MT5 coroutine ends with the
        // view-model scope.
        fetchAccountSubscription?.safeDispose()
        depositDemoSubscription?.safeDispose()
    }

    /**
     * Funds are converted with DecimalFactory.valueOf using 2 as the second argument, and
     * accountTypeDisplayName fills two of the fields.
     */
    private fun ActiveAccountVModel.toMultiformAccount() : ru.alrevo.money_transaction_form.repository.account.entity.Account {
        return ru.alrevo.money_transaction_form.repository.account.entity.Account(
                this.accNumber,
                DecimalFactory.valueOf(this.funds, 2),
                this.currency,
                this.platformType,
                this.accountTypeDisplayName,
                null,
                null,
                this.accountTypeDisplayName
        )
    }
}
