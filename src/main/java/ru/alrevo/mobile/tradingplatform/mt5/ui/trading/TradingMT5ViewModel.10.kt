package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.Event
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPendingOrderUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class TradingMT5ViewModel(
    private val resourceReader: ResourceReader,
    private val ordersAnalyticsAdapter: OrderListMainAnalyticsAdapter,
    private val tradingAnalyticsAdapter: TradingMainAnalyticsAdapter,
    val openPositionUseCase: OpenPositionUseCase,
    private val openPendingOrderUseCase: OpenPendingOrderUseCase,
) : BaseViewModel() {
    companion object

    val currentPriceTick: MutableLiveData<TickData> = MutableLiveData()
    val pendingOrderModifiedEvent: MutableLiveData<Event<OrderModel?>> = MutableLiveData()
    val positionModifiedEvent: MutableLiveData<Event<OrderModel?>> = MutableLiveData()
    var openedPosition: OrderModel? = null
    lateinit var openOrderMode: OpenOrderView.Mode
        private set
    private var activeInstrumentInfo: Instrument? = null

    fun onShowOpenOrderView(openOrderMode: OpenOrderView.Mode) {
        updateOrderMode(openOrderMode)
        setupHandlingPendingOrdersUpdates()
        setupHandlingOpenedPositionUpdates()
    }

    fun onShowEditOpenedPositionView(position: OrderModel) {
        // Editing a position must not also react to updates for a previously edited pending order,
        // so that cache is dropped.
        openPendingOrderUseCase.clearCachedData()
        setupHandlingOpenedPositionUpdates(position)
    }

    fun onShowEditPendingOrderView(pendingOrderModel: OrderModel) {
        setupHandlingPendingOrdersUpdates(pendingOrderModel)
    }

    private fun setupHandlingOpenedPositionUpdates(position: OrderModel? = null) {
        // Clear first so no earlier position survives. With a null argument nothing is preset, and
        // updates concern a newly opened position.
        openPositionUseCase.clearCachedData()
        position?.let { openPositionUseCase.setupPosition(it) }
        openPositionUseCase.setupHandlingUpdates(
            onInsertUpdate = {
                positionOpenedEvent.postValue(Event(it))
                openedPosition = it
                currentPriceTick.postValue(currentPriceTick.value)
                showLoader(false)
            },
            onUpdateUpdate = {
                openedPosition?.let { oldPosition ->
                    // Fewer lots than before means the position was (partially) closed
                    if (oldPosition.lots.toDouble() > it.lots.toDouble()) {
                        positionClosedEvent.postValue(Event(Unit))
                    } else {
                        positionModifiedEvent.postValue(Event(it))
                    }
                    showLoader(false)
                }
            },
            onDeleteUpdate = {
                positionClosedEvent.postValue(Event(Unit))
                showLoader(false)
            },
            onError = { errorMessage: String ->
                dismissClosePositionDialogEvent.postValue(Event(Unit))
                showLoader(false)
                showSnackbarMessage(errorMessage)
            }
        )
    }

    private fun setupHandlingPendingOrdersUpdates(pendingOrder: OrderModel? = null) {
        openPendingOrderUseCase.clearCachedData()
        openPendingOrderUseCase.setupHandlingUpdates(
            pendingOrderModel = pendingOrder,
            onInsertUpdate = {
                pendingOrderPlacedEvent.postValue(Event(it))
                showLoader(false)
            },
            onUpdateUpdate = {
                pendingOrderModifiedEvent.postValue(Event(it))
                showLoader(false)
            },
            onDeleteUpdate = {
                pendingOrderCancelledEvent.postValue(Event(Unit))
                showLoader(false)
            },
            onTansitionToPosition = {
                pendingOrderExecutedEvent.postValue(Event(it))
                openPositionUseCase.setupPosition(it)
                openedPosition = it
                currentPriceTick.postValue(currentPriceTick.value)
                showLoader(false)
            },
            onError = {
                showSnackbarMessage(it)
                showLoader(false)
            },
        )
    }

    fun onHideOrderView() {
        // Hiding resets the mode to Sell, so the next open starts from Sell unless a mode is
        // passed in.
        updateOrderMode(OpenOrderView.Mode.Sell)
        openPendingOrderUseCase.clearCachedData()
        openPositionUseCase.clearCachedData()
        // Posting empty events replaces the last modification, so observers that attach later do
        // not get a stale order or position.
        pendingOrderModifiedEvent.postValue(Event(null))
        positionModifiedEvent.postValue(Event(null))
        openedPosition = null
    }

    fun onClickClosePendingOrderView() {
        tradingAnalyticsAdapter.onCancelPendingOrderClicked()
    }

    /**
     * Analytics only: reports a full or partial close.
     */
    fun onPendingOrderClosed(isCloseAll: Boolean) {
        if (isCloseAll) {
            tradingAnalyticsAdapter.orderCompletelyClosed()
        } else {
            tradingAnalyticsAdapter.orderPartiallyClosed()
        }
    }

    fun onOrdersScreenCreated() {
        ordersAnalyticsAdapter.orderListMainOpened()
    }

    fun onOrderViewClosedByUser() {
        ordersAnalyticsAdapter.onOrderViewClosedByUser()
    }

    fun onOpenOrderTabSelected() {
        ordersAnalyticsAdapter.openOrderListOpened()
    }

    fun onPendingOrderTabSelected() {
        ordersAnalyticsAdapter.pendingOrderListOpened()
    }

    fun onClosedOrderTabSelected() {
        ordersAnalyticsAdapter.closedOrderListOpened()
    }

    fun onClickOpenOrder(props: OpenOrderView.Props, isShowingOpenOrderViewFromSignalCenter: Boolean) {
        // Without instrument info no restriction matches, and the request goes ahead.
        val message = when (activeInstrumentInfo?.tradeMode) {
            Instrument.TradeMode.ProhibitTradingMode -> resourceReader.getString(R.string.trading_prohibited_description)
            Instrument.TradeMode.ProhibitOpenOrdersMode -> resourceReader.getString(R.string.order_opening_prohibited_description)
            // Buy-only and sell-only bans block just the matching side. The other side gets null
            // and proceeds.
            Instrument.TradeMode.ProhibitBuyOrdersMode -> {
                if (props.openOrderMode == OpenOrderView.Mode.Buy) {
                    resourceReader.getString(R.string.order_buying_prohibited_description)
                } else null
            }
            Instrument.TradeMode.ProhibitSellOrdersMode -> {
                if (props.openOrderMode == OpenOrderView.Mode.Sell) {
                    resourceReader.getString(R.string.order_selling_prohibited_description)
                } else null
            }
            else -> null
        }
        if (message != null) {
            showSnackbarMessage(message)
        } else if (props.pendingOrderValue != null) {
            // A null flag counts as disabled, so a plain pending order is placed.
            if (props.isStopLimitEnabled != true) {
                openPendingOrder(props, isShowingOpenOrderViewFromSignalCenter)
            } else {
                openStopLimitOrder(props, isShowingOpenOrderViewFromSignalCenter)
            }
        } else {
            openPosition(props, isShowingOpenOrderViewFromSignalCenter)
        }
    }

    private fun openPendingOrder(props: OpenOrderView.Props, isOpenOrderFromSignalCenter: Boolean) {
        // Without instrument info nothing is placed and the loader is not shown.
        activeInstrumentInfo?.also { activeInstrumentInfo ->
            showLoader(true)
            openPendingOrderUseCase.placePendingOrder(
                instId = activeInstrumentInfo.id,
                digits = activeInstrumentInfo.digits,
                openOrderMode = props.openOrderMode,
                volume = props.lotValue!!,
                currentPriceTick = currentPriceTick.value,
                pendingOrderPiceString = props.pendingOrderValue,
                stopLossPriceString = props.stopLossValue,
                takeProfitPriceString = props.takeProfitValue,
                orderDeviationInPoint = props.deviationValue?.runCatching { toLong() }?.getOrNull(),
                comment = if (isOpenOrderFromSignalCenter) "Created from Trading Signal" else null,
            )
        }
    }

    private fun openStopLimitOrder(props: OpenOrderView.Props, isOpenOrderFromSignalCenter: Boolean) {
        activeInstrumentInfo?.also { activeInstrumentInfo ->
            showLoader(true)
            openPendingOrderUseCase.placeStopLimitOrder(
                instId = activeInstrumentInfo.id,
                openOrderMode = props.openOrderMode,
                volume = props.lotValue!!,
                price = props.pendingOrderValue,
                stopLimitValue = props.triggerPrice,
                stopLossPriceString = props.stopLossValue,
                takeProfitPriceString = props.takeProfitValue,
                orderDeviationInPoint = props.deviationValue?.runCatching { toLong() }?.getOrNull(),
                comment = if (isOpenOrderFromSignalCenter) "Created from Trading Signal" else null,
            )
        }
    }

    fun modifyPendingOrder(
        props: EditPendingOrderView.Props,
        changedValueType: OpenOrderDialogType,
        value: Decimal<*>?,
        triggerPrice: Decimal<*>? = null,
        isStopLimitEnabled: Boolean? = null
    ) {
        when (changedValueType) {
            OpenOrderDialogType.PendingPriceWhenOpenOrder,
            OpenOrderDialogType.PendingPriceWhenModifyOrder -> if (props.price == value && props.triggerPrice == triggerPrice) return
            OpenOrderDialogType.StopLoss -> if (props.stopLossValue == value) return
            OpenOrderDialogType.TakeProfit -> if (props.takeProfitValue == value) return
            else -> Unit
        }

        activeInstrumentInfo?.also { activeInstrumentInfo ->
            showLoader(true)
            // A null flag counts as disabled, so a plain pending order is modified.
            if (isStopLimitEnabled != true) {
                openPendingOrderUseCase.modifyPendingOrder(
                    instrumentDigits = activeInstrumentInfo.digits,
                    orderId = props.orderId,
                    price = when (changedValueType) {
                        OpenOrderDialogType.PendingPriceWhenOpenOrder,
                        OpenOrderDialogType.PendingPriceWhenModifyOrder -> value
                        else -> props.price
                    },
                    stopLossPriceString = when (changedValueType) {
                        OpenOrderDialogType.StopLoss -> value
                        else -> props.stopLossValue
                    },
                    takeProfitPriceString = when (changedValueType) {
                        OpenOrderDialogType.TakeProfit -> value
                        else -> props.takeProfitValue
                    }
                )
            } else {
                openPendingOrderUseCase.modifyStopLimitOrder(
                    orderId = props.orderId,
                    price = when (changedValueType) {
                        OpenOrderDialogType.PendingPriceWhenOpenOrder,
                        OpenOrderDialogType.PendingPriceWhenModifyOrder -> value
                        else -> props.price
                    },
                    triggerPrice = when (changedValueType) {
                        // Only a price edit takes the new trigger price. Other edits keep the
                        // stored one.
                        OpenOrderDialogType.PendingPriceWhenOpenOrder,
                        OpenOrderDialogType.PendingPriceWhenModifyOrder -> triggerPrice
                        else -> props.triggerPrice
                    },
                    stopLossValue = when (changedValueType) {
                        OpenOrderDialogType.StopLoss -> value
                        else -> props.stopLossValue
                    },
                    takeProfitValue = when (changedValueType) {
                        OpenOrderDialogType.TakeProfit -> value
                        else -> props.takeProfitValue
                    }
                )
            }
        }
        // This is logged whenever a change was made, even if no request was sent for lack of
        // instrument info.
        ordersAnalyticsAdapter.onPendingOrderPropertyChanged(props.position, changedValueType)
    }

    fun cancelPendingOrder(orderId: Long) {
        tradingAnalyticsAdapter.onPendingOrderCanceled()
        // The loader is hidden by one of the callbacks set up for pending-order updates.
        showLoader(true)
        openPendingOrderUseCase.cancelPendingOrder(orderId)
    }
}
