/*
 * Hosts the open order details screen: a toolbar plus a two-page pager for chart and information,
 * linked to tabs. The orderId navigation argument goes to the view model and to each page
 * fragment. The toolbar first shows a generic title. bindObservers then replaces it with the
 * instrument name whenever the view model publishes one.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersOpenDetailsMainBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.chart.OpenOrderDetailsChartFragment
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.OpenOrderDetailsInformationFragment

class OpenOrderDetailsMainFragment : BaseFragment<FragmentOrdersOpenDetailsMainBinding>() {

    /**
     * The factory ignores modelClass and always returns the component's view model. The unchecked
     * cast holds only because this delegate requests OpenOrderDetailsMainViewModel.
     */
    private val viewModel by viewModels<OpenOrderDetailsMainViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getTradingFlowComponent().openOrderDetailsMainViewModel().get() as T
        }
    }

    private val args: OpenOrderDetailsMainFragmentArgs by navArgs()

    override fun createConfig(): BaseFragment.Config<FragmentOrdersOpenDetailsMainBinding> =
        object : BaseFragment.Config<FragmentOrdersOpenDetailsMainBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrdersOpenDetailsMainBinding =
                FragmentOrdersOpenDetailsMainBinding::inflate
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the view model the order id, from which it derives the instrumentName value
        // observed in bindObservers.
        viewModel.onViewCreated(args.orderId)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // Title without the instrument name, shown until setToolbarTitle overwrites it.
        binding.toolbar.title = getString(R.string.orders_open_details_title)

        binding.pager.adapter = createPagerAdapter()
        // Swiping is disabled, so pages change only when a tab is selected; TabLayoutMediator
        // still moves the pager programmatically.
        binding.pager.isUserInputEnabled = false

        // Tab positions must match the adapter's pages: 0 is chart and 1 is information. Any other
        // position throws.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.orders_open_details_tab_chart)
                1 -> getString(R.string.orders_open_details_tab_information)
                else -> throw IllegalStateException("unexpected page position $position")
            }
        }.attach()
    }

    /**
     * Passing this fragment ties page fragments to its child fragment manager and lifecycle.
     * getItemCount of 2 limits positions to 0 and 1, matching the tab labels.
     */
    private fun createPagerAdapter() = object : FragmentStateAdapter(this) {
        override fun getItemCount() = 2
        override fun createFragment(position: Int) = when (position) {
            0 -> OpenOrderDetailsChartFragment.newInstance(args.orderId)
            1 -> OpenOrderDetailsInformationFragment.newInstance(args.orderId)
            else -> throw IllegalStateException("unexpected page position $position")
        }
    }

    override fun bindObservers() {
        viewModel.instrumentName.observe(::setToolbarTitle)
    }

    /**
     * Uses the same title resource as the initial title, this time with the instrument name as a
     * format argument.
     */
    private fun setToolbarTitle(instrumentName: String) {
        binding.toolbar.title = getString(R.string.orders_open_details_title, instrumentName)
    }
}
