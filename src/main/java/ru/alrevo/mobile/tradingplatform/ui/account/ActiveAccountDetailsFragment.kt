/*
 * Shows the active account's details screen: account name, number, demo or live type, leverage,
 * funds and a switch-account button. onViewCreated wires clicks to view model actions or to back
 * navigation, and bindObservers maps each view model stream onto views, dialogs or navigation. The
 * two progress streams are throttled, so rapid toggles reach the views only as their latest value.
 */
package ru.alrevo.mobile.tradingplatform.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import java.util.concurrent.TimeUnit
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentActiveAccountDetailsBinding
import ru.alrevo.mobile.tradingplatform.ui.account.entity.AccountFunds
import ru.alrevo.mobile.tradingplatform.ui.account.entity.SwitchAccountButtonState
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.error.ErrorMessageDialog
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class ActiveAccountDetailsFragment : BaseFragment<FragmentActiveAccountDetailsBinding>() {

    /**
     * The factory ignores modelClass and always returns the trading flow component's view model;
     * the unchecked cast holds because viewModels here only requests
     * ActiveAccountDetailsViewModel.
     */
    private val viewModel: ActiveAccountDetailsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getTradingFlowComponent().activeAccountDetailsViewModel().get() as T
            }
        }
    }

    override fun createConfig(): Config<FragmentActiveAccountDetailsBinding> =
        object : Config<FragmentActiveAccountDetailsBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentActiveAccountDetailsBinding =
                FragmentActiveAccountDetailsBinding::inflate
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With leverage disabled the whole constraint layout is hidden; the safe call means
        // nothing happens when the binding has no such view.
        if (!viewModel.isLeverageEnabled){
            binding.constraintLayout?.visibility = View.GONE
        }
        binding.leverage.setOnClickListener { viewModel.onLeverageClicked() }
        binding.closeButton.setOnClickListener { findNavController().popBackStack() }
        binding.selectAccountButton.setOnClickListener { viewModel.onSelectAccountClicked() }
        binding.fundAccountButton.setOnClickListener { viewModel.onFundsAccountClicked() }
    }

    override fun bindObservers() {
        viewModel.changePanelProps.observe {
            // Demo accounts get the demo label and a fund-account button, while live accounts get
            // the live label and an operations button.
            val title = if (it.isDemo) R.string.active_acc_demo_label
            else R.string.active_acc_live_label
            // A null account type name is shown as a dash, so the field is never left empty.
            binding.accountName.text = it.accountTypeName ?: "-"
            binding.accountNumber.text = it.number
            binding.tvAccTypeIsDemo.text = getString(title)
            binding.fundAccountButton.setText(
                    if (it.isDemo) R.string.active_account_details_fund_account else R.string.active_account_details_operations
            )
        }
        viewModel.leverageProps.observe { binding.leverage.props = it }
        viewModel.funds.observe { updateFunds(it) }
        // Only the last value in each 100 ms window reaches the views, so a quick true then false
        // does not flash the progress bar.
        viewModel.showContentProgressBar.throttleLast(100, TimeUnit.MILLISECONDS).observe {
            updateContentState(it)
        }
        viewModel.switchAccountButtonState.throttleLast(100, TimeUnit.MILLISECONDS).observe {
            // Invisible keeps the button's layout space, so swapping it for the progress bar in
            // Loading does not shift the layout.
            when (it) {
                SwitchAccountButtonState.Hidden -> {
                    binding.selectAccountButton.isInvisible = true
                    binding.accountProgressBar.isGone = true
                }
                SwitchAccountButtonState.Normal -> {
                    binding.selectAccountButton.isVisible = true
                    binding.accountProgressBar.isGone = true
                }
                SwitchAccountButtonState.Loading -> {
                    binding.selectAccountButton.isInvisible = true
                    binding.accountProgressBar.isVisible = true
                }
            }
        }
        // The emitted value is ignored; every emission opens the account selection screen again.
        viewModel.showAccountSelector.observe {
            findNavController().navigate(ActiveAccountDetailsFragmentDirections.actionOpenAccountSelection())
        }
        viewModel.openLeverageSelector.observe {
            // The emitted value is passed straight through as the argument of the leverage
            // selection action.
            findNavController().navigate(ActiveAccountDetailsFragmentDirections.actionOpenLeverageSelection(it))
        }
        viewModel.errorEvents.observe { showErrorDialog(it) }
    }

    /**
     * Dismissal is reported back to the view model, so it learns when the error has been seen.
     */
    private fun showErrorDialog(error: UiError) {
        ErrorMessageDialog.Builder(requireContext())
                .setTitle(error.title)
                .setDescription(error.description)
                .setImage(R.drawable.ic_content_load_trading_network_error)
                .setOnDismissListener { viewModel.errorDialogDismissed() }
                .build()
                .show()
    }


    /**
     * Exactly one of content and progress bar is shown: true hides the funds content and shows the
     * progress bar, false does the reverse.
     */
    private fun updateContentState(showProgressBar: Boolean) {
    	binding.fundsContent.isGone = showProgressBar
    	binding.fundsProgressBar.isGone = showProgressBar.not()
    }

    /**
     * Each of the five funds fields is copied into its own widget's props, so every funds emission
     * refreshes all five.
     */
    private fun updateFunds(funds: AccountFunds) {
        binding.totalFunds.props = funds.total
        binding.profit.props = funds.profit
        binding.inTradesFunds.props = funds.inTrade
        binding.availableFunds.props = funds.available
        binding.marginLevel.props = funds.marginLevel
    }
}
