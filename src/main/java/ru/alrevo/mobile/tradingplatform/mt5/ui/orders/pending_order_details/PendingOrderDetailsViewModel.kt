/*
 * Drives a pending-order details screen: it loads one pending order by id, resolves its instrument
 * through the MT4 or MT5 path chosen by the account type, streams quotation ticks into the chart
 * and tick LiveData, and checks the trading session state once a second. Server errors and order
 * updates become one-shot events and loader changes. initPendingOrder has to run first, because
 * its coroutines fill instrument, pendingOrder and lastUpdateOrder, which modifyPendingOrder and
 * the update callbacks read. onDestroyView cancels those coroutines, clears the state and swaps in
 * fresh event LiveData.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel
import base.Event

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartManager
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetPendingOrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPendingOrderUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.createInstrumentFromMT5Symbol
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.isRealQuotesEnabled
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toEditPendingOrderViewProps
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toTickData
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TickData
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingSessionState
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.getTradingSessionState
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.createInstrumentFromMT4Symbol
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.toDomainModel
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainterImpl
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * All state reaches the screen through LiveData, and every coroutine runs in viewModelScope. Most
 * background writes go through postValue, so observers see them on the main thread.
 */
class PendingOrderDetailsViewModel @Inject constructor(
    private val getPendingOrdersUseCase: GetPendingOrdersUseCase,
    private val resourceReader: ResourceReader,
    private val quotationTickUseCase: QuotationTicksUseCase,
    val chartManager: ChartManager,
    private val openPendingOrderUseCase: OpenPendingOrderUseCase,
    private val getInstrumentUseCase: GetInstrumentUseCase,
    internal val handleErrorsUseCase: HandleErrorsUseCase,
    private val activeInstrumentUseCase: ActiveInstrumentUseCase,
    private val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
    private val getInstrumentsInfoUseCase: GetInstrumentsInfoUseCase,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val tradingAnalyticsAdapter: TradingMainAnalyticsAdapter,
    private val getInstrumentSubscriptionsUseCase: GetInstrumentSubscriptionsUseCase
) : BaseViewModel() {
    /**
     * Built once from resourceReader and handed to toTickData for every incoming tick.
     */
    internal val quotationPainter: QuotationPainter = QuotationPainterImpl(resourceReader)
    internal val tradingSessionState = MutableLiveData<TradingSessionState>()
    val pendingOrder = MutableLiveData<OrderModel>()
    /**
     * Written only by initPendingOrder's job and stays null if getInstrument finds nothing. While
     * it is null, modifyPendingOrder does nothing, the session poller skips its work and the MT5
     * market-closed branch shows no message.
     */
    var instrument: Instrument? = null
    internal val lastQuotationTick = MutableLiveData<QuotationTick>()
    val isRealQuotesEnabled = MutableLiveData(false)

    /**
     * Holds the bid and ask of the previous tick across emissions. Each new tick is mapped
     * together with them, and they are updated only after the mapping. For the very first tick
     * both are a zero decimal with scale 0.
     */
    val lastTickData = MediatorLiveData<TickData>().apply {
        var previousTickDecimalBid: Decimal<*> = DecimalFactory.valueOfUnscaled(0, 0)
        var previousTickDecimalAsk: Decimal<*> = DecimalFactory.valueOfUnscaled(0, 0)
        addSource(lastQuotationTick) {
            // A null tick, such as the one onDestroyView posts, is skipped, so the stored previous
            // prices survive into the next session.
            if (it != null) {
                value = it.toTickData(quotationPainter, previousTickDecimalBid, previousTickDecimalAsk)
                previousTickDecimalBid = it.bid
                previousTickDecimalAsk = it.ask
            }
        }
    }

    /**
     * Recomputed whenever either source changes. Until both an order and a session state exist,
     * the helper returns null, so null is what observers see.
     */
    val orderInfoEditPanelProps = MediatorLiveData<EditPendingOrderView.Props>().apply {
        addSource(pendingOrder) {
            value = getUpdatedInfoEditPanelProps()
        }
        addSource(tradingSessionState) {
            value = getUpdatedInfoEditPanelProps()
        }
    }

    /**
     * These are var so onDestroyView can replace them and drop any event that was not consumed.
     * Observers must subscribe to the current instance again after that.
     */
    var orderCancelledEvent = MutableLiveData<Event<Long>>()
    var orderExecutedEvent = MutableLiveData<Event<Long>>()
    var orderStopLossModifiedEvent = MutableLiveData<Event<OrderModel>>()
    var orderTakeProfitModifiedEvent = MutableLiveData<Event<OrderModel>>()
    var orderPendingPriceModifiedEvent = MutableLiveData<Event<OrderModel>>()
    var orderStopLimitPriceAndPendingPriceModifiedEvent = MutableLiveData<Event<OrderModel>>()
    var orderStopLimitPriceModifiedEvent = MutableLiveData<Event<OrderModel>>()

    /**
     * Posted by the error-handling job so the screen can react to rejected stop-loss or
     * take-profit levels or a rejected price, instead of showing a snackbar.
     */
    val errorRequestSLTPEvent = MutableLiveData<Event<Unit>>()
    val errorRequestPriceEvent = MutableLiveData<Event<Unit>>()

    /**
     * Each job handle is kept so that restarting the work, or leaving the view, can cancel the
     * earlier run first.
     */
    private var pendingOrderJob: Job? = null
    private var updatingTradingStateJob: Job? = null
    private var handleErrorsJob: Job? = null
    private var subscribeToTicksJob: Job? = null
    private var disableLoaderJob: Job? = null
    /**
     * Baseline for diffing in the order-update callback. It is seeded with the loaded order and
     * replaced after every update.
     */
    private var lastUpdateOrder: OrderModel? = null

    /**
     * The second callback posts lastTickData's current value again, which makes observers redraw
     * with the same tick. The first callback is empty.
     */
    init {
        chartManager.initChartManager(
            { },
            { lastTickData.postValue(lastTickData.value) },
        )
    }

    /**
     * Returns null when there is no order or no session state yet. The order is shown as editable
     * only while the session is TradingSessionState.Open.
     */
    internal fun getUpdatedInfoEditPanelProps(): EditPendingOrderView.Props? = pendingOrder.value?.let {
        val tradingSesState = tradingSessionState.value ?: return null
        it.toEditPendingOrderViewProps(resourceReader, tradingSesState is TradingSessionState.Open)
    }

    /**
     * A non-numeric id makes toLongOrNull return null, so nothing is started and the previous
     * state is left as it was.
     */
    fun initPendingOrder(orderId: String) {
        orderId.toLongOrNull()
            ?.also { pendingOrderId ->
                chartManager.clearChartData()
                pendingOrderJob?.cancel()
                pendingOrderJob = viewModelScope.launch(exceptionHandler) {
                    // If no returned order has a matching orderId, the rest of this job is
                    // skipped. The error job and the session poller below are still started.
                    getPendingOrdersUseCase.getOrders(true)
                        .firstOrNull { it.orderId == pendingOrderId }
                        ?.also { pendingOrder ->
                            lastUpdateOrder = pendingOrder
                            // Quote-level lookup and tick streaming start before the instrument
                            // lookup, so ticks can arrive while instrument is still null.
                            updateInstrumentSubscriptionState(pendingOrder.symbol)
                            subscribeToTicks(pendingOrder.symbol)
                            getInstrument(pendingOrder.symbol).also {
                                instrument = it
                                if (it != null)
                                    // The session state is computed right away so the panel does
                                    // not wait for the poller's 2000 ms initial delay. If the
                                    // instrument cannot be resolved, no state is posted and the
                                    // props stay null.
                                    tradingSessionState.postValue(getTradingSessionState(it.tradeSessions, it.holidaysForMT5Symbols))
                            }
                            this@PendingOrderDetailsViewModel.pendingOrder.postValue(pendingOrder)
                            // Runs after lastUpdateOrder is set, so the first update is diffed
                            // against the loaded order.
                            setupOrderHandlingUpdates(pendingOrder)
                            chartManager.initAndDrawChart(pendingOrder.symbol)
                        }
                }
                handleErrorsJob?.cancel()
                // Collects error updates for the whole screen. Account types other than MT4 and
                // MT5 collect nothing.
                handleErrorsJob = viewModelScope.launch(exceptionHandler) {
                    when (tradingAccountPrefs.accountType) {
                        TradingAccountType.MT4 -> {
                            handleErrorsUseCase.getErrorsUpdatesMT4().collect { errorResponse ->
                                when (val error = errorResponse.toDomainModel(null) { Calendar.getInstance() }) {
                                    is TradingServiceError.BadStopLossLevel -> {
                                        errorRequestSLTPEvent.postValue(Event(Unit))
                                        showLoader(false)
                                    }
                                    is TradingServiceError.BadTakeProfitLevel -> {
                                        errorRequestSLTPEvent.postValue(Event(Unit))
                                        showLoader(false)
                                    }
                                    is TradingServiceError.IncorrectPriceForSelectedOrderType -> {
                                        errorRequestPriceEvent.postValue(Event(Unit))
                                        showLoader(false)
                                    }
                                    else -> {
                                        // The loader is hidden only when a message exists.
                                        // Otherwise it stays until the 5-second timeout started by
                                        // showLoader(true).
                                        handleErrorsUseCase.getErrorMessageMT4(error)?.also {
                                            showSnackbarMessage(it)
                                            showLoader(false)
                                        }
                                    }
                                }
                            }
                        }
                        TradingAccountType.MT5 -> {
                            handleErrorsUseCase.getErrorsUpdatesMT5().collect { errorResponse ->
                                when(errorResponse.getMt5ErrorCode()) {

                                    // The MT5 branch matches on the raw numeric code using the
                                    // constants in the companion object.
                                    ERROR_CODE_INCORRECT_PRICE -> {
                                        errorRequestPriceEvent.postValue(Event(Unit))
                                        showLoader(false)
                                    }

                                    ERROR_CODE_BAD_SL_TP_LEVEL -> {
                                        errorRequestSLTPEvent.postValue(Event(Unit))
                                        showLoader(false)
                                    }

                                    ERROR_CODE_ORDER_MARKET_CLOSED -> {
                                        // Needs the resolved instrument. If it is null or no
                                        // message comes back, the loader is not hidden here and
                                        // clears on its own timeout.
                                        instrument?.let {
                                            handleErrorsUseCase.getMarketClosedErrorMessage(it)?.let { message ->
                                                showSnackbarMessage(message)
                                                showLoader(false)
                                            }
                                        }
                                    }

                                    else -> {
                                        handleErrorsUseCase.getErrorMessageMT5(errorResponse.getMt5ErrorCode())?.also { message ->
                                            showSnackbarMessage(message)
                                            showLoader(false)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
                // Started even when no matching order was found. It idles while instrument is
                // null.
                startUpdatingTradingState()
            }
    }

    /**
     * ticker gives its first event after initialDelayMs (2000 ms) and then one every delayMs (1000
     * ms). The loop runs on Dispatchers.IO, so every write uses postValue.
     */
    private fun startUpdatingTradingState(delayMs: Long = 1000L, initialDelayMs: Long = 2000L) {
        updatingTradingStateJob?.cancel()
        updatingTradingStateJob = viewModelScope.launch(Dispatchers.IO) {
            val ticker = ticker(delayMs, initialDelayMs)
            for (event in ticker) {
                instrument?.let {
                    val newState = getTradingSessionState(it.tradeSessions, it.holidaysForMT5Symbols)
                    // Posting only on a change keeps the props mediator from rebuilding the panel
                    // every second with an identical state.
                    if (newState != tradingSessionState.value)
                        tradingSessionState.postValue(newState)
                }
            }
        }
    }

    /**
     * Returns null when the info lookup has no entry whose id equals instrumentId. Otherwise the
     * info is combined with the account-specific symbol.
     */
    private suspend fun getInstrument(instrumentId: String): Instrument? {
        return getInstrumentsInfoUseCase.getInstrumentsInfo(setOf(instrumentId), false).firstOrNull {
            it.id == instrumentId
        }?.let { symbolInfo ->
            when (val type = tradingAccountPrefs.accountType) {
                TradingAccountType.MT4 -> {
                    // The MT4 symbols are read with a true argument first. The call with false is
                    // made only when that list is empty. If no name matches, the whole function
                    // returns null.
                    val cached = getInstrumentsMT4UseCase.getInstruments(type, true)
                    val symbol = cached.ifEmpty { getInstrumentsMT4UseCase.getInstruments(type, false) }
                        .firstOrNull { it.name == instrumentId } ?: return null
                    createInstrumentFromMT4Symbol(symbol, symbolInfo)
                }
                TradingAccountType.MT5 -> {
                    val symbol = getInstrumentUseCase.getInstrument(instrumentId)
                    createInstrumentFromMT5Symbol(symbol, symbolInfo)
                }
            }
        }
    }

    /**
     * Clears the use case's cached data before registering the callbacks. Cancel and execution
     * events carry the positionId of the order captured here, not of later updates.
     */
    private fun setupOrderHandlingUpdates(pendingOrder: OrderModel) {
        openPendingOrderUseCase.clearCachedData()
        openPendingOrderUseCase.setupHandlingUpdates(
            pendingOrder,
            { },
            { order ->
                this@PendingOrderDetailsViewModel.pendingOrder.postValue(order)
                // Exactly one modification event is posted per update, in this priority: trigger
                // and open price together, trigger only, stop loss, take profit, open price only.
                // For example, if both stop loss (1.10 to 1.12) and take profit change, only the
                // stop-loss event fires. If lastUpdateOrder is null, every comparison is against
                // null.
                if (lastUpdateOrder?.triggerPrice != order.triggerPrice && lastUpdateOrder?.openPrice != order.openPrice) {
                    orderStopLimitPriceAndPendingPriceModifiedEvent.postValue(Event(order))
                } else if (lastUpdateOrder?.triggerPrice != order.triggerPrice) {
                    orderStopLimitPriceModifiedEvent.postValue(Event(order))
                } else if (lastUpdateOrder?.stopLoss != order.stopLoss) {
                    orderStopLossModifiedEvent.postValue(Event(order))
                } else if (lastUpdateOrder?.takeProfit != order.takeProfit) {
                    orderTakeProfitModifiedEvent.postValue(Event(order))
                } else if (lastUpdateOrder?.openPrice != order.openPrice) {
                    orderPendingPriceModifiedEvent.postValue(Event(order))
                }
                // The baseline moves even when nothing matched, so the next update is diffed
                // against this one.
                lastUpdateOrder = order
                showLoader(false)
            },
            {
                orderCancelledEvent.postValue(Event(pendingOrder.positionId))
                showLoader(false)
            },
            {
                orderExecutedEvent.postValue(Event(pendingOrder.positionId))
                showLoader(false)
            },
            { errorMessage ->
                showSnackbarMessage(errorMessage)
                showLoader(false)
            }
        )
    }

    /**
     * On MT4, real quotes are always reported as enabled. On MT5, the flag is read from the
     * subscription level stored under this instrument id.
     */
    private fun updateInstrumentSubscriptionState(instrumentId: String) {
        when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> isRealQuotesEnabled.postValue(true)
            TradingAccountType.MT5 -> viewModelScope.launch(exceptionHandler) {
                val level = getInstrumentSubscriptionsUseCase.getInstrumentSubscriptions(true)[instrumentId]
                isRealQuotesEnabled.postValue(level.isRealQuotesEnabled)
            }
            else -> {}
        }
    }

    /**
     * Only ticks whose instrumentId matches are kept. Each one goes both to the LiveData feeding
     * lastTickData and to the chart.
     */
    private fun subscribeToTicks(instrument: String) {
        subscribeToTicksJob = viewModelScope.launch {
            quotationTickUseCase.subscribeToQuotationTicks(setOf(instrument))
                .collect { ticks ->
                    ticks.firstOrNull { it.instrumentId == instrument }?.let {
                        lastQuotationTick.postValue(it)
                        chartManager.setTick(it)
                    }
                }
        }
    }

    /**
     * Applies one edited field on top of the current panel props and sends the whole order to the
     * use case. value is the new price, stop loss or take profit, depending on changedValueType.
     */
    fun modifyPendingOrder(
        props: EditPendingOrderView.Props,
        changedValueType: OpenOrderDialogType,
        value: Decimal<*>?, //new value
        triggerPrice: Decimal<*>? = null, //new triggerPrice
        isStopLimitEnabled: Boolean? = null
    ) {
        // An unchanged value returns early, so no loader is shown. For a pending-price edit, the
        // price and the trigger price must both be unchanged to skip the request.
        when (changedValueType) {
            OpenOrderDialogType.PendingPriceWhenOpenOrder,
            OpenOrderDialogType.PendingPriceWhenModifyOrder -> {
                if (props.price == value && props.triggerPrice == triggerPrice) {
                    return
                }
            }
            OpenOrderDialogType.StopLoss -> {
                if (props.stopLossValue == value) {
                    return
                }
            }
            OpenOrderDialogType.TakeProfit -> {
                if (props.takeProfitValue == value) {
                    return
                }
            }
            else -> {}
        }
        // With no resolved instrument, nothing is sent and no loader is shown.
        instrument?.let { instrument ->
            showLoader(true)
            val isPendingPrice = changedValueType == OpenOrderDialogType.PendingPriceWhenOpenOrder
                || changedValueType == OpenOrderDialogType.PendingPriceWhenModifyOrder
            // Only the edited field is replaced. For example, with TakeProfit and a value of
            // 1.2500, the price, trigger price and stop loss come from props and the take profit
            // is 1.2500.
            val price = if (isPendingPrice) value else props.price
            val triggerPriceValue = if (isPendingPrice) triggerPrice else props.triggerPrice
            val stopLossValue = if (changedValueType == OpenOrderDialogType.StopLoss) value else props.stopLossValue
            val takeProfitValue = if (changedValueType == OpenOrderDialogType.TakeProfit) value else props.takeProfitValue
            // A null isStopLimitEnabled counts as false. Only the stop-limit request sends the
            // trigger price, and only the plain request sends instrument.digits.
            if (isStopLimitEnabled == true)
                openPendingOrderUseCase.modifyStopLimitOrder(
                    props.orderId,
                    price,
                    triggerPriceValue,
                    stopLossValue,
                    takeProfitValue
                )
            else {
                openPendingOrderUseCase.modifyPendingOrder(
                    instrument.digits,
                    props.orderId,
                    price,
                    stopLossValue,
                    takeProfitValue
                )
            }
        }
    }

    fun updateActiveInstrument(symbol: String) {
        activeInstrumentUseCase.updateActiveInstrumentId(symbol)
    }

    fun onClickClosePendingOrderView() {
        tradingAnalyticsAdapter.onCancelPendingOrderClicked()
    }

    /**
     * Showing the loader starts a timer that hides it after 5000 ms. A later show restarts that
     * timer, and a hide cancels it. This way a missing server reply cannot leave the loader on
     * forever.
     */
    override fun showLoader(isShow: Boolean) {
        if (isShow){
            disableLoaderJob?.cancel()
            disableLoaderJob = viewModelScope.launch(exceptionHandler) {
                showLoaderLiveData.postValue(true)
                delay(5000)
                showLoaderLiveData.postValue(false)
            }
        } else {
            disableLoaderJob?.cancel()
            showLoaderLiveData.postValue(false)
        }
    }

    /**
     * Cancels every job held here and posts null to the state LiveData. The instrument field is
     * not reset here. The event LiveData are replaced instead of cleared, so events posted before
     * this call are not delivered to observers of the new instances.
     */
    fun onDestroyView() {
        updatingTradingStateJob?.cancel()
        pendingOrderJob?.cancel()
        handleErrorsJob?.cancel()
        subscribeToTicksJob?.cancel()
        disableLoaderJob?.cancel()
        pendingOrder.postValue(null)
        tradingSessionState.postValue(null)
        lastUpdateOrder = null
        lastQuotationTick.postValue(null)
        lastTickData.postValue(null)
        orderInfoEditPanelProps.postValue(null)

        orderCancelledEvent = MutableLiveData<Event<Long>>()
        orderExecutedEvent = MutableLiveData<Event<Long>>()
        orderStopLossModifiedEvent = MutableLiveData<Event<OrderModel>>()
        orderTakeProfitModifiedEvent = MutableLiveData<Event<OrderModel>>()
        orderPendingPriceModifiedEvent = MutableLiveData<Event<OrderModel>>()
        orderStopLimitPriceAndPendingPriceModifiedEvent = MutableLiveData<Event<OrderModel>>()
        orderStopLimitPriceModifiedEvent = MutableLiveData<Event<OrderModel>>()
    }

    /**
     * Raw codes compared with errorResponse.getMt5ErrorCode() in the MT5 error branch. Any other
     * code falls through to getErrorMessageMT5.
     */
    companion object {
        private const val ERROR_CODE_INCORRECT_PRICE = 10015
        private const val ERROR_CODE_BAD_SL_TP_LEVEL = 10016
        private const val ERROR_CODE_ORDER_MARKET_CLOSED = 10018
    }
}
