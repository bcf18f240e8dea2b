/*
 * Coordinates the orders main screen around authorization and account switching. Auth state, the
 * active account and switch requests from the trading mediator become calls to
 * SwitchAccountUseCase. The switch task state and its errors are mapped into content load states
 * pushed to OrderScreensActionMediator. Open-order clicks either start authorization, request the
 * open-account screen, or clear drafts and build a Buy draft before asking for the trading screen.
 * All wiring happens in init and shares one CompositeDisposable that onCleared disposes; the
 * authorizingFromTradingScope flag links the SDK login flow started here to the auth-driven auto
 * switch.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.main

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import base.Event

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import remote_config.FT_IS_MT5_ORDERS_DISPLAYED
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.toDomainErrorModel
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView
import ru.alrevo.mobile.tradingplatform.ui.core.error.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toActiveAccountProps
import ru.alrevo.mobile.tradingplatform.ui.order.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.mediator.OrderScreensActionMediator
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.state_observer.AuthState

import timber.log.Timber

class OrdersMainViewModel @Inject constructor(
    private val tradingService: TradingService,
    private val accountRepository: AccountRepository,
    private val mediator: OrderScreensActionMediator,
    private val alrevoSdk: AlrevoSdk,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val analyticsAdapter: OrderListMainAnalyticsAdapter,
    @ApplicationContext private val context: Context,
    private val resourceReader: ResourceReader,
    private val tradingEventMediator: TradingEventMediator,
    private val openOrderDraftRepository: OrderDraftRepository,
    private val editOpenOrderDraftRepository: EditOpenOrderDraftRepository,
    private val editPendingOrderDraftRepository: EditPendingOrderDraftRepository,
    private val featureToggles: FeatureToggles,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val createOrderDraftUseCase: CreateOrderDraftUseCase,
) : ViewModel() {

    /**
     * Holds every subscription made in init plus the per-click draft creations; after onCleared
     * disposes it, anything added later is disposed at once.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * PublishRelay keeps no value, so a navigation request emitted while nobody subscribes to
     * tradingScreenRequests is lost.
     */
    private val navigateToTradingScreenRelay = PublishRelay.create<Unit>()
    private val navigateToOpenAccountRelay = PublishRelay.create<Unit>()
    private val apiRequestErrorsRelay = PublishRelay.create<AppError>()
    /**
     * Starts at false so a new subscriber to showHeaderLoading gets a value immediately, before
     * any switch state arrives.
     */
    private val showHeaderLoadingRelay = BehaviorRelay.createDefault(false)
    /**
     * Kept apart from subscriptions so authorizeUser can drop an earlier pending login wait
     * without touching the other streams.
     */
    private var authUserSubscription: Disposable? = null
    /**
     * True from the start of authorizeUser until its login wait ends; while set, the
     * non-trading-scope subscription skips its AUTHORIZED auto switch, leaving authorizeUser to
     * start that switch itself.
     */
    private var authorizingFromTradingScope = false

    /**
     * Wrapped in Event so the observer can consume each signal once even after the LiveData value
     * is redelivered.
     */
    val switchAccountTypeEvent = MutableLiveData<Event<Unit>>()

    init {
        setupSwitchAccountSubscriptions()
        setupOpenOrderClickHandling()
        setupSwitchAccountRequestsSubscription()
        setupNonTradingScopeAuthSubscription()
        setupRetryLoadHandling()
        setupErrorHandling()
    }

    private fun isClientAuthorized() = alrevoSdk.accountManager.clientIsAuthorized()

    val tradingScreenRequests: Observable<Unit> = navigateToTradingScreenRelay

    /**
     * Reacts to auth changes in general, not only those started by authorizeUser, and to
     * account-creation events.
     */
    private fun setupNonTradingScopeAuthSubscription() {
        subscriptions.add(
            Observable.combineLatest(
                alrevoSdk.accountManager.authObserver,
                accountRepository.activeAccount(),
                { authState: AuthState, optionalAccount: Optional<Account> -> authState to optionalAccount }
            )
                // wait until no account switch is in progress
                .delay { switchAccountUseCase.switchAccountState().filter { it == TaskState.Idle } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (authState: AuthState, optionalAccount: Optional<Account>) ->
                    if (!authorizingFromTradingScope) {
                        // Authorized but no active account: let the use case pick one, e.g.
                        // (AUTHORIZED, None) triggers Auto. Each pair reaching this point was held
                        // by delay until switchAccountState emitted Idle, so no switch is started
                        // while another is still running.
                        if (authState == AuthState.AUTHORIZED &&
                            optionalAccount is None
                        ) {
                            switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
                        }
                    }
                    // Any signed-out state while an account is still active drops cached accounts
                    // and reruns Auto; (LOGGED_OUT, Some) does this, while (LOGGED_OUT, None) does
                    // nothing.
                    if (authState == AuthState.LOGGED_OUT ||
                        authState == AuthState.CLEAR_AUTH ||
                        authState == AuthState.CLEAR_PREVIOUS_AUTH ||
                        authState == AuthState.UNAUTHORIZED
                    ) {
                        if (optionalAccount is Some) {
                            accountRepository.clearCachedAccounts()
                            switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
                        }
                    }
                }
        )

        // Only clears the cached accounts; no switch is started here.
        subscriptions.add(
            tradingEventMediator.accountCreated()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { accountRepository.clearCachedAccounts() },
                    { error -> Timber.e(error, "error while setup create account subscription") }
                )
        )
    }

    /**
     * Turns switch requests from the trading mediator into specific-account switches, and flags
     * pending authorizations for non-MT4 accounts.
     */
    private fun setupSwitchAccountRequestsSubscription() {
        subscriptions.add(
            Observable.combineLatest(
                tradingEventMediator.switchToMT4AccountEventRelay,
                accountRepository.activeAccount()
            ) { event: Event<String>, optionalAccount: Optional<Account> -> event to optionalAccount }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (event: Event<String>, optionalAccount: Optional<Account>) ->
                        event.getContentIfNotHandled()?.let { switchToAccountId ->
                            if (switchToAccountId != optionalAccount.toNullable()?.id) {
                                // Reached only when the requested id differs from the active one:
                                // requesting "A" while "A" is active does nothing, while an empty
                                // active account always switches.
                                Timber.d("switchAccount id = $switchToAccountId")
                                switchAccountUseCase.switchAccount(
                                    AccountSwitchOption.SpecificAccount(
                                        switchToAccountId
                                    )
                                )
                            }
                        }
                    },
                    { error -> Timber.e(error, "error while setup switch account request subscription") }
                ))

        subscriptions.add(
            alrevoSdk.accountManager.authObserver
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Checked on every auth emission, whatever the state: a stored account
                        // number whose type is not MT4 posts the switch-account-type event.
                        if (tradingAccountPrefs.accountNumberForAuthorization != null &&
                            tradingAccountPrefs.accountType != TradingAccountType.MT4)
                        {
                            switchAccountTypeEvent.postValue(Event(Unit))
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    private fun setupSwitchAccountSubscriptions() {
        subscriptions.add(
            switchAccountUseCase.switchAccountState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { taskState ->
                        showHeaderLoadingRelay.accept(taskState == TaskState.Running)
                        // Running maps to header loading on and Loading; Idle maps to header
                        // loading off and Ready.
                        val loadState = when (taskState) {
                            TaskState.Running -> ContentLoadState.Loading
                            TaskState.Idle -> ContentLoadState.Ready
                        }
                        mediator.onOpenAndPendingContentLoadStateChanged(loadState)
                    },
                    { error -> Timber.e(error) }
                )
        )

        // Quotation ticks are subscribed only after a successful switch and only for an authorized
        // client; failed or empty results are filtered out, and onCleared unsubscribes.
        subscriptions.add(
            switchAccountUseCase.switchResults()
                .filterSome()
                .filter { it is Result.Success }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (isClientAuthorized()) {
                            tradingService.subscribeToAllQuotationTicks()
                        }
                    },
                    // errors are ignored here
                    { }
                )
        )
    }

    private fun setupOpenOrderClickHandling() {
        subscriptions.add(
            mediator.openOrderClicks().subscribe {
                // Read at each click, so the current active account is used.
                val account = accountRepository.activeAccountSync()
                when {
                    !alrevoSdk.accountManager.clientIsAuthorized() -> authorizeUser()
                    account == null -> navigateToOpenAccountRelay.accept(Unit)
                    else -> {
                        // All three draft stores are emptied before a new draft is built, so no
                        // draft from an earlier open or edit remains.
                        openOrderDraftRepository.deleteAll()
                        editOpenOrderDraftRepository.deleteAll()
                        editPendingOrderDraftRepository.deleteAll()

                        // With a positive balance a Buy draft is created and navigation follows on
                        // success or failure alike; with zero or negative balance navigation
                        // happens without a draft. The creation is held in subscriptions, so it is
                        // cancelled if the view model is cleared first.
                        if (account.balance.isPositive()) {
                            subscriptions.add(
                                createOrderDraftUseCase.execute(OrderDraft.Mode.Buy)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        {
                                            navigateToTradingScreenRelay.accept(Unit)
                                        },
                                        { error ->
                                            Timber.e(error)
                                            navigateToTradingScreenRelay.accept(Unit)
                                        }
                                    ))
                        } else {
                            navigateToTradingScreenRelay.accept(Unit)
                        }
                    }
                }
            }
        )
    }

    /**
     * A retry click simply reruns the Auto switch; its state and errors then flow through the
     * other subscriptions.
     */
    private fun setupRetryLoadHandling() {
        subscriptions.add(
            mediator.retryOpenAndPendingLoadClicks()
                .subscribe(
                    { switchAccountUseCase.switchAccount(AccountSwitchOption.Auto) },
                    { error -> Timber.e(error) }
                ))
    }

    /**
     * Merges switch errors, except TaskRescheduleIsNotSupported, with errors from the login wait;
     * each hides the header spinner and shows an Error state with the mapped UI model.
     */
    private fun setupErrorHandling() {
        subscriptions.add(
            Observable
                .merge(
                    switchAccountUseCase.switchErrors(true)
                        .filter { error -> error !is AppError.TaskRescheduleIsNotSupported },
                    apiRequestErrorsRelay
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ appError ->
                    showHeaderLoadingRelay.accept(false)
                    val errorUiModel = appError.toUiModel(resourceReader)
                    mediator.onOpenAndPendingContentLoadStateChanged(ContentLoadState.Error(errorUiModel))
                }, { error ->
                    Timber.e(error)
                }))
    }

    fun onViewCreated() {
        analyticsAdapter.orderListMainOpened()
    }

    fun onOpenOrderTabSelected() {
        analyticsAdapter.openOrderListOpened()
    }

    fun onPendingOrderTabSelected() {
        analyticsAdapter.pendingOrderListOpened()
    }

    fun onClosedOrderTabSelected() {
        analyticsAdapter.closedOrderListOpened()
    }

    /**
     * Authorized clients get the open-account request; others are sent through the login flow
     * first.
     */
    fun onOpenAccountClicked() {
        when {
            alrevoSdk.accountManager.clientIsAuthorized() -> navigateToOpenAccountRelay.accept(Unit)
            else -> authorizeUser()
        }
    }

    /**
     * Stops quotation ticks, then disposes every stream, including a login wait still pending.
     */
    override fun onCleared() {
        super.onCleared()
        tradingService.unsubscribeFromAllQuotationTicks()
        subscriptions.dispose()
        authUserSubscription?.dispose()
    }

    /**
     * Opens the SDK login UI, then waits for the first AUTHORIZED or CANCELED after any leading
     * CANCELED values; repeats are dropped by distinctUntilChanged. For CANCELED, UNAUTHORIZED,
     * CANCELED the first value is skipped, the second filtered out, and the third ends the wait
     * with no switch. If the stream ends without a match, firstOrError fails and the error goes to
     * apiRequestErrorsRelay. doFinally clears the flag on success, error or disposal.
     */
    private fun authorizeUser() {
        authUserSubscription?.dispose()
        authorizingFromTradingScope = true

        alrevoSdk.accountManager.show(context, EnterPoint.AUTO)
        authUserSubscription = alrevoSdk.accountManager.authObserver
            .distinctUntilChanged()
            .skipWhile { it == AuthState.CANCELED }
            .filter { it == AuthState.AUTHORIZED || it == AuthState.CANCELED }
            .firstOrError()
            .doOnError { error -> apiRequestErrorsRelay.accept(error.toDomainErrorModel()) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { authorizingFromTradingScope = false }
            .subscribe(
                { authState ->
                    if (authState == AuthState.AUTHORIZED) {
                        // Started here because the non-trading-scope subscription skipped its own
                        // auto switch while the flag was set.
                        switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
                    }
                },
                { error -> Timber.e(error, "error during authorization") }
            )
    }

    /**
     * MT4 accounts always show orders; other types need the toggle to return true, so false or
     * null hides them.
     */
    fun isOrdersEnabled() =
        tradingAccountPrefs.accountType == TradingAccountType.MT4 ||
                featureToggles.isFeatureEnabled(FT_IS_MT5_ORDERS_DISPLAYED) == true

    /**
     * Builds a new chain on each access. switchMap cancels the funds stream of a previous account
     * when the active account changes. For an active account, account details are fetched first,
     * then every funds emission becomes props with that equity, or None when funds are absent.
     */
    val activeAccount: Observable<Optional<ActiveAccountView.Props>>
        get() {
            val selectedAccountIdObservable =
                accountRepository.activeAccount().switchMap<Optional<ActiveAccountView.Props>> { accountOpt ->
                    when (accountOpt) {
                        is Some -> Completable
                            .fromAction { tradingService.fetchAccountDetails() }
                            .andThen(tradingService.accountFunds(accountOpt.value.id))
                            .map { fundsOpt ->
                                when (fundsOpt) {
                                    is Some -> accountOpt.value.toActiveAccountProps(
                                        resourceReader,
                                        fundsOpt.value.equity
                                    ).toOptional()
                                    is None -> None
                                }
                            }
                        is None -> Observable.just(None)
                    }
                }.startWith(None)

            // Each None, including the one from startWith, asks the use case for its fallback
            // account; that account is shown without equity, and None is emitted when there is no
            // fallback.
            return selectedAccountIdObservable.flatMapSingle<Optional<ActiveAccountView.Props>> { accountOpt ->
                when (accountOpt) {
                    is Some -> Single.just<Optional<ActiveAccountView.Props>>(accountOpt)
                    is None -> switchAccountUseCase.fallbackAccountOnSwitchError()
                        .map { it.toActiveAccountProps(resourceReader).toOptional() }
                        .toSingle(None)
                }
            }
        }

    val navigateToOpenAccountRequests: Observable<Unit> = navigateToOpenAccountRelay

    /**
     * Shows the open-account label only for AUTHORIZED; every other auth state shows the log-in
     * label.
     */
    val accountStateButtonText: Observable<String>
        get() = alrevoSdk.accountManager.authObserver.map {
            when (it) {
                AuthState.AUTHORIZED -> resourceReader.getString(R.string.action_open_account)
                else -> resourceReader.getString(R.string.action_log_in)
            }
        }

    /**
     * distinctUntilChanged drops repeats, e.g. false from the error handler while loading is
     * already off.
     */
    val showHeaderLoading: Observable<Boolean>
        get() =
            showHeaderLoadingRelay.distinctUntilChanged()
}
