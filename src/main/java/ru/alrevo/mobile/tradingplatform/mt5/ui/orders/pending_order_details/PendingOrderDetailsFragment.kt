/*
 * Shows one pending order on screen: a live chart of its instrument with the order's price,
 * stop-loss and take-profit lines drawn on it, plus an edit panel to change those values, cancel
 * the order or carry it to the trading tab for editing. The screen-specific view model loads the
 * order from the navigation argument and supplies chart data, ticks and modification results,
 * which the fragment only renders. A second view model, shared at activity scope, holds the order
 * draft used by the trading tab and the callbacks through which the order-parameter dialog returns
 * values. Each dialog is opened by navigating first and then registering its callbacks on that
 * shared model. onDestroyView swaps those callbacks for no-ops.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.doOnNextLayout
import androidx.core.view.postDelayed
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import base.EventObserver
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.decimal4j.api.Decimal
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersPendingDetailsBinding
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OrderDraft
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OrderSide
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.StopLimitPriceParams
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.ui.components.PlotVariantPopupAdapter
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameItemView
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameSelectorController
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotVariantItem
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

/**
 * Extends BaseFragment, which calls getBinding, setupViews, bindObservers and initScreen. Views
 * are wired before observers so the first emissions find listeners and visibility already set.
 */
class PendingOrderDetailsFragment : BaseFragment<FragmentOrdersPendingDetailsBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOrdersPendingDetailsBinding.inflate(inflater, container, false)

    /**
     * Scoped to the activity and built from the trading flow component, so the trading screen and
     * this fragment share one instance. That instance carries the order draft and the dialog
     * result callbacks.
     */
    internal val tradingMT5ViewModel: TradingMT5ViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getTradingFlowComponent().tradingMT5ViewModel().get() as T
        }
    }

    private val args: PendingOrderDetailsFragmentArgs by navArgs()
    /**
     * Also activity-scoped, so its state outlives this fragment's view. This is why onDestroyView
     * tells it explicitly when the view goes away.
     */
    public override val viewModel: PendingOrderDetailsViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getTradingFlowComponent().pendingOrderDetailsMT5ViewModel().get() as T
        }
    }

    /**
     * Feeds the time-frame panel. Its data is reset on every selectedTimeFrame emission, and its
     * click listener is set in setupChartViews.
     */
    private val timeFrameSelectorController = TimeFrameSelectorController()

    /**
     * The nine time frames offered in the panel, in display order. The same list is searched to
     * find the scroll position of the selected frame.
     */
    internal val defaultTimeFrames = listOf(
        TimeFrameItemView.Props(InstrumentTimeFrame.Minute1, R.string.time_frame_1m),
        TimeFrameItemView.Props(InstrumentTimeFrame.Minute5, R.string.time_frame_5m),
        TimeFrameItemView.Props(InstrumentTimeFrame.Minute15, R.string.time_frame_15m),
        TimeFrameItemView.Props(InstrumentTimeFrame.Minute30, R.string.time_frame_30m),
        TimeFrameItemView.Props(InstrumentTimeFrame.Hour1, R.string.time_frame_1h),
        TimeFrameItemView.Props(InstrumentTimeFrame.Hour4, R.string.time_frame_4h),
        TimeFrameItemView.Props(InstrumentTimeFrame.Day, R.string.time_frame_1d),
        TimeFrameItemView.Props(InstrumentTimeFrame.Week, R.string.time_frame_1w),
        TimeFrameItemView.Props(InstrumentTimeFrame.Month, R.string.time_frame_mn),
    )

    /**
     * Kept so the loader observer can dismiss the dialog it showed earlier. It stays null until
     * the first "show" emission.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Cached copy of the view model's flag. The tick observer reads it to choose between the real
     * and the delayed price fields. It stays false until the flag is first emitted.
     */
    private var isRealQuotesEnabled = false

    /**
     * The chart stays hidden behind a progress bar until the first quotations plot arrives in the
     * addingChartData observer.
     */
    override fun setupViews() {
        binding.contentError.visibility = View.GONE
        binding.instrumentChart.visibility = View.GONE
        binding.chartProgressBar.visibility = View.VISIBLE
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        setupChartViews()
        setupEditPanelView()
        binding.instrumentChart.disableSeriesInfoProvider()
    }

    /**
     * Wires every LiveData and one-shot event from the screen view model to the views, then adds
     * the chart manager's observers.
     */
    override fun bindObservers() {
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner) { isShow ->
            if (isShow) {
                // Non-cancelable, so the user cannot dismiss it while a request runs. Only a later
                // false emission closes it.
                progressDialog = ProgressDialog(requireActivity()).apply {
                    setCancelable(false)
                    setMessage(getString(R.string.message_loading))
                    show()
                }
            } else {
                progressDialog?.dismiss()
            }
        }
        viewModel.pendingOrder.observe(viewLifecycleOwner) {
            // Falls back to an empty symbol while the order is still null.
            binding.toolbar.title = getString(R.string.orders_open_details_title, it?.symbol ?: "")
        }
        bindChartManagerObservers()

        viewModel.orderInfoEditPanelProps.observe(viewLifecycleOwner) {
            binding.editPanel.props = it
            // SL/TP dragging on the chart is allowed only when the props report an open trading
            // session. Null props leave it disabled.
            binding.instrumentChart.isSlTpEditingEnabled = it?.isTradingSessionOpened == true
            binding.instrumentChart.setStopLoss(it?.stopLossValue)
            binding.instrumentChart.setTakeProfit(it?.takeProfitValue)
            // A null trigger price means a plain pending order, so only its price is highlighted.
            // With a trigger price the chart draws the stop-limit pair, for example a price of
            // 1.1000 with a trigger of 1.1050, together with the side.
            if (it?.triggerPrice == null) {
                binding.instrumentChart.setHighlightedPendingOrder(it?.price)
            } else {
                binding.instrumentChart.setHighlightedStopLimitOrder(
                    it.price,
                    it.triggerPrice,
                    it.position
                )
            }
        }
        // Besides updating the cached flag, this toggles the delayed-quotes banner. The banner's
        // own dismiss action just hides it again.
        viewModel.isRealQuotesEnabled.observe(viewLifecycleOwner) {
            isRealQuotesEnabled = it
            if (it) {
                binding.instrumentChart.hideDelayedQuotesMessage()
            } else {
                binding.instrumentChart.showDelayedQuotesMessage {
                    binding.instrumentChart.hideDelayedQuotesMessage()
                }
            }
        }
        // Picks the bid or ask side according to the chart's selected price type. With real quotes
        // enabled it uses the real fields. A null tick pushes 0.0 and an empty text, and a null
        // price type leaves the chart unchanged.
        viewModel.lastTickData.observe(viewLifecycleOwner) {
            val priceBidChars =
                if (isRealQuotesEnabled) it?.realPriceBidChars else it?.priceBidChars
            val priceAskChars =
                if (isRealQuotesEnabled) it?.realPriceAskChars else it?.priceAskChars
            val bid = if (isRealQuotesEnabled) it?.realPriceBid else it?.priceBid
            val ask = if (isRealQuotesEnabled) it?.realPriceAsk else it?.priceAsk
            when (viewModel.chartManager.selectedPriceType.value) {
                TradingMT5ViewModel.PriceType.BID -> binding.instrumentChart.updateCurrentQuotation(
                    bid?.doubleValue() ?: 0.0,
                    priceBidChars ?: ""
                )
                TradingMT5ViewModel.PriceType.ASK -> binding.instrumentChart.updateCurrentQuotation(
                    ask?.doubleValue() ?: 0.0,
                    priceAskChars ?: ""
                )
                else -> {}
            }
        }
        // Once the order is cancelled or executed it no longer exists, so the screen closes and
        // the trading tab's draft is cleared.
        viewModel.orderCancelledEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
            tradingMT5ViewModel.saveOrderDraft(null)
        })
        viewModel.orderExecutedEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
            tradingMT5ViewModel.saveOrderDraft(null)
        })
        // Each successful modification reports the updated OrderModel. It is passed on so an open
        // edit draft for the same order stays current.
        viewModel.orderStopLossModifiedEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.order_modification_sl_updated)
            saveOrderDraftOnTradingTabIfNeeded(it)
        })
        viewModel.orderTakeProfitModifiedEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.order_modification_tp_updated)
            saveOrderDraftOnTradingTabIfNeeded(it)
        })
        viewModel.orderPendingPriceModifiedEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.order_modification_pending_price_updated)
            saveOrderDraftOnTradingTabIfNeeded(it)
        })
        viewModel.orderStopLimitPriceAndPendingPriceModifiedEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                showSnackbar(R.string.order_modification_pending_price_and_stop_limit_price_changed)
                saveOrderDraftOnTradingTabIfNeeded(it)
            })
        viewModel.orderStopLimitPriceModifiedEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.order_modification_stop_limit_price_changed)
            saveOrderDraftOnTradingTabIfNeeded(it)
        })
        // The SL/TP change was rejected, so the chart lines are reset to the values still held in
        // the edit panel's props. This undoes what the user dragged on the chart.
        viewModel.errorRequestSLTPEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.error_bad_stop_loss_or_take_profit_level_description)
            binding.editPanel.run {
                binding.instrumentChart.setStopLoss(props?.stopLossValue)
            }
            binding.editPanel.run {
                binding.instrumentChart.setTakeProfit(props?.takeProfitValue)
            }
        })
        viewModel.errorRequestPriceEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.error_incorrect_price_for_selected_order_type_description)
        })
    }

    /**
     * Replaces the draft only when the trading tab is already editing this order, matched by
     * position id or by order id. Any other draft, including one for a different order, is left
     * untouched.
     */
    private fun saveOrderDraftOnTradingTabIfNeeded(orderModel: OrderModel) {
        val currentDraft = tradingMT5ViewModel.restoreOrderDraft()
        if (currentDraft is OrderDraft.EditPendingOrderDraft) {
            if (currentDraft.orderModel?.positionId == orderModel.positionId || currentDraft.orderModel?.orderId == orderModel.orderId) {
                tradingMT5ViewModel.saveOrderDraft(OrderDraft.EditPendingOrderDraft(orderModel))
            }
        }
    }


    override fun initScreen() {
        // Starts loading the order whose id came in the navigation arguments. The pendingOrder and
        // edit-panel observers render the result.
        viewModel.initPendingOrder(args.orderId)
    }

    /**
     * Chart controls only forward user actions to the chart manager. Its results come back through
     * the observers in bindChartManagerObservers.
     */
    private fun setupChartViews() {
        binding.techAnalysisButton.setOnClickListener {
            viewModel.chartManager.onClickTechAnalysisButton()
        }
        binding.changePlotVariantButton.setOnClickListener {
            viewModel.chartManager.onClickChangePlotVariantButton()
        }
        binding.changePricePositionButton.setOnClickListener {
            viewModel.chartManager.onClickChangePriceType()
        }

        timeFrameSelectorController.itemClickListener = {
            viewModel.chartManager.onClickTimeFrameItem(it.timeFrame)
        }

        binding.timeFramePanel.setController(timeFrameSelectorController)

        // Fired when the user scrolls to the oldest loaded point. The manager is asked for earlier
        // history, and the chartHistoricalDataIsLoading observer shows the loading state.
        binding.instrumentChart.lastPointReachedListener = {
            viewModel.chartManager.onNeedMoreHistoricalData()
        }
        binding.instrumentChart.highLowChangeListener = { low, high ->
            viewModel.chartManager.onChartHighLowChanged(low, high)
        }
        binding.instrumentChart.indicatorConfigChangeListener = {
            viewModel.chartManager.onIndicatorConfigChanged(it)
        }
        // Dragging a line on the chart opens the matching dialog, prefilled with the dragged
        // value. For TP and SL, the line is dropped from the chart whether the dialog returns a
        // value or just closes. The edit-panel props observer is what sets it again.
        binding.instrumentChart.orderPropertyChangeListener = { value, type ->
            when (type) {
                OrderProperty.TakeProfit -> openTakeProfitDialog(
                    value,
                    binding.editPanel.props?.position
                ) { binding.instrumentChart.dropTakeProfit() }
                OrderProperty.StopLoss -> openStopLossDialog(
                    value,
                    binding.editPanel.props?.position
                ) { binding.instrumentChart.dropStopLoss() }
                // For the pending price, the returned values are ignored here. The chart is
                // re-highlighted at the price still stored in the edit panel.
                OrderProperty.PendingValue -> openPendingPriceDialog(
                    value,
                    binding.editPanel.props?.position,
                    chosenPendingPriceProps = { _, _, _ ->
                        binding.instrumentChart.setHighlightedPendingOrder(binding.editPanel.props?.price)
                    }
                )
                else -> {}
            }
        }

    }

    /**
     * Edit-panel buttons open the same dialogs as chart dragging, but start from the current props
     * values instead of a dragged one.
     */
    private fun setupEditPanelView() {
        binding.editPanel.setChangeStopLossListener {
            openStopLossDialog(
                binding.editPanel.props?.stopLossValue,
                binding.editPanel.props?.position
            ) { binding.instrumentChart.dropStopLoss() }
        }
        binding.editPanel.setChangeTakeProfitListener {
            openTakeProfitDialog(
                binding.editPanel.props?.takeProfitValue,
                binding.editPanel.props?.position
            ) { binding.instrumentChart.dropTakeProfit() }
        }
        binding.editPanel.changePendingOrderListener = {
            openPendingPriceDialog(
                binding.editPanel.props?.price,
                binding.editPanel.props?.position,
                it.triggerPrice,
                isStopLimitOrder = if (tradingMT5ViewModel.isStopLimitOrderAvailable()) it.triggerPrice != null else null,
                chosenPendingPriceProps = { _, _, _ ->
                    binding.instrumentChart.setHighlightedPendingOrder(binding.editPanel.props?.price)
                }
            )
        }
        // Cancel flow: the view model is notified, then the confirmation dialog gets the order id,
        // symbol and formatted open price. Nothing is navigated while the order has not loaded.
        binding.editPanel.setPrimaryActionListener {
            viewModel.onClickClosePendingOrderView()
            viewModel.pendingOrder.value?.let { orderModel ->
                findNavController().navigate(
                    PendingOrderDetailsFragmentDirections
                        .actionPendingOrderDetailsFragmentToCancelPendingOrderDialog(
                            orderId = orderModel.orderId,
                            instrumentId = orderModel.symbol,
                            price = orderModel.openPrice.formatToString()
                        )
                )
            }
        }
        // The draft is saved before popping back, so the trading tab can restore it as an edit of
        // this pending order.
        binding.editPanel.setSecondaryActionListener {
            lifecycleScope.launch {
                viewModel.pendingOrder.value?.let { orderModel ->
                    tradingMT5ViewModel.saveOrderDraft(OrderDraft.EditPendingOrderDraft(orderModel))
                }
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Connects the chart manager's data, loading and selection streams to the chart and its
     * control buttons.
     */
    private fun bindChartManagerObservers() {
        viewModel.chartManager.run {
            // Indicator groups are always upserted. Only a batch that carries a quotations plot
            // ends the initial loading state by hiding the progress bar and showing the chart.
            addingChartData.observe(viewLifecycleOwner, EventObserver() { chartData ->
                binding.instrumentChart.run {
                    upsertTechIndicatorsGroups(chartData.techIndicatorPlotGroups)
                    chartData.quotationsPlot?.let {
                        upsertQuotationsPlot(it)
                        binding.instrumentChart.setIsPrependPointsLoading(false)
                        binding.chartProgressBar.visibility = View.GONE
                        binding.instrumentChart.visibility = View.VISIBLE
                    }
                }

                // The analysis button is highlighted with the primary color when any annotations
                // or indicator groups are present, and uses the plain icon color otherwise.
                val drawableColorRes = if (chartData.techAnalysisAnnotations.isEmpty().not() || chartData.techIndicatorPlotGroups.isEmpty().not()) {
                    R.attr.colorPrimary
                } else {
                    R.attr.iconColor
                }

                binding.techAnalysisButton.imageTintList =
                    ColorStateList.valueOf(requireActivity().styledColor(drawableColorRes))

                // Errors thrown while clearing or scheduling are swallowed. The delayed block
                // itself runs later, outside this runCatching.
                runCatching {
                    binding.instrumentChart.clearTechAnalysisAnnotations()
                    // Annotations are re-added once the chart has laid out the new data
                    binding.instrumentChart.postDelayed(500L) {
                        binding.instrumentChart.maybeUpsertTechIndicatorsAnnotations(chartData.techAnalysisAnnotations)
                    }
                }
            })
            clearAllChartPlots.observe(viewLifecycleOwner, EventObserver {
                binding.instrumentChart.clearAllPlots()
            })
            chartHistoricalDataIsLoading.observe(viewLifecycleOwner) {
                binding.instrumentChart.setIsPrependPointsLoading(it)
            }
            // The popup is built fresh for each event. The adapter and the click handler share the
            // same items list, so a clicked position maps straight to its variant.
            showPlotVariantSelectorEvent.observe(viewLifecycleOwner, EventObserver() { selectedType ->
                val window = ListPopupWindow(requireContext()).apply {
                    anchorView = binding.changePlotVariantButton
                    promptPosition = ListPopupWindow.POSITION_PROMPT_BELOW
                    setBackgroundDrawable(ColorDrawable(binding.root.colorFrom(R.color.plotBackgroundColor)))
                    setContentWidth(resources.dip(240))
                }
                val items = listOf(
                    PlotVariantItem(
                        PlotVariant.CandleStick,
                        R.string.plot_type_selector_item_сandlesticks,
                        R.drawable.ic_candlesticks_24
                    ),
                    PlotVariantItem(
                        PlotVariant.Line,
                        R.string.plot_type_selector_item_line,
                        R.drawable.ic_line_plot_24
                    ),
                    PlotVariantItem(
                        PlotVariant.Mountain,
                        R.string.plot_type_selector_item_region,
                        R.drawable.ic_mountain_24
                    ),
                    PlotVariantItem(
                        PlotVariant.Bar,
                        R.string.plot_type_selector_item_bars,
                        R.drawable.ic_bars_24
                    ),
                )

                window.setAdapter(
                    PlotVariantPopupAdapter(
                        items,
                        selectedType
                    )
                )
                window.setOnItemClickListener { _, _, position, _ ->
                    window.dismiss()
                    viewModel.chartManager.onClickPlotVariantItem(items[position].variant)
                }
                window.show()
            })

            showTechAnalysisEvent.observe(viewLifecycleOwner, EventObserver() { instrumentId ->
                findNavController().navigate(
                    PendingOrderDetailsFragmentDirections.actionPendingOrderDetailsFragmentToTechAnalisysIndicatorListFragment(
                        instrumentId
                    )
                )
            })
            // Keeps the button icon in step with the variant. These four cases must match the
            // popup's items.
            selectedPlotVariant.observe(viewLifecycleOwner) {
                binding.changePlotVariantButton.setImageResource(
                    when (it) {
                        PlotVariant.CandleStick -> R.drawable.ic_candlesticks_24
                        PlotVariant.Line -> R.drawable.ic_line_plot_24
                        PlotVariant.Mountain -> R.drawable.ic_mountain_24
                        PlotVariant.Bar -> R.drawable.ic_bars_24
                    }
                )
            }

            // Resets the panel with the selection marked, then scrolls once the panel has laid out
            // the new data. Scrolling earlier could act on the old layout.
            selectedTimeFrame.observe(viewLifecycleOwner) { selectedTimeFrame ->
                timeFrameSelectorController.setData(defaultTimeFrames, selectedTimeFrame)
                binding.timeFramePanel.doOnNextLayout {
                    binding.timeFramePanel.run {
                        scrollToPosition(defaultTimeFrames.indexOfFirst { it.timeFrame == selectedTimeFrame })
                    }
                }
            }
            selectedPriceType.observe(viewLifecycleOwner) {
                binding.changePricePositionButton.text = when (it) {
                    TradingMT5ViewModel.PriceType.BID -> getString(R.string.bid)
                    TradingMT5ViewModel.PriceType.ASK -> getString(R.string.ask)
                }
            }
            // lastChartPointEvent updates the point that is still forming, while
            // appendChartPointEvent adds a new one.
            lastChartPointEvent.observe(viewLifecycleOwner, EventObserver {
                binding.instrumentChart.updateLastPoint(it)
            })
            appendChartPointEvent.observe(viewLifecycleOwner, EventObserver {
                binding.instrumentChart.appendPoint(it)
            })
        }
    }

    /**
     * The dialog takes the value as a float plus its scale. For example, 1.23450 at scale 5
     * becomes 1.2345f and 5, and a null value becomes 0f and 0. Any side other than Buy, including
     * null, is sent as Sell. The callbacks are set after navigating and replace whatever an
     * earlier dialog registered on the shared view model.
     */
    private fun openStopLossDialog(
        initValue: Decimal<*>?,
        orderPosition: Order.Position?,
        chosenValue: (Decimal<*>?) -> Unit
    ) {
        findNavController().navigate(
            PendingOrderDetailsFragmentDirections
                .actionPendingOrderDetailsFragmentToOpenOrderParamsDialog(
                    symbol = viewModel.instrument?.name ?: "",
                    initFloatValue = initValue?.floatValue() ?: 0f,
                    scale = initValue?.scale ?: 0,
                    orderSide = if (orderPosition == Order.Position.Buy) OrderSide.Buy else OrderSide.Sell,
                    dialogType = OpenOrderDialogType.StopLoss,
                )
        )
        tradingMT5ViewModel.setReturnValueCallback { chosenValue(it) }
        tradingMT5ViewModel.setOnCloseDialogCallback { binding.instrumentChart.dropStopLoss() }
    }

    /**
     * Same contract as openStopLossDialog, only with the take-profit dialog type. On close, the
     * take-profit line is dropped instead.
     */
    private fun openTakeProfitDialog(
        initValue: Decimal<*>?,
        orderPosition: Order.Position?,
        chosenValue: (Decimal<*>?) -> Unit
    ) {
        findNavController().navigate(
            PendingOrderDetailsFragmentDirections
                .actionPendingOrderDetailsFragmentToOpenOrderParamsDialog(
                    symbol = viewModel.instrument?.name ?: "",
                    initFloatValue = initValue?.floatValue() ?: 0f,
                    scale = initValue?.scale ?: 0,
                    orderSide = if (orderPosition == Order.Position.Buy) OrderSide.Buy else OrderSide.Sell,
                    dialogType = OpenOrderDialogType.TakeProfit,
                )
        )
        tradingMT5ViewModel.setReturnValueCallback { chosenValue(it) }
        tradingMT5ViewModel.setOnCloseDialogCallback { binding.instrumentChart.dropTakeProfit() }
    }

    /**
     * Opens the price dialog in its modify-order mode. Only the three-value pending price callback
     * is registered here, and no close callback is set.
     */
    private fun openPendingPriceDialog(
        initValue: Decimal<*>?,
        orderPosition: Order.Position?,
        initTriggerPrice: Decimal<*>? = null,
        isStopLimitToggleEnabled: Boolean = false,
        isStopLimitOrder: Boolean? = null,
        chosenPendingPriceProps: (Decimal<*>?, Decimal<*>?, Boolean?) -> Unit
    ) {
        findNavController().navigate(
            PendingOrderDetailsFragmentDirections
                .actionPendingOrderDetailsFragmentToOpenOrderParamsDialog(
                    symbol = viewModel.instrument?.name ?: "",
                    initFloatValue = initValue?.floatValue() ?: 0f,
                    scale = initValue?.scale ?: 0,
                    orderSide = if (orderPosition == Order.Position.Buy) OrderSide.Buy else OrderSide.Sell,
                    dialogType = OpenOrderDialogType.PendingPriceWhenModifyOrder,
                    stopLimitParams = isStopLimitOrder?.let {
                        // initialUnscaledValue is the trigger price's digits without the decimal
                        // point. For example, 1.2345 at scale 4 gives 12345, and a missing trigger
                        // gives 0.
                        StopLimitPriceParams(
                            isStopLimitToggleEnabled = isStopLimitToggleEnabled,
                            isStopLimitOrder = it,
                            initialUnscaledValue = initTriggerPrice?.unscaledValue() ?: 0L
                        )
                    }
                )
        )
        tradingMT5ViewModel.setReturnPendingPriceValuesCallback { price, triggerPrice, isStopLimit ->
            chosenPendingPriceProps(price, triggerPrice, isStopLimit)
        }
    }

    private fun showSnackbar(@StringRes stringResId: Int) {
        Snackbar.make(binding.root, getString(stringResId), Snackbar.LENGTH_LONG).show()
    }

    /**
     * The shared view model outlives this view, so its callbacks are replaced with no-ops. A later
     * dialog result then cannot reach a destroyed binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tradingMT5ViewModel.setReturnValueCallback { }
        tradingMT5ViewModel.setOnCloseDialogCallback { }
        tradingMT5ViewModel.setReturnPendingPriceValuesCallback { _, _, _ -> }
        viewModel.onDestroyView()
    }
}
