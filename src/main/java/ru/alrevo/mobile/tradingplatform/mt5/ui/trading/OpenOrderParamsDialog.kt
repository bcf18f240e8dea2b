/*
 * Shows a dialog where the user picks a price for a pending order, a stop loss or a take profit,
 * and the dialog tracks live quotes for `args.symbol`. `initScreen` starts the tick feed. In
 * `bindObservers`, the first non-null tick builds the input view's props, and later ticks change
 * only the displayed quotation. The input view's listeners send the result back through callbacks
 * on the activity-scoped `TradingMT5ViewModel`, then pop the back stack. Screen orientation is
 * locked in `onCreate` and released again in `onDestroyView`.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseDialog
import ru.alrevo.common.injection.components.isPortrait
import ru.alrevo.core.DecimalFactory
import ru.alrevo.core.minus
import ru.alrevo.core.plus
import ru.alrevo.core.times
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.ChangePendingOrderPriceDialogBinding
import ru.alrevo.mobile.tradingplatform.ui.components.OrderPropertyInputView
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.calculateStep
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toIcon

/**
 * The layout comes from `ChangePendingOrderPriceDialogBinding`, and the dialog builds no views of
 * its own. The `OrderPropertyInputView` in that layout holds all input state, through its `props`.
 */
class OpenOrderParamsDialog : BaseDialog<ChangePendingOrderPriceDialogBinding>() {

    /**
     * Navigation arguments supply `dialogType`, `orderSide`, `symbol`, `scale`, `initFloatValue`
     * and `stopLimitParams`. Every `when` below branches on `dialogType`.
     */
    private val args by navArgs<OpenOrderParamsDialogArgs>()

    /**
     * Scoped to the activity, so the same instance outlives this dialog, along with its
     * `currentPriceTick`. This is why `setupViews` clears the tick before the observer is
     * attached.
     */
    override val viewModel by activityViewModels<OpenOrderParamsViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return getTradingFlowComponent().openOrderParamsViewModel().get() as T
            }
        }
    }

    /**
     * Shared with the trading screen through the activity scope. Its callbacks are the only way a
     * chosen price leaves this dialog.
     */
    private val tradingMT5ViewModel by activityViewModels<TradingMT5ViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return getTradingFlowComponent().tradingMT5ViewModel().get() as T
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixes the orientation to the current one while the dialog is open. `onDestroyView` sets
        // it back to unspecified.
        requireActivity().requestedOrientation =
            if (requireActivity().isPortrait()) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        // Back presses and outside taps do not close the dialog. It closes only through the
        // dismiss, primary and secondary listeners, and each of them pops the back stack.
        isCancelable = false

        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_TradingPlatform_Dialog_Large)
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChangePendingOrderPriceDialogBinding {
        return ChangePendingOrderPriceDialogBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Clears any tick left over from an earlier opening. Without this, the observer would
        // build props from a stale price. The observer ignores null.
        viewModel.currentPriceTick.value = null

        // Closes the dialog without returning a value and tells the trading view model that it was
        // closed.
        binding.orderPropertyView.dismissListener = {
            findNavController().popBackStack()
            tradingMT5ViewModel.onCloseDialogCallback.invoke()
        }
        // The primary action is labelled Delete or Cancel. For stop loss and take profit it
        // returns null, and for a pending price on open it returns three nulls. For
        // `PendingPriceWhenModifyOrder` it only pops the dialog and returns nothing.
        binding.orderPropertyView.primaryClickListener = {
            when (args.dialogType) {
                OpenOrderDialogType.TakeProfit, OpenOrderDialogType.StopLoss -> tradingMT5ViewModel.returnValueCallback.invoke(
                    null
                )
                OpenOrderDialogType.PendingPriceWhenOpenOrder -> tradingMT5ViewModel.returnPendingPriceValuesCallback.invoke(
                    null,
                    null,
                    null
                )
                else -> Unit
            }
            findNavController().popBackStack()
        }
        // Returns the entered price. For pending types it also returns the stop-limit value and
        // flag, read from the view's current props at the moment of the click.
        binding.orderPropertyView.secondaryClickListener = { price ->
            when (args.dialogType) {
                OpenOrderDialogType.PendingPriceWhenOpenOrder, OpenOrderDialogType.PendingPriceWhenModifyOrder -> {
                    val props = binding.orderPropertyView.props
                    tradingMT5ViewModel.returnPendingPriceValuesCallback.invoke(
                        price,
                        props?.stopLimitValue,
                        props?.isStopLimitOrder
                    )
                }
                OpenOrderDialogType.StopLoss, OpenOrderDialogType.TakeProfit -> {
                    tradingMT5ViewModel.returnValueCallback.invoke(price)
                }
                else -> Unit
            }
            findNavController().popBackStack()
        }
        binding.orderPropertyView.showHelpClickListener = {
            viewModel.onClickPropertyHelp(args.dialogType)
        }
    }

    override fun bindObservers() {
        viewModel.currentPriceTick.observe(viewLifecycleOwner) { tick ->
            if (tick == null) return@observe
            // Props are built once, from the first tick. After that, only `currentQuotation` is
            // copied over, so the user's edits and the field values stay in place.
            if (binding.orderPropertyView.props == null) {
                initOrderPropertyInputView(tick)
            } else {
                // For pending prices the quotation follows the side that opens the order: ask for
                // buy, bid for sell. For stop loss and take profit it uses the opposite side. The
                // props first built in `initOrderPropertyInputView` show the bid for every type
                // until the next tick arrives.
                binding.orderPropertyView.props = binding.orderPropertyView.props?.copy(
                    currentQuotation = when (args.dialogType) {
                        OpenOrderDialogType.PendingPriceWhenOpenOrder,
                        OpenOrderDialogType.PendingPriceWhenModifyOrder,
                        -> if (isBuyMode()) tick.priceAskChars else tick.priceBidChars
                        OpenOrderDialogType.StopLoss,
                        OpenOrderDialogType.TakeProfit,
                        -> if (isBuyMode()) tick.priceBidChars else tick.priceAskChars
                    }
                )
            }
        }
    }

    override fun initScreen() {
        // Starts the price stream for the symbol. Ticks reach the observer through
        // `currentPriceTick`.
        viewModel.initSymbolTicks(args.symbol)
    }

    private fun isBuyMode(): Boolean {
        return args.orderSide == OrderSide.Buy
    }

    @Suppress("DuplicatedCode")
    private fun initOrderPropertyInputView(tick: TickData) {
        // An `initFloatValue` of exactly 0 is read as "no preset value". Any other value becomes a
        // decimal at `args.scale`.
        val defaultInitialValue = if (args.initFloatValue == 0f)
            null
        else
            DecimalFactory.valueOf(args.initFloatValue, args.scale)

        val priceBid = tick.priceBid
        val priceAsk = tick.priceAsk
        val icon = args.orderSide.toIcon()
        // The step is derived from the bid, and the offset is 20 steps. Example: if the step comes
        // out as 0.00001, the offset is 0.0002. A buy stop loss at bid 1.10000 then defaults to
        // 1.09980.
        val step = calculateStep(priceBid)
        val offset = step * ORDER_PRICE_OFFSET
        binding.orderPropertyView.props = when (args.dialogType) {
            OpenOrderDialogType.PendingPriceWhenOpenOrder -> {
                // The pending price defaults to the market price at which the order would open:
                // ask for buy, bid for sell.
                val defaultPrice = if (isBuyMode()) priceAsk else priceBid
                val stopLimitInit = args.stopLimitParams
                // The stop-limit value falls back to `defaultPrice` in three cases: the params are
                // absent, the raw value is null or 0, or the conversion of the unscaled raw value
                // at `args.scale` yields null.
                val stopLimitValue = stopLimitInit?.initialUnscaledValue?.let { raw ->
                    if (raw == 0L) defaultPrice
                    else DecimalFactory.valueOfUnscaled(raw, args.scale) ?: defaultPrice
                } ?: defaultPrice
                // The field always starts at the market price. The preset value from the arguments
                // is used only as the value restored after the user clears the input. The primary
                // label is Delete.
                OrderPropertyInputView.Props(
                    currentQuotation = tick.priceBidChars,
                    title = getString(R.string.pending_order),
                    hint = getString(R.string.pending_order_description),
                    instrumentName = args.symbol,
                    instrumentId = args.symbol,
                    primaryActionLabel = getString(R.string.action_delete),
                    modeIcon = icon,
                    description = getString(R.string.quotation),
                    step = step,
                    defaultValueAfterEmptyInput = defaultInitialValue ?: defaultPrice,
                    fieldValue = defaultPrice,
                    minValue = step,
                    isStopLimitToggleEnabled = stopLimitInit?.isStopLimitToggleEnabled ?: false,
                    isStopLimitOrder = stopLimitInit?.isStopLimitOrder,
                    stopLimitValue = stopLimitValue,
                    stopLimitDescription = getString(
                        if (args.orderSide == OrderSide.Buy) {
                            R.string.open_order_buy_stop_limit_description
                        } else {
                            R.string.open_order_sell_stop_limit_description
                        }
                    )
                )
            }
            // Builds the same props as the open-order case except for the Cancel label. The
            // primary listener returns nothing for this type.
            OpenOrderDialogType.PendingPriceWhenModifyOrder -> {
                val defaultPrice = if (isBuyMode()) priceAsk else priceBid
                val stopLimitInit = args.stopLimitParams
                val stopLimitValue = stopLimitInit?.initialUnscaledValue?.let { raw ->
                    if (raw == 0L) defaultPrice
                    else DecimalFactory.valueOfUnscaled(raw, args.scale) ?: defaultPrice
                } ?: defaultPrice
                OrderPropertyInputView.Props(
                    currentQuotation = tick.priceBidChars,
                    title = getString(R.string.pending_order),
                    hint = getString(R.string.pending_order_description),
                    instrumentName = args.symbol,
                    instrumentId = args.symbol,
                    primaryActionLabel = getString(R.string.action_cancel),
                    modeIcon = icon,
                    description = getString(R.string.quotation),
                    step = step,
                    defaultValueAfterEmptyInput = defaultInitialValue ?: defaultPrice,
                    fieldValue = defaultPrice,
                    minValue = step,
                    isStopLimitToggleEnabled = stopLimitInit?.isStopLimitToggleEnabled ?: false,
                    isStopLimitOrder = stopLimitInit?.isStopLimitOrder,
                    stopLimitValue = stopLimitValue,
                    stopLimitDescription = getString(
                        if (args.orderSide == OrderSide.Buy) {
                            R.string.open_order_buy_stop_limit_description
                        } else {
                            R.string.open_order_sell_stop_limit_description
                        }
                    )
                )
            }
            // The stop loss is placed `offset` away from the market on the losing side: below the
            // bid for buy, above the ask for sell. The preset value, if non-zero, fills the field.
            // Clearing the input restores the offset price, not the preset.
            OpenOrderDialogType.StopLoss -> {
                val initialValue = defaultInitialValue ?: (if (isBuyMode()) priceBid - offset else priceAsk + offset)
                val defaultPrice = if (isBuyMode()) priceBid - offset else priceAsk + offset
                OrderPropertyInputView.Props(
                    currentQuotation = tick.priceBidChars,
                    title = getString(R.string.stop_loss_with_abbreviation),
                    hint = getString(R.string.stop_loss_description),
                    instrumentName = args.symbol,
                    instrumentId = args.symbol,
                    primaryActionLabel = getString(R.string.action_delete),
                    modeIcon = icon,
                    description = getString(R.string.quotation),
                    step = step,
                    defaultValueAfterEmptyInput = defaultPrice,
                    fieldValue = initialValue,
                    minValue = step
                )
            }
            // Mirrors the stop-loss case: above the bid for buy, below the ask for sell. The same
            // rules apply for the preset and for cleared input.
            OpenOrderDialogType.TakeProfit -> {
                val initialValue = defaultInitialValue ?: (if (isBuyMode()) priceBid + offset else priceAsk - offset)
                val defaultPrice = if (isBuyMode()) priceBid + offset else priceAsk - offset
                OrderPropertyInputView.Props(
                    currentQuotation = tick.priceBidChars,
                    title = getString(R.string.take_profit_with_abbreviation),
                    hint = getString(R.string.take_profit_description),
                    instrumentName = args.symbol,
                    instrumentId = args.symbol,
                    primaryActionLabel = getString(R.string.action_delete),
                    modeIcon = icon,
                    description = getString(R.string.quotation),
                    step = step,
                    defaultValueAfterEmptyInput = defaultPrice,
                    fieldValue = initialValue,
                    minValue = step
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the view model stop its work for this dialog, such as the tick stream that
        // `initScreen` started.
        viewModel.onDestroyView()
        // Undoes the orientation lock set in `onCreate`, so the activity can rotate again.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    companion object {
        // Distance, in price steps, of the default stop loss / take profit from the current price
        private const val ORDER_PRICE_OFFSET = 20L
    }
}
