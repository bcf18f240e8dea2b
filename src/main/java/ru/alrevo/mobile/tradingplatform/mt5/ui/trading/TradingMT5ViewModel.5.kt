package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.AuthorizeTradingAccountUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import timber.log.Timber

/**
 * Drives the trading screen: authorizes the saved trading account, loads instruments and account
 * data for MT4 or MT5, and collects trading errors.
 */
class TradingMT5ViewModel(
    private val handleErrorsUseCase: HandleErrorsUseCase,
    private val appPerformance: BaseAppPerformance,
    private val getInstrumentSubscriptionsUseCase: GetInstrumentSubscriptionsUseCase,
    private val authorizeTradingAccountUseCase: AuthorizeTradingAccountUseCase,
    private val quotationTicksUseCase: QuotationTicksUseCase,
    private val subscriptionLevelsDeferred: SubscriptionLevelsDeferredUseCase,
    private val tradingAnalyticsAdapter: TradingMainAnalyticsAdapter,
    private val authorizedTradingStateUpdates: AuthorizedTradingStateUpdatesUseCase,
    private val authorizedTradingStateSync: AuthorizedTradingStateSyncUseCase,
    private val tradingAccountPrefs: TradingAccountPrefs,
) : BaseViewModel() {

    private var authError: AppError? = null
    private var currentTradingAccount: TradingAccountsResponse.Account? = null
    private var handleErrorsJob: Job? = null
    private var demoTradingAccountAuthState = DemoTradingAccountAuthState.NOT_AUTHORIZED
    private var allTradingAccounts: List<TradingAccountsResponse.Account> = emptyList()
    private val instrumentToolbarSkeletonVisible = MutableLiveData<Boolean>()
    private val chartSkeletonVisible = MutableLiveData<Boolean>()
    private val buySellButtonsSkeletonVisible = MutableLiveData<Boolean>()
    private val mt5PlugVisible = MutableLiveData<Boolean>()
    private val updateDealsHistoryEvent = MutableLiveData<Event<Unit>>()
    private val accountAuthorizationError = MutableLiveData<UiError>()
    private val currentInstrumentName = MutableLiveData<String>()
    private val isShowProgressOnFunds = MutableLiveData<Boolean>()
    private var savedOrderDraftMap: MutableMap<String, OrderDraft> = mutableMapOf()
    private val tradingAuthorizationCompleted = MutableLiveData<Event<Unit>>()

    private enum class DemoTradingAccountAuthState {
        NOT_AUTHORIZED,
        AUTHORIZATION_IN_PROGRESS,
        AUTHORIZED
    }

    /**
     * Posts UI state with postValue, so it can run off the main thread. A failed authorization
     * throws, so nothing after that step runs.
     */
    private suspend fun showAuthorizedTradingState() {
        Timber.d("TradingScreen showAuthorizedTradingState Start")
        // Resets on every call, whatever the previous state was.
        demoTradingAccountAuthState = DemoTradingAccountAuthState.NOT_AUTHORIZED

        val number = tradingAccountPrefs.getAccountNumberForAuthorization()
        if (number == null) {
            // No trading account to authorize: only load the instruments and the account data.
            if (authError == null) {
                viewModelScope.launch(getExceptionHandler()) {
                    updateInstruments()
                    subscribeToTicks()
                    startUpdatingAccountData()
                    getInstrumentSubscriptionsUseCase.getInstrumentSubscriptions(true)
                    updateInstrumentSubscriptionState(currentInstrumentName.value)
                    // Launched separately so the deals-history event below is posted without
                    // waiting for these updates.
                    viewModelScope.launch { authorizedTradingStateUpdates() }
                    updateDealsHistoryEvent.postValue(Event(Unit))
                }
            }
            startHandleTradingErrors()
            Timber.d("TradingScreen showAuthorizedTradingState End")

            return
        }

        // Only reached when an account number is saved, so "is_account_saved" is always true here.
        appPerformance.startTrace(
            "trading_screen_rendering_total",
            mapOf(
                "is_account_saved" to true,
                "is_app_start" to appPerformance.isTrackedFirstTime(
                    "trading_screen_rendering_total"
                ),
                "logged_in" to appPerformance.isLoggedIn(),
                "platform" to tradingAccountPrefs.accountType.name
            )
        )

        instrumentToolbarSkeletonVisible.postValue(true)
        chartSkeletonVisible.postValue(true)
        buySellButtonsSkeletonVisible.postValue(true)
        mt5PlugVisible.postValue(false)
        setDefaultValues()

        // Drafts are dropped on every authorization attempt, even one that then fails.
        savedOrderDraftMap.clear()
        val authstatus = authorizeTradingAccountUseCase.authorize(number)

        if (!authstatus) {
            tradingAnalyticsAdapter.onSocketAuthorizationFailed(tradingAccountPrefs.accountType)
            // Throws IllegalStateException. The account-type branches, the completion event and
            // startHandleTradingErrors are skipped.
            error("Trading authorization failed")
        } else {
            tradingAnalyticsAdapter.onSocketAuthorizationSuccess(tradingAccountPrefs.accountType)
        }

        // Account types other than MT4 and MT5 load no instruments or account data, but still get
        // the completion events below.
        when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                updateInstrumentSubscriptionState(currentInstrumentName.value)
                updateInstruments()
                startUpdatingAccountData()
            }

            TradingAccountType.MT5 -> {
                appPerformance.startTrace("trading_screen_level_info")
                // Started before updateInstruments so the levels load while instruments update.
                // They are awaited before being handed to the ticks use case.
                val levelsDeferred = viewModelScope.async { subscriptionLevelsDeferred() }
                updateInstruments()
                val subscriptionLevels = levelsDeferred.await()
                quotationTicksUseCase.setSubscriptionLevelsForMT5(subscriptionLevels)
                appPerformance.stopTrace("trading_screen_level_info")
                updateInstrumentSubscriptionState(currentInstrumentName.value)
                startUpdatingAccountData()
            }

            else -> {
            }
        }

        // Stays null when the saved number is not in allTradingAccounts, including when that list
        // is empty.
        currentTradingAccount =
            allTradingAccounts.find { it.number == tradingAccountPrefs.accountNumber }
        isShowProgressOnFunds.postValue(false)
        accountAuthorizationError.postValue(null)
        // Sync runs on its own so the completion events are not delayed by it.
        viewModelScope.launch {
            authorizedTradingStateSync()
        }
        updateDealsHistoryEvent.postValue(Event(Unit))

        tradingAuthorizationCompleted.postValue(Event(Unit))

        startHandleTradingErrors()
        Timber.d("TradingScreen showAuthorizedTradingState End")
    }

    private fun startHandleTradingErrors() {
        // Cancels the previous collector so repeated calls never leave two collectors on the same
        // error stream.
        handleErrorsJob?.cancel()
        handleErrorsJob = viewModelScope.launch(getExceptionHandler()) {
            // The account type is read when the job starts. For other types the job ends at once
            // without collecting.
            when (getTradingAccountPrefs().accountType) {
                TradingAccountType.MT4 -> handleErrorsUseCase.getErrorsUpdatesMT4()
                    .collect(TradingMT4ErrorCollector(viewModel = this@TradingMT5ViewModel))

                TradingAccountType.MT5 -> handleErrorsUseCase.getErrorsUpdatesMT5()
                    .collect(TradingMT5ErrorCollector(viewModel = this@TradingMT5ViewModel))

                else -> {
                }
            }
        }
    }

    fun initScreenAfterSwitchTradingAccount(accountNumber: String) {
        // If no account has this number, the screen is still re-initialised but the account is not
        // switched.
        onInitScreen()
        viewModelScope.launch(getExceptionHandler()) {
            getAllTradingAccounts()
                .firstOrNull { it.number == accountNumber }
                ?.let {
                    setCurrentTradingAccount(it)
                    addAdditionalInstrumentsToFeed(getTradingAccountPrefs().additionalInstrumentIds)
                }
        }

    }

}
