/*
 * Keeps the client's open positions for the "Active orders" screen and turns them, together with
 * the latest quotation ticks, into list item props posted to LiveData. updateOrders loads the
 * positions and, only if the props LiveData has observers, starts three coroutines in the view
 * model scope: one for tick packs, one for position updates and one for deletions. Each tick pack,
 * update or deletion changes openedPositions or lastTickPack and then calls updateOrderList, which
 * rebuilds the whole list. onDestroyActiveOrdersScreen cancels the three jobs, and clearOrders
 * empties the list and posts null.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toActiveOrderUiModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.calculateProfit
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatColored
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View

/**
 * Логика окна "Активные ордера"
 */
class ActiveOrdersLogic(
    private val getViewModel: () -> TradingMT5ViewModel
) {
    /**
     * Данные для окна "Активные ордера".
     */
    val activeOrdersProps = MutableLiveData<List<ListItem4x4View.Props>>()

    /**
     * Список открытых ордеров
     */
    internal var openedPositions: MutableList<OrderModel> = mutableListOf()

    /**
     * Валюта на которой торгует клиент
     */
    private var currency: Currency = Currency.USD

    /**
     * Поток с подпиской на котировки в списке активных ордеров
     */
    private var activeOrdersTicksJob: Job? = null

    /**
     * Список котировок для активных ордеров
     */
    internal var lastTickPack: Collection<QuotationTick> = emptySet()

    /**
     * Поток с подпиской на изменения позиций
     */
    private var handlePositionsUpdatesJob: Job? = null

    /**
     * Поток с подпиской на удаление позиций
     */
    private var handleDeletedPositionsUpdatesJob: Job? = null

    /**
     * Проверка авторизации клиента
     */
    fun isClientAuthorized(): Boolean {
        return getViewModel().alrevoSdk.accountManager.clientIsAuthorized()
    }

    /**
     * Обновление списка открытых позиций
     */
    suspend fun updateOrders() {
        with(getViewModel()) {
            // The list is replaced by a new mutable copy, so the update and deletion handlers
            // below edit this copy in place.
            openedPositions = getOpenedPositionsUseCase.getPositions(false)
                .toMutableList()
            if (openedPositions.isEmpty())
                // An empty list is posted here because subscribeToActiveOrdersTicks launches
                // nothing when there are no positions, so updateOrderList would not run and the
                // screen would keep its old items.
                activeOrdersProps.postValue(emptyList())
            // Subscriptions start once the screen observes the list, even before it is started:
            // its load can finish first, and the list reaches it through the tick subscription.
            if (activeOrdersProps.hasObservers()) {
                subscribeToActiveOrdersTicks()
                handlePositionsUpdates()
                handleDeletedPositionsUpdates()
            }
        }
    }

    /**
     * Очистить список открытых ордеров
     */
    fun clearOrders() {
        with(getViewModel()) {
            openedPositions.clear()
            getOpenedPositionsUseCase.clearCache()
            // Null is posted, not an empty list, so observers see a cleared state that differs
            // from the empty state set in updateOrders.
            activeOrdersProps.postValue(null)
        }
    }

    /**
     * Коллбэк уничтожения окна "Активные ордера"
     */
    fun onDestroyActiveOrdersScreen() {
        // отменить все подписки при уничтожении окна Активные ордера
        activeOrdersTicksJob?.cancel()
        handlePositionsUpdatesJob?.cancel()
        handleDeletedPositionsUpdatesJob?.cancel()
    }

    /**
     * Подписка на котировки в списке активных позиций
     */
    internal fun subscribeToActiveOrdersTicks() {
        with(getViewModel()) {
            // The previous collector is cancelled first, so at most one tick subscription runs; if
            // the positions are now empty, the old one stops and no new one starts.
            activeOrdersTicksJob?.cancel()
            if (openedPositions.isNotEmpty()) {
                val accountNumber = tradingAccountPrefs.accountNumber
                // The currency comes from the account whose number matches the stored account
                // number; if no account matches, fromCode receives null.
                currency = Currency.fromCode(
                    allTradingAccounts.find {
                        it.number == accountNumber
                    }?.currency
                )

                activeOrdersTicksJob = viewModelScope.launch(exceptionHandler) {
                    // Symbols are read when the coroutine runs and collected into a set, so two
                    // positions on the same symbol give one subscription entry.
                    val symbols = openedPositions.map { it.symbol }.toSet()
                    // The last known ticks are loaded and the list is drawn once before
                    // collecting, so profits appear without waiting for the next tick.
                    lastTickPack = quotationTicksUseCase.getLastTicks()
                    updateOrderList()
                    quotationTicksUseCase.subscribeToQuotationTicks(symbols)
                        .collect { ticksPack ->
                            lastTickPack = ticksPack
                            updateOrderList()
                        }
                }
            }
        }
    }

    /**
     * Обновление списка на основании котировок
     */
    internal fun updateOrderList() {
        with(getViewModel()) {
            // Example: positions opened at times 10 and 20 sort to 10, 20 and are reversed to 20,
            // 10, so the newest comes first.
            activeOrdersProps.postValue(openedPositions
                .sortedBy { it.openedTime }
                .reversed() // сначала отображаются последние позиции
                .map { openedPosition ->
                    val tick = lastTickPack.find { it.instrumentId == openedPosition.symbol }
                    // With a tick whose instrumentId equals the symbol, the quotation and profit
                    // are computed from that tick; otherwise the quotation is null and the profit
                    // stored in the position is formatted in the account currency.
                    if (tick != null) {
                        val quotation = quotationFormatter
                            .mapToFormattedQuotation(openedPosition.symbol, tick)
                        val profit = openedPosition.calculateProfit(
                            currency, resourceReader, tick
                        )
                        openedPosition.toActiveOrderUiModel(
                            resourceReader,
                            openedPosition.symbol,
                            quotation,
                            profit.formattedProfit
                        )
                    } else {
                        openedPosition.toActiveOrderUiModel(
                            resourceReader,
                            openedPosition.symbol,
                            quotation = null,
                            openedPosition.profit.floatValue().formatColored(
                                resourceReader,
                                currency
                            )
                        )
                    }
                })
        }
    }

    /**
     * Подписка на обновления позиций
     */
    private fun handlePositionsUpdates() {
        handlePositionsUpdatesJob?.cancel()
        handlePositionsUpdatesJob = with(getViewModel()) {
            viewModelScope.launch {
                openPositionUseCase.getPositionsUpdates().collect { updatedOrder ->
                    openedPositions.apply {
                        // Removing by positionId and then adding replaces a known position or
                        // appends a new one; order does not matter because updateOrderList sorts
                        // again.
                        removeAll { it.positionId == updatedOrder.positionId }
                        add(updatedOrder)
                    }
                    updateOrderList()
                    // Restarting the tick subscription picks up a symbol that may have been added
                    // with this position.
                    subscribeToActiveOrdersTicks()
                    viewModelScope.launch(exceptionHandler) {
                        // The result is not used here; the call runs in its own coroutine so the
                        // collector is not held up, and failures go to exceptionHandler.
                        getOpenedPositionsUseCase.getPositions(false)
                    }
                }
            }
        }
    }

    /**
     * Подписка на удаление позиций
     */
    private fun handleDeletedPositionsUpdates() {
        handleDeletedPositionsUpdatesJob?.cancel()
        handleDeletedPositionsUpdatesJob = with(getViewModel()) {
            viewModelScope.launch {
                // An unknown id leaves the list unchanged, but the list is still rebuilt and
                // posted.
                openPositionUseCase.getDeletedPositionsUpdates().collect { deletedPositionId ->
                    openedPositions
                        .find { it.positionId == deletedPositionId }
                        ?.let { openedPositions.remove(it) }
                    updateOrderList()
                    viewModelScope.launch(exceptionHandler) {
                        getOpenedPositionsUseCase.getPositions(false)
                    }
                }
            }
        }
    }

    /**
     * Коллбэк открытия торговых сигналов
     */
    fun onClickOpenTradingSignals() {
        // Opening the signals screen is delegated entirely to the SDK's payManager.
        getViewModel().alrevoSdk.payManager.showTradingSignals()
    }

    /**
     * Коллбэк открытия точек разворота
     */
    fun onClickOpenPivotPoints() {
        getViewModel().alrevoSdk.payManager.showPivotPoints()
    }
}
