/*
 * Shows the details of one closed MT5 order, picked by navigation arguments, and lets the user
 * jump from that order to the trading screen. initScreen asks this fragment's own view model to
 * load the order, and each uiState it emits is drawn as loading, content or error by toggling
 * three views. A second view model, shared through the activity, is kept in step with the first.
 * The detail model's switch-account event makes it call onInitScreen, and its authorization
 * success or error is passed back to the detail model. Tapping an order row in the epoxy list
 * opens that instrument on the trading page.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.closed_order_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import base.EventObserver
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersClosedDetailsBinding
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.entity.OrderInformationProps
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.epoxy.ClosedOrderDetailsEpoxyController

class Mt5ClosedOrderDetailsFragment: BaseFragment<FragmentOrdersClosedDetailsBinding>() {

    /**
     * Stored in this fragment's own ViewModelStore, so it lives only as long as this screen. The
     * factory ignores modelClass and always returns the trading flow component's detail model, so
     * it can only build this one class.
     */
    private val closedOrderDetailsViewModel by createViewModelLazy(viewModelClass = Mt5ClosedOrderDetailsViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val tradingFlowComponent = getTradingFlowComponent()
                    return tradingFlowComponent.closedOrderDetailsMt5ViewModel().get() as T
                }
            }
        })
    override val viewModel get() = closedOrderDetailsViewModel

    /**
     * Stored in the activity's ViewModelStore, so every fragment of the activity that uses the
     * same store shares one instance. That is how a request made here can reach the trading page.
     */
    private val tradingMT5ViewModel : TradingMT5ViewModel by createViewModelLazy(viewModelClass = TradingMT5ViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val tradingFlowComponent = getTradingFlowComponent()
                    return tradingFlowComponent.tradingMT5ViewModel().get() as T
                }
            }
        })

    private val args: Mt5ClosedOrderDetailsFragmentArgs by navArgs()

    private val epoxyController: ClosedOrderDetailsEpoxyController =
        ClosedOrderDetailsEpoxyController {
            // Launched in lifecycleScope, so the work stops if the fragment is destroyed. The
            // switch to the trading page comes after the trading model has been told which
            // instrument to show.
            lifecycleScope.launch {
                tradingMT5ViewModel.showOpenOrderViewOnTradingScreen(it.instrumentName.toString())
                (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
            }
        }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentOrdersClosedDetailsBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            // A null or empty account number just pops the back stack. Any other value switches
            // the main navigation to the orders page instead.
            if (args.accountNumber.isNullOrEmpty()) {
                findNavController().popBackStack()
            } else {
                (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.ORDERS)
            }
        }
        binding.informationList.setController(epoxyController)
        // All three views start hidden, so nothing shows until the first uiState picks one.
        binding.informationList.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.contentError.visibility = View.GONE
        binding.contentError.actionClickListener = {
            viewModel.onErrorActionClicked()
        }
    }

    override fun initScreen() {
        // Only the navigation arguments are passed on; the result comes back later through
        // uiState.
        viewModel.initClosedOrder(
            closedOrderId = args.closedId,
            accountNumber = args.accountNumber
        )
    }

    override fun bindObservers() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Branch order matters: isLoading wins even if orderProps is already set. A state that
            // is not loading and has no props is drawn as the error screen.
            when {
                it.isLoading -> {
                    switchToLoadingState()
                }
                it.orderProps != null -> {
                    switchToContentState(it.orderProps)
                }
                else -> {
                    switchToErrorState()
                }
            }
        }

        // The detail model asks for an account switch, and the shared trading model carries it out
        // by re-running its init.
        viewModel.switchAccountEvent.observe(viewLifecycleOwner, EventObserver{
            tradingMT5ViewModel.onInitScreen()
        })

        tradingMT5ViewModel.tradingAuthorizationCompleted.observe(viewLifecycleOwner, EventObserver {
            viewModel.onAccountAuthSuccess()
        })

        // Only a non-null error is reported as an authorization failure; null values are ignored.
        tradingMT5ViewModel.accountAuthorizationError.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.onAccountAuthFailed()
            }
        }
    }

    private fun switchToLoadingState() {
        binding.informationList.visibility = View.GONE
        binding.contentError.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun switchToContentState(orderProps: OrderInformationProps) {
        binding.informationList.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.contentError.visibility = View.GONE

        // Hands the props to the epoxy controller, which builds the list rows from them.
        epoxyController.setData(orderProps)
    }

    private fun switchToErrorState() {
        binding.informationList.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.contentError.apply {
            visibility = View.VISIBLE
            // The retry label pairs with the actionClickListener set in setupViews, which calls
            // onErrorActionClicked on the detail model.
            props = ContentLoadErrorView.Props(
                    imageResource = R.drawable.ic_content_load_trading_network_error,
                    title = null,
                    description = getString(R.string.something_went_wrong),
                    actionLabel = getString(R.string.orders_action_retry)
                )
        }
    }
}
