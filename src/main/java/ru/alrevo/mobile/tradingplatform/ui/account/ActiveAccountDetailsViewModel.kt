/*
 * Backs the active-account details screen. It publishes funds, the account name and number, and
 * leverage props, all derived from the repository's active-account stream, and it drives a
 * switch-account button and a content progress bar through behavior relays. To select an account,
 * the screen refreshes the trading accounts, emits showAccountSelector, takes the first id from
 * the mediator and asks the use case to switch. A successful switch result then triggers
 * fetchContent, which requests account details and waits for fresh funds. Errors from the trading
 * service, the switch use case and this class's own requests are merged into one ErrorQueue, and
 * each queued error resets the button and the progress bar.
 */
package ru.alrevo.mobile.tradingplatform.ui.account

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesUtils
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.toDomainErrorModel
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.CHANGE_LEVERAGE_FT
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.RELEASE_NEW_TRADER_GROUP
import ru.alrevo.mobile.tradingplatform.ui.account.analytics.ActiveAccountDetailsAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.account.entity.AccountFunds
import ru.alrevo.mobile.tradingplatform.ui.account.entity.AccountNameNumber
import ru.alrevo.mobile.tradingplatform.ui.account.entity.SwitchAccountButtonState
import ru.alrevo.mobile.tradingplatform.ui.account.mapper.toLeverageUiModel
import ru.alrevo.mobile.tradingplatform.ui.account.mapper.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.account.selection.mediator.AccountSelectionMediator
import ru.alrevo.mobile.tradingplatform.ui.account.view.AccountLeverageView
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.core.error.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.core.errorqueue.ErrorQueue
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.money_transaction_form.repository.account.entity.Account as MultiformAccount
import ru.alrevo.payment.activity.main.PayActivity
import timber.log.Timber
import javax.inject.Inject

class ActiveAccountDetailsViewModel @Inject constructor(
    private val tradingService: TradingService,
    private val accountRepository: AccountRepository,
    private val mediator: AccountSelectionMediator,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val alrevoSdk: AlrevoSdk,
    private val analyticsAdapter: ActiveAccountDetailsAnalyticsAdapter,
    private val resourceReader: ResourceReader,
    private val featureToggles: FeatureToggles
) : ViewModel() {

    /**
     * These two are held apart from the composite and are disposed separately in onCleared.
     */
    private var accountSelectionSubscription: Disposable? = null
    private var depositDemoSubscription: Disposable? = null

    /**
     * If the toggle lookup returns null, leverage counts as enabled, so it is off only when the
     * toggle explicitly says false.
     */
    val isLeverageEnabled = featureToggles.isFeatureEnabled(RELEASE_NEW_TRADER_GROUP, CHANGE_LEVERAGE_FT)
        ?: true
    private val subscriptions = CompositeDisposable()

    /**
     * A behavior relay replays its latest value, so a view that subscribes late still gets the
     * current button state, starting from Normal.
     */
    private val switchAccountButtonStateRelay =
        BehaviorRelay.createDefault(SwitchAccountButtonState.Normal)
    private val showContentProgressBarRelay = BehaviorRelay.createDefault(false)
    /**
     * Failures of this class's own API calls are pushed here, and the error queue observes them
     * alongside the service and switch errors.
     */
    private val apiRequestErrorsRelay = PublishRelay.create<AppError>()
    /**
     * Each active-account emission makes switchMap drop the previous account's funds stream and
     * subscribe to the new id. With no account it emits None, which is mapped to a UI model as
     * well. The chain is cold, so every subscriber starts its own funds subscription.
     */
    val funds: Observable<AccountFunds> = accountRepository.activeAccount()
        .switchMap { account ->
            when (val someAccount = account) {
                is Some -> tradingService.accountFunds(someAccount.value.id)
                is None -> Observable.just(None)
            }
        }
        .map { it.toUiModel(resourceReader) }

    private val showAccountSelectorRelay = PublishRelay.create<Unit>()

    private val openLeverageSelectorRelay = PublishRelay.create<String>()

    /**
     * Socket connection errors and TaskRescheduleIsNotSupported switch errors are filtered out, so
     * they never reach the queue and never reset the button or progress bar.
     */
    private val errorQueue = ErrorQueue(
        *arrayOf(
            tradingService.errors().filter { it !is TradingServiceError.SocketConnectionError },
            switchAccountUseCase.switchErrors()
                .filter { it !is AppError.TaskRescheduleIsNotSupported },
            apiRequestErrorsRelay
        )
    )

    val showAccountSelector: Observable<Unit> = showAccountSelectorRelay
    val openLeverageSelector: Observable<String> = openLeverageSelectorRelay

    /**
     * distinctUntilChanged drops repeats, for example Normal sent by both the error handler and
     * doFinally in onSelectAccountClicked.
     */
    val switchAccountButtonState: Observable<SwitchAccountButtonState> =
        switchAccountButtonStateRelay.distinctUntilChanged()
    val showContentProgressBar: Observable<Boolean> = showContentProgressBarRelay.distinctUntilChanged()
    /**
     * Queued errors are mapped to UI models for display. After showing one, the view is expected
     * to call errorDialogDismissed, which forwards to the queue.
     */
    val errorEvents = errorQueue.errors().map { it.toUiModel(resourceReader) }

    /**
     * Both setups run at construction, so switch results, switch state and errors are observed for
     * the whole life of the view model.
     */
    init {
        setupSwitchAccountSubscriptions()
        setupErrorsSubscription()
    }

    private fun setupSwitchAccountSubscriptions() {
        // Only non-empty successful switch results refetch content. The error callback does
        // nothing.
        subscriptions.add(
            switchAccountUseCase.switchResults()
                .filterSome()
                .filter { it is Result.Success }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { fetchContent() },
                    { /* errors are ignored here */ }
                )
        )
        subscriptions.add(
            switchAccountUseCase.switchAccountState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // While the switch task is Running, the button is hidden and the progress
                        // bar is shown. Any other state restores Normal and hides the progress
                        // bar.
                        switchAccountButtonStateRelay.accept(
                            if (it == TaskState.Running) {
                                SwitchAccountButtonState.Hidden
                            } else {
                                SwitchAccountButtonState.Normal
                            }
                        )
                        showContentProgressBarRelay.accept(it == TaskState.Running)
                    },
                    { Timber.e(it) }
                )
        )
    }

    private fun setupErrorsSubscription() {
        // Every queued error, whatever its source, restores the button and hides the progress bar,
        // so a failure does not leave the screen in Loading or spinning. This subscription runs
        // independently of whoever observes errorEvents.
        subscriptions.add(
            errorQueue.errors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        switchAccountButtonStateRelay.accept(SwitchAccountButtonState.Normal)
                        showContentProgressBarRelay.accept(false)
                    },
                    { Timber.e(it) }
                )
        )
    }

    fun onSelectAccountClicked() {
        analyticsAdapter.onAccountSelectionClicked()
        // The button shows Loading until the account fetch ends. doFinally then resets it to
        // Normal on success, on failure and on disposal alike.
        switchAccountButtonStateRelay.accept(SwitchAccountButtonState.Loading)
        subscriptions.add(
            accountRepository.fetchTradingAccounts(true)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    switchAccountButtonStateRelay.accept(SwitchAccountButtonState.Normal)
                }
                .subscribe(
                    this::startAccountSelection
                ) { e ->
                    Timber.e(e)
                    // The failure is converted to a domain error and queued, which also triggers
                    // the reset in setupErrorsSubscription.
                    apiRequestErrorsRelay.accept(e.toDomainErrorModel())
                }
        )
    }

    /**
     * The selector event is emitted first, and then only the first id from the mediator is taken.
     * firstOrError fails if the mediator completes without an id. There is no observeOn here, so
     * switchAccount runs on whichever thread the mediator emits on. onLeverageClicked also calls
     * this method, without refreshing the accounts first.
     */
    private fun startAccountSelection() {
        accountSelectionSubscription =
            Completable.fromAction { showAccountSelectorRelay.accept(Unit) }
                .andThen(mediator.accountId().firstOrError())
                .subscribe(
                    {
                        Timber.d("switchAccount: id = $it")
                        switchAccountUseCase.switchAccount(
                            AccountSwitchOption.SpecificAccount(it)
                        )
                    },
                    { Timber.e(it) }
                )
    }

    /**
     * The progress bar is shown first. When the active account is None, filterSome completes empty
     * and fetchFunds never runs, but doFinally still hides the progress bar.
     */
    private fun fetchContent() {
        showContentProgressBarRelay.accept(true)
        val account = accountRepository.activeAccount().firstOrError()
        subscriptions.add(
            account.filterSome()
                .flatMapCompletable { fetchFunds(it.id) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    showContentProgressBarRelay.accept(false)
                }
                .subscribe(
                    { /* success */ },
                    { e ->
                        apiRequestErrorsRelay.accept(e.toDomainErrorModel())
                        Timber.e(e)
                    }
                )
        )
    }

    /**
     * The first funds emission is skipped, and take(1) completes on the next non-empty one, so
     * completion waits for a value that arrives after subscribing. ambWith races this against the
     * service's error stream, which rethrows, so if an error comes first the Completable fails.
     * The details fetch is requested when the Completable is subscribed.
     */
    private fun fetchFunds(accountId: String) =
        tradingService.accountFunds(accountId).skip(1)
            .filterSome()
            .take(1)
            .ambWith(tradingService.errors().map { throw it })
            .ignoreElements()
            .doOnSubscribe { tradingService.fetchAccountDetails() }

    fun onLeverageClicked() {
        // With no active account, the account selector is opened instead of the leverage selector,
        // and the method returns without emitting.
        val selectedAccountId = accountRepository.activeAccountSync()?.id ?: run {
            startAccountSelection()
            return
        }
        openLeverageSelectorRelay.accept(selectedAccountId)
    }

    fun errorDialogDismissed() {
        errorQueue.onErrorDismissed()
    }

    fun onFundsAccountClicked() {
        val activeAccount = accountRepository.activeAccountSync()
        val accountName = activeAccount?.number

        when (activeAccount) {
            is Account.Demo -> {
                // A demo account changes its balance through the repository instead of opening the
                // payment UI. Nothing is shown on success; failures go to the error queue.
                depositDemoSubscription = accountRepository.changeCurrentDemoAccountBalance()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { /* success */ },
                        { e ->
                            apiRequestErrorsRelay.accept(e.toDomainErrorModel())
                            Timber.e(e)
                        }
                    )
            }
            else -> {
                // The SDK feature toggles are set before either pay manager call below.
                FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles = featureToggles)

                // Any non-demo account opens the history dialog with the account and its number.
                if (activeAccount != null) {
                    alrevoSdk.payManager.showHistoryDialogWithParams(
                        Bundle().apply {
                            putSerializable(PayActivity.ACCOUNT, activeAccount.toMultiformAccount())
                            putString(PayActivity.DESTINATION_ACCOUNT_NAME, accountName)

                            // A zero balance limits the dialog to deposits only, with withdrawal
                            // and transfer off. Otherwise no operations bundle is passed.
                            if (activeAccount.balance.isZero()) {
                                putBundle(
                                    PayActivity.ACCOUNT_OPERATIONS,
                                    bundleOf(
                                        PayActivity.IS_DEPOSIT_ENABLED to true,
                                        PayActivity.IS_WITHDRAWAL_ENABLED to false,
                                        PayActivity.IS_TRANSFER_ENABLED to false
                                    )
                                )
                            }
                        }
                    )
                } else {
                    // This branch runs only when there is no active account, so accountName is
                    // null and the destination name is stored as null.
                    alrevoSdk.payManager.showPaymentWithParams(
                        Bundle().apply {
                            putString(PayActivity.DESTINATION_ACCOUNT_NAME, accountName)
                        }
                    )
                }
            }
        }
    }

    /**
     * Both the display name and the alias are taken from accountTypeName.
     */
    private fun Account.toMultiformAccount(): MultiformAccount {
        return MultiformAccount(
            number = number,
            balance = balance,
            currency = currency.code,
            platformType = platformType,
            alias = accountTypeName,
            accountTypeDisplayName = accountTypeName
        )
    }

    /**
     * Each read of this getter builds a new chain. When there is no active account, the use case's
     * fallback account is used, and an empty fallback becomes None through toSingle(None), so
     * every repository emission yields exactly one UI model.
     */
    val changePanelProps: Observable<AccountNameNumber>
        get() = accountRepository.activeAccount()
            .flatMapSingle { account ->
                when (account) {
                    is Some -> Single.just(account)
                    is None -> switchAccountUseCase.fallbackAccountOnSwitchError()
                        .map { it.toOptional() }
                        .toSingle(None)
                }
            }
            .map { it.toUiModel() }

    /**
     * This is also a getter, so each access creates a fresh stream. Both Some and None are passed
     * to toLeverageUiModel.
     */
    val leverageProps: Observable<AccountLeverageView.Props>
        get() = accountRepository.activeAccount()
            .map { it.toLeverageUiModel(resourceReader) }

    /**
     * The composite holds the init, selection and content subscriptions. The selection and
     * demo-deposit disposables are kept outside it, so they are disposed here separately.
     */
    override fun onCleared() {
        super.onCleared()
        subscriptions.dispose()
        accountSelectionSubscription?.dispose()
        depositDemoSubscription?.dispose()
    }
}
