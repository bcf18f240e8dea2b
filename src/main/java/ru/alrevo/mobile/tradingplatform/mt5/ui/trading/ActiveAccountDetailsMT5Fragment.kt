/*
 * Shows the details of the active trading account, held in a view model shared with the hosting
 * activity, and sends the screen's button taps back to that view model. setupViews wires the
 * close, select-account and fund buttons and sets the starting visibility of the progress bar and
 * select button. bindObservers then keeps the views in step with the view model's LiveData
 * streams: account fields, flags for showing the select button and two progress bars, and an event
 * that opens the account selection dialog.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import base.EventObserver
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentMt5ActiveAccountDetailsBinding
import ru.alrevo.mobile.tradingplatform.ui.account.view.AccountFundsDetailsItemView
import ru.alrevo.mobile.tradingplatform.ui.account.view.AccountFundsView
import ru.alrevo.mobile.tradingplatform.ui.account.view.AccountLeverageView
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class ActiveAccountDetailsMT5Fragment : BaseFragment<FragmentMt5ActiveAccountDetailsBinding>() {

    /**
     * Scoped to the activity, so fragments of the same activity asking for this class get one
     * shared instance; the factory takes that instance from the trading flow component rather than
     * building it.
     */
    override val viewModel: TradingMT5ViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because the provider always returns a TradingMT5ViewModel,
             * whatever modelClass was asked for.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getTradingFlowComponent().tradingMT5ViewModel().get() as T
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMt5ActiveAccountDetailsBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.selectAccountButton.setOnClickListener {
            viewModel.onClickSelectAnotherAccount()
        }

        binding.fundAccountButton.setOnClickListener {
            viewModel.onClickAccountTransactions()
        }

        // Starting state: progress hidden and select button shown, until the observers set up in
        // bindObservers report other values.
        binding.accountProgressBar.isVisible = false
        binding.selectAccountButton.isVisible = true
    }

    override fun bindObservers() {
        viewModel.accountDetails.observe(viewLifecycleOwner) {
            // Each emission rewrites every field, so a stale value cannot be left over from a
            // previous account.
            binding.tvAccTypeIsDemo.setText(it.typeIsDemo)
            binding.accountName.setText(it.accName)
            binding.accountNumber.setText(it.accNumber)
            binding.leverage.props = AccountLeverageView.Props(it.leverage)
            binding.totalFunds.props = AccountFundsView.Props(it.equity)
            binding.profit.props = AccountFundsDetailsItemView.Props(
                    getString(R.string.active_account_details_profit),
                    it.profit
                )
            binding.inTradesFunds.props = AccountFundsDetailsItemView.Props(
                    getString(R.string.active_account_details_in_trades),
                    it.inTrades
                )
            binding.availableFunds.props = AccountFundsDetailsItemView.Props(
                    getString(R.string.active_account_details_in_available_funds),
                    it.availableFunds
                )
            binding.marginLevel.props = AccountFundsDetailsItemView.Props(
                    getString(R.string.active_account_details_margin_level),
                    it.marginLevel
                )
            // PAMM accounts get no fund button at all; for other accounts the label depends on the
            // demo flag, with the fund-account text for demo and the operations text otherwise.
            binding.fundAccountButton.isVisible = !it.isPamm
            binding.fundAccountButton.setText(if (it.isDemo) R.string.active_account_details_fund_account else R.string.active_account_details_operations)
        }

        // These flags override the starting visibility set in setupViews once they emit.
        viewModel.isShowSelectAccountButton.observe(viewLifecycleOwner) { binding.selectAccountButton.isVisible = it }
        viewModel.isShowProgressOnSelectAccountButton.observe(viewLifecycleOwner) { binding.accountProgressBar.isVisible = it }
        viewModel.isShowProgressOnFunds.observe(viewLifecycleOwner) { binding.fundsProgressBar.isVisible = it }
        viewModel.navigateToAccountSelectionDialogEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateSafe(
                ActiveAccountDetailsMT5FragmentDirections.actionActiveAccountDetailsMT5FragmentToAccountSelectionDialog()
            )
        })
    }
}
