package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.app.ProgressDialog
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import base.EventObserver
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingMt5Binding
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.toTradingAccountSubscriptionData
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.components.format.formatSessionOpenTime
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.main.epoxy.InstrumentToolbarController
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class TradingMT5Fragment : BaseFragment<FragmentTradingMt5Binding>() {
    
    private val instrumentToolbarController = InstrumentToolbarController()
    
    var lastModifiedOrder: OrderModel? = null
    var lastModifiedPosition: OrderModel? = null
    
    private var isRealQuotesEnabled: Boolean = false
    
    private var progressDialog: ProgressDialog? = null
    
    override fun bindObservers() {
        bindChartManagerObservers()
        
        viewModel.isUnauthorizedDemoTrading.observe(viewLifecycleOwner) { isDemo ->
            binding.accountStateButton.text =
                getString(if (isDemo) R.string.action_log_in else R.string.action_open_account)
        }
    
        viewModel.openedPositionsMarkers.observe(viewLifecycleOwner) { markers ->
            binding.instrumentChart.clearOpenOrderMarkers()
            binding.instrumentChart.upsertOpenOrdersMarkers(markers)
        }
    
        viewModel.pendingOrdersMarkers.observe(viewLifecycleOwner) { markers ->
            binding.instrumentChart.setPendingOrderMarkers(markers)
        }
    
    
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner) { show ->
            if (show) {
                // The dialog cannot be dismissed by the user. Only a false emission closes it.
                progressDialog = ProgressDialog(requireActivity()).apply {
                    setCancelable(false)
                    setMessage(getString(R.string.message_loading))
                    show()
                }
            } else {
                progressDialog?.dismiss()
            }
        }
        

        // listen skeleton visibility properties
        
        viewModel.instrumentToolbarSkeletonVisible.observe(viewLifecycleOwner) { visible ->
            binding.instrumentToolbarSkeleton.root.isVisible = visible
        }
    
        viewModel.chartSkeletonVisible.observe(viewLifecycleOwner) { visible ->
            binding.chartSkeleton.root.isVisible = visible
        }
    
        viewModel.buySellButtonsSkeletonVisible.observe(viewLifecycleOwner) { visible ->
            binding.buySellButtonsSkeleton.root.isVisible = visible
        }
        
        viewModel.accountStateButtonVisible.observe(viewLifecycleOwner) { visible ->
            binding.accountStateButton.isVisible = visible
        }
        
        viewModel.mt5PlugVisible.observe(viewLifecycleOwner) { visible ->
            binding.tvMt5Plug.isVisible = visible
        }
        
        viewModel.nettingTradingDisabledPlugVisible.observe(viewLifecycleOwner) { visible ->
            binding.nettingTradingDisabledPlug.isVisible = visible
        }
    
        viewModel.buySellButtonsVisible.observe(viewLifecycleOwner) { visible ->
            binding.buyButton.isVisible = visible
            binding.sellButton.isVisible = visible
        }
    
        viewModel.makeDepositButtonVisible.observe(viewLifecycleOwner) { visible ->
            binding.fundAccountButton.isVisible = visible
        }
        
        // listen liveData
        
        viewModel.accountProps.observe(viewLifecycleOwner) { accountProps ->
            if (accountProps != null) {
                binding.activeAccount.isVisible = true
                binding.activeAccount.setProps(accountProps)
            } else {
                binding.activeAccount.isVisible = false
            }
        }

        viewModel.showAccountDetailsEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                TradingMT5FragmentDirections.actionTradingMT5FragmentToActiveAccountDetailsMT5Fragment()
            )
        })

        viewModel.showInstrumentGroupsEvent.observe(viewLifecycleOwner, EventObserver {
            if (viewModel.isFtNewInstrumentScreenWithSearchEnabled) {
                findNavController().navigateSafe(
                    TradingMT5FragmentDirections.actionTradingMT5FragmentToInstrumentListFragment(
                        isNavigatedFromStocks = viewModel.isStockTradingAvailable != null,
                        isAggressiveBackEnabled = viewModel.isStockTradingAvailable == true,
                        tradingAccount = viewModel.currentTradingAccount?.toTradingAccountSubscriptionData()
                    )
                )
            } else {
                findNavController().navigate(
                    TradingMT5FragmentDirections.actionTradingMT5FragmentToMT5InstrumentSelectFragment(
                        isNavigatedFromStocks = viewModel.isStockTradingAvailable != null,
                    )
                )
            }
        })

        // Remembers the last name written to the title, so repeated emissions of the same name
        // don't reset the text. It starts empty and is captured by the observer below, so it is
        // fresh on every bindObservers call.
        var oldInstrumentName = ""

        viewModel.currentInstrumentName.observe(viewLifecycleOwner) { instrument ->
            if (instrument != oldInstrumentName) {
                oldInstrumentName = instrument
                binding.instrumentName.text = instrument
            }
        }

        viewModel.currentPriceTick.observe(viewLifecycleOwner) { tick ->
            val priceBidChars: CharSequence = (if (isRealQuotesEnabled) tick?.realPriceBidChars else tick?.priceBidChars) ?: ""
            val priceAskChars: CharSequence = (if (isRealQuotesEnabled) tick?.realPriceAskChars else tick?.priceAskChars) ?: ""
            val priceBidValue = (if (isRealQuotesEnabled) tick?.realPriceBid else tick?.priceBid)?.toDouble() ?: 0.0
            val priceAskValue = (if (isRealQuotesEnabled) tick?.realPriceAsk else tick?.priceAsk)?.toDouble() ?: 0.0
            // Sell mode shows the bid price; every other mode shows the ask price.
            binding.quotation.text = if (viewModel.openOrderMode == OpenOrderView.Mode.Sell) priceBidChars else priceAskChars
            // The chart line follows the selected price type, not the order mode. A null or
            // unknown type leaves the chart quotation unchanged.
            when(viewModel.chartManager.selectedPriceType.value as TradingMT5ViewModel.PriceType?) {
                TradingMT5ViewModel.PriceType.ASK -> {
                    binding.instrumentChart.updateCurrentQuotation(priceAskValue, priceAskChars)
                }
                TradingMT5ViewModel.PriceType.BID -> {
                    binding.instrumentChart.updateCurrentQuotation(priceBidValue, priceBidChars)
                }
                else -> { /*nothing*/ }
            }
        }
        
        viewModel.feedInstruments.observe(viewLifecycleOwner) { instruments ->
            instrumentToolbarController.setData(instruments.first, instruments.second)
        }

        viewModel.tradingSessionState.observe(viewLifecycleOwner) { data ->
            with(binding) {
                if (data is TradingSessionState.Closed) {
                    instrumentTradeSessionTime.text = formatSessionOpenTime(data.openTimeStamp, requireContext())
                    instrumentTradeSessionTime.visibility = View.VISIBLE
                } else if (data is TradingSessionState.Open) {
                    instrumentTradeSessionTime.visibility = View.GONE
                }

                // Any state other than Open disables trading, including states that are neither
                // Open nor Closed.
                val enableTrading = data is TradingSessionState.Open

                // disable trading buttons during session closed
                buyButton.isEnabled = enableTrading
                sellButton.isEnabled = enableTrading

                // disable open order modification during session closed
                openOrderView.props = openOrderView.props?.copy(isButtonEnabled = enableTrading)
                editPendingOrderView.props = editPendingOrderView.props?.copy(isButtonsEnabled = enableTrading)
                editOpenOrderView.props = editOpenOrderView.props?.copy(isButtonsEnabled = enableTrading)
            }
        }

        viewModel.pendingOrderPlacedEvent.observe(viewLifecycleOwner, EventObserver {
            // The placed order becomes the reference for the next pendingOrderModifiedEvent
            // comparison.
            showEditPendingOrderView(it)
            viewModel.updateSymbolMarkers(redrawAllMarkers = false)
            lastModifiedOrder = it
        })
        
        viewModel.pendingOrderModifiedEvent.observe(viewLifecycleOwner, EventObserver{ updatedOrder ->
            if (updatedOrder != null && lastModifiedOrder?.orderId == updatedOrder.orderId) {
                // The first matching branch wins, so each update shows at most one message. A
                // change to both the trigger price and the open price gets the combined message
                // before any single-field message.
                when {
                    lastModifiedOrder?.triggerPrice != updatedOrder.triggerPrice && lastModifiedOrder?.openPrice != updatedOrder.openPrice ->
                        showSnackbar(R.string.order_modification_pending_price_and_stop_limit_price_changed)
                    lastModifiedOrder?.triggerPrice != updatedOrder.triggerPrice ->
                        showSnackbar(R.string.order_modification_stop_limit_price_changed)
                    lastModifiedOrder?.stopLoss != updatedOrder.stopLoss ->
                        showSnackbar(R.string.order_modification_sl_updated)
                    lastModifiedOrder?.takeProfit != updatedOrder.takeProfit ->
                        showSnackbar(R.string.order_modification_tp_updated)
                    lastModifiedOrder?.openPrice != updatedOrder.openPrice ->
                        showSnackbar(R.string.order_modification_pending_price_updated)
                }
    
                lastModifiedOrder = updatedOrder
                showEditPendingOrderView(updatedOrder)
                binding.instrumentChart.clearOpenOrderMarkers()
                viewModel.updateSymbolMarkers(redrawAllMarkers = false)
            } else {
                lastModifiedOrder = null
            }
        })
        
        viewModel.pendingOrderCancelledEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.cancel_pending_order_success_message)
            showOpenOrderView(OpenOrderView.Mode.Buy)
            binding.instrumentChart.clearOpenOrderMarkers()
            viewModel.updateSymbolMarkers(redrawAllMarkers = false)
        })
        
        viewModel.pendingOrderExecutedEvent.observe(viewLifecycleOwner, EventObserver {
            // An executed pending order is now a position, so it becomes the reference for
            // positionModifiedEvent.
            showEditOpenedPositionView(it)
            binding.instrumentChart.clearOpenOrderMarkers()
            viewModel.updateSymbolMarkers(redrawAllMarkers = false)
            lastModifiedPosition = it
        })

        viewModel.positionOpenedEvent.observe(viewLifecycleOwner, EventObserver {
            showEditOpenedPositionView(it)
            viewModel.updateSymbolMarkers(redrawAllMarkers = false)
            lastModifiedPosition = it
        })
        
        viewModel.positionModifiedEvent.observe(viewLifecycleOwner, EventObserver { updatedPosition ->
            if (updatedPosition != null && lastModifiedPosition?.positionId == updatedPosition.positionId) {
                // Unlike pending orders, stop loss and take profit are checked separately, so one
                // update can trigger two snackbars.
                if (lastModifiedPosition?.stopLoss != updatedPosition.stopLoss) {
                    showSnackbar(R.string.order_modification_sl_updated)
                }
                
                if (lastModifiedPosition?.takeProfit != updatedPosition.takeProfit) {
                    showSnackbar(R.string.order_modification_tp_updated)
                }
                
                lastModifiedPosition = updatedPosition
                showEditOpenedPositionView(updatedPosition)
            } else {
                lastModifiedPosition = null
            }
        })
        
        viewModel.positionClosedEvent.observe(viewLifecycleOwner, EventObserver {
            val currentBackStackEntry = findNavController().currentBackStackEntry
            // The close-position dialog is recognised by comparing its destination label with the
            // localized string. The pop happens only while that dialog is on top, so other screens
            // are left alone.
            if (currentBackStackEntry?.destination?.label == getString(R.string.trading_close_position_dialog_label)) {
                findNavController().popBackStack()
            }
            
            showSnackbar(R.string.close_position_success_message)
            showOpenOrderView(OpenOrderView.Mode.Buy)
            binding.instrumentChart.clearOpenOrderMarkers()
            viewModel.updateSymbolMarkers(redrawAllMarkers = false)
        })
        
        viewModel.dismissClosePositionDialogEvent.observe(viewLifecycleOwner, EventObserver {
            val currentBackStackEntry = findNavController().currentBackStackEntry
            if (currentBackStackEntry?.destination?.label == getString(R.string.trading_close_position_dialog_label)) {
                findNavController().popBackStack()
            }
        })
        
        viewModel.accountAuthorizationError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // Every direct child is hidden first, then only the error view is shown.
                binding.root.children.forEach { it.isVisible = false }
                binding.contentError.isVisible = true
                binding.contentError.props = ContentLoadErrorView.Props(
                    errorIconRes = R.drawable.ic_content_load_trading_network_error,
                    errorTitle = error.title,
                    errorDescription = error.description,
                    actionTitle = getString(R.string.orders_action_retry),
                )
            } else {
                // Only this fixed set of views is made visible again. Buttons, plugs and skeletons
                // keep whatever visibility they had and are not restored here.
                binding.contentError.isVisible = false
                binding.timeFramePanel.isVisible = true
                binding.instrumentAddButton.isVisible = true
                binding.instrumentToolbar.isVisible = true
                binding.techAnalysisButton.isVisible = true
                binding.changePlotVariantButton.isVisible = true
                binding.changePricePositionButton.isVisible = true
                binding.instrumentName.isVisible = true
                binding.quotation.isVisible = true
            }
        }
    

        viewModel.errorRequestSLTPEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.error_bad_stop_loss_or_take_profit_level_description)
            // After a rejected SL/TP request, the chart lines are reset to the values still held
            // by the visible edit view.
            when (shownOrderViewType()) {
                OpenOrderViewType.EditPendingOrder -> {
                    with(binding.editPendingOrderView) {
                        binding.instrumentChart.setStopLoss(props?.stopLossValue)
                        binding.instrumentChart.setTakeProfit(props?.takeProfitValue)
                    }
                }
                OpenOrderViewType.EditOpenOrder -> {
                    with(binding.editOpenOrderView) {
                        binding.instrumentChart.setStopLoss(props?.stopLossValue)
                        binding.instrumentChart.setTakeProfit(props?.takeProfitValue)
                    }
                }
                else -> { /* nothing */ }
            }
        })
        
        viewModel.errorRequestPriceEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.error_incorrect_price_for_selected_order_type_description)
        })

        viewModel.pnlOfCurrentPosition.observe(viewLifecycleOwner) { profit ->
            binding.editOpenOrderView.props =
                binding.editOpenOrderView.props?.copy(formatedProfitValue = profit.formattedProfit)
        }

        viewModel.navigateToSwitchAccountEvent.observe(viewLifecycleOwner, EventObserver {
            (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
        })
    
        viewModel.isRealQuotesEnabled.observe(viewLifecycleOwner) { enabled ->
            this.isRealQuotesEnabled = enabled
            val isDemoAccount = viewModel.tradingAccountPrefs.isDemo
            // Demo accounts never show the delayed-quotes message, whatever the flag is.
            if (isDemoAccount) {
                binding.instrumentChart.hideDelayedQuotesMessage()
            } else {
                if (enabled) {
                    binding.instrumentChart.hideDelayedQuotesMessage()
                } else {
                    // Acting on the delayed-quotes message re-enables buy and sell, regardless of
                    // the session state set above.
                    binding.instrumentChart.showDelayedQuotesMessage(
                        action = {
                            binding.buyButton.isEnabled = true
                            binding.sellButton.isEnabled = true
                        }
                    )
                }
            }
        }

        viewModel.openAccountEvent.observe(viewLifecycleOwner, EventObserver {
            val buttonText = binding.accountStateButton.text
            // The action depends on the label set by the isUnauthorizedDemoTrading observer. Text
            // matching neither string does nothing.
            if (buttonText == getString(R.string.action_open_account)) {
                (requireActivity() as MainActivityInteractor).routeToOpenAccountScreen()
            } else if (buttonText == getString(R.string.action_log_in)) {
                viewModel.alrevoSdk.accountManager.show(requireContext(), EnterPoint.AUTH_LOGIN_PASS)
            }
        })
    }
    
    companion object
}
