/*
 * Lists closed orders in an Epoxy list and switches the screen between loading, empty and content
 * states. The view model, reached through ActivityViewModelStoreProvider, exposes
 * closedOrdersLogic. initScreen asks closedOrdersLogic to load orders, bindObservers renders its
 * order list and its selected filter, and the filter popup passes a new choice back through
 * onFilterItemSelected. Tapping an order opens its details. onOpenOrderClickListener sends the
 * user to login, to account opening or to the trading screen, depending on the account state.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import kotlinx.coroutines.launch
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentClosedOrdersMt5Binding
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.order.closed.ClosedOrdersStates
import ru.alrevo.mobile.tradingplatform.ui.order.closed.epoxy.ClosedOrdersEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.order.closed.showOrderFilterPopup
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View
import ru.alrevo.personal_account.common.mvpir.EnterPoint

/**
 * Closed orders, positions and transactions of the MT5 orders tab, for the period picked in the
 * filter. The trading view model is the activity's, shared with the other order tabs.
 */
class ClosedOrdersMt5Fragment : BaseFragment<FragmentClosedOrdersMt5Binding>() {

    override val viewModel: TradingMT5ViewModel by createViewModelLazy(
        TradingMT5ViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = { ClosedOrdersViewModelFactory(this) }
    )

    /**
     * One controller lasts for the whole life of the fragment and is reused across view
     * recreations; item taps come back to onOrderItemClicked.
     */
    private val epoxyController = ClosedOrdersEpoxyController(::onOrderItemClicked)

    // Built on each use from the current binding, which changes when the view is recreated.
    private val states: ClosedOrdersStates
        get() = ClosedOrdersStates(
            binding.closedOrderListHeader, binding.closedOrderListContentError,
            binding.closedOrdersList, binding.skeleton.root
        )

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentClosedOrdersMt5Binding =
        FragmentClosedOrdersMt5Binding.inflate(inflater, container, false)

    override fun setupViews() {
        with(binding) {
            closedOrdersList.setController(epoxyController)
            // Without an item animator, list updates redraw with no change animations.
            closedOrdersList.itemAnimator = null
            filterTitle.setOnClickListener { showFilterPopup() }
        }
        // The list starts in the loading state and stays there until the first orders arrive.
        states.showLoading()
    }

    override fun bindObservers() {
        val closedOrdersLogic = viewModel.closedOrdersLogic
        closedOrdersLogic.closedOrdersProps.observe(viewLifecycleOwner, ClosedOrdersObserver { orders ->
            when {
                // Null while the orders are being reloaded; an empty list shows the empty state.
                orders == null -> states.showLoading()
                orders.isEmpty() -> states.showEmpty(OpenOrderClickAction(this))
                else -> {
                    // The orders replace the controller's data in full on each emission, and only
                    // then is the content state shown.
                    epoxyController.setData(orders, false)
                    states.showContent()
                }
            }
        })
        closedOrdersLogic.selectedFilterItem.observe(viewLifecycleOwner, ClosedOrdersObserver { item ->
            binding.filterTitle.setText(item.titleRes)
        })
    }

    override fun initScreen() {
        // The load runs in lifecycleScope, so it is cancelled when the fragment is destroyed;
        // errors go to the view model's exceptionHandler.
        lifecycleScope.launch(viewModel.exceptionHandler) {
            viewModel.closedOrdersLogic.updateOrders()
        }
    }

    private fun showFilterPopup() {
        val closedOrdersLogic = viewModel.closedOrdersLogic
        val items = closedOrdersLogic.getPeriodFilterItems()
        // If no filter has been chosen yet, the first item is shown as selected; an empty item
        // list would make first() throw here.
        val selectedItem = closedOrdersLogic.selectedFilterItem.value ?: items.first()
        showOrderFilterPopup(
            requireContext(), binding.filterTitle, items, selectedItem, closedOrdersLogic::onFilterItemSelected
        )
    }

    private fun onOrderItemClicked(props: ListItem4x4View.Props) {
        // Opens the closed order's details, passing the id taken from the tapped row's props.
        findNavController().navigateSafe(
            OrdersMt5FragmentDirections.actionOpenClosedOrderDetails(props.id)
        )
    }

    /**
     * A null isUnauthorizedDemoTrading value counts as false, so the choice falls through to the
     * account check.
     */
    internal fun onOpenOrderClickListener() {
        when {
            // An unauthorized demo user is sent to login first, a user with no account to open
            // one.
            viewModel.isUnauthorizedDemoTrading.value == true -> {
                viewModel.alrevoSdk.accountManager.show(
                    requireContext(), EnterPoint.AUTH_LOGIN_PASS
                )
            }
            viewModel.accountProps.value == null -> {
                (requireActivity() as MainActivityInteractor).routeToOpenAccountScreen()
            }
            else -> {
                // The open-order view is prepared first, inside the coroutine, and only then does
                // the navigation page switch to TRADING.
                lifecycleScope.launch {
                    viewModel.showOpenOrderViewOnTradingScreen(null, null)
                    (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
                }
            }
        }
    }
}
