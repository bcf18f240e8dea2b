package ru.alrevo.mobile.tradingplatform.mt5.ui.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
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
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.order.closed.OrderFilterPopupAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.closed.epoxy.ClosedOrdersEpoxyController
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

    private val epoxyController = ClosedOrdersEpoxyController(::onOrderItemClicked)

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentClosedOrdersMt5Binding =
        FragmentClosedOrdersMt5Binding.inflate(inflater, container, false)

    override fun setupViews() {
        with(binding) {
            closedOrdersList.setController(epoxyController)
            closedOrdersList.itemAnimator = null
            filterTitle.setOnClickListener { showFilterPopup() }
            switchToLoadingState()
        }
    }

    override fun bindObservers() {
        val closedOrdersLogic = viewModel.closedOrdersLogic
        closedOrdersLogic.closedOrdersProps.observe(viewLifecycleOwner, ClosedOrdersObserver { orders ->
            when {
                // Null while the orders are being reloaded; an empty list shows the empty state.
                orders == null -> switchToLoadingState()
                orders.isEmpty() -> switchToEmptyState()
                else -> {
                    epoxyController.setData(orders, false)
                    switchToContentState()
                }
            }
        })
        closedOrdersLogic.selectedFilterItem.observe(viewLifecycleOwner, ClosedOrdersObserver { item ->
            binding.filterTitle.setText(item.titleRes)
        })
    }

    override fun initScreen() {
        lifecycleScope.launch(viewModel.exceptionHandler) {
            viewModel.closedOrdersLogic.updateOrders()
        }
    }

    private fun showFilterPopup() {
        val closedOrdersLogic = viewModel.closedOrdersLogic
        val items = closedOrdersLogic.getPeriodFilterItems()
        val selectedItem = closedOrdersLogic.selectedFilterItem.value ?: items.first()
        ListPopupWindow(requireContext()).apply {
            anchorView = binding.filterTitle
            promptPosition = ListPopupWindow.POSITION_PROMPT_BELOW
            setAdapter(OrderFilterPopupAdapter(items, selectedItem))
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                closedOrdersLogic.onFilterItemSelected(items[position])
            }
            show()
        }
    }

    private fun switchToLoadingState() {
        with(binding) {
            closedOrderListHeader.isVisible = false
            closedOrderListContentError.isVisible = false
            closedOrdersList.isVisible = false
            skeleton.root.isVisible = true
        }
    }

    private fun switchToContentState() {
        with(binding) {
            closedOrderListHeader.isVisible = true
            closedOrderListContentError.isVisible = false
            closedOrdersList.isVisible = true
            skeleton.root.isVisible = false
        }
    }

    private fun switchToEmptyState() {
        with(binding) {
            closedOrderListHeader.isVisible = false
            closedOrderListContentError.isVisible = true
            closedOrderListContentError.props = ContentLoadErrorView.Props(
                R.drawable.ic_content_load_empty_orders_error,
                null,
                getString(R.string.orders_empty_state_message),
                getString(R.string.orders_action_open_short)
            )
            closedOrderListContentError.actionClickListener = OpenOrderClickAction(this@ClosedOrdersMt5Fragment)
            closedOrdersList.isVisible = false
            skeleton.root.isVisible = false
        }
    }

    private fun onOrderItemClicked(props: ListItem4x4View.Props) {
        findNavController().navigateSafe(
            OrdersMt5FragmentDirections.actionOpenClosedOrderDetails(props.id)
        )
    }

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
                lifecycleScope.launch {
                    viewModel.showOpenOrderViewOnTradingScreen(null, null)
                    (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
                }
            }
        }
    }
}
