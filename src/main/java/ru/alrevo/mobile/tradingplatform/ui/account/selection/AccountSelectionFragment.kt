/*
 * Dialog that lists the user's accounts through an Epoxy controller and lets the user pick one.
 * Its view model comes from the trading flow DI component through a hand-written factory. Account
 * data observed from the view model is pushed into the controller. A click forwards the account id
 * to the view model and then closes the dialog. A separate navigation event switches the host
 * activity to the trading page.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection

import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.EventObserver
import ru.alrevo.mobile.tradingplatform.databinding.FragmentAccountSelectionBinding
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.account.selection.epoxy.AccountSelectionEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseDialogFragment
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class AccountSelectionFragment : BaseDialogFragment<FragmentAccountSelectionBinding>() {

    /**
     * The factory ignores modelClass and returns the component's provided instance. The unchecked
     * cast holds because this delegate only ever requests AccountSelectionViewModel.
     */
    private val viewModel by viewModels<AccountSelectionViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getTradingFlowComponent().accountSelectionViewModel().get() as T
            }
        }
    }

    /**
     * Created together with the fragment, before any view exists; it is attached to the list in
     * onViewCreated.
     */
    private val epoxyController = AccountSelectionEpoxyController(::onAccountItemClicked)

    override fun createConfig(): Config<FragmentAccountSelectionBinding> =
        object : Config<FragmentAccountSelectionBinding> {
            // Passes the generated binding's inflate function through as the config's inflater.
            override val inflater = { layoutInflater: LayoutInflater, viewGroup: ViewGroup?, shouldAttachToParentImmediately: Boolean ->
                FragmentAccountSelectionBinding.inflate(layoutInflater, viewGroup, shouldAttachToParentImmediately)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each setData call on the controller rebuilds the items shown in this list.
        binding.accountList.setController(epoxyController)
        binding.closeButton.setOnClickListener { findNavController().popBackStack() }
    }

    override fun bindObservers() {
        // Every new account list replaces the controller's data.
        viewModel.getAccounts().observe {
            epoxyController.setData(it)
        }

        viewModel.navigateToSwitchAccountEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
            }
        )
    }

    /**
     * The view model is told about the choice before the dialog is popped, so the selection is
     * passed on while the fragment is still attached.
     */
    private fun onAccountItemClicked(accountId: String) {
        viewModel.onAccountItemClicked(accountId)
        findNavController().popBackStack()
    }
}
