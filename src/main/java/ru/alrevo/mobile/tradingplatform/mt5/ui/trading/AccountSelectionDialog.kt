/*
 * Shows the account list in a dialog and lets the user pick one, using the TradingMT5ViewModel
 * scoped to the host activity so the view model outlives the dialog. setupViews attaches the Epoxy
 * controller and the close button. bindObservers pushes each account list update into the
 * controller. When the view model emits a switch-account event, bindObservers asks the host
 * activity to show the trading page. An item click passes the account id to the view model and
 * then dismisses the dialog.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseDialog
import base.EventObserver
import ru.alrevo.mobile.tradingplatform.databinding.FragmentAccountSelectionBinding
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.account.selection.epoxy.AccountSelectionEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class AccountSelectionDialog : BaseDialog<FragmentAccountSelectionBinding>() {

    /**
     * The factory runs only when the activity's ViewModelStore has no instance yet, so the
     * component's get() is called at most once per store.
     */
    override val viewModel: TradingMT5ViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return this@AccountSelectionDialog.getTradingFlowComponent().tradingMT5ViewModel().get() as T
            }
        }
    }

    private val epoxyController = AccountSelectionEpoxyController(::onAccountItemClicked)

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAccountSelectionBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.accountList.setController(epoxyController)

        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun bindObservers() {
        with(viewModel) {
            accountItemViewProps.observe(viewLifecycleOwner) { accountItemViewPropsList ->
                accountItemViewPropsList ?: return@observe
                epoxyController.setData(accountItemViewPropsList)
            }

            navigateToSwitchAccountEvent.observe(viewLifecycleOwner, EventObserver {
                // The cast throws ClassCastException if the host activity does not implement
                // MainActivityInteractor.
                val mainActivityInteractor = requireActivity() as MainActivityInteractor
                mainActivityInteractor.switchNavigationPage(NavigationPage.TRADING)
            })
        }
    }

    private fun onAccountItemClicked(accountId: String) {
        viewModel.onClickSwitchAccountOnAccountDetailsScreen(accountId)
        dismiss()
    }
}
