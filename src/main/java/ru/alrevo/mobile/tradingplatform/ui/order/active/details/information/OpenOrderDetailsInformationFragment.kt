/*
 * Shows the information list for a single open order. The fragment passes the order id from its
 * arguments to the view model and feeds each emitted information value into an Epoxy controller.
 * It switches the host activity to the trading page when the view model asks for it. The
 * controller's click callback goes back to the view model's onOpenOrderClicked.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.information

import android.view.ViewGroup
import android.view.LayoutInflater
import base.fragmentViewModels
import android.os.Bundle
import android.view.View

import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersActiveDetailsInformationBinding
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.epoxy.OpenOrderDetailsInformationEpoxyController

class OpenOrderDetailsInformationFragment : BaseFragment<FragmentOrdersActiveDetailsInformationBinding>() {

    companion object {
        /**
         * Argument key written by newInstance and read back in onViewCreated; both must use this
         * constant.
         */
        private const val ORDER_IRD_NAME_ARG = "order_id"


        @JvmStatic
        fun newInstance(orderId: String) = OpenOrderDetailsInformationFragment().apply {
            arguments = Bundle().apply {
                putString(ORDER_IRD_NAME_ARG, orderId)
            }
        }
    }

    private val viewModel: OpenOrderDetailsInformationViewModel by fragmentViewModels {
        getTradingFlowComponent().openOrderDetailsInformationViewModel().get()
    }
    /**
     * Created once per fragment instance as a field, so the same controller is reattached to the
     * list if the view is recreated.
     */
    private val epoxyController = OpenOrderDetailsInformationEpoxyController { viewModel.onOpenOrderClicked() }

    override fun createConfig() = object : Config<FragmentOrdersActiveDetailsInformationBinding> {

        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrdersActiveDetailsInformationBinding = FragmentOrdersActiveDetailsInformationBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment built without newInstance has no order id, and checkNotNull then throws
        // IllegalStateException with this message.
        viewModel.onViewCreated(checkNotNull(arguments?.getString(ORDER_IRD_NAME_ARG)) { "No orderId passed to the arguments" })
        binding.informationList.setController(epoxyController)
    }

    override fun bindObservers() {
        viewModel.getOrderInformation().observe { epoxyController.setData(it) }
        // The cast throws ClassCastException if the host activity does not implement
        // MainActivityInteractor.
        viewModel.getOpenTradingMainScreenRequests().observe {
            (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
        }
    }
}
