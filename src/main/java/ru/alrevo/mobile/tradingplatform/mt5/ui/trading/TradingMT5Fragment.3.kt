package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import ru.alrevo.common.injection.components.closeKeyboard
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingMt5Binding
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.format.formatAsLots
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatColored
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toIcon
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

class TradingMT5Fragment : BaseFragment<FragmentTradingMt5Binding>() {

    companion object
    private var isShowingOpenOrderViewFromSignalCenter = false

    fun showEditOpenedPositionView(position: OrderModel) {
        val positionId = position.positionId
        val openPrice = position.openPrice
        // A zero level means the position has no stop loss / take profit set
        val stopLossValue = if (position.stopLoss.toDouble() == 0.0) null else position.stopLoss
        val takeProfitValue = if (position.takeProfit.toDouble() == 0.0) null else position.takeProfit
        val lots = position.lots
        // Any type other than BUY is shown as a sell position.
        val orderPosition = if (position.type == OrderModel.OrderType.BUY) Order.Position.Buy else Order.Position.Sell

        // Editing an open position must not leave a pending or stop-limit order highlighted on the
        // chart from an earlier selection, so both highlights are cleared first.
        binding.instrumentChart.setHighlightedPendingOrder(null)
        binding.instrumentChart.setHighlightedStopLimitOrder(null, null)

        binding.instrumentChart.setStopLoss(stopLossValue)
        binding.instrumentChart.setTakeProfit(takeProfitValue)

        viewModel.onShowEditOpenedPositionView(position)

        // Profit is formatted in the trading account's currency, falling back to USD when no
        // account is selected.
        binding.editOpenOrderView.setProps(
                EditOpenOrderView.Props(
                        viewModel.currentInstrumentName.value ?: "",
                        positionId,
                        viewModel.currentInstrumentName.value ?: "",
                        takeProfitValue,
                        stopLossValue,
                        openPrice,
                        lots,
                        lots.formatAsLots(requireContext()),
                        position.profit.formatColored(
                                viewModel.resourceReader,
                                Currency.fromCode(viewModel.currentTradingAccount?.currency ?: "USD")
                        ),
                        orderPosition,
                        viewModel.isTradingEnabled
                )
        )
        // The dialog starts from the stop loss in the props passed to the listener; the chosen
        // value replaces only that field and is mirrored on the chart so panel and chart agree.
        binding.editOpenOrderView.setChangeStopLossListener { props ->
            openStopLossDialog(
                    initValue = props.stopLossValue,
                    orderPosition = props.position,
                    chosenValue = { value ->
                        binding.editOpenOrderView.setProps(props.copy(stopLossValue = value))
                        binding.instrumentChart.setStopLoss(value)
                    }
            )
        }
        binding.editOpenOrderView.setChangeTakeProfitListener { props ->
            openTakeProfitDialog(
                    initValue = props.takeProfitValue,
                    orderPosition = props.position,
                    chosenValue = { value ->
                        binding.editOpenOrderView.setProps(props.copy(takeProfitValue = value))
                        binding.instrumentChart.setTakeProfit(value)
                    }
            )
        }
        // Closing uses the position id captured when this panel was opened, not one read back from
        // the view.
        binding.editOpenOrderView.setPrimaryActionListener {
            requireActivity().closeKeyboard()
            findNavController().navigate(
                    TradingMT5FragmentDirections.actionTradingMT5FragmentToClosePositionDialog(positionId)
            )
        }
        binding.editOpenOrderView.setSecondaryActionListener { props ->
            val openModePosition = when (props.position) {
                Order.Position.Buy -> OpenOrderView.Mode.Buy
                Order.Position.Sell -> OpenOrderView.Mode.Sell
            }
            showOpenOrderView(openOrderMode = openModePosition)
            // The open-order panel shown from here is not coming from the signal center, so the
            // flag is cleared.
            isShowingOpenOrderViewFromSignalCenter = false
        }

        // Exactly one of the three order panels is visible before the container is shown.
        binding.openOrderView.isVisible = false
        binding.editPendingOrderView.isVisible = false
        binding.editOpenOrderView.isVisible = true

        showOrderView()
    }

    fun showEditPendingOrderView(order: OrderModel) = with(order) {

        val orderId = orderId
        val openPrice = openPrice
        // As with open positions, a zero level counts as no stop loss or take profit.
        val stopLossValue = if (stopLoss.isZero) null else stopLoss
        val takeProfitValue = if (takeProfit.isZero) null else takeProfit
        val lots = lots
        // Any type other than BUY is shown as a sell order.
        val position = if (type == OrderModel.OrderType.BUY) Order.Position.Buy else Order.Position.Sell

        // A null trigger price marks a plain pending order; a non-null one marks a stop-limit
        // order, which is highlighted with both its price and trigger level.
        if (triggerPrice == null) {
            binding.instrumentChart.setHighlightedPendingOrder(openPrice)
        } else {
            binding.instrumentChart.setHighlightedStopLimitOrder(openPrice, triggerPrice = triggerPrice, position = position)
        }

        binding.instrumentChart.setStopLoss(stopLossValue)
        binding.instrumentChart.setTakeProfit(takeProfitValue)

        viewModel.onShowEditPendingOrderView(this)

        binding.editPendingOrderView.setProps(
                EditPendingOrderView.Props(
                        pendingTypeName = viewModel.currentInstrumentName.value ?: "",
                        orderId = orderId,
                        instrumentName = viewModel.currentInstrumentName.value ?: "",
                        takeProfitValue = takeProfitValue,
                        stopLossValue = stopLossValue,
                        price = openPrice,
                        lots = lots.formatAsLots(requireContext()),
                        position = position,
                        iconId = position.toIcon(),
                        triggerPrice = triggerPrice,
                        iTradingEnable = viewModel.isTradingEnabled
                )
        )
        // The order direction is read from the panel's current props and may be null if none are
        // set.
        binding.editPendingOrderView.setChangeStopLossListener { props ->
            openStopLossDialog(
                    initValue = props.stopLossValue,
                    orderPosition = binding.editPendingOrderView.props?.position,
                    chosenValue = { value ->
                        binding.editPendingOrderView.setProps(props.copy(stopLossValue = value))
                        binding.instrumentChart.setStopLoss(value)
                    }
            )
        }
        binding.editPendingOrderView.setChangeTakeProfitListener { props ->
            openTakeProfitDialog(
                    initValue = props.takeProfitValue,
                    orderPosition = binding.editPendingOrderView.props?.position,
                    chosenValue = { value ->
                        binding.editPendingOrderView.setProps(props.copy(takeProfitValue = value))
                        binding.instrumentChart.setTakeProfit(value)
                    }
            )
        }
        // The limit option is null when stop-limit orders are unavailable; otherwise it reflects
        // whether this order already has a trigger price. Only the panel is updated here; the
        // chart highlight stays as it was.
        binding.editPendingOrderView.setChangePendingOrderListener { props ->
            openPendingPriceDialog(
                    type = OpenOrderDialogType.PendingPriceWhenModifyOrder,
                    price = props.price,
                    orderPosition = binding.editPendingOrderView.props?.position,
                    initTriggerPrice = props.triggerPrice,
                    isSelectOrderTypeLock = false,
                    isLimitEnabled = (props.triggerPrice != null).takeIf { viewModel.isStopLimitOrderAvailable },
                    chosenListener = { price, triggerPrice, _ ->
                        binding.editPendingOrderView.setProps(props.copy(price = price, triggerPrice = triggerPrice))
                    }
            )
        }
        binding.editPendingOrderView.setPrimaryActionListener {
            // The view model is told the panel is closing before the cancel dialog opens.
            viewModel.onClickClosePendingOrderView()
            requireActivity().closeKeyboard()
            // Throws if no instrument name is set at the time of the click.
            findNavController().navigate(
                    TradingMT5FragmentDirections.actionTradingMT5FragmentToCancelPendingOrderDialog(
                            orderId,
                            viewModel.currentInstrumentName.value!!,
                            openPrice.formatToString()
                    )
            )
        }
        binding.editPendingOrderView.setSecondaryActionListener { props ->
            val openModePosition = when (props.position) {
                Order.Position.Buy -> OpenOrderView.Mode.Buy
                Order.Position.Sell -> OpenOrderView.Mode.Sell
            }
            showOpenOrderView(openOrderMode = openModePosition)
            isShowingOpenOrderViewFromSignalCenter = false
        }

        // Only the pending-order panel stays visible.
        binding.openOrderView.isVisible = false
        binding.editPendingOrderView.isVisible = true
        binding.editOpenOrderView.isVisible = false

        showOrderView()
    }

}
