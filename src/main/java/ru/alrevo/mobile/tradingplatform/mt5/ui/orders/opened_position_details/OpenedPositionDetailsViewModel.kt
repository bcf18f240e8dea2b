/*
 * Drives a screen that shows the details of one open trading position, with live profit, stop loss
 * and take profit editing, closing and a chart. initPosition must run first. It loads the position
 * by id, resolves its instrument through the MT4 or MT5 path, posts the trading session state, and
 * starts tick, subscription and position-update handling. It also starts collecting trade errors
 * and a once-a-second session-state refresh. Three private sources (openedPosition,
 * lastQuotationTick and tradingSessionState) feed MediatorLiveData that rebuild the display props.
 * onDestroyView cancels the jobs and clears that state.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel
import base.Event

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ticker

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartManager
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.createInstrumentFromMT5Symbol
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.isRealQuotesEnabled
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toOrderInformationProps
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toEditOpenOrderViewProps
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toTickData
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.calculateProfit
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TickData
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingSessionState
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.getTradingSessionState
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.createInstrumentFromMT4Symbol
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.toDomainModel
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatColored
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainterImpl
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toOpenOrderIconRes
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.entity.OrderInformationProps
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class OpenedPositionDetailsViewModel @Inject constructor(
    private val getOpenedPositionsUseCase: GetOpenedPositionsUseCase,
    private val resourceReader: ResourceReader,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val quotationTickUseCase: QuotationTicksUseCase,
    val chartManager: ChartManager,
    private val openPositionUseCase: OpenPositionUseCase,
    private val getInstrumentUseCase: GetInstrumentUseCase,
    private val handleErrorsUseCase: HandleErrorsUseCase,
    private val activeInstrumentUseCase: ActiveInstrumentUseCase,
    private val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
    private val getInstrumentsInfoUseCase: GetInstrumentsInfoUseCase,
    private val getInstrumentSubscriptionsUseCase: GetInstrumentSubscriptionsUseCase
) : BaseViewModel() {

    /**
     * Passed to toTickData so each incoming tick is turned into display data with the resource
     * reader's strings and colors.
     */
    private val quotationPainter: QuotationPainter = QuotationPainterImpl(resourceReader)

    /**
     * Stays empty until an instrument is resolved; while it is empty, getUpdatedInfoEditPanelProps
     * yields null, so the edit panel gets no props.
     */
    private val tradingSessionState = MutableLiveData<TradingSessionState>()

    /**
     * Posted by initPosition and by the position-modified callback, and reset to null in
     * onDestroyView; both info mediators recompute from it.
     */
    val openedPosition = MutableLiveData<OrderModel>()
    val positionInfo: MediatorLiveData<OrderInformationProps>
    val positionInfoEditPanelProps: MediatorLiveData<EditOpenOrderView.Props>

    /**
     * Latest tick for the position's own symbol only; subscribeToTicks drops ticks for other
     * instruments before posting here.
     */
    private val lastQuotationTick = MutableLiveData<QuotationTick>()
    val lastTickData: MediatorLiveData<TickData>
    /**
     * Previous version of the position, compared field by field in positionModifiedCallback to
     * decide which change events to fire.
     */
    private var lastUpdatePosition: OrderModel? = null
    /**
     * Built in initPosition from the position id, its type icon, the open time and the open price
     * converted to a double.
     */
    var positionMarker: OpenOrderMarker? = null
    /**
     * Starts false; MT4 accounts set it to true, and MT5 accounts take it from the symbol's
     * subscription.
     */
    val isRealQuotesEnabled = MutableLiveData(false)
    val positionStopLossModifiedEvent = MutableLiveData<Event<OrderModel>>()
    val positionTakeProfitModifiedEvent = MutableLiveData<Event<OrderModel>>()
    val positionClosedEvent = MutableLiveData<Event<Unit>>()
    val dismissClosePositionDialogEvent = MutableLiveData<Event<Unit>>()
    val errorRequestSLTPEvent = MutableLiveData<Event<Unit>>()
    val openClosePositionDialog = MutableLiveData<Event<EditOpenOrderView.Props>>()
    /**
     * Each job handle is kept so that a repeated start cancels the earlier coroutine before
     * launching a new one, and so onDestroyView can stop it.
     */
    private var positionJob: Job? = null
    var instrument: Instrument? = null

    private var updatingTradingStateJob: Job? = null

    private var subscribeToTicksJob: Job? = null
    private var positionUpdateJob: Job? = null
    private var positionDeleteUpdateJob: Job? = null

    private var disableLoaderJob: Job? = null

    private var handleErrorsJob: Job? = null

    init {
        val data = MediatorLiveData<TickData>()
        // Previous bid and ask live in this closure and start from a zero value, so the first tick
        // is compared against zero; onDestroyView does not reset them.
        var previousTickDecimalBid: Decimal<*> = DecimalFactory.valueOfUnscaled(0, 0)
        var previousTickDecimalAsk: Decimal<*> = DecimalFactory.valueOfUnscaled(0, 0)
        // Null ticks, such as the null posted by onDestroyView, are skipped, so lastTickData is
        // not rebuilt from them.
        data.addSource(lastQuotationTick) { tick ->
            if (tick != null) {
                data.value =
                    tick.toTickData(
                        quotationPainter,
                        previousTickDecimalBid,
                        previousTickDecimalAsk
                    )
                // Updated only after toTickData runs, so each conversion sees the tick before the
                // current one rather than the current one itself.
                previousTickDecimalBid = tick.bid
                previousTickDecimalAsk = tick.ask
            }
        }
        lastTickData = data
        val data1 = MediatorLiveData<OrderInformationProps>()
        // Recomputed when either the position or the tick changes; a null position makes
        // getUpdatedPositionInfo return null, which clears the value.
        data1.addSource(openedPosition) {
            data1.value = getUpdatedPositionInfo()
        }
        data1.addSource(lastQuotationTick) {
            data1.value = getUpdatedPositionInfo()
        }

        positionInfo = data1

        // Also tracks the session state, because the panel props need to know whether trading is
        // currently open.
        val data2 = MediatorLiveData<EditOpenOrderView.Props>()
        data2.addSource(openedPosition) {
            data2.value = getUpdatedInfoEditPanelProps()
        }
        data2.addSource(lastQuotationTick) {
            data2.value = getUpdatedInfoEditPanelProps()
        }
        data2.addSource(tradingSessionState) {
            data2.value = getUpdatedInfoEditPanelProps()
        }

        positionInfoEditPanelProps = data2

        // The tick callback re-posts the current lastTickData value unchanged, so observers
        // receive the latest tick again.
        chartManager.initChartManager(
            onClickChangePriceTypeCallback = {
                // Do nothing.
            },
            subscribeToTicksCallback = {
                val updatedLastTickData = lastTickData.value

                lastTickData.postValue(updatedLastTickData)
            }
        )
    }

    /**
     * Uses live profit when a tick exists, via calculateProfit with that tick; otherwise it falls
     * back to the stored position.profit, formatted in the account currency.
     */
    private fun getUpdatedPositionInfo(): OrderInformationProps? {
        val accountCurrency = Currency.fromCode(tradingAccountPrefs.accountCurrencyCode)
        val position =  openedPosition.value ?: return null
        val tick = lastQuotationTick.value
        val profitFormatted = tick?.let {
            position.calculateProfit(accountCurrency, resourceReader, it).formattedProfit
        } ?: position.profit.formatColored(
            resourceReader,
            accountCurrency
        )

        return position.toOrderInformationProps(
            resourceReader,
            profitFormatted,
            tradingAccountPrefs.accountName,
            accountCurrency,
        )
    }

    /**
     * Returns null until both a position and a session state exist, so the panel stays empty while
     * the instrument is unresolved.
     */
    private fun getUpdatedInfoEditPanelProps(): EditOpenOrderView.Props? {
        val accountCurrency = Currency.fromCode(tradingAccountPrefs.accountCurrencyCode)
        val position =  openedPosition.value ?: return null
        val tradingSessionState = tradingSessionState.value ?: return null
        val isTradingStateOpen = tradingSessionState is TradingSessionState.Open
        val tick = lastQuotationTick.value
        val profitFormatted = tick?.let {
            position.calculateProfit(accountCurrency, resourceReader, it).formattedProfit
        } ?: position.profit.formatColored(resourceReader, accountCurrency)

        return position.toEditOpenOrderViewProps(
            resourceReader,
            profitFormatted,
            isTradingStateOpen
        )
    }

    /**
     * A non-numeric id returns at once, before the chart is cleared, so no job, error collection
     * or ticker is started.
     */
    fun initPosition(positionId: String) {
        val equalityPositionId = positionId.toLongOrNull() ?: return
        chartManager.clearChartData()

        positionJob?.cancel()
        // If no loaded position has the requested id, the job ends without posting anything, but
        // the error job and the ticker below still start.
        positionJob = viewModelScope.launch(exceptionHandler) {
            val positions = getOpenedPositionsUseCase.getPositions(true)
            val position =
                positions.firstOrNull { it.positionId == equalityPositionId }
                    ?: return@launch
            // Set before subscribing to updates, so the first modification is compared against the
            // loaded version.
            lastUpdatePosition = position
            val symbol = position.symbol
            // Can be null, in which case no session state is posted here and the ticker keeps
            // skipping as well.
            instrument = getInstrument(symbol)
            instrument?.let {
                tradingSessionState.postValue(
                    getTradingSessionState(it.tradeSessions, it.holidaysForMT5Symbols)
                )
            }
            openedPosition.postValue(position)
            positionMarker = OpenOrderMarker(
                position.positionId.toString(),
                position.type.toOpenOrderIconRes(),
                position.openedTime,
                position.openPrice.doubleValue()
            )
            // These calls run in this order inside the coroutine: subscription state, then ticks,
            // then position updates, then the chart.
            updateInstrumentSubscriptionState(position.symbol)
            subscribeToTicks(position.symbol)
            setupPositionHandlingUpdates(position)
            chartManager.initAndDrawChart(position.symbol)
        }

        handleErrorsJob?.cancel()
        // Runs separately from positionJob. Stop loss and take profit rejections fire
        // errorRequestSLTPEvent; other errors show a message only when one can be produced.
        handleErrorsJob = viewModelScope.launch(exceptionHandler) {
            when (tradingAccountPrefs.accountType) {
                TradingAccountType.MT4 -> {
                    handleErrorsUseCase.getErrorsUpdatesMT4().collect { errorMessage ->
                        val trade = errorMessage.toDomainModel(null) { Calendar.getInstance() }
                        when (trade) {
                            is TradingServiceError.BadStopLossLevel -> {
                                errorRequestSLTPEvent.postValue(Event(Unit))
                                showLoader(false)
                            }

                            is TradingServiceError.BadTakeProfitLevel -> {
                                errorRequestSLTPEvent.postValue(Event(Unit))
                                showLoader(false)
                            }

                            else -> {
                                // When no message is produced, the loader is not hidden here and
                                // stays on until the timeout in showLoader.
                                handleErrorsUseCase.getErrorMessageMT4(trade)
                                    ?.let {
                                        showSnackbarMessage(it)
                                        showLoader(false)
                                    }
                            }
                        }
                    }
                }

                TradingAccountType.MT5 -> {
                    handleErrorsUseCase.getErrorsUpdatesMT5().collect { trade ->
                        when (trade.mt5ErrorCode) {
                            RETCODE_SLTP -> {
                                errorRequestSLTPEvent.postValue(Event(Unit))
                                showLoader(false)
                            }

                            RETCODE_MARKET_CLOSED -> {
                                // The market-closed message needs the instrument; when it is null,
                                // nothing is shown and the loader waits for its timeout.
                                instrument?.let {
                                    handleErrorsUseCase
                                        .getMarketClosedErrorMessage(it)
                                        ?.let { message ->
                                            showSnackbarMessage(message)
                                            showLoader(false)
                                        }
                                }
                            }

                            else -> {
                                handleErrorsUseCase.getErrorMessageMT5(trade.mt5ErrorCode)
                                    ?.let {
                                        showSnackbarMessage(it)
                                        showLoader(false)
                                    }
                            }
                        }
                    }
                }

                else -> {} // no-op
            }
        }
        // Started even when the position is not found, because it only reads the instrument field.
        startUpdatingTradingState()
    }

    /**
     * Polls on the IO dispatcher, so results go out through postValue; the first check comes 2 s
     * after start, then one every 1 s.
     */
    private fun startUpdatingTradingState(
        updateTimeMillis: Long = 1_000L,
        initialDelayMillis: Long = 2_000L
    ) {
        updatingTradingStateJob?.cancel()
        updatingTradingStateJob = viewModelScope.launch(Dispatchers.IO) {
            // The ticker channel loop only ends when updatingTradingStateJob is cancelled.
            for (event in ticker(updateTimeMillis, initialDelayMillis)) {
                val currentInstrument = instrument
                // When no instrument is resolved yet, the check skips to the next tick.
                val tradingSessionState = currentInstrument?.let {
                    getTradingSessionState(it.tradeSessions, it.holidaysForMT5Symbols)
                } ?: continue
                // Compares against the LiveData's current value to avoid reposting an equal state;
                // a post that has not yet been delivered is not visible here, so an equal state
                // can still be posted twice.
                if (tradingSessionState != this@OpenedPositionDetailsViewModel.tradingSessionState.value) {
                    this@OpenedPositionDetailsViewModel.tradingSessionState
                        .postValue(tradingSessionState)
                }
            }
        }
    }

    /**
     * Returns null when the info lookup has no entry whose id equals the symbol, or when MT4 has
     * no symbol with that name.
     */
    private suspend fun getInstrument(symbol: String): Instrument? {
        val instrumentInfo = getInstrumentsInfoUseCase.getInstrumentsInfo(setOf(symbol), false)
            .firstOrNull { it.id == symbol } ?: return null
        val accountType = tradingAccountPrefs.accountType
        return when (accountType) {
            TradingAccountType.MT4 -> {
                // Queries with true first and repeats with false only when that list is empty.
                var mt4Symbols = getInstrumentsMT4UseCase.getInstruments(
                    accountType, true
                )
                if (mt4Symbols.isEmpty()) {
                    mt4Symbols = getInstrumentsMT4UseCase.getInstruments(
                        accountType, false
                    )
                }
                val mt4Symbol =
                    mt4Symbols.firstOrNull { it.name == symbol } ?: return null
                createInstrumentFromMT4Symbol(mt4Symbol, instrumentInfo)
            }

            TradingAccountType.MT5 -> {
                val instrument = getInstrumentUseCase.getInstrument(symbol)
                createInstrumentFromMT5Symbol(instrument, instrumentInfo)
            }
        }
    }

    /**
     * The cache is cleared before the new position is set and callbacks registered, so updates for
     * this position are not mixed with earlier data.
     */
    private fun setupPositionHandlingUpdates(position: OrderModel) {
        openPositionUseCase.clearCachedData()
        openPositionUseCase.setupPosition(position)
        openPositionUseCase.setupHandlingUpdates(
            positionOpenedCallback = {
                // Do nothing.
            },
            positionModifiedCallback = { updatedVersion ->
                openedPosition.postValue(updatedVersion)
                if (lastUpdatePosition?.stopLoss != updatedVersion.stopLoss) {
                    positionStopLossModifiedEvent.postValue(Event(updatedVersion))
                }
                if (lastUpdatePosition?.takeProfit != updatedVersion.takeProfit) {
                    positionTakeProfitModifiedEvent.postValue(Event(updatedVersion))
                }
                val previousOrderVolume = lastUpdatePosition?.lots?.doubleValue() ?: -1.0
                if (previousOrderVolume > updatedVersion.lots.doubleValue()) {
                    // A drop in lots counts as a close: for example, 1.0 before and 0.5 after
                    // gives 1.0 > 0.5, so positionClosedEvent fires. With no previous version, the
                    // fallback -1.0 never exceeds the new volume.
                    positionClosedEvent.postValue(Event(Unit))
                }
                lastUpdatePosition = updatedVersion
                showLoader(false)
            },
            positionClosedCallback = {
                showLoader(false)
                positionClosedEvent.postValue(Event(Unit))
            },
            showMessageAndCloseDialogCallback = { message ->
                dismissClosePositionDialogEvent.postValue(Event(Unit))
                showLoader(false)
                showSnackbarMessage(message)
            }
        )
    }

    /**
     * MT4 always reports real quotes as enabled; MT5 looks the symbol up in the subscription map
     * in a separate coroutine.
     */
    private fun updateInstrumentSubscriptionState(symbol: String) {
        when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                isRealQuotesEnabled.postValue(true)
            }

            TradingAccountType.MT5 -> {
                viewModelScope.launch(exceptionHandler) {
                    val subscriptions =
                        getInstrumentSubscriptionsUseCase.getInstrumentSubscriptions(true)
                    val symbolSubscription = subscriptions[symbol]
                    isRealQuotesEnabled
                        .postValue(symbolSubscription.isRealQuotesEnabled)
                }
            }

            else -> Unit // no-op
        }
    }

    /**
     * Collects on viewModelScope's main dispatcher; each matching tick updates both the LiveData
     * and the chart.
     */
    private fun subscribeToTicks(symbolId: String) {
        subscribeToTicksJob?.cancel()
        subscribeToTicksJob = viewModelScope.launch {
            quotationTickUseCase.subscribeToQuotationTicks(setOf(symbolId))
                .collect { ticks ->
                    val currentSymbolTick = ticks.firstOrNull { tick ->
                        tick.instrumentId == symbolId
                    } ?: return@collect
                    lastQuotationTick.postValue(currentSymbolTick)
                    chartManager.setTick(currentSymbolTick)
                }
        }
    }

    /**
     * Sends both levels and replaces only the one being changed. For example, setting StopLoss to
     * 1.2 while TakeProfit is 1.5 sends 1.2 and 1.5. For other dialog types, both current values
     * are sent unchanged.
     */
    fun modifyPosition(
        props: EditOpenOrderView.Props,
        changedValueType: OpenOrderDialogType,
        value: Decimal<*>?
    ) {
        when (changedValueType) {
            OpenOrderDialogType.StopLoss -> {
                // No request is made when the new value equals the current one, so the loader is
                // not shown either.
                if (props.stopLossValue == value) return
            }

            OpenOrderDialogType.TakeProfit -> {
                if (props.takeProfitValue == value) return
            }

            else -> {}
        }
        // Without a resolved instrument nothing is sent and the loader is not shown; the
        // instrument supplies the digits used for the request.
        instrument?.let { instrument ->
            showLoader(true)
            openPositionUseCase.modifyPosition(
                instrument.digits,
                props.orderId,
                if (changedValueType == OpenOrderDialogType.StopLoss) value else props.stopLossValue,
                if (changedValueType == OpenOrderDialogType.TakeProfit) value else props.takeProfitValue
            )
        }
    }

    fun updateActiveInstrument(symbol: String) {
        activeInstrumentUseCase.updateActiveInstrumentId(symbol)
    }

    /**
     * When trading is prohibited for the instrument, the user gets a snackbar instead of the close
     * dialog.
     */
    fun onClickClosePosition(props: EditOpenOrderView.Props) {
        if (instrument?.tradeMode == Instrument.TradeMode.TradingProhibited) {
            showSnackbarMessage(
                resourceReader.getString(R.string.trading_prohibited_description)
            )
        } else {
            openClosePositionDialog.postValue(Event(props))
        }
    }

    /**
     * Showing posts true and schedules false after DISABLE_LOADER_DELAY, and a new show restarts
     * that timer. Hiding cancels the timer and posts false at once.
     */
    override fun showLoader(isShow: Boolean) {
        if (isShow) {
            disableLoaderJob?.cancel()
            disableLoaderJob = viewModelScope.launch(exceptionHandler) {
                showLoaderLiveData.postValue(true)
                delay(DISABLE_LOADER_DELAY)
                showLoaderLiveData.postValue(false)
            }
        } else {
            disableLoaderJob?.cancel()
            showLoaderLiveData.postValue(false)
        }
    }

    /**
     * positionInfo is not posted directly; it falls to null through its sources. The instrument,
     * isRealQuotesEnabled and the closure's previous bid and ask are left as they are.
     */
    fun onDestroyView() {
        openPositionUseCase.clearCachedData()

        updatingTradingStateJob?.cancel()
        positionJob?.cancel()
        handleErrorsJob?.cancel()
        subscribeToTicksJob?.cancel()
        positionUpdateJob?.cancel()
        positionDeleteUpdateJob?.cancel()
        disableLoaderJob?.cancel()

        openedPosition.postValue(null)
        tradingSessionState.postValue(null)
        lastUpdatePosition = null
        positionMarker = null
        lastQuotationTick.postValue(null)
        lastTickData.postValue(null)
        positionInfoEditPanelProps.postValue(null)
    }

    /**
     * The return codes are matched against mt5ErrorCode in the MT5 error branch;
     * DISABLE_LOADER_DELAY is the loader timeout in milliseconds.
     */
    private companion object {
        const val RETCODE_SLTP = 10016
        const val RETCODE_MARKET_CLOSED = 10018
        const val DISABLE_LOADER_DELAY = 5_000L
    }
}
