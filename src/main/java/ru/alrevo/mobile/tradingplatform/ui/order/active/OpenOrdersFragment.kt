/*
 * Shows the user's open orders as a list, with a loading skeleton, an error view, an empty view
 * and trading-tools entry points. The load state and order list from OpenOrdersViewModel are
 * combined into one stream that picks which of these views is visible. Picking a signal in the
 * signal center asks the activity-scoped TradingMT5ViewModel to prepare an order, then asks the
 * activity to switch to the trading page. onViewCreated and onDestroyView pass the view lifecycle
 * on to OpenOrdersViewModel.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import extensions.isFxtmBuild
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersOpenBinding
import ru.alrevo.mobile.tradingplatform.databinding.TradingToolsBottomSheetDialogBinding
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterActivity
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.order.active.epoxy.OpenOrdersEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.order.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View

class OpenOrdersFragment : BaseFragment<FragmentOrdersOpenBinding>() {
    /**
     * Scoped to this fragment's own ViewModelStore. The factory ignores modelClass and always
     * returns the instance from the trading flow component's provider.
     */
    private val viewModel: OpenOrdersViewModel by createViewModelLazy(
        OpenOrdersViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The cast is unchecked because the provider's type is fixed while T comes from
                 * the caller; it holds only while this factory is used for OpenOrdersViewModel.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    getTradingFlowComponent().openOrdersViewModel().get() as T
            }
        }
    )

    // shared with the hosting activity
    val tradingViewModel: TradingMT5ViewModel by createViewModelLazy(
        TradingMT5ViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    getTradingFlowComponent().tradingMT5ViewModel().get() as T
            }
        }
    )
    /**
     * Created with the fragment instance rather than the view, so the same controller is
     * reattached to the new list each time the view is recreated.
     */
    private val epoxyController: OpenOrdersEpoxyController = OpenOrdersEpoxyController(
        itemClickListener = ::onOrderItemClicked,
        openOrderClickListener = ::onOpenOrderClickListener,
        openTradingToolsClickListener = ::onOpenTradingToolsClickListener
    )

    override fun createConfig(): Config<FragmentOrdersOpenBinding> = object : Config<FragmentOrdersOpenBinding> {
        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrdersOpenBinding =
            FragmentOrdersOpenBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no animator, each setData call updates the rows without item change animations.
        binding.openOrderList.itemAnimator = null
        binding.openOrderList.setController(epoxyController)
        // Authorization is read once per view creation; a later change is not reflected until the
        // view is recreated.
        epoxyController.isClientAuthorized = viewModel.isClientAuthorized()
        if (viewModel.isClientAuthorized()) {
            // Only authorized clients get a listener on the tools button; otherwise tapping it
            // does nothing.
            binding.openOrdersTradingToolsContainer.findViewById<View>(R.id.tools_button)
                .setOnSingleClickListener {
                    // When isFxtmBuild() is true, the button opens the bottom sheet that offers
                    // signals and pivot points; otherwise it goes straight to the signal center.
                    if (isFxtmBuild()) {
                        onOpenTradingToolsClickListener()
                    } else {
                        SignalCenterActivity.startSignalCenterFlow(
                            context = requireContext(),
                            tradingViewModel = tradingViewModel,
                        ) { signal ->
                            lifecycleScope.launch {
                                // The order view is prepared before the page switch, so the
                                // trading page already shows it when it appears.
                                tradingViewModel.showOpenOrderViewOnTradingScreen(
                                    signal.symbol,
                                    signal,
                                )
                                // retry switching to the trading page while the activity refuses it
                                var attempt = 0
                                // The switch is tried up to 11 times: attempt goes from 0 to 10,
                                // and switchNavigationPage is called before the attempt limit is
                                // checked. With a 500 ms delay between tries, it gives up after
                                // about 5 seconds. Because the coroutine runs in lifecycleScope,
                                // it is cancelled if the fragment is destroyed.
                                while (true) {
                                    // The activity is read again on each pass; a detached fragment
                                    // or a non-interactor activity ends the loop at once.
                                    val interactor = activity as? MainActivityInteractor
                                    if (interactor == null ||
                                        interactor.switchNavigationPage(NavigationPage.TRADING) ||
                                        attempt >= 10
                                    ) return@launch
                                    attempt++
                                    delay(500)
                                }
                            }
                        }
                    }
                }
        }

        // Paired with onDestroyView below, so the view model knows whether a view exists.
        viewModel.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDestroyView()
    }

    override fun bindObservers() {
        // combineLatest emits only after both streams have emitted, then again whenever either
        // changes. This lets an order update while loading still show the skeleton.
        observe(
            source = Observable.combineLatest(
                viewModel.getContentLoadState(),
                viewModel.getOpenOrders(),
                BiFunction { state: ContentLoadState, orders: List<ListItem4x4View.Props> ->
                    Pair(state, orders)
                }
            )
        ) { (loadState, openOrders) ->
            when (loadState) {
                is ContentLoadState.None -> {
                    // None hides every direct child of the root, including the tools container,
                    // which the switch functions below only touch in the empty and error states.
                    binding.root.children.forEach { it.visibility = View.GONE }
                }
                is ContentLoadState.Error -> {
                    switchToErrorState(loadState)
                }
                is ContentLoadState.Loading -> {
                    switchToLoadingState()
                }
                is ContentLoadState.Ready -> {
                    // An empty Ready list shows the empty view, and the controller keeps its
                    // previous data in the hidden list.
                    if (openOrders.isNotEmpty()) {
                        epoxyController.setData(openOrders)
                        switchToContentState()
                    } else {
                        switchToEmptyState()
                    }
                }
            }
        }
    }

    /**
     * Each switch function sets the header, error container, list and skeleton, so exactly one of
     * list, skeleton or error container is visible.
     */
    private fun switchToLoadingState() {
        binding.openOrderListHeader.isVisible = false
        binding.openOrderListContentErrorContainer.isVisible = false
        binding.openOrderList.isVisible = false
        binding.skeleton.root.isVisible = true
    }

    private fun switchToContentState() {
        binding.openOrderListHeader.isVisible = true
        binding.openOrderListContentErrorContainer.isVisible = false
        binding.openOrderList.isVisible = true
        binding.skeleton.root.isVisible = false
    }

    private fun switchToEmptyState() {
        binding.openOrderListHeader.isVisible = false
        binding.openOrderListContentErrorContainer.isVisible = true
        binding.openOrderListContentError.isVisible = true
        // The empty state reuses the error view with its own image and text, and its action opens
        // a new order instead of retrying.
        binding.openOrderListContentError.props = ContentLoadErrorView.Props(
                imageResource = R.drawable.ic_content_load_empty_orders_error,
                title = null,
                description = getString(R.string.orders_empty_state_message),
                actionLabel = getString(R.string.orders_action_open_short)
            )
        binding.openOrderListContentError.actionClickListener = viewModel::onOpenOrderClicked
        // The tools container is shown only here and only for authorized clients; the error state
        // hides it.
        binding.openOrdersTradingToolsContainer.isVisible = viewModel.isClientAuthorized()
        binding.openOrderList.isVisible = false
        binding.skeleton.root.isVisible = false
    }

    private fun switchToErrorState(loadState: ContentLoadState.Error) {
        binding.openOrderListHeader.isVisible = false
        binding.openOrderListContentErrorContainer.isVisible = true
        binding.openOrderListContentError.isVisible = true
        // The title and description come from the load error itself, while the image and retry
        // label are fixed.
        binding.openOrderListContentError.props = ContentLoadErrorView.Props(
                imageResource = R.drawable.ic_content_load_trading_network_error,
                title = loadState.error.title,
                description = loadState.error.description,
                actionLabel = getString(R.string.orders_action_retry),
                3
            )
        // Retry is delegated to the view model, which is expected to emit Loading and then a new
        // result through the combined stream.
        binding.openOrderListContentError.actionClickListener = viewModel::onRetryLoadClicked
        binding.openOrdersTradingToolsContainer.isVisible = false
        binding.openOrderList.isVisible = false
        binding.skeleton.root.isVisible = false
    }

    /**
     * Opens the order details screen for the tapped row, keyed by its id.
     */
    fun onOrderItemClicked(props: ListItem4x4View.Props) {
        findNavController().navigate(
            OrdersNavGraphDirections.actionOpenOpenOrderDetails(props.id)
        )
    }

    fun onOpenOrderClickListener() {
        viewModel.onOpenOrderClicked()
    }

    fun onOpenTradingToolsClickListener() {
        showTradingToolsBottomSheetDialog()
    }

    private fun showTradingToolsBottomSheetDialog() {
        // A new dialog is built on every call, so its buttons always capture the current context
        // and view models.
        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_TradingPlatform_BottomSheetDialog)

        val dialogBinding = TradingToolsBottomSheetDialogBinding.inflate(layoutInflater, null, false)
        // Follows the same path as the tools button in onViewCreated: start the signal center,
        // prepare the order, then retry the page switch.
        dialogBinding.tradingSignalsButton.setOnClickListener {
            SignalCenterActivity.startSignalCenterFlow(
                context = requireContext(),
                tradingViewModel = tradingViewModel,
            ) { signal ->
                lifecycleScope.launch {
                    tradingViewModel.showOpenOrderViewOnTradingScreen(
                        signal.symbol,
                        signal,
                    )
                    // retry switching to the trading page while the activity refuses it
                    var attempt = 0
                    while (true) {
                        val interactor = activity as? MainActivityInteractor
                        if (interactor == null ||
                            interactor.switchNavigationPage(NavigationPage.TRADING) ||
                            attempt >= 10
                        ) return@launch
                        attempt++
                        delay(500)
                    }
                }
            }
            // Runs right after the signal center is started, not after a signal is chosen.
            dialog.dismiss()
        }
        // The pivot points action is left to the view model, and the sheet closes right after.
        dialogBinding.pivotPointsButton.setOnClickListener {
            viewModel.onOpenPivotPointsClicked()
            dialog.dismiss()
        }

        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }
}
