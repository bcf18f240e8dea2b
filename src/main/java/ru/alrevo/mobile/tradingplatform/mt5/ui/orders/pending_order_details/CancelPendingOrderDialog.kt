/*
 * Shows a confirmation dialog asking whether to cancel one pending order, with its text built from
 * the navigation arguments instrumentId and price. initScreen fills the ConfirmDialogView props
 * and setupViews wires its two actions. The negative action hands args.orderId to the
 * activity-scoped TradingMT5ViewModel before closing, so the request goes to a view model that
 * outlives this dialog.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import base.BaseDialog

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.DialogFragmentCancelPendingOrderBinding
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.ui.components.ConfirmDialogView
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class CancelPendingOrderDialog : BaseDialog<DialogFragmentCancelPendingOrderBinding>() {
    /**
     * Scoped to the host activity, so this is the same instance as the activity's other screens.
     * The factory runs only when the activity has no instance yet, and it ignores modelClass,
     * hence the unchecked cast.
     */
    private val tradingViewModel: TradingMT5ViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getTradingFlowComponent().tradingMT5ViewModel().get() as T
        }
    }

    private val args by navArgs<CancelPendingOrderDialogArgs>()

    override val viewModel: TradingMT5ViewModel
        get() = tradingViewModel

    override fun initScreen() {
        binding.confirmDialogView.props = ConfirmDialogView.Props(
                getString(
                    R.string.cancel_pending_order_confirmation_message,
                    args.instrumentId
                ),
                getString(
                    R.string.cancel_pending_order_order_placed_at,
                    args.price
                ),
                getString(R.string.action_yes_i_would),
                getString(R.string.action_no),
                false
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps no longer close the dialog, so only one of the two actions
        // can end it.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.Theme_TradingPlatform_Dialog_Large)
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentCancelPendingOrderBinding = DialogFragmentCancelPendingOrderBinding.inflate(
        inflater,
        container,
        false
    )

    /**
     * The negative action sends the cancel request and then closes. The positive action only
     * closes and sends nothing.
     */
    override fun setupViews() {
        binding.confirmDialogView.negativeActionClickListener = {
            viewModel.cancelPendingOrder(args.orderId)
            dismiss()
        }
        binding.confirmDialogView.positiveActionClickListener = {
            dismiss()
        }
    }

    override fun bindObservers() {}
}
