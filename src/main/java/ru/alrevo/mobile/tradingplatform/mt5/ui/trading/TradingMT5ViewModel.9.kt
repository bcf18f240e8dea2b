package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesUtils
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.UpdateDemoAccountBalanceUseCase
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.money_transaction_form.repository.method.isBaliMethodType

class TradingMT5ViewModel(
    val activeInstrumentUseCase: ActiveInstrumentUseCase,
    private val getTradingAccountsUseCase: GetTradingAccountsUseCase,
    val tradingAccountPrefs: TradingAccountPrefs,
    private val updateDemoAccountBalanceUseCase: UpdateDemoAccountBalanceUseCase,
    private val featureToggles: FeatureToggles,
    private val alrevoSdk: AlrevoSdk,
): BaseViewModel() {

    companion object {
        private const val DEFAULT_TICK_PERIOD_IN_MILLISECONDS = 500L
    }

    private enum class DemoTradingAccountAuthState {
        NOT_AUTHORIZED, AUTHORIZATION_IN_PROGRESS, AUTHORIZED
    }

    var activeInstrumentInfo: Instrument? = null
        private set

    private var isUnauthorizedDemoTrading = MutableLiveData<Boolean>()

    private var demoTradingAccountAuthState = DemoTradingAccountAuthState.NOT_AUTHORIZED

    var allTradingAccounts: List<TradingAccountsResponse.Account> = emptyList()

    private val showInstrumentGroupsEvent = MutableLiveData<Event<Unit>>()

    private val currentPriceTick = MutableLiveData<TickData>()
    private val accountDetails = MutableLiveData<AccountDetails>()
    val isShowSelectAccountButton = MutableLiveData<Boolean>()
    val isShowProgressOnSelectAccountButton = MutableLiveData<Boolean>()
    private val isShowProgressOnFunds = MutableLiveData<Boolean>()

    private var subscribeToTicksJob: Job? = null

    private var openOrderMode: OpenOrderView.Mode = OpenOrderView.Mode.SINGLE_ORDER

    fun onClickFundAccount() {
        // No match is found when account details are not loaded yet or the number is missing from
        // the loaded accounts.
        val accountListItem = allTradingAccounts.firstOrNull { it.number == accountDetails.value?.accNumber }
        // Demo accounts are topped up through the demo balance use case instead of opening a
        // payment screen.
        if (accountListItem != null && accountListItem.isDemo == true) {
            viewModelScope.launch(exceptionHandler) {
                updateDemoAccountBalanceUseCase.updateDemoAccountBalance(
                    demoTradingPlatformType = accountListItem.platformType.orEmpty(),
                    demoTradingAccNumber = accountListItem.number.orEmpty()
                )
            }
        } else {
            // The toggles are pushed to the SDK before its screens are opened.
            FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles)
            // The multiform screen needs a matched account and both toggles; otherwise the plain
            // payment screen gets only the account number, which may be null.
            if (accountListItem != null &&
                featureToggles.isFeatureEnabled("ft_multiform_deposit") == true &&
                featureToggles.isFeatureEnabled("ft_multiform") == true
            ) {
                alrevoSdk.moneyTransactionManager.showTransactionFormActivityWithAccount(accountListItem.toMultiformAccount())
            } else {
                val params = Bundle().apply {
                    putString("destination_account_name", accountDetails.value?.accNumber)
                }
                alrevoSdk.payManager.showPaymentWithParams(params)
            }
        }
    }

    fun onClickAccountTransactions() {
        val accountListItem = allTradingAccounts.firstOrNull { it.number == accountDetails.value?.accNumber }
        if (accountListItem != null && accountListItem.isDemo == true) {
            viewModelScope.launch(exceptionHandler) {
                updateDemoAccountBalanceUseCase.updateDemoAccountBalance(
                    demoTradingPlatformType = accountListItem.platformType.orEmpty(),
                    demoTradingAccNumber = accountListItem.number.orEmpty()
                )
            }
        } else {
            FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles)
            if (accountListItem != null) {
                // A missing balance counts as zero, so a balance of "0" or null leaves only
                // deposits enabled in the history dialog.
                val hasBalance = (accountListItem.balance?.toDouble() ?: 0.0) > 0.0
                alrevoSdk.payManager.showHistoryDialogWithParams(Bundle().apply {
                    putSerializable("account", accountListItem.toMultiformAccount())
                    putString("destination_account_name", accountDetails.value?.accNumber)
                    if (!hasBalance) {
                        putBundle("account_operations", bundleOf(
                            "is_deposit_enabled" to true,
                            "is_withdrawal_enabled" to false,
                            "is_transfer_enabled" to false
                        ))
                    }
                })
            } else {
                val params = bundleOf(
                    "destination_account_name" to accountDetails.value?.accNumber
                )
                alrevoSdk.payManager.showPaymentWithParams(params)
            }
        }
    }

    fun onClickAddInstrument() {
        ATrack.track(
            TrackerEvent(
                category = "Trading", event = "app_trading_add_currency_clicked", priority = EPriority.HIGH
            )
        )
        showInstrumentGroupsEvent.postValue(Event(Unit))
    }

    fun onClickSelectAnotherAccount() {
        ATrack.track(
            TrackerEvent(
                category = "Trading", event = "app_trading_another_account_selected", priority = EPriority.MEDIUM
            )
        )
        viewModelScope.launch(exceptionHandler) {
            // Clear the list and swap the button for a progress indicator while accounts load.
            accountItemViewProps.postValue(null)

            isShowSelectAccountButton.postValue(false)
            isShowProgressOnSelectAccountButton.postValue(true)

            val accounts = getTradingAccountsUseCase.getTradingAccounts().data?.items
            // When loading fails, restore the button and do not open the selection dialog.
            if (accounts == null) {
                isShowProgressOnSelectAccountButton.postValue(false)
                isShowSelectAccountButton.postValue(true)
            } else {
                // Accounts without a platform type or with a Bali platform type are left out
                allTradingAccounts = accounts.filter { account ->
                    account.platformType?.let { platformType -> !isBaliMethodType(platformType) } ?: false
                }
                val currentAccountNumber = tradingAccountPrefs.getAccountNumber()
                accountItemViewProps.postValue(allTradingAccounts.toAccountItemViewProps(currentAccountNumber))

                navigateToAccountSelectionDialogEvent.postValue(Event(Unit))

                isShowSelectAccountButton.postValue(true)
                isShowProgressOnSelectAccountButton.postValue(false)
            }
        }
    }

    fun onClickSwitchAccountOnAccountDetailsScreen(accountId: String) {
        val currentAccountNumber = tradingAccountPrefs.getAccountNumber()
        // Selecting the current account does nothing.
        if (currentAccountNumber == accountId)
            return

        isShowProgressOnFunds.postValue(true)
        allTradingAccounts.firstOrNull { it.number == accountId }?.let { selectedAccount ->
            tradingAccountPrefs.setAccountNumberForAuthorization(selectedAccount.number)
            // Re-initialising the screen authorizes with the newly stored account number.
            onInitScreen()
        }
    }

    fun onRetryLoadContentClicked() {
        // For an unauthorized demo account, resetting the state lets the next init start demo
        // authorization again.
        if (isUnauthorizedDemoTrading.value == true) {
            demoTradingAccountAuthState = DemoTradingAccountAuthState.NOT_AUTHORIZED
        } else {
            tradingAccountPrefs.setAccountNumberForAuthorization(tradingAccountPrefs.getAccountNumberForAuthorization())
        }
        onInitScreen()
    }

    private fun subscribeToTicks() {
        // Cancel any running collector so only one subscription posts ticks for the current active
        // instrument.
        subscribeToTicksJob?.cancel()
        subscribeToTicksJob = viewModelScope.launch(exceptionHandler) {
            // Both start at zero, scaled to the instrument's digits or to 1 digit when no
            // instrument is known, so the first tick always reports no change.
            var previousTickValue = DecimalFactory.valueOf(0, activeInstrumentInfo?.digits ?: 1)
            var referenceTickValue = DecimalFactory.valueOf(0, activeInstrumentInfo?.digits ?: 1)
            val activeInstrumentId = activeInstrumentUseCase.getActiveInstrumentId()
            delay(DEFAULT_TICK_PERIOD_IN_MILLISECONDS)
            quotationTicksUseCase.subscribeToQuotationTicks(setOf(activeInstrumentId)).collect { ticks ->
                val tick = ticks.lastOrNull() ?: return@collect
                // Ticks for any other instrument are ignored.
                if (tick.getInstrumentId() == activeInstrumentId) {
                    val tickValue = tick.getLastTradedPrice()

                    // wereTicksChangedLastTime tells whether the tick shown before this one
                    // differed from the tick before that, not whether this tick differs from the
                    // previous one.
                    val tickData = TickData(
                        tickValue = tickValue.toString(),
                        previousTickValue = previousTickValue.toString(),
                        wereTicksChangedLastTime = previousTickValue != referenceTickValue
                    )

                    currentPriceTick.postValue(tickData)

                    // Shift the window only after posting, so the next tick compares the two
                    // values that came before it.
                    referenceTickValue = previousTickValue
                    previousTickValue = tickValue
                }
            }
        }
    }

    fun updateOrderMode(openOrderMode: OpenOrderView.Mode) {
        this.openOrderMode = openOrderMode
        // Re-post the last tick so observers redraw it for the new mode
        currentPriceTick.postValue(currentPriceTick.value)
    }
}
