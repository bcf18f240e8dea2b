/*
 * Drives a trade-history screen that shows either MT4 closed orders or paged MT5 deals, picked by
 * the account type read from TradingAccountPrefs on each call. The public entry points (init,
 * refresh, pull-to-refresh, filter setters, paging) launch coroutines in viewModelScope that lead
 * into loadHistoryData, which fetches data and publishes it through _uiState. Each full load first
 * publishes an empty list carrying the applied filter, waits 100 ms, then publishes the real list.
 * MT5 paging state lives in private fields shared by loadHistoryData and loadNextBatchOfDeals, and
 * failures in these coroutines go to exceptionHandler, which either emits a snackbar message or
 * switches the screen to its error state.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCase
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCaseImpl
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import utils.DateFormatUtils

class DealsHistoryViewModel @Inject constructor(
    private val dealsHistoryUseCase: DealsHistoryUseCase,
    private val getClosedOrdersUseCase: GetClosedOrdersUseCase,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val resourceReader: ResourceReader
) : BaseViewModel() {

    /**
     * Single source of screen state; every method changes it through update with copy, so fields
     * not named in a copy keep their previous values.
     */
    private val _uiState = MutableStateFlow(DealsHistoryUIState())
    val uiState: StateFlow<DealsHistoryUIState>
        get() = _uiState.asStateFlow()

    /**
     * Created with default settings (no replay), so a message emitted while nothing collects is
     * not delivered later.
     */
    private val _snackBarErrorMessage = MutableSharedFlow<String>()
    val snackBarErrorMessageFlow: SharedFlow<String> = _snackBarErrorMessage.asSharedFlow()

    /**
     * Holds the latest filter-driven load; each filter setter cancels it before starting a new
     * one, so only the newest filter's request can publish results.
     */
    private var appliedFilterJob: Job? = null
    /**
     * Cancelled at the start of every full MT5 load so a page requested under an old filter cannot
     * be appended to the fresh list.
     */
    private var loadNextBatchOfDealsJob: Job? = null

    /**
     * One-based page index: loadHistoryData resets it to 1 for the first page and
     * loadNextBatchOfDeals increments it before each further request.
     */
    private var pageNumberForMT5DealsPaging = 1
    /**
     * Last account seen by initScreen; both start null so the first call loads unless prefs also
     * return null for type and number.
     */
    private var currentAccountType: TradingAccountType? = null
    private var currentAccountNumber: String? = null
    /**
     * Guards against overlapping page requests; cleared when a page finishes, when a full MT5 load
     * starts, and in exceptionHandler so a failed page does not block paging.
     */
    private var nextBatchIsLoading = false
    /**
     * Set when the first page is shorter than PAGE_SIZE or a later page comes back empty; stops
     * loadNextBatchOfDeals from requesting more.
     */
    private var dealListIsOver = false



    /**
     * Failures during pull-to-refresh keep the current content and only emit a snackbar, while any
     * other failure clears the loaders and sets isError for the full error screen.
     */
    override val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (_uiState.value.isPullToRefreshLoading) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isError = false,
                    isEmpty = false,
                    isPullToRefreshLoading = false,
                )
            }
            // The handler itself is not suspending, so emitting into the shared flow needs its own
            // coroutine.
            viewModelScope.launch {
                _snackBarErrorMessage.emit(resourceReader.getString(R.string.stocks_questionnaire_network_error))
            }
        } else {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isError = true,
                    isEmpty = false,
                    isPullToRefreshLoading = false,
                )
            }
        }
        nextBatchIsLoading = false
    }

    /**
     * Reloads only when the account type or number in prefs differs from the last one seen, so
     * reopening the screen on the same account keeps the existing state and filters.
     */
    fun initScreen() {
        val accountType = tradingAccountPrefs.accountType
        val accountNumber = tradingAccountPrefs.accountNumber
        val isOtherAccount = accountType != currentAccountType ||
                accountNumber != currentAccountNumber
        if (!isOtherAccount) return

        currentAccountType = accountType
        currentAccountNumber = accountNumber

        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(exceptionHandler) {
            loadHistoryData()
        }

    }

    /**
     * Replaces any shown history with an empty skeleton whose nested isLoading is true: MT4 gets
     * the WEEK filter, MT5 an empty filter. Other account types leave the state untouched.
     */
    private fun showLoadingScreenStateWithFilters(){
        when(tradingAccountPrefs.accountType){
            TradingAccountType.MT4 -> _uiState.update { it.copy(
                mt4OrdersHistoryData = MT4OrdersHistory(true, emptyList(), MT4HistoryFilter.WEEK),
                mt5DealsHistory = null,
                isLoading = false,
                isError = false,
                isPullToRefreshLoading = false
            ) }
            TradingAccountType.MT5 -> _uiState.update { it.copy(
                mt4OrdersHistoryData = null,
                mt5DealsHistory = MT5DealsHistory(true, emptyList(), MT5HistoryFilter(null, null), false),
                isLoading = false,
                isError = false,
                isPullToRefreshLoading = false
            ) }
            else -> return
        }
    }

    /**
     * Because the skeleton is written first, loadHistoryData then reads the default filter from
     * state, so a refresh drops any filter the user had applied.
     */
    fun onClickRefresh() {
        showLoadingScreenStateWithFilters()
        viewModelScope.launch(exceptionHandler) {
            loadHistoryData()
        }
    }

    /**
     * Filter precedence in both branches is: explicit argument, then the filter already in state,
     * then the default (WEEK for MT4, an all-null filter for MT5).
     */
    private suspend fun loadHistoryData(
        mt4Filter: MT4HistoryFilter? = null,
        mt5Filter: MT5HistoryFilter? = null
    ) {
        when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                val filter = mt4Filter
                    ?: _uiState.value.mt4OrdersHistoryData?.appliedFilter
                    ?: MT4HistoryFilter.WEEK

                // Orders from the chosen start time up to now are sorted by close value ascending
                // and then reversed, giving newest first.
                val innerList = getClosedOrdersUseCase
                    .getClosedOrdersMT4(
                        from = getTimeByMT4Filter(filter),
                        to = Date().time
                    ).sortedBy { it.closed }
                    .reversed()
                    .map {
                        it.toMT4HistoryModel(
                            resourceReader = resourceReader,
                            currency = Currency.fromCode(tradingAccountPrefs.accountCurrencyCode),
                            )
                    }

                // The empty-list state is published first and the real list replaces it after the
                // 100 ms delay; takeIf turns an empty result into a null list.
                _uiState.update { it.copy(
                    mt4OrdersHistoryData = MT4OrdersHistory(false, emptyList(), appliedFilter = filter),
                    mt5DealsHistory = null,
                    isLoading = false,
                    isError = false,
                    isEmpty = false,
                    isPullToRefreshLoading = false
                ) }
                delay(100)

                _uiState.update { it.copy(
                    mt4OrdersHistoryData = MT4OrdersHistory(false, innerList.takeIf { it.isNotEmpty() }, appliedFilter = filter),
                    mt5DealsHistory = null,
                    isLoading = false,
                    isError = false,
                    isEmpty = false,
                    isPullToRefreshLoading = false
                ) }

            }
            TradingAccountType.MT5 -> {
                val filter = mt5Filter
                    ?: _uiState.value.mt5DealsHistory?.appliedFilter
                    ?: MT5HistoryFilter(null, null)

                // Stops any running page request and resets paging counters before page 1 is
                // fetched, so paging always restarts from the new first page.
                loadNextBatchOfDealsJob?.cancel()
                pageNumberForMT5DealsPaging = 1
                dealListIsOver = false
                nextBatchIsLoading = false
                // The result is cast to Mt5Deals; any other result type throws and is handled by
                // exceptionHandler.
                val innerList: List<MT5DealModel> = (dealsHistoryUseCase.getDeals(pageNumberForMT5DealsPaging, filter) as DealsHistoryUseCaseImpl.Mt5Deals).deals

                // An empty first page with no deal type, entry or date range means the account has
                // no deals at all, so the empty screen is shown; with any filter set, the empty
                // result is shown as a null list and the filter controls stay.
                if (innerList.isEmpty() && filter.dealType == null && filter.entry == null && filter.dateRange == null) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isError = false,
                            isEmpty = true,
                            isPullToRefreshLoading = false
                        )
                    }
                    return
                }

                // For example, a first page with fewer items than PAGE_SIZE is taken as the whole
                // history and paging is switched off.
                if(innerList.size < DealsHistoryUseCaseImpl.PAGE_SIZE) dealListIsOver = true

                _uiState.update { it.copy(
                    mt4OrdersHistoryData = null,
                    mt5DealsHistory = MT5DealsHistory(isLoading = false, mt5HistoryModels = emptyList(), appliedFilter = filter, isAppendLoading = false),
                    isLoading = false,
                    isError = false,
                    isEmpty = false,
                    isPullToRefreshLoading = false
                ) }
                delay(100)


                _uiState.update { it.copy(
                    mt4OrdersHistoryData = null,
                    mt5DealsHistory = MT5DealsHistory(isLoading = false, mt5HistoryModels = innerList.takeIf { it.isNotEmpty() }, appliedFilter = filter, isAppendLoading = false),
                    isLoading = false,
                    isError = false,
                    isEmpty = false,
                    isPullToRefreshLoading = false
                ) }
            }
            else -> return
        }


    }


    /**
     * Appends the next MT5 page to the shown list; returns at once while a page is loading or
     * after the list is known to be complete.
     */
    fun loadNextBatchOfDeals() {
        if (nextBatchIsLoading || dealListIsOver) return

        nextBatchIsLoading = true

        loadNextBatchOfDealsJob?.cancel()
        loadNextBatchOfDealsJob = viewModelScope.launch(exceptionHandler) {
            // Snapshot of the current deals; the new page is appended to this snapshot, not to
            // whatever the state holds when the request returns.
            val oldDeals = _uiState.value.mt5DealsHistory?.mt5HistoryModels
                ?: emptyList()

            // addLoadingNextDealsFlag
            _uiState.update { state ->
                state.copy(
                    mt5DealsHistory = state.mt5DealsHistory?.copy(
                        isLoading = false,
                        mt5HistoryModels = oldDeals,
                        isAppendLoading = oldDeals.size > 30
                    )
                )
            }

            // Page 1 comes from loadHistoryData, so the first call here asks for page 2.
            pageNumberForMT5DealsPaging += 1

            // Uses the filter currently in state; if there is no MT5 history in state the filter
            // passed is null.
            val newDeals = (dealsHistoryUseCase.getDeals(
                pageNumberForMT5DealsPaging,
                uiState.value.mt5DealsHistory?.appliedFilter
            ) as DealsHistoryUseCaseImpl.Mt5Deals).deals

            // addReceivedDeals
            _uiState.update { state ->
                state.copy(
                    mt5DealsHistory = state.mt5DealsHistory?.copy(
                        isLoading = false,
                        mt5HistoryModels = oldDeals + newDeals,
                        isAppendLoading = false
                    ),
                    isPullToRefreshLoading = false
                )
            }

            // Later pages end the list only when empty, unlike the first-page size check in
            // loadHistoryData.
            if (newDeals.isEmpty()) dealListIsOver = true

            nextBatchIsLoading = false
        }
    }


    /**
     * Reloads whichever history is present with its current filter; setting isPullToRefreshLoading
     * first makes exceptionHandler show a snackbar instead of the error screen. With neither
     * history present nothing happens.
     */
    fun onPullToRefresh() {
        viewModelScope.launch(exceptionHandler) {
            val mt4Collection = _uiState.value.mt4OrdersHistoryData
            val mt5Collection = _uiState.value.mt5DealsHistory

            if (mt4Collection != null) {
                _uiState.update { it.copy(isPullToRefreshLoading = true) }
                loadHistoryData(mt4Filter = mt4Collection.appliedFilter)
            } else if (mt5Collection != null) {
                _uiState.update { it.copy(isPullToRefreshLoading = true) }
                loadHistoryData(mt5Filter = mt5Collection.appliedFilter)
            }
        }
    }


    /**
     * Ignores a filter equal to the applied one; otherwise marks the MT4 list loading with the new
     * filter and reloads using it directly.
     */
    fun applyMT4Filter(filter: MT4HistoryFilter){
        val mt4Collection = _uiState.value.mt4OrdersHistoryData
        if(mt4Collection?.appliedFilter == filter) return

        appliedFilterJob?.cancel()
        appliedFilterJob = viewModelScope.launch(exceptionHandler) {
            _uiState.update { state ->
                state.copy(
                    mt4OrdersHistoryData = mt4Collection?.copy(
                        isLoading = true,
                        appliedFilter = filter
                    )
                        ?: state.mt4OrdersHistoryData, isPullToRefreshLoading = false
                )
            }
            loadHistoryData(mt4Filter = filter)
        }
    }

    /**
     * Subtracts a fixed number of days from the current time, so MONTH is now minus 30 days rather
     * than a calendar month; ALL returns 0, the start of the epoch, so every closed order is
     * requested.
     */
    private fun getTimeByMT4Filter(filter: MT4HistoryFilter): Long{
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        when (filter) {
            MT4HistoryFilter.WEEK -> calendar.add(
                Calendar.DAY_OF_MONTH,
                -7
            )
            MT4HistoryFilter.MONTH -> calendar.add(
                Calendar.DAY_OF_MONTH,
                -30
            )
            MT4HistoryFilter.QUARTER -> calendar.add(
                Calendar.DAY_OF_MONTH,
                -90
            )
            MT4HistoryFilter.YEAR -> calendar.add(
                Calendar.DAY_OF_MONTH,
                -365
            )
            MT4HistoryFilter.ALL -> return 0L
        }

        return calendar.time.time
    }

    /**
     * Skips the reload when the deal type is unchanged; otherwise stores it into the existing
     * filter, keeping entry and date range, and reloads with the combined filter read back from
     * state.
     */
    fun applyMT5FilterType(dealType: MT5HistoryFilterDealType?){
        val mt5Collection = _uiState.value.mt5DealsHistory
        if(mt5Collection != null && mt5Collection.appliedFilter.dealType == dealType) return

        appliedFilterJob?.cancel()
        appliedFilterJob = viewModelScope.launch(exceptionHandler) {
            _uiState.update { state ->
                state.copy(
                    mt5DealsHistory = state.mt5DealsHistory?.let { oldState ->
                        oldState.copy(
                            isLoading = true,
                            appliedFilter = oldState.appliedFilter.copy(dealType = dealType)
                        )
                    }, isPullToRefreshLoading = false
                )
            }
            loadHistoryData(mt5Filter = _uiState.value.mt5DealsHistory?.appliedFilter)
        }
    }

    /**
     * Same flow as applyMT5FilterType, changing only the entry part of the filter.
     */
    fun applyMT5FilterEntry(entry: MT5HistoryFilterEntry?){
        val mt5Collection = _uiState.value.mt5DealsHistory
        if(mt5Collection != null && mt5Collection.appliedFilter.entry == entry) return

        appliedFilterJob?.cancel()
        appliedFilterJob = viewModelScope.launch(exceptionHandler) {
            _uiState.update { state ->
                state.copy(
                    mt5DealsHistory = state.mt5DealsHistory?.let { oldState ->
                        oldState.copy(
                            isLoading = true,
                            appliedFilter = oldState.appliedFilter.copy(entry = entry)
                        )
                    }, isPullToRefreshLoading = false
                )
            }

            loadHistoryData(mt5Filter = _uiState.value.mt5DealsHistory?.appliedFilter)
        }
    }

    /**
     * Has no equality check, so every call reloads; the stored range keeps both the raw
     * millisecond values and their DEFAULT_DATE text for display.
     */
    fun applyMT5FilterDateRange(startDateInMills: Long, endDateInMills: Long){
        appliedFilterJob?.cancel()
        appliedFilterJob = viewModelScope.launch(exceptionHandler) {
            _uiState.update { state ->
                state.copy(
                    mt5DealsHistory = state.mt5DealsHistory?.let { oldState ->
                        oldState.copy(
                            isLoading = true,
                            appliedFilter = oldState.appliedFilter.copy(
                                dateRange = DateRange(
                                    startDateInMills = startDateInMills,
                                    endDateInMills = endDateInMills,
                                    startDateText = with(DateFormatUtils) { startDateInMills.millisToFormattedDate(DEFAULT_DATE) },
                                    endDateText = with(DateFormatUtils) { endDateInMills.millisToFormattedDate(DEFAULT_DATE) }
                                )
                            )
                        )
                    }, isPullToRefreshLoading = false
                )
            }
            loadHistoryData(mt5Filter = _uiState.value.mt5DealsHistory?.appliedFilter)
        }
    }


    /**
     * Removes only the date range, keeping deal type and entry, and reloads the first page.
     */
    fun clearMT5FilterDateRange(){
        appliedFilterJob?.cancel()
        appliedFilterJob = viewModelScope.launch(exceptionHandler) {
            _uiState.update { state ->
                state.copy(
                    mt5DealsHistory = state.mt5DealsHistory?.let { oldState ->
                        oldState.copy(
                            isLoading = true,
                            appliedFilter = oldState.appliedFilter.copy(
                                dateRange = null
                            )
                        )
                    }, isPullToRefreshLoading = false
                )
            }
            loadHistoryData(mt5Filter = _uiState.value.mt5DealsHistory?.appliedFilter)
        }

    }

    /**
     * Only the filter job is cancelled explicitly; coroutines in viewModelScope end when the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        appliedFilterJob?.cancel()
    }


}
