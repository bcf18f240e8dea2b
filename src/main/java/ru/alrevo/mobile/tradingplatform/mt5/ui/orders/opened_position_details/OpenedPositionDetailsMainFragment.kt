/*
 * Shows one opened trading position, loaded by the position id from the navigation arguments, as a
 * two-page pager (chart and information) under a toolbar titled with the position's symbol. Two
 * activity-scoped view models take part: the details view model loads the position and sends
 * one-shot events, and the trading view model holds an order draft. A stop-loss or take-profit
 * change shows a snackbar and refreshes the draft if it edits the same position. A close clears
 * the draft and returns to the orders screen.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.BaseFragment
import base.EventObserver
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOpenedPositionDetailsMainBinding
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OrderDraft
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class OpenedPositionDetailsMainFragment :
    BaseFragment<FragmentOpenedPositionDetailsMainBinding>() {

    /**
     * Activity scope lets the instance outlive this view and be shared with other fragments of the
     * same activity; the factory gets it from the trading flow component.
     */
    override val viewModel: OpenedPositionDetailsViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getTradingFlowComponent().openedPositionViewModel().get() as T
        }
    }
    internal val tradingMT5ViewModel by activityViewModels<TradingMT5ViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getTradingFlowComponent().tradingMT5ViewModel().get() as T
        }
    }

    private val args by navArgs<OpenedPositionDetailsMainFragmentArgs>()

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOpenedPositionDetailsMainBinding {
        return FragmentOpenedPositionDetailsMainBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun bindObservers() {
        viewModel.openedPosition.observe(viewLifecycleOwner) { model ->
            binding.toolbar.title =
                getString(R.string.orders_open_details_title, model?.symbol ?: "")
        }
        // Each EventObserver callback gets the order as it is after the change, so a matching
        // draft on the trading tab can be updated with it.
        viewModel.positionStopLossModifiedEvent.observe(viewLifecycleOwner, EventObserver { modifiedOrderModel ->
            showSnackbar(R.string.order_modification_sl_updated)
            saveOrderDraftOnTradingTabIfNeeded(modifiedOrderModel)
        })
        viewModel.positionTakeProfitModifiedEvent.observe(viewLifecycleOwner, EventObserver { modifiedOrderModel ->
            showSnackbar(R.string.order_modification_tp_updated)
            saveOrderDraftOnTradingTabIfNeeded(modifiedOrderModel)
        })
        // Ensures the back stack is popped only once per view
        var alreadyPopBackStack = false
        // The flag is local to this call, so it resets for each new view. Popping to
        // OrdersMt5Fragment with inclusive false leaves the orders screen on top. The draft is
        // then cleared.
        viewModel.positionClosedEvent.observe(viewLifecycleOwner, EventObserver {
            if(!alreadyPopBackStack) {
                alreadyPopBackStack = true
                findNavController().popBackStack(R.id.OrdersMt5Fragment, false)
                tradingMT5ViewModel.saveOrderDraft(null)
            }
        })
        viewModel.dismissClosePositionDialogEvent.observe(viewLifecycleOwner, EventObserver {
            // The back stack is popped only when the top destination's label matches the
            // close-position dialog. This keeps a dismiss event from popping this screen when no
            // dialog is shown.
            if(findNavController().currentBackStackEntry?.destination?.label == getString(R.string.trading_close_position_dialog_label)) {
                findNavController().popBackStack()
            }
        })
    }

    /**
     * A draft is replaced only if it is an EditOrderDraft whose order shares either the position
     * id or the order id with the modified order. For example, a draft editing position 5 is
     * refreshed when position 5 changes. Any other draft is left as it is.
     */
    private fun saveOrderDraftOnTradingTabIfNeeded(orderModel: OrderModel) {
        val orderDraft = tradingMT5ViewModel.restoreOrderDraft()
        if (orderDraft is OrderDraft.EditOrderDraft &&
            (orderDraft.orderModel?.positionId == orderModel.positionId || orderDraft.orderModel?.orderId == orderModel.orderId)
        ) {
            tradingMT5ViewModel.saveOrderDraft(OrderDraft.EditOrderDraft(orderModel))
        }
    }

    override fun initScreen() {
        viewModel.initPosition(args.positionId)
        binding.toolbar.title = getString(R.string.orders_open_details_title)
        binding.pager.adapter = createPagerAdapter()
        // Swiping between pages is turned off, so pages change only through the tabs. With saving
        // off, the pager's state is not restored when the view is recreated.
        binding.pager.isUserInputEnabled = false
        binding.pager.isSaveEnabled = false
        // The tab titles here must use the same positions as createFragment: 0 is the chart and 1
        // is the information page.
        TabLayoutMediator(
            binding.tabs,
            binding.pager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = when (position) {
                0 -> {
                    getString(R.string.orders_open_details_tab_chart)
                }
                1 -> {
                    getString(R.string.orders_open_details_tab_information)
                }
                else -> {
                    throw IllegalStateException("unexpected page position $position")
                }
            }
        }.attach()
    }

    override fun onDestroyView() {
        // The adapter is detached before super.onDestroyView, while binding can still be reached.
        // The view model is told last.
        binding.pager.adapter = null
        super.onDestroyView()
        viewModel.onDestroyView()
    }

    private fun createPagerAdapter(): FragmentStateAdapter {
        return object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // The page count is fixed at 2, so positions outside 0 and 1 reach the throwing
                // branches only if this number changes.
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        OpenedPositionDetailsChartFragment()
                    }
                    1 -> {
                        OpenedPositionDetailsInformationFragment()
                    }
                    else -> {
                        throw IllegalStateException("unexpected page position $position")
                    }
                }
            }
        }
    }

    private fun showSnackbar(@StringRes stringResId: Int) {
        Snackbar.make(binding.root, getString(stringResId), Snackbar.LENGTH_LONG).show()
    }
}
