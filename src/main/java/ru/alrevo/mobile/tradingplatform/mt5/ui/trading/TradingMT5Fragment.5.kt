package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingMt5Binding
import ru.alrevo.mobile.tradingplatform.domain.entity.Order

class TradingMT5Fragment : BaseFragment<FragmentTradingMt5Binding>() {

    private fun openTakeProfitDialog(
        initValue: Decimal<*>?,
        orderPosition: Order.Position,
        chosenValue: (Decimal<*>) -> Unit
    ) {
        findNavController().navigate(
            TradingMT5FragmentDirections.actionTradingMT5FragmentToOpenOrderParamsDialog(
                initialInstrumentName = getViewModel().currentInstrumentName.value.orEmpty(),
                minStopLossOrTakeProfit = initValue?.floatValue() ?: 0f,
                scale = initValue?.scale ?: 0,
                side = if (orderPosition == Order.Position.Buy) OrderSide.Buy else OrderSide.Sell,
                dialogType = OpenOrderDialogType.TakeProfit
            )
        )
        // The same setReturnValueCallback is used by openDeviationDialog.
        getViewModel().setReturnValueCallback { value -> chosenValue(value) }
        getViewModel().setOnCloseDialogCallback {
            // Any throw from binding or dropTakeProfit while the dialog closes is swallowed.
            runCatching {
                binding.instrumentChart.dropTakeProfit()
            }
        }
    }

    private fun openPendingPriceDialog(
        dialogType: OpenOrderDialogType,
        initValue: Decimal<*>?,
        orderPosition: Order.Position,
        initTriggerPrice: Decimal<*>? = null,
        isStopLimitToggleEnabled: Boolean = false,
        isStopLimitOrder: Boolean? = null,
        chosenPendingPriceProps: (Decimal<*>, Decimal<*>, Boolean) -> Unit
    ) {
        findNavController().navigate(
            TradingMT5FragmentDirections.actionTradingMT5FragmentToOpenOrderParamsDialog(
                initialInstrumentName = getViewModel().currentInstrumentName.value.orEmpty(),
                minStopLossOrTakeProfit = initValue?.floatValue() ?: 0f,
                scale = initValue?.scale ?: 0,
                side = if (orderPosition == Order.Position.Buy) OrderSide.Buy else OrderSide.Sell,
                dialogType = dialogType,
                stopLimitPriceParams = if (isStopLimitOrder != null) StopLimitPriceParams(
                    isStopLimitToggleEnabled = isStopLimitToggleEnabled,
                    isStopLimitOrderEnabled = isStopLimitOrder,
                    triggerValue = initTriggerPrice?.unscaledValue() ?: 0L
                ) else null
            )
        )
        getViewModel().setReturnPendingPriceValuesCallback { price, triggerPrice, isStopLimit ->
            chosenPendingPriceProps(price, triggerPrice, isStopLimit)
        }
    }

    // Reports which order panel is currently visible, checked in a fixed priority order.
    internal fun shownOrderViewType(): OpenOrderViewType {
        return when {
            binding.openOrderView.visibility == View.VISIBLE ->
                OpenOrderViewType.OpenOrder

            binding.editPendingOrderView.visibility == View.VISIBLE ->
                OpenOrderViewType.EditPendingOrder

            binding.editOpenOrderView.visibility == View.VISIBLE ->
                OpenOrderViewType.EditOpenOrder

            else -> OpenOrderViewType.None
        }
    }

    private fun openDeviationDialog(
        initValue: String?,
        returnValue: (Decimal<*>) -> Unit
    ) {
        findNavController().navigate(
            TradingMT5FragmentDirections.actionTradingMT5FragmentToDeviationParamsDialog(
                selectedTolerance = runCatching { initValue?.toLong() ?: 0L }.getOrDefault(0L)
            )
        )
        getViewModel().setReturnValueCallback { value -> returnValue(value) }
    }

    companion object
}
