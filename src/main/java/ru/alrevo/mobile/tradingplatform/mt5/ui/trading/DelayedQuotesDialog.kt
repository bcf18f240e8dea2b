/*
 * Shows a notice about delayed quotes, reading state from the activity-scoped TradingMT5ViewModel
 * that the trading screen also uses. setupViews picks one of two layouts from that state, filling
 * the title, description, icon and button visibility, then wires the buttons. Each button that
 * only closes the dialog pops the back stack. The subscribe button goes either to the native stock
 * subscriptions graph or to the CFD questionnaire graph, depending on a feature toggle. No
 * observers are bound, so the content reflects the state seen when the views are set up.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseDialog
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.DialogDelayedQuotesBinding
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.toTradingAccountSubscriptionData
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class DelayedQuotesDialog : BaseDialog<DialogDelayedQuotesBinding>() {

    // Shared with the activity; instances come from the trading flow component
    override val viewModel by viewModels<TradingMT5ViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The cast is unchecked because the factory ignores modelClass and always returns
                 * the component's TradingMT5ViewModel, so it holds only while this delegate asks
                 * for that type.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    getTradingFlowComponent().tradingMT5ViewModel().get() as T
            }
        }
    )

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDelayedQuotesBinding =
        DialogDelayedQuotesBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancelable, so the back press also closes the dialog, not just its buttons.
        isCancelable = true
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_TradingPlatform_Dialog_Large
        )
    }

    override fun setupViews() {
        // Any non-null result selects the subscription offer, with Later and Subscribe buttons.
        // Only null falls back to the plain delayed-quotes notice with a single Understand button.
        if (viewModel.isStockTradingAvailable() != null) {
            // Within the offer, a filled stock CFD state shows the subscription-needed text;
            // otherwise the text is about unlocking stock trading.
            if (viewModel.isStockCFDFilled()) {
                binding.tvTitle.text = getString(R.string.stock_subscription_needed_title)
                binding.tvDescription.text =
                    getString(R.string.stock_subscription_needed_description)
            } else {
                binding.tvTitle.text = getString(R.string.unlock_stock_trading_title)
                binding.tvDescription.text = getString(R.string.unlock_stock_trading_description)
            }
            binding.ivIcon.setImageResource(R.drawable.ic_delayed_quotes)
            binding.btnUnderstand.visibility = View.GONE
            binding.btnLater.visibility = View.VISIBLE
            binding.btnSubscribe.visibility = View.VISIBLE
        } else {
            binding.tvTitle.text = getString(R.string.delayed_quotes_title)
            binding.tvDescription.text = getString(R.string.delayed_quotes_description)
            binding.ivIcon.setImageResource(R.drawable.ic_understand_delay)
            binding.btnUnderstand.visibility = View.VISIBLE
            binding.btnLater.visibility = View.GONE
            binding.btnSubscribe.visibility = View.GONE
        }

        // Close, Understand and Later all just pop the back stack; they differ only in which
        // layout shows them.
        binding.btnClose.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnUnderstand.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnLater.setOnClickListener {
            findNavController().popBackStack()
        }

        // Subscribe is visible only in the offer layout. With the toggle on, the current account
        // is converted to subscription data; a null account passes null, which the directions
        // accept as an optional argument.
        binding.btnSubscribe.setOnClickListener {
            if (viewModel.isFeatureToggleNativeSubscriptionsEnabled()) {
                findNavController().navigate(
                    DelayedQuotesDialogDirections
                        .actionTradingAccountFragmentToStockSubscriptionsNavGraph(
                            viewModel.currentTradingAccount
                                ?.toTradingAccountSubscriptionData()
                        )
                )
            } else {
                findNavController().navigate(
                    DelayedQuotesDialogDirections.actionDelayedQuotesDialogToCfdQuestionnareNavGraph()
                )
            }
        }
    }

    override fun bindObservers() {
    }
}
