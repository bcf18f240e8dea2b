/*
 * Loads the closed trading history for the account in the view model returned by the supplied
 * lambda and publishes it as list rows through closedOrdersProps. Selecting a filter records an
 * analytics event, stores the item and launches a reload in the view model's scope. Each reload
 * posts null, clears the use-case caches, resolves the date range and the account currency, and
 * then fetches by account type. MT4 maps closed orders, while MT5 merges cancelled orders, closed
 * positions and in-range transactions. The combined rows are posted newest first.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remote_config.FT_MT5_HISTORY_TIME_SPANS
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toCanceledOrderUiModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toUiModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilterItem
import ru.alrevo.mobile.tradingplatform.ui.order.closed.DateRange
import ru.alrevo.mobile.tradingplatform.ui.order.closed.asDateRange
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View

class ClosedOrdersLogic(
    private val getViewModel: () -> TradingMT5ViewModel
) {
    val closedOrdersProps: MutableLiveData<List<ListItem4x4View.Props>> = MutableLiveData()
    /**
     * This is computed during construction through getPeriodFilterItems, so getViewModel must
     * already return a usable view model at that point. The first item is always the week filter.
     */
    val selectedFilterItem = MutableLiveData(getPeriodFilterItems().first())

    /**
     * If the second attempt also throws, the exception propagates to the caller. By then the list
     * has already been posted as null by the failed attempt.
     */
    suspend fun updateOrders() {
        // One retry after a short pause if the first attempt fails
        try {
            tryUpdateOrders()
        } catch (ex: Exception) {
            delay(200)
            tryUpdateOrders()
        }
    }

    private suspend fun tryUpdateOrders() {
        val viewModel = getViewModel()
        // This posts null before any fetch, so observers see an empty state while loading and
        // after a failed attempt.
        clearOrders()
        val dateRange = getFilterDateRange()
        val currency = getAccountCurrency()

        val ordersState = mutableListOf<ListItem4x4View.Props>()

        when (viewModel.tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                ordersState.addAll(
                    withContext(Dispatchers.IO) {
                        async {
                            viewModel.getClosedOrdersUseCase.getClosedOrdersMT4(
                                dateRange.from.time,
                                dateRange.to.time
                            )
                        }
                    }.await().map {
                        it.toUiModel(
                            viewModel.resourceReader,
                            currency,
                            viewModel.isFtIsDealHistoryDetailsDisplayedEnabled()
                        )
                    })
            }
            TradingAccountType.MT5 -> {
                // withContext only returns after its async finishes, so these three fetches run
                // one after another, not in parallel. The same date range bounds orders and
                // positions.
                val orders = withContext(Dispatchers.IO) {
                    async {
                        viewModel.getClosedOrdersUseCase.getClosedOrdersMT5(
                            dateRange.from.time,
                            dateRange.to.time
                        )
                    }
                }
                val positions = withContext(Dispatchers.IO) {
                    async {
                        viewModel.getClosedPositionsUseCase.getClosedPositions(
                            dateRange.from.time,
                            dateRange.to.time
                        )
                    }
                }
                val transactions = withContext(Dispatchers.IO) {
                    async {
                        viewModel.getTransactionsUseCase.getTransactions(0)
                    }
                }
                val closedOrders = orders.await()
                val closedPositions = positions.await()
                // Orders without a matching closed position are shown as cancelled
                val canceledOrders = closedOrders.filter { closingOrder ->
                    closedPositions.none { it.positionId == closingOrder.positionId }
                }
                // Transactions are fetched without the date range and filtered here against it,
                // with both ends inclusive.
                val closedTransactions = transactions.await().filter {
                    dateRange.contains(it.time)
                }
                // For example, an order whose positionId 7 matches no closed position becomes a
                // cancelled row.
                ordersState.addAll(canceledOrders.map {
                    it.toCanceledOrderUiModel(viewModel.resourceReader, currency)
                })
                ordersState.addAll(closedPositions.map {
                    it.toUiModel(viewModel.resourceReader, currency)
                })
                ordersState.addAll(closedTransactions.map {
                    it.toUiModel(viewModel.resourceReader, currency,
                        closedPositions.firstOrNull {
                            // The transaction's positionId is compared as a string, so the numeric
                            // positionId is converted first. If no position matches, null is
                            // passed.
                            closedPosition -> closedPosition.positionId.toString() == it.positionId },
                        viewModel.isFtIsDealHistoryDetailsDisplayedEnabled()
                    )
                })
            }
            else -> {
                // do nothing
            }
        }
        // For account types other than MT4 and MT5, ordersState stays empty, so an empty list is
        // posted rather than null.
        closedOrdersProps.postValue(ordersState.sortedByDescending { it.timestamp })
    }

    fun clearOrders() {
        // postValue is used here because clearOrders is also reached from the suspend update path.
        closedOrdersProps.postValue(null)
        val viewModel = getViewModel()
        viewModel.getClosedOrdersUseCase.clearCache()
        viewModel.getClosedPositionsUseCase.clearCache()
        viewModel.getTransactionsUseCase.clearCache()
        viewModel.dealsHistoryUseCase.clearCache()
    }

    fun onFilterItemSelected(item: OrderFilterItem) {
        val viewModel = getViewModel()
        viewModel.ordersAnalyticsAdapter.onOrdersFilterClicked(item.type)
        // LiveData setValue must run on the main thread, so this method must be called from it.
        // The update then reads this value through getFilterDateRange.
        selectedFilterItem.value = item
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            updateOrders()
        }
    }

    fun getPeriodFilterItems(): List<OrderFilterItem> {
        val viewModel = getViewModel()
        val result = mutableListOf(
            OrderFilterItem(
                R.string.per_week,
                OrderFilter.Week
            ),
            OrderFilterItem(
                R.string.per_month,
                OrderFilter.Month
            ),
            OrderFilterItem(
                R.string.per_quarter,
                OrderFilter.Quarter
            )
        )
        // The toggle result is compared with true, so a null result counts as disabled.
        val isFtOneYearAndAllTimeSelectionDisplayedInMt5HistoryEnabled =
            viewModel.featureToggles.isFeatureEnabled(FT_MT5_HISTORY_TIME_SPANS) == true

        // MT4 accounts always get year and all-time, while MT5 accounts get them only when the
        // toggle is on. This gives either 3 or 5 items.
        if (viewModel.tradingAccountPrefs.accountType == TradingAccountType.MT4 ||
            isFtOneYearAndAllTimeSelectionDisplayedInMt5HistoryEnabled
        ) {
            result.addAll(
                listOf(
                    OrderFilterItem(
                        R.string.per_year,
                        OrderFilter.Year
                    ),
                    OrderFilterItem(
                        R.string.during_all_time,
                        OrderFilter.AllTime
                    )
                )
            )
        }
        return result
    }

    private fun getAccountCurrency(): Currency {
        val viewModel = getViewModel()
        val accountNumber = viewModel.tradingAccountPrefs.accountNumber
        val selectedTradingAccount = viewModel.allTradingAccounts.firstOrNull {
            it.number == accountNumber
        }
        // If no account number matches, null is passed to Currency.fromCode.
        return Currency.fromCode(selectedTradingAccount?.currency)
    }

    private fun getFilterDateRange(): DateRange {
        // If the selection is null, this falls back to the first period item, which is the week
        // filter.
        val item = selectedFilterItem.value ?: getPeriodFilterItems().first()
        return item.type.asDateRange()
    }

    /**
     * Both bounds are inclusive. For example, with from 100 and to 200, the timestamps 100 and 200
     * match and 201 does not.
     */
    private fun DateRange.contains(timestamp: Long): Boolean =
        from.time <= timestamp && to.time >= timestamp
}
