package ru.alrevo.mobile.tradingplatform.ui.order.closed

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gojuno.koptional.Some
import io.reactivex.Observable
import io.reactivex.functions.Function3
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersClosedBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.core.error.ErrorMessageDialog
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilterItem
import ru.alrevo.mobile.tradingplatform.ui.order.closed.epoxy.ClosedOrdersEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.order.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.order.main.OrdersMainFragmentDirections
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View

/**
 * Closed orders of the active account, loaded page by page for the period picked in the filter.
 */
class ClosedOrdersFragment : BaseFragment<FragmentOrdersClosedBinding>() {

    private val viewModel: ClosedOrdersViewModel by createViewModelLazy(
        ClosedOrdersViewModel::class,
        ClosedOrdersViewModelStoreProvider(this),
        factoryProducer = { ClosedOrdersViewModelFactory(this) }
    )

    private val epoxyController = ClosedOrdersEpoxyController(::onOrderItemClicked)

    override fun createConfig(): BaseFragment.Config<FragmentOrdersClosedBinding> = ClosedOrdersConfig()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closedOrdersList.setController(epoxyController)
            closedOrdersList.itemAnimator = null
            // The next page is asked for once the list cannot scroll further down.
            closedOrdersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        viewModel.onOrderListScrolledToBottom()
                    }
                }
            })
        }
        switchToLoadingState()
    }

    override fun bindObservers() {
        Observable.combineLatest(
            viewModel.getContentLoadState(),
            viewModel.getClosedOrders(),
            viewModel.isNextPageLoading(),
            Function3 { state: ContentLoadState, orders: List<ListItem4x4View.Props>, isNextPageLoading: Boolean ->
                Triple(state, orders, isNextPageLoading)
            }
        ).observe { (loadState, closedOrders, isNextPageLoading) ->
            when (loadState) {
                is ContentLoadState.None -> binding.root.children.forEach { it.isVisible = false }
                is ContentLoadState.Loading -> switchToLoadingState()
                is ContentLoadState.Error -> switchToErrorState(loadState)
                is ContentLoadState.Ready -> {
                    if (closedOrders.isNotEmpty()) {
                        epoxyController.setData(closedOrders, isNextPageLoading)
                        switchToContentState()
                    } else {
                        switchToEmptyState()
                    }
                }
            }
        }
        viewModel.getSelectedFilterItem().observe { item ->
            binding.filterTitle.setText(item.titleRes)
            binding.filterTitle.setOnClickListener { showFilterPopup(item) }
        }
        viewModel.getActiveAccount().observe { account ->
            if (account is Some) {
                viewModel.onActiveAccountBind(account.value.id)
            }
        }
        viewModel.pageLoadErrors.observe { error ->
            ErrorMessageDialog.Builder(requireContext())
                .setTitle(error.title)
                .setDescription(error.description)
                .setImage(R.drawable.ic_content_load_trading_network_error)
                .build()
                .show()
        }
    }

    private fun showFilterPopup(selectedItem: OrderFilterItem) {
        val items = viewModel.periodFilterItems
        ListPopupWindow(requireContext()).apply {
            anchorView = binding.filterTitle
            promptPosition = ListPopupWindow.POSITION_PROMPT_BELOW
            setAdapter(OrderFilterPopupAdapter(items, selectedItem))
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                viewModel.onFilterItemSelected(items[position])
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
            closedOrderListContentError.actionClickListener = OpenOrderClickHandler(viewModel)
            closedOrdersList.isVisible = false
            skeleton.root.isVisible = false
        }
    }

    private fun switchToErrorState(loadState: ContentLoadState.Error) {
        with(binding) {
            closedOrderListHeader.isVisible = false
            closedOrderListContentError.isVisible = true
            closedOrderListContentError.props = ContentLoadErrorView.Props(
                R.drawable.ic_content_load_trading_network_error,
                loadState.error.title,
                loadState.error.description,
                getString(R.string.orders_action_retry),
                3
            )
            closedOrderListContentError.actionClickListener = RetryLoadClickHandler(viewModel)
            closedOrdersList.isVisible = false
            skeleton.root.isVisible = false
        }
    }

    private fun onOrderItemClicked(props: ListItem4x4View.Props) {
        findNavController().navigateSafe(OrdersMainFragmentDirections.actionOpenClosedOrderDetails(props.id))
    }
}
