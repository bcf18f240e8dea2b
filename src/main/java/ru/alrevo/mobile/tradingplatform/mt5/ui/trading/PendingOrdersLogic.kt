package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import remote_config.FT_IS_MT5_STOP_LIMIT_ORDERS_ENABLED
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_GETTING_ORDERS_SOCKET
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toPendingOrderUiModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Логика отложенных ордеров
 * Отвечает за получение списка отложенных ордеров, отслеживание их обновлений и тиков по ним
 *
 * @param getViewModel - предоставляет доступ в TradingMT5ViewModel для вызова функции из родительского контекста
 */
class PendingOrdersLogic(private val getViewModel: () -> TradingMT5ViewModel) {

    private var handleOrdersUpdatesJob: Job? = null
    private var handleDeletedOrdersUpdatesJob: Job? = null

    /**
     * Свойство для списка отложенных ордеров для отображения в форме
     */
    val pendingOrdersProps = MutableLiveData<List<ListItem4x4View.Props>>()

    /**
     * Список отложенных ордеров для отображения таба ордеров
     */
    private var pendingOrders = mutableListOf<OrderModel>()

    /**
     * Последний список тиков, относящийся к отложенный ордерам
     */
    private var lastTickPack: Collection<QuotationTick> = emptySet()

    /**
     * Подписка на новые тики по отложенным ордерам
     */
    private var pendingOrdersTicksJob: Job? = null

    /**
     * Получение списка отложенных ордеров
     */
    suspend fun updateOrders() = with(getViewModel()) {
        appPerformance.startTrace(
            TRADING_SCREEN_GETTING_ORDERS_SOCKET,
            mapOf(BaseAppPerformance.PLATFORM to tradingAccountPrefs.accountType.name)
        )
        pendingOrders =
            getPendingOrdersUseCase.getOrders(fromCache = false).toMutableList()
        appPerformance.stopTrace(TRADING_SCREEN_GETTING_ORDERS_SOCKET)

        // An empty list is posted only here. A non-empty list reaches the UI only through
        // updateOrderList, which runs from the tick, update and delete collectors.
        if (pendingOrders.isEmpty()) {
            pendingOrdersProps.postValue(emptyList())
        }
        // The tick, update and delete subscriptions start once the screen observes the list, even
        // before it is started: its load can finish first, and the list reaches it through them.
        if (pendingOrdersProps.hasObservers()) {
            subscribeToPendingOrdersTicks()
            handleOrdersUpdates()
            handleDeletedOrdersUpdates()
        }
    }

    /**
     * Очистка списка отложенных ордеров
     */
    fun clearOrders() {
        with(getViewModel()) {
            pendingOrders.clear()
            getPendingOrdersUseCase.clearCache()
            // Posting null differs from the empty list posted in updateOrders.
            pendingOrdersProps.postValue(null)
        }
    }

    /**
     * Отмена подписки на сообщения по отложенным ордерам
     */
    fun onDestroyPendingOrdersScreen() {
        pendingOrdersTicksJob?.cancel()
        handleOrdersUpdatesJob?.cancel()
        handleDeletedOrdersUpdatesJob?.cancel()
    }

    /**
     * Подписка на новые тики по отложенным ордерам
     */
    private fun subscribeToPendingOrdersTicks() {
        with(getViewModel()) {
            // Cancel the previous collector so one tick subscription runs at a time. This is
            // re-run after each order update so that a new order's symbol joins the instrument
            // set.
            pendingOrdersTicksJob?.cancel()
            if (pendingOrders.isNotEmpty()) {
                pendingOrdersTicksJob =
                    this.viewModelScope.launch(exceptionHandler) {
                        // The instrument set is fixed when the job starts. Symbols added later are
                        // covered only by resubscribing.
                        val instruments = pendingOrders.map { it.symbol }.toSet()
                        lastTickPack =
                            quotationTicksUseCase.getLastTicks()
                        // Draw the list with the last known ticks right away, before the
                        // subscription emits.
                        updateOrderList()

                        quotationTicksUseCase
                            .subscribeToQuotationTicks(instruments)
                            .collect { tickPack ->
                                lastTickPack = tickPack
                                updateOrderList()
                            }
                    }
            }
        }
    }

    /**
     * Подписка на обновления и добавление отложенных ордеров
     */
    private fun handleOrdersUpdates() {
        with(getViewModel()) {
            handleOrdersUpdatesJob = this.viewModelScope.launch(exceptionHandler) {
                openPendingOrderUseCase.getOrdersUpdates().collect { updatedOrder ->
                    if (updatedOrder.positionId == 0L) {
                        // Drop any entry with the same orderId before adding, so an updated order
                        // replaces its old copy instead of appearing twice.
                        pendingOrders.removeAll {
                            (it.orderId == updatedOrder.orderId) && updatedOrder.positionId == 0L
                        }
                        pendingOrders.add(updatedOrder)
                        updateOrderList()
                        subscribeToPendingOrdersTicks()
                        // The result is discarded. It runs in its own coroutine so this collector
                        // is not suspended while it waits.
                        viewModelScope.launch(exceptionHandler) {
                            getPendingOrdersUseCase.getOrders(fromCache = false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Подписка на удаление отложенных ордеров
     */
    private fun handleDeletedOrdersUpdates() {
        with(getViewModel()) {
            handleDeletedOrdersUpdatesJob = this.viewModelScope.launch(exceptionHandler) {
                openPendingOrderUseCase.getDeletedOrdersUpdates().collect { deleted ->
                    pendingOrders.removeAll { deleted.orderId == it.orderId }
                    updateOrderList()

                    viewModelScope.launch(exceptionHandler) {
                        getPendingOrdersUseCase.getOrders(fromCache = false)
                    }
                }
            }
        }
    }

    /**
     * Формирование списка для отображения: новые ордера сверху, стоп-лимит ордера скрыты при выключенном тоггле
     */
    private fun updateOrderList() {
        with(getViewModel()) {
            pendingOrdersProps.postValue(
                pendingOrders
                    .filterNot {
                        featureToggles.isFeatureEnabled(FT_IS_MT5_STOP_LIMIT_ORDERS_ENABLED) == false &&
                                it.triggerPrice != null
                    }
                    .sortedBy { it.openedTime }
                    .reversed()
                    .map { pendingOrder ->
                        val formatterQuotation = lastTickPack.find {
                            it.instrumentId == pendingOrder.symbol
                        }?.let {
                            quotationFormatter.mapToFormattedQuotation(
                                pendingOrder.symbol,
                                it
                            )
                        }
                        pendingOrder.toPendingOrderUiModel(
                            resourceReader,
                            pendingOrder.symbol,
                            formatterQuotation,
                        )
                    }
            )
        }
    }
}
