/*
 * Shows the trading-account list. It hands its view model to an Epoxy controller attached to the
 * RecyclerView and passes that controller each new content value. Navigation events from the view
 * model either go through the navigation controller or switch the host activity to the trading
 * page.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.trading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import base.fragmentViewModels
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.TradingAccountsController
import ru.alrevo.mobile.databinding.FgPersonalTradingAccountsBinding
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment

/**
 * The trading-accounts page of the accounts screen: the list, its real/demo filter and the
 * account actions all come from TradingAccountListViewModel.
 */
class TradingAccountListFragment : BaseFragment<FgPersonalTradingAccountsBinding>() {

    /**
     * The instance comes from the personal-account component in ComponentsHolder, through the
     * factory lambda given to fragmentViewModels.
     */
    private val viewModel: TradingAccountListViewModel by fragmentViewModels {
        ComponentsHolder.personalAccComponent.tradingAccountListViewModel().get()
    }

    /**
     * Made lazily, so it is created only when onViewCreated first uses it; afterwards this
     * fragment instance reuses the same controller.
     */
    private val controller by lazy { TradingAccountsController(viewModel) }

    override fun createConfig() = object : Config<FgPersonalTradingAccountsBinding> {
        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgPersonalTradingAccountsBinding =
            FgPersonalTradingAccountsBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTradingAccList.setController(controller)
    }

    override fun bindObservers() {
        viewModel.content.observe { controller.setData(it) }
        viewModel.navDirections.observe { findNavController().navigate(it) }
        // The cast throws ClassCastException if the host activity does not implement
        // MainActivityInteractor.
        viewModel.navigateToTrading.observe {
            (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
        }
    }

    companion object {
        const val TAG = "TradingAccountListFragment"
    }
}
