/*
 * Shows one history deal, looked up by id in locally cached trading data, as screen state for a
 * deal details view, and asks for an account switch first when the deal belongs to another
 * account. initScreen compares the requested account with the stored preferences and either emits
 * the account number on switchAccountEvent or calls updateDealInformation, which picks the MT4 or
 * MT5 path from the stored account type and maps the matching cached record to a ScreenState. For
 * MT5 buy or sell deals under the deal-history toggle, deals of the same position are then paged
 * in by loadRelatedDeals and loadNextBatchOfDeals, which share a page counter and two flags.
 * Coroutine failures go to exceptionHandler, which edits the same uiState.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remote_config.FT_DEAL_HISTORY
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedPositionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTransactionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ORDER_TYPE_BALANCE
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ORDER_TYPE_BUY
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ORDER_TYPE_SELL
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.response.isMt5
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse.DealType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCase
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCaseImpl
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCaseImpl.Mt5Deals
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter
import ru.alrevo.mobile.tradingplatform.ui.order.closed.asDateRange
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * All dependencies are injected; account number, type and currency are read from
 * tradingAccountPrefs at each use rather than copied into the view model.
 */
class DealDetailsViewModel @Inject constructor(
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val getClosedOrdersUseCase: GetClosedOrdersUseCase,
    private val getClosedPositionsUseCase: GetClosedPositionsUseCase,
    private val getTransactionsUseCase: GetTransactionsUseCase,
    private val getTradingAccountsUseCase: GetTradingAccountsUseCase,
    private val dealsHistoryUseCase: DealsHistoryUseCase,
    private val resourceReader: ResourceReader,
    private val featureToggles: FeatureToggles,
) : BaseViewModel() {
    /**
     * Single mutable source of screen state; every change goes through update with a copy, so
     * screenState is replaced, never mutated.
     */
    private val _uiState = MutableStateFlow(DealDetailsUIState())
    val uiState: StateFlow<DealDetailsUIState>
        get() = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit waits for collectors and the value is dropped
     * if nothing is collecting at that moment.
     */
    private val _switchAccountEvent = MutableSharedFlow<String>()
    val switchAccountEvent: SharedFlow<String>
        get() = _switchAccountEvent.asSharedFlow()
    /**
     * A non-null value means the screen was opened for a specific account, which makes
     * updateDealInformation refresh the caches from the network before looking the deal up.
     */
    private var tradingAccountNumber: String? = null

    // Marks the related deals block of an MT5 deal as failed
    override val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        (_uiState.value.screenState as? ScreenState.MT5DealInfo)?.let { dealInfo ->
            _uiState.update {
                // Failures outside an MT5 deal screen only end the loading state.
                it.copy(
                    screenState = dealInfo.copy(
                        failedToRetrieveRelatedDeals = true,
                    ),
                )
            }
        } ?: _uiState.update { it.copy(isLoading = false) }
    }

    fun initScreen(
        id: Long,
        tradingAccountNumber: String? = null,
    ) {
        // An empty string skips the account check below but, being non-null, still causes the
        // cache refresh in updateDealInformation.
        this.tradingAccountNumber = tradingAccountNumber

        // Set before either branch; a successfully mapped deal or a failed load clears it.
        _uiState.update { it.copy(isLoading = true) }

        if (!tradingAccountNumber.isNullOrEmpty()) {
            viewModelScope.launch {
                // A missing response body yields an empty list, so no account is found and the
                // type falls back to MT5.
                val tradingAccounts = getTradingAccountsUseCase.getTradingAccounts().data?.items.orEmpty()
                // The account type is derived from the server's account list, not from
                // preferences; an unknown number counts as MT5.
                val tradingAccountTypeForDealAccountNumber = tradingAccounts.find {
                    it.number == tradingAccountNumber
                }
                    ?.let { tradingAccount ->
                        if (tradingAccount.isMt5()) {
                            TradingAccountType.MT5
                        } else {
                            TradingAccountType.MT4
                        }
                    } ?: TradingAccountType.MT5
                // The deal is shown directly only if number and type both match the active account
                // and no authorization switch is pending. Example: prefs hold account "123" as MT4
                // but the server lists "123" as MT5, so the switch event is emitted instead.
                if (tradingAccountNumber == tradingAccountPrefs.accountNumber &&
                    tradingAccountTypeForDealAccountNumber == tradingAccountPrefs.accountType &&
                    tradingAccountPrefs.accountNumberForAuthorization == null
                ) {
                    updateDealInformation(id)
                } else {
                    // Stored before emitting; while this stays non-null every later call takes
                    // this branch, even for the active account.
                    tradingAccountPrefs.accountNumberForAuthorization = tradingAccountNumber
                    _switchAccountEvent.emit(tradingAccountNumber)
                }
            }
        } else {
            updateDealInformation(id)
        }
    }

    /**
     * Public so the screen can call it again once the account switch has finished; the deal id is
     * looked up only in caches, and any exception thrown goes to exceptionHandler.
     */
    fun updateDealInformation(id: Long) {
        viewModelScope.launch(exceptionHandler) {
            when (tradingAccountPrefs.accountType) {
                TradingAccountType.MT4 -> {
                    if (tradingAccountNumber != null) {
                        // Reloads the last quarter of closed orders so the cache read on the next
                        // line contains the requested order.
                        updateMT4ClosedOrdersCache()
                    }
                    // If no cached order matches the id, or its type is neither buy, sell nor
                    // balance, uiState is not updated and isLoading stays true.
                    getClosedOrdersUseCase.getClosedOrdersMt4FromCache()
                        .find { it.order_id == id }
                        ?.let { mt4Deal ->
                            when {
                                // Types are matched by substring, and the buy or sell check runs
                                // before the balance check, so a type matching both is shown as a
                                // trade.
                                mt4Deal.order_type.contains(ORDER_TYPE_BUY) ||
                                    mt4Deal.order_type.contains(ORDER_TYPE_SELL) ->
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            screenState = mt4Deal.toMT4DealInfo(resourceReader,
                                                accountCurrency = Currency.fromCode(tradingAccountPrefs.accountCurrencyCode),),
                                        )
                                    }

                                mt4Deal.order_type.contains(ORDER_TYPE_BALANCE) ->
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            screenState = mt4Deal.toOtherDealInfo(Currency.fromCode(tradingAccountPrefs.accountCurrencyCode),),
                                        )
                                    }
                            }
                        }
                }
                TradingAccountType.MT5 -> {
                    // A toggle that reports null is treated as disabled.
                    val isFTDealHistoryEnabled = featureToggles.isFeatureEnabled(FT_DEAL_HISTORY) ?: false

                    if (isFTDealHistoryEnabled) {
                        // With no cached deal for this id nothing is updated and the loader keeps
                        // showing.
                        dealsHistoryUseCase.getDealsFromCache().find { it.dealId == id }?.let { deal ->
                            when (deal.dealType) {
                                DealType.BUY, DealType.SELL -> {
                                    // Both ids are stored for the related-deals requests:
                                    // positionId filters the pages and dealId removes this deal
                                    // from them.
                                    positionId = deal.positionId
                                    this@DealDetailsViewModel.dealId = deal.dealId
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            screenState = deal.toMT5DealInfo(),
                                        )
                                    }
                                    // Runs after the state update because loadRelatedDeals acts
                                    // only when screenState is already an MT5DealInfo.
                                    loadRelatedDeals()
                                }

                                // All three commission kinds share one screen layout.
                                DealType.COMMISSION, DealType.COMMISSION_DAILY, DealType.COMMISSION_MONTHLY -> {
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            screenState = deal.toCommissionDealInfo(),
                                        )
                                    }
                                }

                                else -> {
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            screenState = deal.toOtherDealInfo(),
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Without the toggle the deal id is searched in positions, then orders,
                        // then transactions, refreshed first when an account number was given.
                        if (tradingAccountNumber != null) {
                            updateMT5ClosedPositionCache()
                        }
                        // The three cache reads happen after the refresh, so they see the newly
                        // fetched data.
                        val closedPositions = getClosedPositionsUseCase.getClosedPositionFromCache()
                        val closedOrders = getClosedOrdersUseCase.getClosedOrdersMt5FromCache()
                        val transactions = getTransactionsUseCase.getTransactionsFromCache()
                        closedPositions
                            .find { it.positionId == id }
                            ?.let { mt5Deal ->
                                mt5Deal.toMT4DealInfo(resourceReader,
                                    Currency.fromCode(tradingAccountPrefs.accountCurrencyCode),)?.let {
                                    _uiState.update { uiState ->
                                        uiState.copy(
                                            isLoading = false,
                                            screenState = it,
                                        )
                                    }
                                    // Returning from the launch stops the search, so a position
                                    // match wins over an order or transaction with the same id.
                                    return@launch
                                }
                            }
                        // Reached only when no position matched or its mapping returned null.
                        closedOrders
                            .find { it.orderId == id }
                            ?.let { mt5Deal ->
                                mt5Deal.toMT4DealInfo(resourceReader,
                                    Currency.fromCode(tradingAccountPrefs.accountCurrencyCode),)?.let {
                                    _uiState.update { uiState ->
                                        uiState.copy(
                                            isLoading = false,
                                            screenState = it,
                                        )
                                    }
                                    return@launch
                                }
                            }
                        // Last candidate; if it also fails to match or map, isLoading stays true.
                        transactions
                            .find { it.transactionId == id }
                            ?.let { mt5Deal ->
                                mt5Deal.toOtherDealInfo(Currency.fromCode(tradingAccountPrefs.accountCurrencyCode),)?.let {
                                    _uiState.update { uiState ->
                                        uiState.copy(
                                            isLoading = false,
                                            screenState = it,
                                        )
                                    }
                                    return@launch
                                }
                            }
                    }
                }
            }
        }
    }

    private suspend fun updateMT4ClosedOrdersCache() {
        // The closed-orders request takes the quarter's start and end as epoch milliseconds.
        val dateRange = OrderFilter.Quarter.asDateRange()
        getClosedOrdersUseCase.getClosedOrdersMT4(dateRange.from.time, dateRange.to.time)
    }

    private suspend fun updateMT5ClosedPositionCache() {
        val dateRange = OrderFilter.Quarter.asDateRange()

        // Each withContext block returns only after its async child finishes, so the three
        // requests run one after another on the IO dispatcher and awaitAll receives completed
        // results.
        awaitAll(
            withContext(Dispatchers.IO) {
                async {
                    getClosedOrdersUseCase.getClosedOrdersMT5(
                        dateRange.from.time,
                        dateRange.to.time,
                    )
                }
            },
            withContext(Dispatchers.IO) {
                async {
                    getClosedPositionsUseCase.getClosedPositions(
                        dateRange.from.time,
                        dateRange.to.time,
                    )
                }
            },
            withContext(Dispatchers.IO) {
                async {
                    getTransactionsUseCase.getTransactions(0)
                }
            },
        )
    }
    /**
     * Paging state shared by loadRelatedDeals and loadNextBatchOfDeals: dealListIsOver stops
     * further pages, nextBatchIsLoading blocks overlapping requests.
     */
    private var dealListIsOver = false
    private var nextBatchIsLoading = false
    /**
     * Page numbers start at 1; loadRelatedDeals resets to 1 and each next batch increments before
     * requesting.
     */
    private var pageNumberForMT5DealsPaging: Int = 1

    /**
     * Both stay 0 until a buy or sell deal is mapped in updateDealInformation.
     */
    private var positionId: Long = 0
    private var dealId: Long = 0

    /**
     * Retry entry point after a failure; it restarts from the first page rather than the last one
     * loaded.
     */
    fun onClickRefreshLoadRelatedDeals() {
        loadRelatedDeals()
    }

    private fun loadRelatedDeals() {
        // Only the page counter is reset; dealListIsOver keeps the value left by earlier loads.
        pageNumberForMT5DealsPaging = 1
        // Marked in flight before the request so loadNextBatchOfDeals does nothing until the first
        // page has arrived.
        nextBatchIsLoading = true
        (_uiState.value.screenState as? ScreenState.MT5DealInfo)?.let { mt5DealInfo ->
            _uiState.update {
                it.copy(
                    screenState = mt5DealInfo.copy(
                        relatedDealsLoading = true,
                        failedToRetrieveRelatedDeals = false,
                    ),
                )
            }
            // Reads positionId and dealId at run time, so they must already be set from the mapped
            // deal.
            viewModelScope.launch(exceptionHandler) {
                val relatedDealList =
                    (
                        dealsHistoryUseCase.getDeals(
                            pageNumberForMT5DealsPaging,
                            positionId = positionId,
                        ) as Mt5Deals
                        ).deals
                // A page shorter than the page size means there are no more deals to load
                if (relatedDealList.size < DealsHistoryUseCaseImpl.PAGE_SIZE) {
                    // A full page leaves paging open; a shorter one means the position has no
                    // further deals.
                    dealListIsOver = true
                }
                val mutableRelatedDealList = relatedDealList.toMutableList()
                // The deal being shown is removed from its own related list. Example: a page of
                // deals 7, 9, 12 while viewing deal 9 leaves 7 and 12.
                mutableRelatedDealList.removeIf { it.dealId == dealId }
                // An empty result, including a page that held only this deal, sets relatedDeals to
                // null.
                if (mutableRelatedDealList.isNotEmpty()) {
                    _uiState.update { uiState ->
                        uiState.copy(
                            screenState = mt5DealInfo.copy(
                                relatedDeals = mutableRelatedDealList,
                                relatedDealsLoading = false,
                            ),
                        )
                    }
                } else {
                    _uiState.update { uiState ->
                        uiState.copy(
                            screenState =
                                mt5DealInfo.copy(
                                    relatedDeals = null,
                                    relatedDealsLoading = false,
                                ),
                        )
                    }
                }
                // Cleared only after the state update, so the next batch request sees the first
                // page in place.
                nextBatchIsLoading = false
            }
        }
    }

    /**
     * Ignored while any page is loading or after the last page, so repeated scroll-end calls cause
     * at most one request.
     */
    fun loadNextBatchOfDeals() {
        if (!nextBatchIsLoading && !dealListIsOver) {
            nextBatchIsLoading = true
            (_uiState.value.screenState as? ScreenState.MT5DealInfo)?.let { mt5DealInfo ->
                _uiState.update {
                    it.copy(
                        screenState = mt5DealInfo.copy(
                            isAppendLoading = true,
                        ),
                    )
                }
                viewModelScope.launch(exceptionHandler) {
                    // The counter moves inside the coroutine; after the first page it goes from 1
                    // to 2.
                    pageNumberForMT5DealsPaging++
                    val relatedDealList =
                        (dealsHistoryUseCase.getDeals(pageNumberForMT5DealsPaging, positionId = positionId) as Mt5Deals).deals
                    if (relatedDealList.isNotEmpty()) {
                        _uiState.update { uiState ->
                            uiState.copy(
                                screenState = mt5DealInfo.copy(
                                    relatedDeals = mt5DealInfo.relatedDeals?.plus(relatedDealList),
                                    isAppendLoading = false,
                                ),
                            )
                        }
                    } else {
                        _uiState.update { uiState ->
                            uiState.copy(
                                screenState =
                                    mt5DealInfo.copy(
                                        isAppendLoading = false,
                                    ),
                            )
                        }
                        // An empty page ends paging until loadRelatedDeals resets the counter.
                        dealListIsOver = true
                    }
                    // Released last so a further batch can be requested only after this one is in
                    // uiState.
                    nextBatchIsLoading = false
                }
            }
        }
    }
}
