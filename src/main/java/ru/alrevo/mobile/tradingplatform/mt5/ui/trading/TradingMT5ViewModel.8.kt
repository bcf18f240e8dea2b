package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartManager
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetAccountPropsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.createInstrumentFromMT5Symbol
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.createInstrumentFromMT4Symbol
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError

class TradingMT5ViewModel constructor(
    private val getAccountPropsUseCase: GetAccountPropsUseCase,
    private val chartManager: ChartManager,
    private val activeInstrumentUseCase: ActiveInstrumentUseCase,
    private val getInstrumentNamesUseCase: GetInstrumentNamesUseCase,
    private val getInstrumentUseCase: GetInstrumentUseCase,
    private val getInstrumentsInfoUseCase: GetInstrumentsInfoUseCase,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val appPerformance: BaseAppPerformance,
    private val getInstrumentSubscriptionsUseCase: GetInstrumentSubscriptionsUseCase,
    private val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
    private val mapper: TradingMapper,
) : BaseViewModel() {

    private enum class DemoTradingAccountAuthState {
        NOT_AUTHORIZED,
        AUTHORIZATION_IN_PROGRESS,
        AUTHORIZED
    }

    /**
     * Null until setDefaultValues has run at least once.
     */
    private var demoTradingAccountAuthState: DemoTradingAccountAuthState? = null

    private var authError: AppError? = null

    private val accountProps: MutableLiveData<ActiveAccountView.Props> = MutableLiveData()

    val tradingSessionState: MutableLiveData<TradingSessionState> = MutableLiveData()

    val accountAuthorizationError: MutableLiveData<UiError> = MutableLiveData()

    private var updateTradingSessionJob: Job? = null

    private var currentTradingAccount: TradingAccountsResponse.Account? = null

    private var updatingTradingStateJob: Job? = null

    /**
     * Bound to viewModelScope, so work started here is cancelled when the ViewModel is cleared.
     */
    private val activeOrdersLogic = ActiveOrdersLogic(coroutineScope = viewModelScope, dispatcher = Dispatchers.IO)

    private val pendingOrdersLogic = PendingOrdersLogic(coroutineScope = viewModelScope, dispatcher = Dispatchers.IO)

    private val closedOrdersLogic = ClosedOrdersLogic(coroutineScope = viewModelScope, dispatcher = Dispatchers.IO)

    private fun updateTradingSessionState() {
        // Only the latest request may finish; an older one could otherwise post a state for a
        // previously active instrument.
        updateTradingSessionJob?.cancel()
        updateTradingSessionJob = viewModelScope.launch(getExceptionHandler()) {
            val activeInstrumentInfo = getActiveInstrument()
            setActiveInstrumentInfo(activeInstrumentInfo)

            val state = getTradingSessionState(activeInstrumentInfo.tradeSessions, activeInstrumentInfo.holidaysForMT5Symbols)
            tradingSessionState.postValue(state)
            startUpdatingTradingState()
        }
    }

    /**
     * Defaults give the first refresh 2000 ms after the start and then one every 1000 ms until the
     * job is cancelled.
     */
    private fun startUpdatingTradingState(delayMillis: Long = 1000, initialDelayMillis: Long = 2000) {
        // Cancelling first keeps a single polling loop; otherwise repeated calls would leave
        // several loops posting states concurrently.
        updatingTradingStateJob?.cancel()

        updatingTradingStateJob = viewModelScope.launch(Dispatchers.IO) {
            // The caller has just posted a fresh state, so the first poll waits instead of
            // repeating it at once.
            delay(initialDelayMillis)
            // periodically refresh the session state of the active instrument
            while (isActive) {
                val instrument = getActiveInstrument()
                val state = getTradingSessionState(instrument.tradeSessions, instrument.holidaysForMT5Symbols)
                tradingSessionState.postValue(state)
                delay(delayMillis)
            }
        }
    }

    fun isTradingEnabled(): Boolean {
        // False while no state has been posted yet (value is null); postValue delivers
        // asynchronously, so this can lag the latest computed state.
        return TradingSessionState.Open == tradingSessionState.value
    }

    private suspend fun getActiveInstrument(): Instrument {
        val instrumentId = activeInstrumentUseCase.getActiveInstrumentId()

        appPerformance.startTrace("trading_screen_getting_symbol_info_from_client_api", mapOf("platform" to tradingAccountPrefs.getAccountType().name))
        // Throws NoSuchElementException when no returned entry has the active id.
        val instrumentInfo = getInstrumentsInfoUseCase.getInstrumentsInfo(setOf(instrumentId)).first { it.id == instrumentId }
        appPerformance.stopTrace("trading_screen_getting_symbol_info_from_client_api")

        val platform = tradingAccountPrefs.getAccountType()

        // The account type decides where the symbol comes from: the MT4 list by name, or a direct
        // MT5 lookup.
        val instrument = when (platform) {
            TradingAccountType.MT4 -> {
                var symbols = getInstrumentsMT4UseCase.getInstruments(platform, true)
                // cached list is empty, so load it again
                if (symbols.isEmpty())
                    symbols = getInstrumentsMT4UseCase.getInstruments(platform, false)
                // Throws NoSuchElementException when neither the cached nor the reloaded list
                // contains the instrument.
                val symbol = symbols.first { it.name == instrumentId }
                createInstrumentFromMT4Symbol(symbol, instrumentInfo)
            }
            TradingAccountType.MT5 -> {
                val symbol = getInstrumentUseCase.getInstrument(instrumentId)
                createInstrumentFromMT5Symbol(symbol, instrumentInfo)
            }
        }
        return instrument
    }


    /**
     * Each call starts another collector that lives until viewModelScope is cancelled.
     */
    private fun startUpdatingAccountData() {
        viewModelScope.launch(getExceptionHandler()) {
            getAccountPropsUseCase.getAccountData().collect(accountDataCollector())
        }
    }

    /**
     * Clears everything tied to the current account and the caches, so the next account never sees
     * data loaded for the previous one.
     */
    private suspend fun setDefaultValues() {
        accountAuthorizationError.postValue(null)
        authError = null
        accountProps.postValue(null)
        chartManager.setDefaultValues()
        currentTradingAccount = null
        getInstrumentSubscriptionsUseCase.clearCache()
        getInstrumentsMT4UseCase.clearCache()
        getInstrumentNamesUseCase.clearCache()
        getInstrumentsInfoUseCase.clearCache()
        activeOrdersLogic.clearOrders()
        pendingOrdersLogic.clearOrders()
        closedOrdersLogic.clearOrders()
        // Unlike the initial null, this marks that a reset has already run.
        demoTradingAccountAuthState = DemoTradingAccountAuthState.NOT_AUTHORIZED
    }

}
