/*
 * Shows an opened position's details as an Epoxy list and lets the user jump to the trading screen
 * to open an order on the same instrument. Data flows from positionInfo of the activity-scoped
 * OpenedPositionDetailsViewModel into the controller. A click goes through the shared
 * TradingMT5ViewModel and the host activity's MainActivityInteractor. Both view models come from
 * factories that draw on the trading flow component.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersActiveDetailsInformationBinding
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.entity.OrderInformationProps
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.epoxy.OpenOrderDetailsInformationEpoxyController

class OpenedPositionDetailsInformationFragment :
    BaseFragment<FragmentOrdersActiveDetailsInformationBinding>() {

    override val viewModel: OpenedPositionDetailsViewModel by viewModelDelegate()
    private val tradingMT5ViewModel: TradingMT5ViewModel by informationTradingMT5ViewModelDelegate()


    /**
     * The clicked props are ignored and the instrument id comes from the view model, so the click
     * does nothing when there is no instrument or id.
     */
    private val epoxyController = OpenOrderDetailsInformationEpoxyController(
        openOrderClickListener = { _: OrderInformationProps ->
            viewModel.instrument?.id?.let {
                lifecycleScope.launch {
                    // Opens the order form for this symbol on the trading screen and switches to it
                    (activity as? MainActivityInteractor)?.apply {
                        tradingMT5ViewModel.showOpenOrderViewOnTradingScreen(it)
                        switchNavigationPage(navigationPage = NavigationPage.TRADING)
                    }
                }
            }

        }
    )

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentOrdersActiveDetailsInformationBinding.inflate(
        inflater, container, false
    )

    override fun setupViews() {
        binding.informationList.setController(epoxyController)
    }

    override fun bindObservers() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed; a null value
        // leaves the list showing its last data.
        viewModel.positionInfo.observe(viewLifecycleOwner) { props ->
            if (props != null) {
                epoxyController.setData(props)
            }
        }
    }

    private fun viewModelDelegate() = activityViewModels<OpenedPositionDetailsViewModel> {
        OpenedPositionDetailsViewModelFactory(this)
    }

    private fun informationTradingMT5ViewModelDelegate() = activityViewModels<TradingMT5ViewModel> {
        InformationTradingMT5ViewModelFactory(this)
    }
}
