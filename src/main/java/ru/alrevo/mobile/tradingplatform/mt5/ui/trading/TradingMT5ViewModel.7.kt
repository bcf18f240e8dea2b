package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.decimal4j.api.Decimal
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FavoriteInstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toInstrumentListUiModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.FeedInstrument
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView

class TradingMT5ViewModel(
    internal val feedInstrumentsUseCase: FeedInstrumentsUseCase,
    private val featureToggles: FeatureToggles,
    private val activeInstrumentUseCase: ActiveInstrumentUseCase,
    private val getInstrumentNamesUseCase: GetInstrumentNamesUseCase,
    private val favoriteInstrumentsUseCase: FavoriteInstrumentsUseCase,
    internal val getInstrumentsInfoUseCase: GetInstrumentsInfoUseCase,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val appPerformance: BaseAppPerformance,
    val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase
) : BaseViewModel() {

    private var activeInstrumentInfo: Instrument? = null

    fun updateActiveInstrument(activeInstrumentId: String) {
        // Stop the old tick stream first, so a late tick for the previous instrument cannot
        // overwrite the placeholder posted below.
        subscribeToTicksJob?.cancel()

        // Zero placeholder at the active instrument's precision, with a scale of 1 when no
        // instrument info is held.
        val value: Decimal = DecimalFactory.valueOf(0, activeInstrumentInfo?.digits ?: 1)
        // postValue lets this run off the main thread; the last posted value wins.
        currentPriceTick.postValue(TickData(value, "", value, "", 0f, 0f, value, "", value, ""))
        currentInstrumentName.postValue(activeInstrumentId)
    }


    private suspend fun addAdditionalInstrumentsToFeed(instrumentIds: Set<String>) {
        // An empty set is a no-op and leaves the stored additional ids untouched.
        if (instrumentIds.isEmpty().not()) {
            val instruments = getInstrumentsInfoUseCase.getInstrumentsInfo(instrumentIds)
            val lastInstrument = feedInstrumentsUseCase.addInstrumentsToFeed(instruments.toSet())
                .lastOrNull()

            // The screen switches to the last instrument returned; nothing changes if none came
            // back.
            lastInstrument?.let {
                updateScreenWithInstrument(it.id)
            }

            // Cleared even when nothing was added, so the same ids are not applied again.
            tradingAccountPrefs.setAdditionalInstrumentIds(setOf())
        }
    }

    private val currentInstrumentName = MutableLiveData("")
    private val currentPriceTick = MutableLiveData<TickData>()
    val feedInstruments: MutableLiveData<Pair<List<InstrumentToolbarItemView.Props>, String>> =
        MutableLiveData()
    private var filterFeedInstrumentsJob: Job? = null

    private var subscribeToTicksJob: Job? = null

    private fun filterFeedInstruments(
        currentFeedInstruments: List<FeedInstrument>,
    ) {
        // Only the latest feed list may finish; an older pending update is dropped.
        filterFeedInstrumentsJob?.cancel()
        filterFeedInstrumentsJob = viewModelScope.launch(exceptionHandler) {
            getInstrumentsInfoUseCase.getInstrumentsInfo(currentFeedInstruments.map { it.id }.toSet())
            updateFeedInstruments()
        }
    }

    private suspend fun updateInstruments() {
        appPerformance.startTrace(
            "trading_screen_getting_symbols_from_socket",
            mapOf("platform" to tradingAccountPrefs.getAccountType().name)
        )

        val accountType = tradingAccountPrefs.getAccountType()
        val instruments = when (accountType) {
            TradingAccountType.MT4 -> withContext(Dispatchers.IO) {
                // Instrument names load in parallel with the instrument groups
                val getInstrumentsDeferred = async {
                    getInstrumentsMT4UseCase.getInstrumentNames(accountType)
                }
                getInstrumentsMT4UseCase.getInstrumentsGroups()
                getInstrumentsDeferred.await()
            }
            TradingAccountType.MT5 -> {
                // A null toggle result counts as disabled.
                val stocksEnabled = featureToggles.isFeatureEnabled("ft_is_mt5_stocks_displayed") == true
                getInstrumentNamesUseCase.getInstrumentNames(false, stocksEnabled).map { it.name }
            }
        }

        appPerformance.stopTrace("trading_screen_getting_symbols_from_socket")

        val currentInstruments = feedInstrumentsUseCase.getFeedInstruments()
        // Keep only feed entries whose name the server still offers.
        var actualInstruments = currentInstruments.filter { instruments.contains(it.name) }

        // An empty feed is reset to one default, preferring EURUSD and otherwise EURUSD_i.
        if (actualInstruments.isEmpty()) {
            val defaultInstrumentName = if (instruments.contains("EURUSD")) {
                "EURUSD"
            } else {
                "EURUSD_i"
            }
            actualInstruments = feedInstrumentsUseCase.resetFeedInstruments(defaultInstrumentName)
        }

        feedInstrumentsUseCase.updateFeedInstruments(actualInstruments)
        filterFeedInstruments(actualInstruments)

        val favoriteInstrumentsIds = favoriteInstrumentsUseCase.getAllFavoriteInstrumentsIds()
            .filter { instruments.contains(it) }

        favoriteInstrumentsUseCase.updateFavoriteInstruments(favoriteInstrumentsIds)

        val currentActiveInstrumentId = activeInstrumentUseCase.getActiveInstrumentId()
        // Keep the active instrument if it is still in the feed, else use the first feed entry,
        // else EURUSD.
        val activeInstrumentId = if (currentActiveInstrumentId in actualInstruments.map { it.id }) {
            currentActiveInstrumentId
        } else {
            actualInstruments.firstOrNull()?.id ?: "EURUSD"
        }

        activeInstrumentUseCase.updateActiveInstrumentId(activeInstrumentId)
        // setValue must run on the main thread, so the caller has to resume here on it.
        currentInstrumentName.value = activeInstrumentId
        // Publishes the feed list together with the active id.
        feedInstruments.postValue(
            actualInstruments.map { it.toInstrumentListUiModel() } to activeInstrumentId
        )
    }

}
