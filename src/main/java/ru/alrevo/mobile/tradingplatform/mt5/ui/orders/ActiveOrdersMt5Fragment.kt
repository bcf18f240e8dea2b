/*
 * Shows the open orders of the MT5 account and switches the screen between a loading skeleton, an
 * empty state and the order list. initScreen asks activeOrdersLogic to reload orders, and the
 * observer on activeOrdersProps picks the state: null means loading, an empty list means empty,
 * anything else goes to the Epoxy controller. Clicks lead to position details, the login flow, the
 * open-account screen or the trading page. The tools button opens a bottom sheet or the signal
 * center, depending on the build. onDestroyView detaches the view listeners and then tells
 * activeOrdersLogic the screen is gone.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import extensions.isFxtmBuild
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentActiveOrdersMt5Binding
import ru.alrevo.mobile.tradingplatform.databinding.TradingToolsBottomSheetDialogBinding
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterActivity
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.order.active.epoxy.OpenOrdersEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class ActiveOrdersMt5Fragment : BaseFragment<FragmentActiveOrdersMt5Binding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; the
     * factory is only used when no instance exists yet.
     */
    override val viewModel: TradingMT5ViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getTradingFlowComponent().tradingMT5ViewModel().get() as T
        }
    }

    /**
     * Created with the fragment, not the view, so it outlives each view and is cleared from the
     * list in onDestroyView.
     */
    private val epoxyController: OpenOrdersEpoxyController = OpenOrdersEpoxyController(
        ::onOrderItemClicked,
        ::onOpenOrderClickListener,
        ::onOpenTradingToolsClickListener
    )

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentActiveOrdersMt5Binding.inflate(inflater, container, false)

    override fun setupViews() {
        // Without an animator, each new order list replaces the old one with no change animations.
        binding.openOrderList.itemAnimator = null
        binding.openOrderList.setController(epoxyController)

        // Authorization is read once per view setup; a later change shows up only after the view
        // is recreated.
        epoxyController.isClientAuthorized = viewModel.activeOrdersLogic.isClientAuthorized()

        // Unauthorized clients get no listener on the tools button at all.
        if (viewModel.activeOrdersLogic.isClientAuthorized()) {
            binding.openOrdersTradingToolsContainer.findViewById<View>(R.id.tools_button)
                .setOnSingleClickListener {
                    if (isFxtmBuild()) {
                        onOpenTradingToolsClickListener()
                    } else {
                        SignalCenterActivity.startSignalCenterFlow(
                            requireContext(),
                            viewModel
                        ) { signal ->
                            lifecycleScope.launch {
                                viewModel.showOpenOrderViewOnTradingScreen(signal.symbol, signal)
                                // Retry switching to the trading page up to 10 times, 500 ms apart
                                var attempts = 0
                                // The call returns a nullable Boolean, so the loop keeps going
                                // only on an explicit false. If the activity is not a
                                // MainActivityInteractor, the result is null and the loop ends at
                                // once. Otherwise there can be 11 calls spread over about 5
                                // seconds.
                                while ((activity as? MainActivityInteractor)
                                        ?.switchNavigationPage(NavigationPage.TRADING) == false &&
                                    attempts < 10
                                ) {
                                    attempts++
                                    delay(500L)
                                }
                            }
                        }
                    }
                }
        }

        // The empty-state action button starts the same open-order flow as the list's open button.
        binding.openOrderListContentError.actionClickListener = ::onOpenOrderClickListener
    }

    override fun bindObservers() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.activeOrdersLogic.activeOrdersProps.observe(viewLifecycleOwner) { orders ->
            when {
                orders == null -> switchToLoadingState()
                orders.isEmpty() -> switchToEmptyState()
                else -> {
                    switchToContentState()
                    // The list is made visible before it gets data, so the first render goes into
                    // a visible list.
                    epoxyController.setData(orders)
                }
            }
        }
    }

    override fun initScreen() {
        // Failures from updateOrders go to the view model's exceptionHandler instead of crashing
        // the coroutine.
        lifecycleScope.launch(viewModel.exceptionHandler) {
            viewModel.activeOrdersLogic.updateOrders()
        }
    }

    /**
     * Every state method sets the same header, error container, list and skeleton views, so each
     * call fully replaces the previous state.
     */
    private fun switchToContentState() {
        binding.openOrderListHeader.visibility = View.VISIBLE
        binding.openOrderListContentErrorContainer.visibility = View.GONE
        binding.openOrderList.visibility = View.VISIBLE
        binding.skeleton.root.visibility = View.GONE
    }

    private fun switchToLoadingState() {
        binding.openOrderListHeader.visibility = View.GONE
        binding.openOrderListContentErrorContainer.visibility = View.GONE
        binding.openOrderList.visibility = View.GONE
        binding.skeleton.root.visibility = View.VISIBLE
    }

    private fun switchToEmptyState() {
        binding.openOrderListHeader.visibility = View.GONE
        binding.openOrderListContentErrorContainer.visibility = View.VISIBLE
        binding.openOrderListContentError.visibility = View.VISIBLE
        // Props takes an icon, a second value left null here, the message text and the action
        // label.
        binding.openOrderListContentError.props = ContentLoadErrorView.Props(
                R.drawable.ic_content_load_empty_orders_error,
                null,
                getString(R.string.orders_empty_state_message),
                getString(R.string.orders_action_open_short)
            )
        // The tools container appears only in the empty state, and only for authorized clients.
        binding.openOrdersTradingToolsContainer.visibility =
            if (viewModel.activeOrdersLogic.isClientAuthorized()) View.VISIBLE else View.GONE
        binding.openOrderList.visibility = View.GONE
        binding.skeleton.root.visibility = View.GONE
    }

    private fun onOrderItemClicked(itemProps: ListItem4x4View.Props) {
        val action = OrdersMt5FragmentDirections
            .actionOrdersMt5FragmentToOpenedPositionDetailsMainFragment(itemProps.id)
        findNavController().navigateSafe(action)
    }

    private fun onOpenOrderClickListener() {
        // The order of checks matters. An unauthorized demo user is sent to login even if
        // accountProps is null. A user with no account goes to the open-account screen. Only the
        // remaining users open an order.
        when {
            viewModel.isUnauthorizedDemoTrading.value == true -> {
                viewModel.alrevoSdk.accountManager.show(
                    requireContext(),
                    EnterPoint.AUTH_LOGIN_PASS
                )
            }

            viewModel.accountProps.value == null -> {
                (activity as? MainActivityInteractor)?.routeToOpenAccountScreen()
            }

            else -> {
                // The trading page is switched to once, after the open-order view is prepared.
                // Unlike the signal path, this switch is not retried.
                lifecycleScope.launch {
                    viewModel.showOpenOrderViewOnTradingScreen()
                    (activity as? MainActivityInteractor)?.switchNavigationPage(NavigationPage.TRADING)
                }
            }
        }
    }

    private fun onOpenTradingToolsClickListener() {
        showTradingToolsBottomSheetDialog()
    }

    private fun showTradingToolsBottomSheetDialog() {
        // A new dialog and layout are built on every call; nothing is kept between calls.
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.Theme_TradingPlatform_BottomSheetDialog
        )
        // This local binding shadows the fragment's binding inside this method.
        val binding: TradingToolsBottomSheetDialogBinding =
            TradingToolsBottomSheetDialogBinding.inflate(layoutInflater, null, false)

        binding.tradingSignalsButton.setOnClickListener {
            SignalCenterActivity.startSignalCenterFlow(
                requireContext(),
                viewModel
            ) { signal ->
                lifecycleScope.launch {
                    viewModel.showOpenOrderViewOnTradingScreen(signal.symbol, signal)
                    // Retry switching to the trading page up to 10 times, 500 ms apart
                    var attempts = 0
                    while ((activity as? MainActivityInteractor)
                            ?.switchNavigationPage(NavigationPage.TRADING) == false &&
                        attempts < 10
                    ) {
                        attempts++
                        delay(500L)
                    }
                }
            }
            // The dialog closes right after the signal center starts, but the signal callback can
            // still run later through lifecycleScope.
            dialog.dismiss()
        }

        binding.pivotPointsButton.setOnClickListener {
            // The pivot-points action is left to activeOrdersLogic; the fragment only closes the
            // sheet.
            viewModel.activeOrdersLogic.onClickOpenPivotPoints()
            dialog.dismiss()
        }

        dialog.setContentView(binding.root)
        dialog.show()
    }

    override fun onDestroyView() {
        // The click listener and the list are cleared before super.onDestroyView, while binding is
        // still reachable; the long-lived controller would otherwise stay attached to the old
        // view.
        binding.openOrderListContentError.actionClickListener = null
        binding.openOrderList.clear()

        super.onDestroyView()

        // Runs after super.onDestroyView, so the logic is notified only once the view is torn
        // down.
        viewModel.activeOrdersLogic.onDestroyActiveOrdersScreen()
    }
}
