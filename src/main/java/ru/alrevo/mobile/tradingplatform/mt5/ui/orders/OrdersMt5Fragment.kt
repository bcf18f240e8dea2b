/*
 * Shows the MT5 orders screen as three tabs: active orders, pending orders, and either closed
 * orders or deal history. A view model shared with the host activity backs the screen. setupViews
 * wires the click handlers, builds the pager and tab titles, and registers a page callback that
 * reports each selected tab to the view model. bindObservers maps the view model's LiveData onto
 * the button label, skeleton, account header and the choice between the pager and a plug. The
 * third tab's title and its fragment both read the same feature flag, so they stay consistent.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersMt5Binding
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.MarginModeMT5
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.DealsHistoryFragment
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class OrdersMt5Fragment : BaseFragment<FragmentOrdersMt5Binding>() {

    /**
     * activityViewModels scopes the instance to the host activity, so sibling fragments share it.
     * The factory runs only when the activity's store has no instance yet, and then takes one from
     * the trading flow component's provider.
     */
    override val viewModel by activityViewModels<TradingMT5ViewModel> {
        object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast assumes the requested class is TradingMT5ViewModel.
                return getTradingFlowComponent().tradingMT5ViewModel().get() as T
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOrdersMt5Binding.inflate(inflater, container, false)

    override fun setupViews() {
        // Runs on every view setup, so the view model is notified again each time the view is
        // recreated.
        viewModel.onOrdersScreenCreated()

        binding.accountStateButton.setOnClickListener {
            // The action is picked by comparing the visible label with string resources.
            // bindObservers sets that label from isUnauthorizedDemoTrading, which keeps label and
            // action in step. Any other text does nothing.
            when (binding.accountStateButton.text) {
                getString(R.string.action_open_account) ->
                    (requireActivity() as MainActivityInteractor)
                        .routeToOpenAccountScreen()

                getString(R.string.action_log_in) ->
                    viewModel.alrevoSdk.accountManager.show(
                        requireContext(),
                        EnterPoint.AUTH_LOGIN_PASS
                    )

                else -> {}
            }
        }
        // Logs a low-priority analytics event before navigating to the account details screen.
        binding.activeAccount.setOnClickListener {
            ATrack.track(
                TrackerEvent(TradingEvent.Category.ORDERS, TradingEvent.Name.TRADES_ACCOUNT_SELECTION_CLICKED, EPriority.LOW)
            )
            findNavController().navigateSafe(
                OrdersMt5FragmentDirections.actionOrdersMT5FragmentToActiveAccountDetailsMT5Fragment()
            )
        }

        binding.pager.adapter = createPagerAdapter()
        // Swiping is turned off, so pages change through the tabs.
        binding.pager.isUserInputEnabled = false
        // The header skeleton starts hidden until instrumentToolbarSkeletonVisible reports
        // otherwise.
        binding.headerSkeleton.isGone = true
        // Tab positions must match createPagerAdapter and the page callback. For example, with the
        // deal-history flag on, position 2 is titled deals history and shows DealsHistoryFragment.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.orders_tab_active)
                1 -> getString(R.string.orders_tab_pending)
                2 -> getString(if (viewModel.isFtDealHistoryEnabled()) R.string.deals_history else R.string.orders_tab_closed)
                else -> error("unexpected page position $position")
            }
        }.attach()

        registerOnPageChangeCallback()
    }

    private fun registerOnPageChangeCallback() {
        val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each position calls its own view model tab handler. A position outside 0..2
                // throws, but getItemCount keeps positions in that range.
                when (position) {
                    0 -> viewModel.onOpenOrderTabSelected()
                    1 -> viewModel.onPendingOrderTabSelected()
                    2 -> viewModel.onClosedOrderTabSelected()
                    else -> error("unexpected page position $position")
                }
            }
        }
        binding.pager.registerOnPageChangeCallback(callback)
    }

    private fun createPagerAdapter(): FragmentStateAdapter {
        // Passing this fragment ties the pages to its child fragment manager and lifecycle.
        return object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> ActiveOrdersMt5Fragment()
                    1 -> PendingOrdersMt5Fragment()
                    2 -> if (viewModel.isFtDealHistoryEnabled()) {
                        DealsHistoryFragment()
                    } else {
                        ClosedOrdersMt5Fragment()
                    }

                    else -> error("unexpected page position $position")
                }
            }

            override fun getItemCount(): Int {
                // This count of 3 must match the when branches for titles, pages and the callback.
                return 3
            }
        }
    }
    override fun bindObservers() {
        // The lambda parameter is the unauthorized-demo flag: true shows the log-in label, and
        // false shows open account.
        viewModel.isUnauthorizedDemoTrading.observe(viewLifecycleOwner) { isVisible ->
            binding.accountStateButton.text = if (isVisible) getString(R.string.action_log_in) else getString(R.string.action_open_account)
        }
        viewModel.instrumentToolbarSkeletonVisible.observe(viewLifecycleOwner) {
            binding.headerSkeleton.isVisible = it
        }
        viewModel.accountStateButtonVisible.observe(viewLifecycleOwner) {
            binding.accountStateButton.isVisible = it
        }
        viewModel.accountProps.observe(viewLifecycleOwner) {
            binding.activeAccount.props = it
        }
        viewModel.accountDetailsRaw.observe(viewLifecycleOwner) { accountDetails ->
            when {
                // The orders-disabled check comes first, so it wins even for a netting account.
                !viewModel.isMt5OrdersEnabled() -> {
                    binding.pager.isGone = true
                    binding.ivMt5Plug.isVisible = true
                    binding.tvMt5Plug.isVisible = true
                    binding.nettingTradingDisabledPlug.isGone = true
                }

                // The netting plug appears only when netting trading is off and the account is in
                // netting mode. Null account details fall through to the else branch.
                !viewModel.isMt5NettingTradingEnabled()
                        && accountDetails?.marginModeMT5 == MarginModeMT5.NETTING -> {
                    binding.pager.isGone = true
                    binding.ivMt5Plug.isVisible = true
                    binding.tvMt5Plug.isGone = true
                    binding.nettingTradingDisabledPlug.isVisible = true
                }

                else -> {
                    // Every branch sets all four views, so no visibility is left over from an
                    // earlier emission.
                    binding.pager.isVisible = true
                    binding.ivMt5Plug.isGone = true
                    binding.tvMt5Plug.isGone = true
                    binding.nettingTradingDisabledPlug.isGone = true
                }
            }
        }
    }

}
