package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.AuthorizeTradingAccountUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartManager
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.findDefaultAccount
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import timber.log.Timber

class TradingMT5ViewModel : BaseViewModel() {

    /**
     * Guards demo authorization so that it runs at most once. AUTHORIZATION_IN_PROGRESS makes any
     * overlapping call return early. AUTHORIZED skips straight to restoring the screen.
     */
    private enum class DemoTradingAccountAuthState {
        NOT_AUTHORIZED,
        AUTHORIZATION_IN_PROGRESS,
        AUTHORIZED
    }

    private var currentTradingAccount: TradingAccountsResponse.Account? = null

    private lateinit var getTradingAccountsUseCase: GetTradingAccountsUseCase
    private lateinit var authorizeTradingAccountUseCase: AuthorizeTradingAccountUseCase
    private lateinit var chartManager: ChartManager
    private lateinit var activeInstrumentUseCase: ActiveInstrumentUseCase
    private lateinit var tradingAccountPrefs: TradingAccountPrefs
    private lateinit var isUnauthorizedDemoTrading: MutableLiveData<Boolean>
    /**
     * Must be set before onInitScreen runs. Reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var demoTradingAccountAuthState: DemoTradingAccountAuthState
    private lateinit var allTradingAccounts: List<TradingAccountsResponse.Account>
    private lateinit var instrumentToolbarSkeletonVisible: MutableLiveData<Boolean>
    private lateinit var chartSkeletonVisible: MutableLiveData<Boolean>
    private lateinit var buySellButtonsSkeletonVisible: MutableLiveData<Boolean>
    private lateinit var accountStateButtonVisible: MutableLiveData<Boolean>
    private lateinit var mt5PlugVisible: MutableLiveData<Boolean>
    private lateinit var nettingTradingDisabledPlugVisible: MutableLiveData<Boolean>
    private lateinit var buySellButtonsVisible: MutableLiveData<Boolean>
    private lateinit var makeDepositButtonVisible: MutableLiveData<Boolean>
    private lateinit var accountAuthorizationError: MutableLiveData<UiError>
    private lateinit var currentInstrumentName: MutableLiveData<String>
    private lateinit var isShowProgressOnFunds: MutableLiveData<Boolean>
    private lateinit var activeOrdersLogic: ActiveOrdersLogic
    private lateinit var pendingOrdersLogic: PendingOrdersLogic
    private lateinit var closedOrdersLogic: ClosedOrdersLogic
    private lateinit var onCloseDialogCallback: () -> Unit
    private lateinit var tradingAuthorizationCompleted: MutableLiveData<Event<Unit>>
    private lateinit var openAccountEvent: MutableLiveData<Event<Unit>>

    fun setOnCloseDialogCallback(onCloseDialogCallback: () -> Unit) {
        this.onCloseDialogCallback = onCloseDialogCallback
    }

    fun getTradingAuthorizationCompleted(): MutableLiveData<Event<Unit>> {
        return tradingAuthorizationCompleted
    }

    fun getOpenAccountEvent(): MutableLiveData<Event<Unit>> {
        return openAccountEvent
    }

    fun onInitScreen() {
        Timber.d("TradingScreen onInitScreen()")
        // Failures in this block reach this handler, including the error() thrown when demo
        // authorization fails.
        viewModelScope.launch(
            TradingMT5ViewModelOnInitScreenExceptionHandler(
                CoroutineExceptionHandler.Key,
                this
            )
        ) {

            showLoader(false)

            if (isUnauthorizedDemoTrading.value == true) {
                showUnauthorizedTradingState()
            } else {
                // Fast path with no network fetch. It applies only when the stored number matches
                // the cached account. An empty stored number never takes it.
                if (tradingAccountPrefs.accountNumber.isNotEmpty() && currentTradingAccount?.number == tradingAccountPrefs.accountNumber) {
                    showAuthorizedTradingState()
                    addAdditionalInstrumentsToFeed(tradingAccountPrefs.additionalInstrumentIds)
                } else {
                    getAppPerformance().startTrace(
                        "trading_screen_getting_client_accounts",
                        mapOf("platform" to tradingAccountPrefs.accountType.name)
                    )
                    // When the response has no data or no items, allTradingAccounts keeps its
                    // previous list. If no list was ever set, reading it below throws.
                    getTradingAccountsUseCase.getTradingAccounts().data?.items?.apply {
                        allTradingAccounts = this
                    }
                    getAppPerformance().stopTrace("trading_screen_getting_client_accounts")
                    // After this line, a non-null account always has the stored number.
                    currentTradingAccount =
                        allTradingAccounts.firstOrNull { it.number == tradingAccountPrefs.accountNumber }
                    if (allTradingAccounts.isEmpty()) {
                        showUnauthorizedTradingState()
                    } else if (currentTradingAccount != null && currentTradingAccount?.number == tradingAccountPrefs.accountNumber) {
                        showAuthorizedTradingState()
                        addAdditionalInstrumentsToFeed(tradingAccountPrefs.additionalInstrumentIds)
                    } else if (allTradingAccounts.any { it.number == tradingAccountPrefs.accountNumber }) {
                        tradingAccountPrefs.setAccountNumberForAuthorization(
                            tradingAccountPrefs.accountNumber
                        )
                        showAuthorizedTradingState()
                        addAdditionalInstrumentsToFeed(tradingAccountPrefs.additionalInstrumentIds)
                    } else {
                        // When no default account exists, no state is shown here. Control still
                        // falls through to the instrument update below.
                        allTradingAccounts.findDefaultAccount()?.let {
                            val num = it.number
                            // Without a usable account number the screen is not updated
                            if (num.isNullOrBlank()) return@launch
                            currentTradingAccount = it
                            tradingAccountPrefs.setAccountNumberForAuthorization(num)
                            addAdditionalInstrumentsToFeed(tradingAccountPrefs.additionalInstrumentIds)
                            showAuthorizedTradingState()
                        }
                    }
                }
            }
            // This runs after every branch except the early return at the blank-number check.
            Timber.d("TradingScreen currentInstrumentName ${currentInstrumentName.value}")
            // When no instrument name is set yet, the chart and feed are left untouched.
            currentInstrumentName.value?.let {
                updateScreenWithInstrument(it)
            }
        }
    }

    private fun updateScreenWithInstrument(id: String) {
        // The active id is stored before the feed and session state are refreshed, since those
        // follow it. The chart is cleared and marked loading before drawing so that old data is
        // not shown for the new instrument.
        activeInstrumentUseCase.updateActiveInstrumentId(id)
        updateActiveInstrument(id)
        updateFeedInstruments()
        updateTradingSessionState()
        chartManager.clearChartData()
        chartManager.setChartLoading(true)
        chartManager.initAndDrawChart(id)
    }

    private suspend fun showUnauthorizedTradingState() {
        Timber.d("TradingScreen showUnauthorizedTradingState Start   demoTradingAccountAuthState = $demoTradingAccountAuthState")
        when (demoTradingAccountAuthState) {
            DemoTradingAccountAuthState.NOT_AUTHORIZED -> {
                // The state is set before the suspending authorization so that a second call made
                // meanwhile returns at AUTHORIZATION_IN_PROGRESS.
                demoTradingAccountAuthState =
                    DemoTradingAccountAuthState.AUTHORIZATION_IN_PROGRESS
                instrumentToolbarSkeletonVisible.postValue(true)
                chartSkeletonVisible.postValue(true)
                buySellButtonsSkeletonVisible.postValue(true)
                setDefaultValues()
                // Demo trading uses the MT4 account type. It is stored before authorizing.
                tradingAccountPrefs.accountType = TradingAccountType.MT4
                if (authorizeTradingAccountUseCase.authorizeDemoMT4WithFreeToken()) {
                    demoTradingAccountAuthState = DemoTradingAccountAuthState.AUTHORIZED
                    updateInstrumentSubscriptionState(currentInstrumentName.value)
                    updateInstruments()
                    isShowProgressOnFunds.postValue(false)
                    // Posting null clears any earlier authorization error.
                    accountAuthorizationError.postValue(null)
                    activeOrdersLogic.getActiveOrdersProps().postValue(emptyList())
                    pendingOrdersLogic.getPendingOrdersProps().postValue(emptyList())
                    closedOrdersLogic.getClosedOrdersProps().postValue(emptyList())
                } else {
                    // This throws IllegalStateException. The state stays
                    // AUTHORIZATION_IN_PROGRESS, so later calls return early instead of retrying,
                    // and the skeletons stay visible.
                    error("Trading authorization failed")
                }
            }

            // This return also skips the visibility updates below.
            DemoTradingAccountAuthState.AUTHORIZATION_IN_PROGRESS -> return
            else -> {}
        }
        // Reached on first success and on every later call in the AUTHORIZED state. Ticks are
        // resubscribed and the views reset without authorizing again.
        subscribeToTicks()
        instrumentToolbarSkeletonVisible.postValue(false)
        chartSkeletonVisible.postValue(false)
        buySellButtonsSkeletonVisible.postValue(false)
        accountStateButtonVisible.postValue(true)
        mt5PlugVisible.postValue(false)
        nettingTradingDisabledPlugVisible.postValue(false)
        buySellButtonsVisible.postValue(true)
        makeDepositButtonVisible.postValue(false)
        Timber.d("TradingScreen showUnauthorizedTradingState End")
    }
}
