/*
 * Loads signal reports and the account's instrument list in parallel, keeps only signals whose
 * symbol matches an instrument, then streams quote ticks to refresh their prices and price-change
 * direction. allReports is the master copy before confidence filtering. Every change to it, or to
 * the confidence selection, reaches uiState through updateSignalsList, which rebuilds the visible
 * reports and looks up the open signal detail again. onInit must run first because it stores the
 * trading view model that supplies the account name, the instrument use cases and the tick stream.
 * Load failures set hasError, while tick subscription failures emit a snackbar.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import compose.utils.SnackBarEvent
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.domain.SignalCenterUseCase
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main.Confidence
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main.SignalsMainUiState
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MT5_STOCKS

class SignalCenterViewModel @Inject constructor(
    private val signalCenterUseCase: SignalCenterUseCase
): ViewModel() {
    private val _uiState = MutableStateFlow(SignalsMainUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Reports after instrument matching, carrying live prices; null until a load succeeds. The
     * confidence filter is always applied from this copy, never from uiState.
     */
    private var allReports: List<SignalsResponse.Report>? = null

    private var tradingMT5ViewModel: TradingMT5ViewModel? = null

    /**
     * Fallback that clears both loading flags and sets hasError if an exception escapes the
     * launched load.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        _uiState.update {
            it.copy(isLoading = false, isRefreshing = false, hasError = true)
        }
    }

    /**
     * Holds the running tick collection so that a new load cancels it before subscribing again.
     */
    private var subscriptionJob: Job? = null
    /**
     * Text of the snackbar emitted when the tick subscription fails; a public var, so callers can
     * replace it.
     */
    var networkErrorMessage = "Price subscription error. Try again."

    private val _showSnackbar = MutableSharedFlow<SnackBarEvent>()
    val showSnackbar = _showSnackbar.asSharedFlow()

    /**
     * The view model may be null; then the account name falls back to an empty string and the
     * instrument list is empty, so every signal is filtered out.
     */
    fun onInit(mt5ViewModel: TradingMT5ViewModel?) {
        tradingMT5ViewModel = mt5ViewModel
        _uiState.update { it.copy(isLoading = true, isRefreshing = false, hasError = false) }
        fetchAndShowData()
    }

    private fun fetchAndShowData() {
        viewModelScope.launch(exceptionHandler) {
            try {
                // Both requests run concurrently as children of this coroutine; if either throws,
                // await rethrows it into the catch below.
                val signalsDeferred = async {
                    signalCenterUseCase.getSignals(tradingMT5ViewModel?.tradingAccountPrefs?.accountName ?: "")
                }

                val instrumentNamesDeferred = async {
                    tradingMT5ViewModel?.let {
                        // Reconnection finishes before the instrument query, because both run one
                        // after the other inside this async.
                        tradingMT5ViewModel?.reconnectToSocketSync()
                        when (it.tradingAccountPrefs.accountType){
                            TradingAccountType.MT4 ->
                                it.getInstrumentsMT4UseCase.getInstruments(it.tradingAccountPrefs.accountType, false).map{ securityInfo -> securityInfo.name }
                            TradingAccountType.MT5 -> {
                                val areStocksDisplayed =
                                    it.featureToggles.isFeatureEnabled(MT5_STOCKS) == true
                                it.getInstrumentNamesUseCase.getInstrumentNames(isMt5StocksEnabled = areStocksDisplayed).map{ securityInfo -> securityInfo.name }
                            }
                        }
                    } ?: listOf()
                }

                val signals = signalsDeferred.await()
                val instrumentNames = instrumentNamesDeferred.await()

                // Matching ignores case, and a kept signal takes the instrument's spelling. For
                // example, signal "eurusd" with instrument "EURUSD" becomes "EURUSD", so later
                // ticks keyed by instrument id match it. Unmatched signals are dropped. If the
                // response or its reports are null, allReports becomes null.
                allReports = signals?.reports?.map { report ->
                    val filteredSignals = report.signals
                        .filter { signal ->
                            instrumentNames.map { it.lowercase() }.contains(signal.symbol.lowercase())
                        }
                        .map { signal ->
                            val symbolName = instrumentNames.firstOrNull { it.equals(signal.symbol, true) }.orEmpty()
                            signal.copy(symbol = symbolName)
                        }
                        .filter { it.symbol.isNotEmpty() }
                    report.copy(signals = filteredSignals)
                }

                _uiState.update {
                    // Reports are stored here without the confidence filter; the filter is applied
                    // on the next updateSignalsList, called by selectFilter or by a tick.
                    it.copy(isLoading = false, isRefreshing = false, hasError = false, reports = allReports)
                }

                // The price subscription starts only after a successful load.
                startSubscriptionOnSymbols()
            } catch (exception: Throwable) {
                _uiState.update {
                    it.copy(isLoading = false, isRefreshing = false, hasError = true)
                }
            }
        }
    }

    /**
     * The selection is read from _uiState.value inside the update lambda. The detail signal is
     * found again by symbol so it shows the latest price; it becomes null if that symbol is no
     * longer present.
     */
    private fun updateSignalsList() {
        _uiState.update { uiState ->
            uiState.copy(
                reports = if (_uiState.value.selectedConfidence.contains(Confidence.VIEW_ALL)) {
                    allReports
                } else {
                    allReports?.map { report ->
                        val filteredSignals = report.signals.filter { signal: SignalsResponse.Signal ->
                            _uiState.value.selectedConfidence.contains(signal.confidence.toConfidence())
                        }
                        report.copy(signals = filteredSignals)
                    }
                },
                signalDetails = allReports?.flatMap { report -> report.signals }
                    ?.find { it.symbol == _uiState.value.signalDetails?.symbol }
            )
        }
    }

    /**
     * Any other value, e.g. 50, maps to VIEW_ALL. Such signals therefore show only while VIEW_ALL
     * is selected, because a specific selection never matches them.
     */
    private fun Int.toConfidence() = when (this) {
        20 -> Confidence.C_20
        40 -> Confidence.C_40
        60 -> Confidence.C_60
        80 -> Confidence.C_80
        else -> Confidence.VIEW_ALL
    }

    /**
     * Tapping VIEW_ALL replaces the selection with it. Tapping a selected bucket removes it,
     * unless it is the only item, so the selection never becomes empty. Tapping an unselected
     * bucket adds it and drops VIEW_ALL. For example, [C_20, C_40, C_60] plus C_80 collapses to
     * [VIEW_ALL].
     */
    fun selectFilter(confidence: Confidence) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                selectedConfidence = when (confidence) {
                    Confidence.VIEW_ALL -> {
                        if (currentUiState.selectedConfidence.contains(confidence)) {
                            currentUiState.selectedConfidence
                        } else listOf(confidence)
                    }

                    else -> {
                        if (currentUiState.selectedConfidence.contains(confidence)) {
                            if (currentUiState.selectedConfidence.size == 1) {
                                currentUiState.selectedConfidence
                            } else currentUiState.selectedConfidence.toMutableList().apply {
                                remove(Confidence.VIEW_ALL)
                                remove(confidence)
                            }
                        } else currentUiState.selectedConfidence.toMutableList().apply {
                            remove(Confidence.VIEW_ALL)
                            add(confidence)
                            if (containsAll(
                                    listOf(
                                        Confidence.C_20,
                                        Confidence.C_40,
                                        Confidence.C_60,
                                        Confidence.C_80
                                    )
                                )
                            ) {
                                clear()
                                add(Confidence.VIEW_ALL)
                            }
                        }
                    }
                }
            )
        }

        // Rebuilds the visible reports for the new selection.
        updateSignalsList()
    }

    /**
     * Symbols come from the instrument-matched reports; toSet removes duplicates across reports.
     */
    private fun startSubscriptionOnSymbols() = allReports?.let { allReports ->
        val symbols = allReports.flatMap { report ->
            report.signals.map { signal ->
                signal.symbol
            }
        }
        subscriptionJob?.cancel()
        // handleException is not a suspend function, so the snackbar emit runs in a separate
        // coroutine.
        subscriptionJob = viewModelScope.launch(object : CoroutineExceptionHandler {
            override val key = CoroutineExceptionHandler

            override fun handleException(context: CoroutineContext, exception: Throwable) {
                viewModelScope.launch {
                    _showSnackbar.emit(SnackBarEvent(isError = true, message = networkErrorMessage))
                }
            }
        }) {
            // If the view model or its use case is null, nothing is collected and the job
            // completes at once.
            tradingMT5ViewModel?.quotationTicksUseCase?.subscribeToQuotationTicks(symbols.toSet())
                ?.collect { newTicks ->
                    this@SignalCenterViewModel.allReports?.flatMap { report -> report.signals }?.forEach { signal ->
                        newTicks.find { it.instrumentId == signal.symbol }?.let { tick ->
                            this@SignalCenterViewModel.allReports =
                                this@SignalCenterViewModel.allReports?.map { report ->
                                    val newSignals = report.signals.map { oldSignal ->
                                        if (oldSignal.symbol.equals(tick.instrumentId, true)) {
                                            oldSignal.copy(
                                                price = tick.ask.toString(),
                                                priceChangeType = when {
                                                    // An empty stored price means this is the first
                                                    // tick, so the result is DEFAULT. Otherwise ask is
                                                    // compared with the previous price: 1.10 then 1.12
                                                    // gives INCREASE, and an equal price keeps the
                                                    // previous direction.
                                                    oldSignal.price.isEmpty() -> SignalsResponse.PriceChangeType.DEFAULT
                                                    tick.ask.doubleValue() > oldSignal.price.toDouble() -> SignalsResponse.PriceChangeType.INCREASE
                                                    tick.ask.doubleValue() < oldSignal.price.toDouble() -> SignalsResponse.PriceChangeType.DECREASE
                                                    else -> oldSignal.priceChangeType
                                                },
                                            )
                                        } else oldSignal
                                    }
                                    report.copy(signals = newSignals)
                                }
                        }
                    }

                    // One UI update per received tick batch, after all matching signals are
                    // rebuilt.
                    updateSignalsList()
                }
        }
    }

    /**
     * Shows the full loading state and reuses the stored view model.
     */
    fun onClickRefresh() = onInit(tradingMT5ViewModel)

    fun onPullToRefresh() {
        // Unlike onInit, only the pull indicator shows, so current content stays visible while
        // reloading.
        _uiState.update { it.copy(isLoading = false, isRefreshing = true, hasError = false) }
        fetchAndShowData()
    }

    /**
     * Null closes the detail. A non-null signal is later replaced by its current copy, matched by
     * symbol, in updateSignalsList.
     */
    fun setSignalDetail(signal: SignalsResponse.Signal?) {
        _uiState.update {
            it.copy(signalDetails = signal)
        }
    }
}
