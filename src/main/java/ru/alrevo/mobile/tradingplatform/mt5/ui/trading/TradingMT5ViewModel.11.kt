package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.decimal4j.api.Decimal
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetPendingOrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCase
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PendingOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toOpenOrderIconRes
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toPendingOrderIconRes
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toStopLimitOrderIconRes
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

class TradingMT5ViewModel(
    val getOpenedPositionsUseCase: GetOpenedPositionsUseCase,
    val getPendingOrdersUseCase: GetPendingOrdersUseCase,
    private val openPositionUseCase: OpenPositionUseCase
) : BaseViewModel() {
    private var updatingTradingStateJob: Job? = null
    private var handleErrorsJob: Job? = null
    private var subscribeToTicksJob: Job? = null
    private var disableLoaderJob: Job? = null
    private var activeInstrumentInfo: Instrument? = null
    private var authError: AppError? = null
    private val currentInstrumentName = MutableLiveData<String>()
    private val currentPriceTick = MutableLiveData<TickData>()
    private var savedOrderDraftMap: MutableMap<String, OrderDraft> = mutableMapOf()
    private var returnValueCallback: (Decimal<*>) -> Unit = {}
    private var returnPendingPriceValuesCallback: (Decimal<*>, Decimal<*>, Boolean) -> Unit = { _, _, _ -> }
    private var onCloseDialogCallback: () -> Unit = {}
    private var authObserverDisposable: Disposable? = null

    companion object

    private fun openPosition(props: OpenOrderView.Props, isOpenOrderFromSignalCenter: Boolean) {
        // Does nothing, not even the loader, while no active instrument is set. A null lotValue
        // throws.
        activeInstrumentInfo?.let {
            showLoader(true)
            // For instant execution the current quote is sent as the price: ask for Buy, bid
            // otherwise; other execution modes send null. A deviation that cannot be converted to
            // Long is sent as null instead of failing.
            openPositionUseCase.openPosition(
                symbolName = it.id, symbolDigits = it.digits,
                openOrderMode = props.openOrderMode,
                lotValue = props.lotValue!!,
                realPriceAsk = if (it.executionMode == Instrument.ExecutionMode.Instant) (if (props.openOrderMode == OpenOrderView.Mode.Buy) currentPriceTick.value?.realPriceAsk else currentPriceTick.value?.realPriceBid) else null,
                stopLossValue = props.stopLossValue,
                takeProfitValue = props.takeProfitValue,
                deviationValue = props.deviationValue?.let { deviation -> runCatching{deviation.toLong()}.getOrNull() },
                openOrderFromSignalCenterComment = if (isOpenOrderFromSignalCenter) "Created from Trading Signal" else null
            )
        }
    }

    fun modifyPosition(
        props: EditOpenOrderView.Props,
        changedValueType: OpenOrderDialogType,
        value: Decimal<*>?
    ) {
        // An unchanged stop loss or take profit returns without sending a request; other dialog
        // types always send.
        when (changedValueType) {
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
        activeInstrumentInfo?.let {
            showLoader(true)
            // Only the changed field takes the new value; the other keeps its current value from
            // props.
            openPositionUseCase.modifyPosition(
                symbolDigits = it.digits,
                orderId = props.orderId,
                stopLossValue = if (changedValueType == OpenOrderDialogType.StopLoss) value else props.stopLossValue,
                takeProfitValue = if (changedValueType == OpenOrderDialogType.TakeProfit) value else props.takeProfitValue,
            )
        }
    }

    fun updateSymbolMarkers(fromCache: Boolean = true) {
        val instrumentName = currentInstrumentName.value
        // Without a current instrument no markers are posted and the previous values stay.
        if (instrumentName != null) {
            viewModelScope.launch(exceptionHandler) {
                // An empty cached result falls back to a fresh load
                val positions = getOpenedPositionsUseCase.getPositions(fromCache).let { result ->
                    if (result.isEmpty()) getOpenedPositionsUseCase.getPositions(false)
                    else result
                }
                // Only positions of the current instrument are shown; the marker id is the
                // position id as text.
                openedPositionsMarkers.postValue(positions.filter { it.symbol == instrumentName }
                    .map {
                        OpenOrderMarker(
                            id = it.positionId.toString(),
                            iconResId = it.type.toOpenOrderIconRes(),
                            openTime = it.openedTime,
                            price = it.openPrice.toDouble()
                        )
                    })

                val orders = getPendingOrdersUseCase.getOrders(fromCache).let { result ->
                    if (result.isEmpty()) getPendingOrdersUseCase.getOrders(false)
                    else result
                }
                // Stop-limit orders are hidden while their feature toggle is off
                pendingOrdersMarkers.postValue(orders.filter {
                    // Stop-limit orders are recognised by a non-null trigger price; only a false
                    // toggle result hides them.
                    !(featureToggles.isFeatureEnabled("ft_is_mt5_stop_limit_orders_enabled") == false
                        && it.triggerPrice != null)
                }
                    .filter { it.symbol == instrumentName }
                    .mapNotNull { pendingOrderInfo ->
                        listOfNotNull(
                            PendingOrderMarker(pendingOrderInfo.type.toPendingOrderIconRes(),pendingOrderInfo.openPrice.toDouble()),
                            pendingOrderInfo.triggerPrice?.let {
                                PendingOrderMarker(
                                    pendingOrderInfo.type.toStopLimitOrderIconRes(),
                                    it.toDouble()
                                )
                            }
                        )
                    }.flatten())
            }
        }
    }

    override fun showLoader(isShow: Boolean) {
        if (isShow) {
            // Cancelling the previous timer restarts the five-second window, so an older timer
            // cannot hide a newer loader early.
            disableLoaderJob?.cancel()
            // The loader hides itself after 5 seconds at the latest
            disableLoaderJob = viewModelScope.launch(exceptionHandler) {
                showLoaderLiveData.postValue(true)
                delay(5000)
                showLoaderLiveData.postValue(false)
            }
        } else if(!isShow) {
            disableLoaderJob?.cancel()
            showLoaderLiveData.postValue(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        authError = null
        authObserverDisposable.safeDispose()
    }

    /**
     * Callbacks are reset to no-ops so later calls do not reach handlers of the destroyed view.
     */
    fun onDestroyView() {
        returnValueCallback = {}
        onCloseDialogCallback = {}
        returnPendingPriceValuesCallback = { _, _, _ -> }
        openPositionUseCase.clearCachedData()
        updatingTradingStateJob?.cancel()
        subscribeToTicksJob?.cancel()
        handleErrorsJob?.cancel()
    }

    /**
     * Keeps one draft per instrument name, overwriting the previous one; without a current
     * instrument the draft is dropped.
     */
    fun saveOrderDraft(orderDraft: OrderDraft) {
        val instrumentName = currentInstrumentName.value
        if (instrumentName != null) {
            savedOrderDraftMap[instrumentName] = orderDraft
        }
    }

    /**
     * Null when no instrument is current or it has no saved draft.
     */
    fun restoreOrderDraft(): OrderDraft? =
        currentInstrumentName.value?.let { savedOrderDraftMap[it] }
}
