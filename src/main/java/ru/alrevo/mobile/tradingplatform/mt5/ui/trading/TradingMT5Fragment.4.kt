package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.navigation.fragment.findNavController

import base.BaseFragment

import org.decimal4j.api.Decimal

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.components.closeKeyboard
import ru.alrevo.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.compareTo
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingMt5Binding
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.ui.core.extension.showMessage
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

class TradingMT5Fragment : BaseFragment<FragmentTradingMt5Binding>() {

    private var isShowingOpenOrderViewFromSignalCenter = false

    /**
     * Opens only from the closed state, so a repeated call while open or mid-transition does
     * nothing. The flag is cleared first so the transition is not counted as user-initiated.
     */
    private fun showOrderView() = with(binding.root) {
        if (currentState == R.id.trading_main_order_operations_closed_state) {
            isOpenOrderTransitionInitiatedByUser = false
            transitionToEnd()
        }
    }

    /**
     * Unlike showOrderView, this always starts the transition, whatever the current state.
     */
    fun hideOrderView() = with(binding.root) {
        isOpenOrderTransitionInitiatedByUser = false
        transitionToStart()
    }

    /**
     * Starts true: any transition is treated as user-initiated unless showOrderView or
     * hideOrderView cleared the flag first.
     */
    private var isOpenOrderTransitionInitiatedByUser = true

    private fun initializeOpenOrderView() {
        // Converts the instrument's raw volume units into lots
        val volumeDivider = when (viewModel.tradingAccountType) {
            // Example: an MT5 volumeMin of 1_000_000 gives 1_000_000 / 100_000_000 = 0.01 lots; on
            // MT4, 1 / 100 = 0.01.
            TradingAccountType.MT4 -> 100L
            else -> 100_000_000L
        }
        binding.openOrderView.apply {
            // A null props or a mode other than Buy is passed to the dialog as Sell.
            setChangeStopLossListener {
                openStopLossDialog(
                    it.stopLossValue,
                    props?.openOrderMode.let { order ->
                        if (order == OpenOrderView.Mode.Buy) Order.Position.Buy
                        else Order.Position.Sell
                    }
                ) { value -> props = props?.copy(stopLossValue = value) }
            }
            setChangeTakeProfitListener {
                openTakeProfitDialog(
                    it.takeProfitValue,
                    props?.openOrderMode.let { order ->
                        if (order == OpenOrderView.Mode.Buy) Order.Position.Buy
                        else Order.Position.Sell
                    }
                ) { value -> props = props?.copy(takeProfitValue = value) }
            }
            // One handler serves both the pending price and the trigger price fields. When
            // stop-limit orders are unavailable, null is passed, and the returned null keeps the
            // existing isStopLimitEnabled.
            val pendingPriceListener = { props: OpenOrderView.Props ->
                openPendingPriceDialog(
                    OpenOrderDialogType.PendingPriceWhenOpenOrder,
                    props.pendingOrderValue,
                    binding.openOrderView.props?.openOrderMode.let { order ->
                        if (order == OpenOrderView.Mode.Buy) Order.Position.Buy else Order.Position.Sell
                    },
                    props.triggerPrice,
                    true,
                    if (viewModel.isStopLimitOrderAvailable) props.isStopLimitEnabled else null
                ) { pendingValue, triggerPrice, isStopLimitEnabled ->
                    binding.openOrderView.props = props.copy(
                        pendingOrderValue = pendingValue,
                        triggerPrice = triggerPrice,
                        isStopLimitEnabled = isStopLimitEnabled ?: props.isStopLimitEnabled
                    )
                }
            }
            setChangePendingOrderListener(pendingPriceListener)
            setChangeTriggerPriceListener(pendingPriceListener)
            // The chosen deviation is stored as a string; a null choice clears it.
            setChangeDeviationListener {
                openDeviationDialog(
                    props?.deviationValue
                ) { value -> props = props?.copy(deviationValue = value?.toString()) }
            }
            setPrimaryActionListener {
                // The keyboard is closed even when a lot error blocks the order.
                requireActivity().closeKeyboard()
                if (it.lotInputError == null) {
                    viewModel.onClickOpenOrder(it, isShowingOpenOrderViewFromSignalCenter)
                }
            }
            setSecondaryActionListener {
                // Any mode other than Buy or Sell switches to Sell.
                val oppositeOperation = when (it.openOrderMode) {
                    OpenOrderView.Mode.Buy -> OpenOrderView.Mode.Sell
                    OpenOrderView.Mode.Sell -> OpenOrderView.Mode.Buy
                    else -> OpenOrderView.Mode.Sell
                }
                viewModel.updateOrderMode(oppositeOperation)
                props = it.copy(openOrderMode = oppositeOperation)
                ATrack.track(TrackerEvent("Trading", "app_trading_direction_switch_clicked", EPriority.HIGH))
            }
            // With no active instrument the change is dropped, and props keep the old lot value.
            setLotValueChangeListener { props, value ->
                viewModel.activeInstrumentInfo?.let { instrument ->
                    val minLotSize = instrument.volumeMin.divide(volumeDivider)
                    val maxLotSize = instrument.volumeMax.divide(volumeDivider)
                    when {
                        // A null (empty) value counts as zero, so it fails here whenever the
                        // minimum is above zero. The minimum is checked before the maximum.
                        minLotSize > (value ?: DecimalFactory.valueOfUnscaled(0L, 0)) -> {
                            // On either error the previous lotValue is kept; only a value in range
                            // is stored.
                            binding.openOrderView.props = props.copy(
                                lotInputError = getString(
                                    R.string.lots_input_min_value_error_text,
                                    minLotSize
                                )
                            )
                        }
                        maxLotSize < (value ?: DecimalFactory.valueOfUnscaled(0L, 0)) -> {
                            binding.openOrderView.props = props.copy(
                                lotInputError = getString(
                                    R.string.lots_input_max_value_error_text,
                                    maxLotSize
                                )
                            )
                        }
                        else -> {
                            binding.openOrderView.props = props.copy(
                                lotInputError = null,
                                lotValue = value
                            )
                        }
                    }
                }
            }
            setOnHelpClickListener { showMessage(R.string.open_order_lot_help) }
        }
        binding.instrumentChart.setOrderPropertyChangeListener { newPrice, propertyType ->
            val position = when (shownOrderViewType()) {
                OpenOrderViewType.OpenOrder -> {
                    if (binding.openOrderView.props?.openOrderMode == OpenOrderView.Mode.Buy) {
                        Order.Position.Buy
                    } else {
                        Order.Position.Sell
                    }
                }
                OpenOrderViewType.EditOpenOrder -> binding.editOpenOrderView.props?.position
                OpenOrderViewType.EditPendingOrder -> binding.editPendingOrderView.props?.position
                else -> null
            }
            when (propertyType) {
                OrderProperty.StopLoss -> openStopLossDialog(
                    newPrice,
                    position
                ) { value ->
                    when (shownOrderViewType()) {
                        OpenOrderViewType.OpenOrder -> {
                            binding.openOrderView.props = binding.openOrderView.props?.copy(stopLossValue = value)
                        }
                        OpenOrderViewType.EditOpenOrder -> {
                            binding.editOpenOrderView.props = binding.editOpenOrderView.props?.copy(stopLossValue = value)
                        }
                        OpenOrderViewType.EditPendingOrder -> {
                            binding.editPendingOrderView.props = binding.editPendingOrderView.props?.copy(stopLossValue = value)
                        }
                        else -> Unit
                    }
                }
                OrderProperty.TakeProfit -> openTakeProfitDialog(
                    newPrice,
                    position
                ) { value ->
                    when (shownOrderViewType()) {
                        OpenOrderViewType.OpenOrder -> {
                            binding.openOrderView.props = binding.openOrderView.props?.copy(takeProfitValue = value)
                        }
                        OpenOrderViewType.EditOpenOrder -> {
                            binding.editOpenOrderView.props = binding.editOpenOrderView.props?.copy(takeProfitValue = value)
                        }
                        OpenOrderViewType.EditPendingOrder -> {
                            binding.editPendingOrderView.props = binding.editPendingOrderView.props?.copy(takeProfitValue = value)
                        }
                        else -> Unit
                    }
                }
                OrderProperty.PendingValue -> {
                    // EditOpenOrder opens the same dialog type as a new order.
                    val dialogType = when (shownOrderViewType()) {
                        OpenOrderViewType.OpenOrder -> OpenOrderDialogType.PendingPriceWhenOpenOrder
                        OpenOrderViewType.EditOpenOrder -> OpenOrderDialogType.PendingPriceWhenOpenOrder
                        else -> OpenOrderDialogType.PendingPriceWhenModifyOrder
                    }
                    openPendingPriceDialog(
                        dialogType,
                        newPrice,
                        position
                    ) { pendingValue, _, _ ->
                        if (shownOrderViewType() == OpenOrderViewType.EditPendingOrder) {
                            binding.editPendingOrderView.props =
                                binding.editPendingOrderView.props?.copy(pendingOrderValue = pendingValue)
                        } else {
                            binding.openOrderView.props =
                                binding.openOrderView.props?.copy(pendingOrderValue = pendingValue)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    private fun openStopLossDialog(
        initValue: Decimal<*>?,
        orderPosition: Order.Position?,
        chosenValue: (Decimal<*>?) -> Unit
    ) {
        // A null value opens the dialog at 0 with scale 0. The scale is sent separately because
        // the price travels as a Float.
        findNavController().navigate(
            TradingMT5FragmentDirections.actionTradingMT5FragmentToOpenOrderParamsDialog(
                viewModel.currentInstrumentName.value.orEmpty(),
                (initValue?.toFloat()) ?: 0f,
                initValue?.scale ?: 0,
                if (orderPosition == Order.Position.Buy) OrderSide.Buy else OrderSide.Sell,
                OpenOrderDialogType.StopLoss
            )
        )
        // The callbacks live on the shared view model, so each dialog opened replaces the previous
        // ones. A result that is not a Decimal reaches chosenValue as null.
        viewModel.returnValueCallback = { returnValue ->
            val result = returnValue as? Decimal<*>
            chosenValue(result)
        }
        // runCatching swallows any exception from dropping the chart's stop-loss line when the
        // dialog closes.
        viewModel.onCloseDialogCallback = { runCatching { binding.instrumentChart.dropStopLoss() } }
    }

    companion object
}
