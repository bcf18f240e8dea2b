/*
 * Shows the pending orders list and switches among hidden, loading, content, empty and error
 * views. The view model supplies two streams, a load state and the list items, which are combined
 * into one render step that calls a matching switch function. Those functions share the binding's
 * header, list, message panel and skeleton, and each one sets all four views, so no state depends
 * on the one before it. The fragment shows the skeleton before it calls the view model's
 * onViewCreated, and it notifies the view model in onDestroyView.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending

import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersPendingBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.order.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.order.main.OrdersMainFragmentDirections
import ru.alrevo.mobile.tradingplatform.ui.order.pending.epoxy.PendingOrdersEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View

internal class PendingOrdersFragment : BaseFragment<FragmentOrdersPendingBinding>() {

    override fun createConfig(): BaseFragment.Config<FragmentOrdersPendingBinding> = object : BaseFragment.Config<FragmentOrdersPendingBinding> {
        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrdersPendingBinding = FragmentOrdersPendingBinding::inflate
    }

    /**
     * The factory ignores modelClass and always returns the trading flow component's
     * PendingOrdersViewModel, so the unchecked cast holds only while this lazy asks for that
     * class.
     */
    private val viewModel: PendingOrdersViewModel by createViewModelLazy(
        PendingOrdersViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    this@PendingOrdersFragment.getTradingFlowComponent().pendingOrdersViewModel().get() as T
            }
        }
    )

    /**
     * The controller lives as long as the fragment, not its view, and it is attached again to each
     * new list in onViewCreated. Its two callbacks handle item taps and the open-order action.
     */
    private val epoxyController =
        PendingOrdersEpoxyController(::onOrderItemClicked, ::onOpenOrderClickListener)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            pendingOrderList.setController(epoxyController)
            // A null animator turns off item animations, so a setData call with a new list redraws
            // rows without animated changes.
            pendingOrderList.itemAnimator = null
        }
        // The skeleton is shown at once, before the view model is started, so the screen is not
        // blank while it waits for the first load state.
        switchToLoadingState()
        viewModel.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDestroyView()
    }

    override fun bindObservers() {
        val contentLoadState = viewModel.getContentLoadState()
        val pendingOrders = viewModel.getPendingOrders()
        // combineLatest emits nothing until both streams have emitted, then emits on each change
        // of either. A new list that arrives while the state is Ready renders again without a
        // change of state.
        Observable.combineLatest(
            contentLoadState,
            pendingOrders,
            BiFunction { state: ContentLoadState, orders: List<ListItem4x4View.Props> -> Pair(state, orders) }
        ).observe { (loadState, pendingOrders) ->
            when(loadState) {
                is ContentLoadState.None -> {
                    // None hides every direct child of the root, so nothing is visible, including
                    // the skeleton.
                    binding.root.children.forEach { it.isVisible = false }
                }
                is ContentLoadState.Loading -> switchToLoadingState()
                is ContentLoadState.Error -> switchToErrorState(loadState)
                is ContentLoadState.Ready -> {
                    // A Ready state with an empty list shows the empty panel and does not pass the
                    // list to the controller, so the controller keeps its earlier items while the
                    // list is hidden.
                    if (pendingOrders.isNotEmpty()) {
                        epoxyController.setData(pendingOrders)
                        switchToContentState()
                    } else {
                        switchToEmptyState()
                    }
                }
            }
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
            pendingOrderListContentError.apply {
                isVisible = true
                // The empty state has no title, and its button starts the same open-order action
                // as the controller's callback.
                props = ContentLoadErrorView.Props(
                        R.drawable.ic_content_load_empty_orders_error,
                        null,
                        getString(R.string.orders_empty_state_message),
                        getString(R.string.orders_action_open_short)
                    )
                actionClickListener = viewModel::onOpenOrderClicked
            }
            pendingOrderList.isVisible = false
            skeleton.root.isVisible = false
        }
    }

    private fun switchToErrorState(loadState: ContentLoadState.Error) {
        with(binding) {
            pendingOrderListHeader.isVisible = false
            pendingOrderListContentError.apply {
                isVisible = true
                // The title and description come from the error carried in the load state, and the
                // button asks the view model to load again.
                props = ContentLoadErrorView.Props(
                        R.drawable.ic_content_load_trading_network_error,
                        loadState.error.title,
                        loadState.error.description,
                        getString(R.string.orders_action_retry),
                        3
                    )
                actionClickListener = viewModel::onRetryLoadClicked
            }
            pendingOrderList.isVisible = false
            skeleton.root.isVisible = false
        }
    }

    private fun onOrderItemClicked(props: ListItem4x4View.Props) {
        // The item's id is the only argument that the details destination receives.
        val directions = OrdersMainFragmentDirections.actionOpenPendingOrderDetails(props.id)
        findNavController().navigateSafe(directions)
    }

    private fun onOpenOrderClickListener() = viewModel.onOpenOrderClicked()
}
