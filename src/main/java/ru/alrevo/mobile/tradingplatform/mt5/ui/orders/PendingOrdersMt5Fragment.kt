/*
 * Shows an MT5 account's pending orders and switches the screen between a loading skeleton, an
 * empty-state message with an open-order action, and the order list. The fragment shares
 * TradingMT5ViewModel with its activity and observes pendingOrdersProps from its
 * pendingOrdersLogic. It asks that logic to refresh in initScreen and notifies it when the view is
 * destroyed. Tapping a row opens order details, while the open-order action leads to login,
 * account opening or the trading page, depending on view model state.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentPendingOrdersMt5Binding
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.order.pending.epoxy.PendingOrdersEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class PendingOrdersMt5Fragment : BaseFragment<FragmentPendingOrdersMt5Binding>() {

    /**
     * Scoped to the activity, so the factory from the trading flow component runs only when the
     * activity has no instance yet; later calls reuse that instance.
     */
    override val viewModel: TradingMT5ViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return this@PendingOrdersMt5Fragment.getTradingFlowComponent()
                        .tradingMT5ViewModel().get() as T
            }
        }
    }

    /**
     * Built with the fragment rather than its view, so it survives view recreation; it receives
     * both click handlers as function references.
     */
    private val epoxyController: PendingOrdersEpoxyController =
            PendingOrdersEpoxyController(::onOrderItemClicked, ::onOpenOrderClickListener)

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPendingOrdersMt5Binding {
        return FragmentPendingOrdersMt5Binding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        with(binding) {
            pendingOrderList.setController(epoxyController)
            // With no item animator, replacing the data redraws rows without change animations.
            pendingOrderList.itemAnimator = null
            // The skeleton stays visible until the first observed value arrives.
            switchToLoadingState()
        }
    }

    override fun bindObservers() {
        // A null value means orders are not loaded yet and shows the skeleton again. Observing
        // with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.pendingOrdersLogic.pendingOrdersProps.observe(viewLifecycleOwner) { orders ->
            when {
                orders == null -> {
                    switchToLoadingState()
                }
                orders.isEmpty() -> {
                    switchToEmptyState()
                }
                else -> {
                    // Data is handed to the controller before the list becomes visible, so it
                    // never appears with stale rows.
                    epoxyController.setData(orders)
                    switchToContentState()
                }
            }
        }
    }

    override fun initScreen() {
        // Failures from updateOrders go to the view model's exceptionHandler. The coroutine
        // follows the fragment lifecycle, not the view's.
        lifecycleScope.launch(viewModel.exceptionHandler) {
            viewModel.pendingOrdersLogic.updateOrders()
        }
    }

    private fun switchToLoadingState() {
        with(binding) {
            pendingOrderListHeader.isVisible = false
            pendingOrderListContentError.isVisible = false
            pendingOrderList.isVisible = false
            skeleton.root.isVisible = true
        }
    }

    private fun switchToContentState() {
        with(binding) {
            pendingOrderListHeader.isVisible = true
            pendingOrderListContentError.isVisible = false
            pendingOrderList.isVisible = true
            skeleton.root.isVisible = false
        }
    }

    private fun switchToEmptyState() {
        with(binding) {
            pendingOrderListHeader.isVisible = false

            pendingOrderListContentError.isVisible = true
            pendingOrderListContentError.props = ContentLoadErrorView.Props(
                    R.drawable.ic_content_load_empty_orders_error,
                    null,
                    getString(R.string.orders_empty_state_message),
                    getString(R.string.orders_action_open_short)
            )
            // The empty state reuses the list's open-order handler, so both entry points behave
            // the same.
            pendingOrderListContentError.actionClickListener = ::onOpenOrderClickListener

            pendingOrderList.isVisible = false
            skeleton.root.isVisible = false
        }
    }

    private fun onOrderItemClicked(props: ListItem4x4View.Props) {
        // Uses an action generated for OrdersMt5Fragment and passes the tapped order's id.
        findNavController().navigate(
                OrdersMt5FragmentDirections.actionOrdersMt5FragmentToPendingOrderDetailsFragment(props.id)
        )
    }

    private fun onOpenOrderClickListener() {
        // Checks run in order, so an unauthorized demo session always gets the login prompt, even
        // when accountProps is null.
        when {
            viewModel.isUnauthorizedDemoTrading.value == true -> {
                viewModel.alrevoSdk.accountManager.show(
                        requireContext(), EnterPoint.AUTH_LOGIN_PASS
                )
            }
            viewModel.accountProps.value == null -> {
                // The cast throws if the host activity does not implement MainActivityInteractor.
                requireActivity().let {
                    (it as MainActivityInteractor).routeToOpenAccountScreen()
                }
            }
            else -> {
                lifecycleScope.launch {
                    // The trading page is switched to only after this call returns.
                    viewModel.showOpenOrderViewOnTradingScreen()
                    (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base cleanup, so the logic learns the list screen is gone.
        viewModel.pendingOrdersLogic.onDestroyPendingOrdersScreen()
    }
}
