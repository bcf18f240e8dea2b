package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.Event
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.AccountDetailsModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter

class TradingMT5ViewModel(
    private val feedInstrumentsUseCase: FeedInstrumentsUseCase,
    private val featureToggles: FeatureToggles,
    private val getInstrumentNamesUseCase: GetInstrumentNamesUseCase,
    private val getInstrumentsInfoUseCase: GetInstrumentsInfoUseCase,
    private val tradingAnalyticsAdapter: TradingMainAnalyticsAdapter,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
) : BaseViewModel() {

    // Set when the trading session of the active instrument is open
    private var isNeedToShowOpenOrderView = false
    var optionalParametersFromTradingSignal: SignalsResponse.Signal? = null
    lateinit var searchScreenClickListener: () -> Unit

    private val accountDetailsRaw = MutableLiveData<AccountDetailsModel>()

    val openAccountEvent = MutableLiveData<Event<Unit>>()

    suspend fun showOpenOrderViewOnTradingScreen(
        symbol: String?,
        tradingSignal: SignalsResponse.Signal?
    ) {
        // This is recorded on every call, even when no order view is shown.
        tradingAnalyticsAdapter.onNewOrderClicked()
        symbol?.let {
            val instrumentsListFromFeed = feedInstrumentsUseCase.getFeedInstruments()
            val accountType = tradingAccountPrefs.accountType
            val instrumentsList: List<String> = when (accountType) {
                TradingAccountType.MT4 -> {
                    getInstrumentsMT4UseCase.getInstruments(accountType, true)
                        .map { it.name }
                }
                TradingAccountType.MT5 -> {
                    getInstrumentNamesUseCase.getInstrumentNames(
                        true,
                        featureToggles.isFeatureEnabled("ft_is_mt5_stocks_displayed") == true
                    ).map {
                        it.name
                    }
                }
            }

            val isSymbolInFeedList = instrumentsListFromFeed.any {
                it.id == symbol
            }
            // The feed is checked first so that an instrument already in it is not fetched again.
            // A symbol found in neither list leaves the screen unchanged.
            if (isSymbolInFeedList) {
                updateScreenWithInstrument(symbol)
            } else if (instrumentsList.contains(symbol)) {
                val instrumentsFromInstrumentsList =
                    getInstrumentsInfoUseCase.getInstrumentsInfo(setOf(symbol))
                // If no info comes back for the symbol, nothing is added to the feed and the
                // screen is not switched.
                if (instrumentsFromInstrumentsList.isNotEmpty()) {
                    feedInstrumentsUseCase.addInstrumentsToFeed(instrumentsFromInstrumentsList.toSet())
                    updateScreenWithInstrument(symbol)
                }
            }
        }
        when {
            // This check runs even when symbol is null. With no account number, only the
            // open-account event is posted and the order view is never requested.
            tradingAccountPrefs.getAccountNumber().isBlank() -> openAccountEvent.postValue(Event(Unit))
            // A zero balance ends here without setting the flag or storing the signal. Details not
            // yet loaded (null) are not treated as zero and fall through to the session check.
            accountDetailsRaw.value?.balance == 0L -> return
            else -> {
                val instrument = getActiveInstrument()

                val sessionState = getTradingSessionState(
                    instrument.tradeSessions,
                    instrument.holidaysForMT5Symbols
                )
                // The signal parameters are kept only together with the flag, so they are never
                // stored for a closed session.
                if (sessionState is TradingSessionState.Open) {
                    isNeedToShowOpenOrderView = true
                    optionalParametersFromTradingSignal = tradingSignal
                }
            }
        }
    }

    fun getTradingAccountType() = tradingAccountPrefs.accountType

    private enum class DemoTradingAccountAuthState {
        NOT_AUTHORIZED, AUTHORIZATION_IN_PROGRESS, AUTHORIZED
    }

    companion object {}

    enum class PriceType {
        BID, ASK
    }
}
