package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.response.ClientInfoResponse
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.AuthorizeTradingAccountUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClientInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.isRealQuotesEnabled
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toInstrumentListUiModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.core.error.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.mobile.tradingplatform.util.resources.isFXTM

class TradingMT5ViewModel(
    private val resourceReader: ResourceReader,
    private val authorizeTradingAccountUseCase: AuthorizeTradingAccountUseCase,
    private val feedInstrumentsUseCase: FeedInstrumentsUseCase,
    private val featureToggles: FeatureToggles,
    private val activeInstrumentUseCase: ActiveInstrumentUseCase,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val getInstrumentSubscriptionsUseCase: GetInstrumentSubscriptionsUseCase,
    private val getClientInfoUseCase: GetClientInfoUseCase,
) : BaseViewModel() {

    private var authError: AppError? = null
    private var clientInfo: ClientInfoResponse.Data? = null

    private lateinit var isUnauthorizedDemoTrading: MutableLiveData<Boolean>
    private val instrumentToolbarSkeletonVisible = MutableLiveData<Boolean>()
    private val chartSkeletonVisible = MutableLiveData<Boolean>()
    private val buySellButtonsSkeletonVisible = MutableLiveData<Boolean>()
    private val accountStateButtonVisible = MutableLiveData<Boolean>()
    private val mt5PlugVisible = MutableLiveData<Boolean>()
    private val accountAuthorizationError = MutableLiveData<UiError>()

    private val isRealQuotesEnabled = MutableLiveData<Boolean>()
    private val currentInstrumentName = MutableLiveData<String>()
    private val feedInstruments = MutableLiveData<Pair<List<InstrumentToolbarItemView.Props>, String>>()


    fun reconnectToSocketAsync() {
        // Any exception thrown while reconnecting, including a failed authorization, ends up in
        // showAuthAccountError instead of crashing the scope.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> showAuthAccountError(throwable) }) {
            reconnectToSocketSync()
        }
    }

    suspend fun reconnectToSocketSync() {
        // Skeletons go up before authorization starts, so the screen shows loading state for the
        // whole reconnect; showAuthAccountError hides them again on failure.
        instrumentToolbarSkeletonVisible.postValue(true)
        chartSkeletonVisible.postValue(true)
        buySellButtonsSkeletonVisible.postValue(true)
        mt5PlugVisible.postValue(false)
        setDefaultValues()

        // Reading this lateinit property before it is assigned throws
        // UninitializedPropertyAccessException. A null value counts as not demo and takes the
        // account-number branch.
        if (this.isUnauthorizedDemoTrading.value == true) {
            authorizeTradingAccountUseCase.authorizeDemoMT4WithFreeToken()
        } else {
            val accountNumber: String = tradingAccountPrefs.getAccountNumber()
            authorizeTradingAccountUseCase.authorize(accountNumber)
        }
        // Runs only after authorization returned without throwing.
        onInitScreen()
    }

    /**
     * Stores and shows the account authorization error and hides the loading skeletons.
     */
    private fun showAuthAccountError(throwable: Throwable? = null) {
        // The demo flag from prefs picks the error type; a null account number is replaced via
        // orEmpty so the error can still be built.
        authError = when (tradingAccountPrefs.isDemo()) {
            true -> AppError.DemoAccountAuthorizationFailed(throwable = throwable)
            false -> AppError.AccountAuthorizationFailed(
                accountNumber = tradingAccountPrefs.getAccountNumberForAuthorization().orEmpty(),
                throwable = throwable
            )
        }
        // The error is kept in authError as well as posted, so it outlives this call.
        accountAuthorizationError.postValue(authError?.toUiModel(resourceReader))

        instrumentToolbarSkeletonVisible.postValue(false)
        chartSkeletonVisible.postValue(false)
        buySellButtonsSkeletonVisible.postValue(false)

        // Shown only on failure, so the user has a way to act on the account state.
        accountStateButtonVisible.postValue(true)
    }


    fun updateInstrumentSubscriptionState(instrumentId: String) {
        when (tradingAccountPrefs.getAccountType()) {
            // MT4 always has real quotes; account types other than MT4 and MT5 leave the current
            // value untouched.
            TradingAccountType.MT4 -> isRealQuotesEnabled.postValue(true)
            TradingAccountType.MT5 -> {
                viewModelScope.launch(getExceptionHandler()) {
                    // forceUpdate bypasses any cached subscriptions so a fresh purchase is seen.
                    val subscriptions = getInstrumentSubscriptionsUseCase
                        .getInstrumentSubscriptions(forceUpdate = true)
                    // The map lookup yields null when the instrument has no entry, and that
                    // nullable value is passed on as is.
                    val isRealQuotesEnabledDueToSubscription =
                        subscriptions[instrumentId].isRealQuotesEnabled()
                    isRealQuotesEnabled.postValue(isRealQuotesEnabledDueToSubscription)
                }
            }
            else -> Unit
        }
    }

    private fun updateClientInfo() {
        viewModelScope.launch(getExceptionHandler()) {
            val resp = getClientInfoUseCase.getClientInfo()
            // A null success counts as failure; on failure clientInfo keeps its previous value.
            if (resp.success == true) {
                clientInfo = resp.data
            }
        }
    }

    /**
     * Null means stock trading is not offered: toggle off, account not eligible, country
     * prohibited, or client info not loaded yet.
     */
    fun isStockTradingAvailable(): Boolean? {
        return if (isFeatureToggleNativeSubscriptionsEnabled()
            && isCFDTradingEnabledForTradingAccount()
        ) {
            when (clientInfo?.isStocksTradingInUsersCountryAllowed()) {
                false -> null // Stock CFD trading is prohibited for this client
                else -> clientInfo?.isStockTradingAvailable() // Stock CFD trading is allowed for this client/country
            }
        } else null
    }

    fun isStockCFDFilled(): Boolean {
        return clientInfo?.isStockCFDFilled() ?: false
    }

    fun isStopLimitOrderAvailable(): Boolean {
        // The elvis binds tighter than &&, so a null toggle counts as disabled.
        return tradingAccountPrefs.getAccountType() == TradingAccountType.MT5
                && featureToggles.isFeatureEnabled("ft_is_mt5_stop_limit_orders_enabled") ?: false
    }

    /**
     * Stock CFD trading needs the feature toggle; on FXTM it is available for MT5 accounts,
     * otherwise only for ECN accounts.
     */
    private fun isCFDTradingEnabledForTradingAccount(): Boolean {
        val result: Boolean
        result = if (!(featureToggles.isFeatureEnabled("ft_is_mt5_stocks_displayed") ?: false)) {
            false
        } else if (isFXTM("alrevo")) {
            tradingAccountPrefs.getAccountType() == TradingAccountType.MT5
        } else {
            val name = tradingAccountPrefs.getAccountName()
            // Account names match case-insensitively.
            name.equals("ecn.mt5", true) ||
                    name.equals("demo.ecn.mt5", true)
        }
        return result
    }

    fun onClickActiveAccount() {
        viewModelScope.launch(getExceptionHandler()) {
            // The details event is posted before the account data refresh starts.
            getShowAccountDetailsEvent().postValue(Event(Unit))
            startUpdatingAccountData()
        }
    }

    fun onClickRemoveInstrumentFromFeed(id: String) {
        // Read before removal. -1 if the id is absent, and then the first remaining instrument is
        // selected; first() throws if the feed is empty after removal.
        val currentPosition = feedInstrumentsUseCase.getFeedInstruments().indexOfFirst { it.id == id }
        val feedAfterRemove = feedInstrumentsUseCase.removeInstrumentFromFeed(id = id)
        // After removal select the previous instrument, or the first one if there is none
        updateScreenWithInstrument(
                feedAfterRemove.getOrNull(currentPosition - 1) ?: feedAfterRemove.first()
            .id,
        )
    }

    fun onClickFeedInstrument(id: String) {
        // Tapping the instrument already shown does nothing.
        if (currentInstrumentName.value == id) return
        updateScreenWithInstrument(id)
    }

    private fun updateFeedInstruments() {
        // The list and the active id are posted as one value so observers get both in a single
        // update.
        feedInstruments.postValue(
            Pair(
                feedInstrumentsUseCase
                    .getFeedInstruments()
                    .map { it.toInstrumentListUiModel() },
                activeInstrumentUseCase.getActiveInstrumentId()
            )
        )
    }
}
