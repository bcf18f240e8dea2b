/*
 * Shows the orders screen as three swipeable tabs for open, pending and closed orders, with an
 * account header above them, backed by a view model from the trading flow component. onViewCreated
 * wires click handlers, the pager adapter, the tab titles and a page-change callback that tells
 * the view model which tab is selected. bindObservers reacts to view-model streams by toggling
 * header views or by asking the host activity, cast to MainActivityInteractor, to switch
 * navigation page or open the account screen. When the view model reports orders disabled, the
 * pager and account header are hidden and a placeholder group is shown instead.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersMainBinding
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.order.active.OpenOrdersFragment
import ru.alrevo.mobile.tradingplatform.ui.order.closed.ClosedOrdersFragment
import ru.alrevo.mobile.tradingplatform.ui.order.pending.PendingOrdersFragment

class OrdersMainFragment : BaseFragment<FragmentOrdersMainBinding>() {

    /**
     * The factory ignores modelClass and returns whatever ordersMainViewModel().get() supplies,
     * cast unchecked to T; the cast holds only because viewModels asks for OrdersMainViewModel
     * here.
     */
    private val viewModel: OrdersMainViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return this@OrdersMainFragment.getTradingFlowComponent()
                    .ordersMainViewModel()
                    .get() as T
            }
        }
    }

    private val args: OrdersMainFragmentArgs by navArgs()

    override fun createConfig(): BaseFragment.Config<FragmentOrdersMainBinding> {
        return object : BaseFragment.Config<FragmentOrdersMainBinding> {
            override val inflater: (
                LayoutInflater, ViewGroup?, Boolean,
            ) -> FragmentOrdersMainBinding
                get() = FragmentOrdersMainBinding::inflate
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()
        // args.message is optional and shown as a short Snackbar only when non-null; since
        // navigation args stay with the fragment, it is shown again whenever the view is
        // recreated.
        maybeShowMessage(args.message)
        binding.activeAccount.setOnClickListener {
            ATrack.track(
                TrackerEvent(
                    TradingEvent.Category.ORDERS,
                    TradingEvent.Name.TRADES_ACCOUNT_SELECTION_CLICKED,
                    EPriority.LOW
                )
            )
            // Navigates only while the current destination is still this fragment, so a second
            // quick tap after the first navigate does not fire the action from the account details
            // destination.
            findNavController().currentDestination?.let {
                if (it.id == R.id.OrdersMainFragment) {
                    val directions = OrdersMainFragmentDirections.actionOpenActiveAccountDetails()
                    findNavController().navigate(directions)
                }
            }
        }
        binding.accountStateButton.setOnClickListener {
            viewModel.onOpenAccountClicked()
        }

        binding.pager.adapter = createPagerAdapter()
        // The skeleton starts hidden here; afterwards only the showHeaderLoading observer changes
        // it.
        binding.headerSkeleton.visibility = View.GONE
        // Checked once per view creation; the adapter is still set, so hidden pages can exist, but
        // the user sees only the mt5PlugGroup placeholder.
        if (!viewModel.isOrdersEnabled()) {
            binding.pager.visibility = View.GONE
            binding.mt5PlugGroup.visibility = View.VISIBLE
        }
        // Titles each tab from its pager position; any position outside the three constants throws
        // via error, which cannot occur while getItemCount returns PAGE_COUNT.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = when (position) {
                POSITION_OPEN_ORDERS -> getString(R.string.orders_tab_active)
                POSITION_PENDING_ORDERS -> getString(R.string.orders_tab_pending)
                POSITION_CLOSED_ORDERS -> getString(R.string.orders_tab_closed)
                else -> error("unexpected page position $position")
            }
        }.attach()
        registerOnPageChangeCallback()
    }

    private fun registerOnPageChangeCallback() {
        // Fires for both swipes and tab taps, so the view model learns of every tab change
        // whichever way the user moves.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    POSITION_OPEN_ORDERS -> viewModel.onOpenOrderTabSelected()
                    POSITION_PENDING_ORDERS -> viewModel.onPendingOrderTabSelected()
                    POSITION_CLOSED_ORDERS -> viewModel.onClosedOrderTabSelected()
                    else -> error("unexpected page position $position")
                }
            }
        })
    }

    private fun maybeShowMessage(message: String?) {
        message?.let {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun createPagerAdapter(): FragmentStateAdapter {
        // Passing this makes the pages child fragments of this screen, created lazily per position
        // and bound to this fragment's lifecycle.
        return object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = PAGE_COUNT
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    POSITION_OPEN_ORDERS -> OpenOrdersFragment()
                    POSITION_PENDING_ORDERS -> PendingOrdersFragment()
                    POSITION_CLOSED_ORDERS -> ClosedOrdersFragment()
                    else -> error("unexpected page position $position")
                }
            }
        }
    }

    /**
     * tradingScreenRequests and switchAccountTypeEvent both lead to the same switch to the TRADING
     * page; the latter is observed with viewLifecycleOwner directly rather than through the
     * base-class observe helper. Each requireActivity cast throws if the host does not implement
     * MainActivityInteractor.
     */
    override fun bindObservers() {
        viewModel.activeAccount.observe(::updateActiveAccount)
        viewModel.tradingScreenRequests.observe {
            val interactor = requireActivity() as MainActivityInteractor
            interactor.switchNavigationPage(NavigationPage.TRADING)
        }
        viewModel.navigateToOpenAccountRequests.observe {
            val interactor = requireActivity() as MainActivityInteractor
            interactor.routeToOpenAccountScreen()
        }
        viewModel.showHeaderLoading.observe {
            binding.headerSkeleton.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.accountStateButtonText.observe {
            binding.accountStateButton.text = it
        }

        viewModel.switchAccountTypeEvent.observe(viewLifecycleOwner) {
            val interactor = requireActivity() as MainActivityInteractor
            interactor.switchNavigationPage(NavigationPage.TRADING)
        }
    }

    /**
     * Chooses header views per emission: orders disabled hides both; Some shows the account view
     * with its props and hides the button; an empty value hides the account view and shows the
     * button so the user can open an account.
     */
    private fun updateActiveAccount(propsOptional: Optional<ActiveAccountView.Props>) {
        // Re-checked on every emission so the disabled state always wins over any account value
        // the stream delivers.
        if (!viewModel.isOrdersEnabled()) {
            binding.accountStateButton.visibility = View.GONE
            binding.activeAccount.visibility = View.GONE
        } else when (propsOptional) {
            is Some -> {
                binding.accountStateButton.visibility = View.GONE
                binding.activeAccount.visibility = View.VISIBLE
                binding.activeAccount.props = propsOptional.value
            }
            else -> {
                binding.accountStateButton.visibility = View.VISIBLE
                binding.activeAccount.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * PAGE_COUNT must match the number of position constants; adding a tab needs a new
         * constant plus a branch in the adapter, tab titles and page callback, or error is thrown.
         */
        private const val PAGE_COUNT = 3
        private const val POSITION_OPEN_ORDERS = 0
        private const val POSITION_PENDING_ORDERS = 1
        private const val POSITION_CLOSED_ORDERS = 2
    }
}
