/*
 * Wires a paged list of closed orders to ClosedOrdersViewModel and swaps parts of the layout
 * through ClosedOrdersStates. A bottom-of-list scroll asks the view model for another page. The
 * latest load state, page contents and next-page flag are combined to decide between skeleton,
 * error, empty and list. The active account id and filter picks are passed back to the view model.
 * A failure on a later page shows a dialog and leaves the screen's state as it was.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed

import android.os.Bundle
import android.view.View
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

    /**
     * The instance lives in the ViewModelStore that ClosedOrdersViewModelStoreProvider(this)
     * returns. ClosedOrdersViewModelFactory creates it only when that store has none.
     */
    private val viewModel: ClosedOrdersViewModel by createViewModelLazy(
        ClosedOrdersViewModel::class,
        ClosedOrdersViewModelStoreProvider(this),
        factoryProducer = { ClosedOrdersViewModelFactory(this) }
    )

    /**
     * Created with the fragment rather than the view, so the same controller outlives view
     * recreation and is attached again to each new list in onViewCreated.
     */
    private val epoxyController = ClosedOrdersEpoxyController(::onOrderItemClicked)

    // Built on each use from the current binding, which changes when the view is recreated.
    private val states: ClosedOrdersStates
        get() = ClosedOrdersStates(
            binding.closedOrderListHeader, binding.closedOrderListContentError,
            binding.closedOrdersList, binding.skeleton.root
        )

    override fun createConfig(): BaseFragment.Config<FragmentOrdersClosedBinding> = ClosedOrdersConfig()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closedOrdersList.setController(epoxyController)
            // With no item animator, appended pages and changes to the loading row replace items
            // without animation.
            closedOrdersList.itemAnimator = null
            // The next page is asked for once the list cannot scroll further down.
            closedOrdersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // dy > 0 ignores upward scrolls. Every downward scroll event while the list
                    // sits at its end calls this again, so the view model may get repeated
                    // requests.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        viewModel.onOrderListScrolledToBottom()
                    }
                }
            })
        }
        // The skeleton shows until the first combined state arrives, so the screen is never blank
        // before data comes.
        states.showLoading()
    }

    override fun bindObservers() {
        // combineLatest emits nothing until all three sources have emitted once, and then emits on
        // every change of any of them. For example, a new page arriving yields Ready with the
        // longer list. None hides every direct child of the root, the filter title included.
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
                is ContentLoadState.Loading -> states.showLoading()
                is ContentLoadState.Error -> states.showError(
                    loadState.error.title, loadState.error.description, RetryLoadClickHandler(viewModel)
                )
                is ContentLoadState.Ready -> {
                    // A Ready state with no orders shows the empty view with an open-order action
                    // instead of an empty list.
                    if (closedOrders.isNotEmpty()) {
                        // isNextPageLoading goes to the controller together with the orders, so
                        // both change in one setData call.
                        epoxyController.setData(closedOrders, isNextPageLoading)
                        states.showContent()
                    } else {
                        states.showEmpty(OpenOrderClickHandler(viewModel))
                    }
                }
            }
        }
        // Each selected item replaces the title and the click listener, so the popup always opens
        // with the current selection marked.
        viewModel.getSelectedFilterItem().observe { item ->
            binding.filterTitle.setText(item.titleRes)
            binding.filterTitle.setOnClickListener { showFilterPopup(item) }
        }
        // An empty account is ignored. Each Some emission reports its id, including repeats of the
        // same account.
        viewModel.getActiveAccount().observe { account ->
            if (account is Some) {
                viewModel.onActiveAccountBind(account.value.id)
            }
        }
        // These errors come from pages after the first. They open a dialog only and do not change
        // the content state, so loaded orders stay visible.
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
        showOrderFilterPopup(
            requireContext(), binding.filterTitle, viewModel.periodFilterItems, selectedItem,
            viewModel::onFilterItemSelected
        )
    }

    private fun onOrderItemClicked(props: ListItem4x4View.Props) {
        // Opens the details screen through OrdersMainFragmentDirections, passing the clicked
        // item's id.
        findNavController().navigateSafe(OrdersMainFragmentDirections.actionOpenClosedOrderDetails(props.id))
    }
}
