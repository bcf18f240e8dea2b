/*
 * Drives a screen that shows the details of one trading account type and opens a new account of
 * that type. The screen passes the type to onViewCreated. The init subscription then reads cached
 * details or falls back to fetchAccountTypes, which publishes Loading and then Ready or Error.
 * onOpenAccountClicked acts only in the Ready state: it toggles the progress flag, sends
 * analytics, notifies the trading mediator for in-app trading accounts and emits a navigation
 * request. Behavior relays replay their current value to new subscribers, while publish relays
 * deliver one-off events only to current subscribers.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import javax.inject.Named
import retrofit2.HttpException
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileParams
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountsEvent
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail.entity.ContentLoadState
import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.OpenAccountDetailFragmentState
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator
import ru.alrevo.payment.model.network.ErrorCode
import timber.log.Timber

class OpenAccountDetailViewModel @Inject constructor(
        private val repository: IOpenAccountRepo,
        private val tradingEventMediator: TradingEventMediator,
        @Named("personal") private val errorHandler: ErrorHandler
) : ViewModel() {
    /**
     * Starts as None, so onOpenAccountClicked and onCurrencySelected do nothing until a Ready
     * state has been published.
     */
    private val contentLoadStateRelay = BehaviorRelay.createDefault<ContentLoadState>(ContentLoadState.None)
    private val openAccountInProgressRelay = BehaviorRelay.createDefault(false)
    /**
     * Stays None until onViewCreated, and fetchAccountTypes throws while it is still None.
     */
    private val accountTypeRelay = BehaviorRelay.createDefault<Optional<String>>(None)
    /**
     * Events sent here while nothing is subscribed are lost, unlike the behavior relays above.
     */
    private val navigationRequestsRelay = PublishRelay.create<NavDirections>()
    private val errorMessagesRelay = PublishRelay.create<String>()
    private val openRegFullEventRelay = PublishRelay.create<Unit>()

    /**
     * Disposables.disposed() gives an already disposed placeholder, so each field holds a valid
     * Disposable before its first real subscription.
     */
    private var fetchDisposable: Disposable = Disposables.disposed()
    private var accountTypeDisposable: Disposable = Disposables.disposed()
    private var openAccountDisposable: Disposable = Disposables.disposed()
    private var errorsMassagesDisposable : Disposable = Disposables.disposed()

    val navigationRequests: Observable<NavDirections> = navigationRequestsRelay
    val errorMessages: Observable<String> = errorMessagesRelay
    val openAccountInProgress: Observable<Boolean> = openAccountInProgressRelay
    val contentLoadState: Observable<ContentLoadState> = contentLoadStateRelay
    val openRegFullEvent: Observable<Unit> = openRegFullEventRelay

    init {
        accountTypeDisposable.safeDispose()
        // filterSome skips the initial None, so the lookup runs once per type passed to
        // onViewCreated, and again each time it is called.
        accountTypeDisposable = accountTypeRelay.filterSome()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ accountId ->
                    val openedAccount = repository.getAccountDetailByNameSync(accountId)
                    if (openedAccount != null) {
                        val content = OpenAccountDetailFragmentState()
                        content.setup(openedAccount)
                        contentLoadStateRelay.accept(ContentLoadState.Ready(content))
                    } else {
                        // When the cache has no details for this type, the same fetch used for
                        // retry loads them over the network.
                        fetchAccountTypes()
                    }
                }, { Timber.e(it, "subscribe account id error") })

        errorsMassagesDisposable.safeDispose()
        errorsMassagesDisposable = errorHandler.getErrorObservable()
                .subscribe { error -> handleErrorMessage(error) }
    }

    fun onViewCreated(accountType: String) {
        accountTypeRelay.accept(Some(accountType))
    }

    fun onOpenAccountClicked() {
        // Disposing the previous subscription means a repeated click drops the handlers of an
        // earlier, still running request.
        openAccountDisposable.safeDispose()
        // The relay was created with a default value, so this throw only satisfies the nullable
        // return type of value.
        val state = contentLoadStateRelay.value
                ?: throw IllegalStateException("load state is null!")
        if (state !is ContentLoadState.Ready) return
        val content = state.content

        openAccountInProgressRelay.accept(true)
        // The third lambda runs on completion and also clears the progress flag.
        openAccountDisposable = repository.openAccount(content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sentAnalytics(it.number)

                    // A created account missing from the repository counts as false, so the
                    // mediator is told only about accounts that exist and have in-app trading
                    // enabled.
                    val isCreatedAccount = repository.getCreatedAccountSync(it.number)?.isTradingInAppEnable
                            ?: false
                    if (isCreatedAccount) {
                        tradingEventMediator.notifyAccountCreated()
                        tradingEventMediator.sendSwitchToMT4AccountRequest(it.number)
                    }

                    openAccountInProgressRelay.accept(false)
                    navigationRequestsRelay.accept(
                            OpenAccountDetailFragmentDirections
                                    .actionOpenAccountDetailFragmentToTradingAccountFragment(it.number, it)
                    )

                    // The account type comes from the relay, not from the response, and is sent as
                    // an empty string if none is set.
                    ATrack.track(TrackerEvent(ProfileEvent.PERSONAL, ProfileEvent.OPEN_NEW_ACCOUNT1)
                            .withValues(ProfileParams.TRADE_ACCOUNT_TYPE, accountTypeRelay.value?.toNullable() ?: "")
                            .withValues(ProfileParams.TRADE_ACCOUNT_CURRENCY, it.currency))
                }, {
                    openAccountInProgressRelay.accept(false)
                    // An HTTP 500 emits no message here, while any other HTTP code or non-HTTP
                    // error emits an empty string.
                    if (it is HttpException) {
                        when (it.code()) {
                            500 -> Unit
                            else -> errorMessagesRelay.accept("")
                        }
                    } else {
                        errorMessagesRelay.accept("")
                    }
                }, { openAccountInProgressRelay.accept(false) })
    }

    fun onCurrencySelected(currency: String, itemPosition: Int) {
        val state = contentLoadStateRelay.value
                ?: throw IllegalStateException("load state is null!")
        if (state !is ContentLoadState.Ready) return
        // The content object is changed in place, and the same Ready instance is then pushed again
        // so subscribers redraw with the new currency.
        state.content.currencyChanged(currency)
        // If content has no viewModel or currency list, the selected position is simply not
        // stored.
        state.content.viewModel?.currencyList?.selectedItem = itemPosition
        contentLoadStateRelay.accept(state)
        ATrack.track(TrackerEvent(
                ProfileEvent.PERSONAL,
                ProfileEvent.OPEN_NEW_ACC_CURRENCY_IS_CHANGED,
                EPriority.HIGH
        ).withValues(ProfileParams.CURRENCY, currency))
    }

    /**
     * Retry from the error state repeats the full network fetch rather than the cache lookup.
     */
    fun onErrorActionClicked() {
        fetchAccountTypes()
    }

    private fun sentAnalytics(accNumber: String) {
        val account = repository.getCreatedAccountSync(accNumber)
        val currency = account?.currency ?: ""
        val accountType = account?.platformDisplayName ?: ""
        // A null isDemo, including the case of a missing account, is reported as LIVE.
        val type = when (account?.isDemo) {
            true -> AccountsEvent.DEMO
            else -> AccountsEvent.LIVE
        }

        ATrack.track(TrackerEvent(
                ProfileEvent.PERSONAL,
                ProfileEvent.OPEN_NEW_ACC_COMPLETED,
                EPriority.HIGH)
                .withValues(
                        mapOf(AccountsEvent.ACCOUNT_TYPE to type,
                                ProfileParams.TRADE_ACCOUNT_TYPE to accountType,
                                ProfileParams.TRADE_ACCOUNT_CURRENCY to currency))
        )
    }

    private fun fetchAccountTypes() {
        fetchDisposable.safeDispose()
        contentLoadStateRelay.accept(ContentLoadState.Loading)
        fetchDisposable = repository.openNewAccount()
                .switchMap {
                    // An exception thrown here reaches the error lambda and ends as
                    // ContentLoadState.Error.
                    val accountId = accountTypeRelay.value?.toNullable()
                            ?: throw IllegalStateException("account id is null!")
                    repository.getAccountDetailByName(accountId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val contentState = OpenAccountDetailFragmentState()
                    contentState.setup(it)
                    contentLoadStateRelay.accept(ContentLoadState.Ready(contentState))
                }, {
                    contentLoadStateRelay.accept(ContentLoadState.Error(it))
                })
    }

    /**
     * All four subscriptions are released here, because the relays and repository streams could
     * otherwise keep calling into a cleared instance.
     */
    override fun onCleared() {
        super.onCleared()
        fetchDisposable.safeDispose()
        accountTypeDisposable.safeDispose()
        openAccountDisposable.safeDispose()
        errorsMassagesDisposable.safeDispose()
    }

    /**
     * Only these two codes get a reaction, and both clear the progress flag, because a failed open
     * request may end here instead of in the open request's own error handler. All other codes are
     * ignored.
     */
    private fun handleErrorMessage(error: ErrorCode) {
        when (error) {
            ErrorCode.SHOW_QUESTIONNAIRE -> {
                openRegFullEventRelay.accept(Unit)
                openAccountInProgressRelay.accept(false)
            }
            ErrorCode.DEFAULT_PUBLIC_ERROR -> {
                errorMessagesRelay.accept(error.description)
                openAccountInProgressRelay.accept(false)
            }
            else -> Unit
        }
    }
}
