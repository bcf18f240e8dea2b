package ru.alrevo.mobile.tradingplatform.ui.main

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.Event
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import kotlin.Pair
import kotlin.Unit
import org.decimal4j.api.Decimal
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState
import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractor
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.personal_account.common.state_observer.AuthState
import timber.log.Timber

class TradingMainViewModel : ViewModel(), LifecycleObserver {

    private var authorizingFromTradingScope: Boolean = false

    internal val resourceReader: ResourceReader

    internal val tradingService: TradingService

    private val switchAccountUseCase: SwitchAccountUseCase

    private val accountRepository: AccountRepository

    private val alrevoSdk: AlrevoSdk

    private val tradingEventMediator: TradingEventMediator

    private val chartUpdatesProcessor: InstrumentChartUpdatesProcessor

    private val saveInstrumentSelectionInteractor: SaveInstrumentSelectionInteractor

    private val appPerformance: BaseAppPerformance

    private val tradingAccountPrefs: TradingAccountPrefs

    /**
     * Builds the lots check; both bounds are inclusive and compared by value regardless of scale.
     * With min 0.01 and max 100, 0.01 and 100 pass, while 0.009 and 100.01 fail. A null input
     * yields the empty-value error.
     */
    private fun createLotsInputValidator(minValue: Decimal<*>, maxValue: Decimal<*>): (Decimal<*>?) -> Result<Decimal<*>, String> =
        { input: Decimal<*>? ->
            when {
                input == null -> Result.Failure(resourceReader.getString(R.string.lots_input_empty_value_error_text))
                input.compareToNumerically(minValue) < 0 -> Result.Failure(resourceReader.getString(R.string.lots_input_min_value_error_text, minValue))
                input.compareToNumerically(maxValue) > 0 -> Result.Failure(resourceReader.getString(R.string.lots_input_max_value_error_text, maxValue))
                else -> Result.Success(input)
            }
        }

    private val subscriptions = CompositeDisposable()

    val switchAccountTypeEvent = MutableLiveData<Event<Unit>>()

    private fun setupNonTradingScopeAuthSubscription() {
        subscriptions.add(
            Observable.combineLatest(
                alrevoSdk.getAccountManager().getAuthObserver(),
                accountRepository.activeAccount(),
                BiFunction<AuthState, Optional<Account>, Pair<AuthState, Optional<Account>>> { state, account -> state to account }
            )
                // wait until the account switch task lets the emission through
                .delay { switchAccountUseCase.switchAccountState().filter { it != TaskState.InProgress } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (authState, account) ->
                    appPerformance.setAuthState(authState)
                    // Auto-switches only when authorized with no active account, and not while
                    // authorization is being driven from the trading scope.
                    if (!authorizingFromTradingScope && authState == AuthState.AUTHORIZED && account is None) {
                        switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
                    }
                    // Clears the cached data but leaves the account unswitched.
                    if (authState == AuthState.CLEAR_PREVIOUS_AUTH && account is Some) {
                        clearCachedData()
                    }
                    // For any signed-out state that leaves an account active, the caches are
                    // cleared before the auto switch is requested.
                    if ((authState == AuthState.LOGGED_OUT || authState == AuthState.CLEAR_AUTH ||
                                authState == AuthState.CANCELED || authState == AuthState.UNAUTHORIZED) && account is Some) {
                        clearCachedData()
                        switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
                    }
                }
        )
        // A newly created account makes the cached account list stale.
        subscriptions.add(
            tradingEventMediator.accountCreated()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ accountRepository.clearCachedAccounts() }, {})
        )
    }

    private fun setupSwitchAccountRequestsSubscription() {
        subscriptions.add(
            Observable.combineLatest(
                tradingEventMediator.getSwitchToMT4AccountEventRelay(),
                accountRepository.activeAccount(),
                BiFunction<Event<String>, Optional<Account>, Pair<Event<String>, Optional<Account>>> { event, account -> event to account }
            )
                .delay { switchAccountUseCase.switchAccountState().filter { it != TaskState.InProgress } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (switchEvent, currentActiveAccount) ->
                    switchEvent.getContentIfNotHandled()?.let { accountToSwitchId ->
                        if (accountToSwitchId == currentActiveAccount.toNullable()?.id) return@let
                        Timber.d("switchAccount: id = $accountToSwitchId")
                        switchAccountUseCase.switchAccount(AccountSwitchOption.SpecificAccount(accountToSwitchId))
                    }
                }, {})
        )
        subscriptions.add(
            alrevoSdk.getAccountManager().getAuthObserver()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Signals a switch of account type when a stored account number awaits
                    // authorization and the stored type is not MT4. This is checked on every auth
                    // state emission.
                    if (tradingAccountPrefs.getAccountNumberForAuthorization() != null &&
                            tradingAccountPrefs.getAccountType() != TradingAccountType.MT4) {
                        switchAccountTypeEvent.postValue(Event(Unit))
                    }
                }, {})
        )
    }

    /**
     * Drops cached accounts, per-account data and the instrument list together, so nothing from
     * the previous account is kept.
     */
    private fun clearCachedData() {
        accountRepository.clearCachedAccounts()
        tradingService.clearCachedAccountData()
        tradingService.deleteInstrumentList()
    }

    private fun setupSetInstrumentIdsRequestsSubscription() {
        // Empty lists are dropped because last() throws on an empty list. switchMap abandons a
        // save that is still running when a newer request arrives. Only the last id of a saved
        // list becomes active.
        subscriptions.add(
            tradingEventMediator.addInstrumentIdsRequests()
                .filter { it.isNotEmpty() }
                .switchMap { saveInstrumentSelectionInteractor.execute(it).andThen(Observable.just(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tradingService.setActiveInstrumentId(it.last()) }, {})
        )
    }

    /**
     * Each change of the active instrument is forwarded to the chart processor.
     */
    private fun setupInstrumentIdChangesSubscription() {
        subscriptions.add(
            getActiveInstrumentId().subscribe({ chartUpdatesProcessor.changeInstrumentId(it) }, {})
        )
    }
}
