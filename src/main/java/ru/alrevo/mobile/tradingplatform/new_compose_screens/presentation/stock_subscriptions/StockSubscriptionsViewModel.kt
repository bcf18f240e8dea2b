/*
 * Drives the stock subscriptions screen through one StateFlow of UI state. initScreen loads the
 * trading account list and client info in parallel, turns them into account and eligibility flags,
 * and either loads subscriptions or shows a switch-account state when the stored account differs.
 * Join and cancel show a loader, call the use case, then reload the list through
 * updateStockSubscriptionsList. A shared disableLoaderJob gives every loader a five-second
 * fallback, and isSubscribingInProgress stops initScreen from reloading the list while a join is
 * running. Switching accounts authorizes first, posts a one-shot event, then reruns initScreen.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel
import base.Event

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import remote_config.FT_NATIVE_STOCKS_QUESTIONNAIRE
import ru.alrevo.AlrevoSdk
import ru.alrevo.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesUtils
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.AuthorizeTradingAccountUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClientInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCase
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StockSubscriptionsUseCase
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MULTIFORM_DEPOSIT_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MULTIFORM_IS_ENABLED
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.payment.activity.main.PayActivity

class StockSubscriptionsViewModel @Inject constructor(
    private val stockSubscriptionsUseCase: StockSubscriptionsUseCase,
    private val featureToggles: FeatureToggles,
    private val alrevoSdk: AlrevoSdk,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val authorizeTradingAccountUseCase: AuthorizeTradingAccountUseCase,
    private val getTradingAccountsUseCase: GetTradingAccountsUseCase,
    private val getInstrumentSubscriptionsUseCase: GetInstrumentSubscriptionsUseCase,
    private val getClientInfoUseCase: GetClientInfoUseCase
) : BaseViewModel() {
    /**
     * Every change goes through update with copy, so fields set by one coroutine survive updates
     * from another; only initScreen replaces the whole state.
     */
    private val _uiState = MutableStateFlow(StockSubscriptionsUiState())
    val uiState: StateFlow<StockSubscriptionsUiState> = _uiState

    /**
     * The Event wrapper lets observers consume each new account number once; the value is posted
     * from a coroutine with postValue.
     */
    private val _switchAccountEvent = MutableLiveData<Event<String>>()
    val switchAccountEvent: LiveData<Event<String>> = _switchAccountEvent

    /**
     * Set before the join coroutine starts and cleared on success or in its exception handler;
     * while it is true, initScreen leaves the list reload to the join.
     */
    private var isSubscribingInProgress: Boolean = false
    /**
     * Holds the current fallback timer; starting a new loader cancels the old one, so only the
     * latest timer can fire.
     */
    private var disableLoaderJob: Job? = null

    /**
     * A null toggle result counts as disabled.
     */
    val isNativeStocksQuestionnaireEnabled: Boolean
        get() =
            featureToggles.isFeatureEnabled(FT_NATIVE_STOCKS_QUESTIONNAIRE) ?: false

    fun initScreen(accountNumber: String) {
        // Any failure during loading shows the error dialog, and the state stays as reset.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> showHideEnableErrorDialog(true) }
        ) {
            // Clears flags and content from a previously shown account before the new data
            // arrives.
            _uiState.update { StockSubscriptionsUiState() }//reset state

            // Both requests run at once; the account is matched by number and is null if it is
            // absent or the response has no data.
            val accountFlow = async { getTradingAccountsUseCase.getTradingAccounts() }
            val clientInfoFlow = async { getClientInfoUseCase.getClientInfo() }
            val account = accountFlow.await()
                .data?.items
                ?.find { it.number == accountNumber }

            // With no matching account, the account counts as inactive and minDeposit and currency
            // stay null.
            val isAccountActive = account?.isActive ?: false
            val minDeposit = account?.minDeposit
            val currency = account?.currency

            val clientInfo = clientInfoFlow.await()
            // Each flag needs success == true as well as the data field, so success true with null
            // data gives false.
            val isStockTradingAvailable = clientInfo.success == true && clientInfo.data?.isStockTradingAvailable == true
            val isVerificationApproved = clientInfo.success == true && clientInfo.data?.verificationStatus == VERIFICATION_STATUS_APPROVED
            val isStockCfdFilled = clientInfo.success == true && clientInfo.data?.isStockCFDFilled == true

            // Subscriptions are shown only for the account stored in prefs; any other account gets
            // the switch-account state.
            if (tradingAccountPrefs.accountNumber == accountNumber) {
                if (!isSubscribingInProgress) updateStockSubscriptionsList()
            } else {
                _uiState.update { it.copy(
                    contentState = StockSubscriptionsUiState.ContentState.DifferentTradingAccount(isLoading = false))
                }
            }
            // This runs only after the list load returns, so the flags appear after the content
            // state; copy keeps that content state.
            _uiState.update { it.copy(
                isAccountActive = isAccountActive,
                accountCurrency = currency,
                minDepositAmount = minDeposit,
                isStockTradingAvailable = isStockTradingAvailable,
                isAccountApproved = isVerificationApproved,
                isStockCFDFilled = isStockCfdFilled
            ) }
        }
    }

    private suspend fun updateStockSubscriptionsList() {
        // If the requests take longer than 5 seconds, the fallback shows the error dialog while
        // the requests keep running.
        startStopDisappearingLoader { showHideEnableErrorDialog(true) }
        val subscriptions = stockSubscriptionsUseCase.getStockSubscriptions()
        // The result is discarded; the call is made fresh rather than from cache and finishes
        // before the loader is stopped.
        getInstrumentSubscriptionsUseCase.getInstrumentSubscriptions(fromCache = false)
        // Only cancels the fallback timer; the update below replaces the Loading content.
        startStopDisappearingLoader(false)//hide any loader
        // An empty list gets its own EmptySubscriptions state rather than a result with no items.
        if (subscriptions.isNotEmpty()) {
            _uiState.update { it.copy(
                contentState = StockSubscriptionsUiState.ContentState.SubscriptionsResult(subscriptions = subscriptions))
            }
        } else {
            _uiState.update { it.copy(
                contentState = StockSubscriptionsUiState.ContentState.EmptySubscriptions)
            }
        }
    }

    fun onSubscribeClick(subscriptionId: Long) {
        // Set on the caller's thread before launch, so an initScreen started at the same moment
        // already sees it.
        isSubscribingInProgress = true
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            showHideEnableErrorDialog(true)
            isSubscribingInProgress = false
        }) {
            // updateStockSubscriptionsList restarts the loader, which cancels this timer and
            // starts a new one.
            startStopDisappearingLoader { showHideEnableErrorDialog(true) }
            stockSubscriptionsUseCase.joinSubscription(subscriptionId)
            isSubscribingInProgress = false
            updateStockSubscriptionsList()
        }
    }

    fun onCancelSubscriptionClick(subscriptionId: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            showHideEnableErrorDialog(true)
        }) {
            startStopDisappearingLoader { showHideEnableErrorDialog(true) }
            stockSubscriptionsUseCase.cancelSubscription(subscriptionId)
            updateStockSubscriptionsList()
        }
    }

    fun onDepositClick(account: TradingAccountSubscriptionData?) {
        // The toggles are passed to the SDK before either deposit path is taken.
        FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles)
        // The multiform path needs both toggles to be true and a non-null account; otherwise the
        // payment screen opens with the account number, or an empty string for a null account.
        if (
            featureToggles.isFeatureEnabled(MULTIFORM_DEPOSIT_IS_ENABLED) == true &&
            featureToggles.isFeatureEnabled(MULTIFORM_IS_ENABLED) == true &&
            account != null
        ) {
            val depositAccount = Account(
                number = account.number,
                balance = DecimalFactory.valueOf(account.balance, 0),
                currency = account.currency,
                platformType = account.platformType,
                accountTypeDisplayName = account.accountTypeDisplayName
            )
            alrevoSdk.moneyTransactionManager.showTransactionFormActivityWithAccount(depositAccount)
        } else {
            val depositAccount = Bundle().apply {
                putString(
                    PayActivity.DESTINATION_ACCOUNT_NAME,
                    account?.number ?: ""
                )
            }
            alrevoSdk.payManager.showPaymentWithParams(depositAccount)
        }
    }

    fun onSwitchToTradingAccountClick(accountNumber: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> showHideEnableErrorDialog(true) }) {
            // The isLoading flag stays set while authorization runs.
            _uiState.update { it.copy(
                contentState = StockSubscriptionsUiState.ContentState.DifferentTradingAccount(isLoading = true))
            }
            // On success the event is posted first; then initScreen resets and reloads everything
            // for the new account.
            if (authorizeTradingAccountUseCase.authorize(accountNumber)) {
                //send update event on switching account
                _switchAccountEvent.postValue(Event(accountNumber))
                //reload screen state
                initScreen(accountNumber)
            } else {
                _uiState.update { it.copy(
                    contentState = StockSubscriptionsUiState.ContentState.DifferentTradingAccount(isLoading = false))
                }
                showHideEnableErrorDialog(true)
            }
        }
    }

    /**
     * With isStart false, it only cancels the timer; with isStart true, it shows Loading and runs
     * endBlock after 5000 ms unless another call cancels it first.
     */
    private fun startStopDisappearingLoader(
        isStart: Boolean = true,
        endBlock: () -> Unit = {}
    )  {
        if (isStart) {
            disableLoaderJob?.cancel()
            // Errors in the timer coroutine go to the exceptionHandler from BaseViewModel.
            disableLoaderJob = viewModelScope.launch(exceptionHandler) {
                _uiState.update { it.copy(
                    contentState = StockSubscriptionsUiState.ContentState.Loading)
                }
                delay(5000)
                //safety fallback block to hide loader
                endBlock()
            }
        } else disableLoaderJob?.cancel()
    }

    /**
     * The dialog setters below each change one flag and keep the rest of the state.
     */
    fun showHideEnableErrorDialog(isShow: Boolean) {
        _uiState.update { it.copy(isShowErrorDialog = isShow) }
    }

    fun showHideEnableStockTradingDialog(isShow: Boolean) {
        _uiState.update { it.copy(isShowEnableStockTradingDialog = isShow) }
    }

    fun showHideNotEnoughFundsDialog(isShow: Boolean) {
        _uiState.update { it.copy(isShowNotEnoughFundsDialog = isShow) }
    }

    /**
     * Null hides the dialog; a non-null id shows it for that subscription.
     */
    fun showHideCancelSubscriptionDialog(subscriptionId: Long?) {
        _uiState.update { it.copy(isShowCancelSubscriptionDialog = subscriptionId) }
    }

    companion object {
        /**
         * Compared with the client's verificationStatus string to set isAccountApproved.
         */
        private const val VERIFICATION_STATUS_APPROVED = "APPROVED"
    }
}
