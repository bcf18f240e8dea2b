/*
 * Shows the details of one closed order, with the data coming from a ClosedOrderDetailsViewModel
 * supplied by the trading flow component. onViewCreated hands the navigation arguments to the view
 * model. It then wires the toolbar back button, the Epoxy list and the error retry action, and
 * finally hides all content. bindObservers maps each ContentLoadState to one of four view states.
 * Each of those sets the visibility of the list, the progress bar and the error view, so at most
 * one of them shows at a time. A request from the view model to open the trading screen switches
 * the host activity's navigation page.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details

import base.fragmentViewModels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersClosedDetailsBinding
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.entity.OrderInformationProps
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.epoxy.ClosedOrderDetailsEpoxyController

class ClosedOrderDetailsFragment :
    BaseFragment<FragmentOrdersClosedDetailsBinding>() {

    /**
     * Navigation arguments, forwarded unchanged to the view model in onViewCreated.
     */
    private val args: ClosedOrderDetailsFragmentArgs by navArgs()

    /**
     * The factory lambda obtains the instance from the trading flow component's provider through
     * get().
     */
    private val viewModel: ClosedOrderDetailsViewModel by fragmentViewModels {
        getTradingFlowComponent().closedOrderDetailsViewModel().get()
    }

    /**
     * The lambda reads viewModel only when the controller fires its new-order action, not when the
     * controller is constructed.
     */
    private val epoxyController =
        ClosedOrderDetailsEpoxyController { viewModel.onNewOrderClicked() }

    override fun createConfig(): Config<FragmentOrdersClosedDetailsBinding> =
        object : Config<FragmentOrdersClosedDetailsBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrdersClosedDetailsBinding =
                FragmentOrdersClosedDetailsBinding::inflate
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onViewCreated(args)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.informationList.setController(epoxyController)
        binding.contentError.actionClickListener = {
            viewModel.onErrorActionClicked()
        }

        // Everything stays hidden until contentLoadState delivers a state.
        switchToEmptyState()
    }

    override fun bindObservers() {
        viewModel.contentLoadState.observe {
            // None and Loading are compared by equality, while Ready and Error are matched by type
            // because they carry data. A state matching none of these branches leaves the views as
            // they were.
            if (it == ContentLoadState.None) {
                switchToEmptyState()
            } else if (it == ContentLoadState.Loading) {
                switchToLoadingState()
            } else if (it is ContentLoadState.Ready) {
                switchToContentState(it.content)
            } else if (it is ContentLoadState.Error) {
                switchToErrorState()
            }
        }

        // The cast requires the host activity to implement MainActivityInteractor; any other
        // activity makes it throw ClassCastException.
        viewModel.openTradingMainScreenRequests.observe {
            (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
        }
    }

    private fun switchToEmptyState() = with(binding) {
        informationList.isVisible = false
        progressBar.isVisible = false
        contentError.isVisible = false
    }

    /**
     * Visibility is set before the content is passed to the controller, so the list is shown with
     * the new data.
     */
    private fun switchToContentState(content: OrderInformationProps) = with(binding) {
        informationList.isVisible = true
        progressBar.isVisible = false
        contentError.isVisible = false

        epoxyController.setData(content)
    }

    private fun switchToLoadingState() = with(binding) {
        informationList.isVisible = false
        progressBar.isVisible = true
        contentError.isVisible = false
    }

    private fun switchToErrorState() = with(binding) {
        informationList.isVisible = false
        progressBar.isVisible = false
        contentError.isVisible = true
        // Error props: a network-error icon, null as the second argument, and the message and
        // retry label taken from string resources.
        contentError.props = ContentLoadErrorView.Props(
                R.drawable.ic_content_load_trading_network_error,
                null,
                getString(R.string.something_went_wrong),
                getString(R.string.orders_action_retry)
            )
    }
}
