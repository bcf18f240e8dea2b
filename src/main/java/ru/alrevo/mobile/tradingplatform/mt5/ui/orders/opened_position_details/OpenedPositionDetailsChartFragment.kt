/*
 * Shows the price chart for one opened trading position and lets the user close the position or
 * change its stop loss and take profit, from the edit panel or by dragging lines on the chart.
 * Chart clicks and chart listeners are passed to `viewModel.chartManager`, and its LiveData
 * streams and one-shot events draw plots, indicators, quotes and the position marker back onto
 * `instrumentChart`. Both view models are scoped to the activity, so other destinations in the
 * same activity share them. Stop loss and take profit values come back from a navigation dialog
 * through callbacks stored on `tradingMT5ViewModel`. Those callbacks are cleared again when the
 * view is destroyed.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import base.EventObserver
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.decimal4j.api.Decimal
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersOpenDetailsChartBinding
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OrderSide
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.ui.components.PlotVariantPopupAdapter
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameItemView
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameSelectorController
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotVariantItem
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

/**
 * Screens are built in two steps: `setupViews` wires click and chart listeners, then
 * `bindObservers` connects the view-model streams. Both use `binding`.
 */
class OpenedPositionDetailsChartFragment :
    BaseFragment<FragmentOrdersOpenDetailsChartBinding>() {

    /**
     * The view model is activity-scoped, so this fragment and any sibling destinations read the
     * same position, chart manager and quote state.
     */
    public override val viewModel: OpenedPositionDetailsViewModel by activityViewModels {
        OpenedPositionViewModelFactory(this)
    }

    /**
     * Acts as the channel for stop loss and take profit dialog results. The open-dialog helpers
     * store callbacks here, and `onDestroyView` replaces them with empty ones.
     */
    internal val tradingMT5ViewModel: TradingMT5ViewModel by activityViewModels {
        ChartTradingMT5ViewModelFactory(this)
    }

    private val timeFrameSelectorController = TimeFrameSelectorController()

    /**
     * Holds the nine time frames offered by the selector, from one minute to one month. The same
     * list is passed on every `selectedTimeFrame` change along with the current selection.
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
        TimeFrameItemView.Props(InstrumentTimeFrame.Month, R.string.time_frame_mn)
    )

    /**
     * Holds the loader dialog shown while `showLoaderLiveData` is true. It is only dismissed
     * through this reference.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * A cached copy of `viewModel.isRealQuotesEnabled`. The tick observer reads it to choose
     * between real and delayed price fields.
     */
    private var isRealQuotesEnabled = false

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOrdersOpenDetailsChartBinding.inflate(inflater, container, false)

    /**
     * The chart and error views stay hidden and the progress bar shows until the first chart data
     * arriving with a quotations plot swaps them.
     */
    override fun setupViews() {
        binding.contentError.visibility = View.GONE
        binding.instrumentChart.visibility = View.GONE
        binding.chartProgressBar.visibility = View.VISIBLE

        setupChartViews()
        setupEditPanelView()

        binding.instrumentChart.disableSeriesInfoProvider()
    }

    private fun setupChartViews() {
        binding.apply {
            techAnalysisButton.setOnClickListener {
                viewModel.chartManager.onClickTechAnalysisButton()
            }
            changePlotVariantButton.setOnClickListener {
                viewModel.chartManager.onClickChangePlotVariantButton()
            }
            changePricePositionButton.setOnClickListener {
                viewModel.chartManager.onClickChangePriceType()
            }

            // Existing order markers are cleared before the new time frame is requested.
            // `addPositionMarkerToChart` puts the position marker back once the new chart data
            // arrives.
            timeFrameSelectorController.itemClickListener = {
                binding.instrumentChart.clearOpenOrderMarkers()
                viewModel.chartManager.onClickTimeFrameItem(it.timeFrame)
            }
            timeFramePanel.setController(timeFrameSelectorController)

            // Fires when the user scrolls to the oldest loaded point. The manager then loads older
            // candles, and `chartHistoricalDataIsLoading` drives the prepend spinner meanwhile.
            instrumentChart.lastPointReachedListener = {
                viewModel.chartManager.onNeedMoreHistoricalData()
            }

            instrumentChart.highLowChangeListener = { low, high ->
                viewModel.chartManager.onChartHighLowChanged(low, high)
            }

            instrumentChart.indicatorConfigChangeListener = {
                viewModel.chartManager.onIndicatorConfigChanged(it)
            }

            // Runs when the user drags a stop loss or take profit line on the chart. Nothing
            // happens until the edit panel has props, because the dialog needs the position side.
            // Any other property is ignored.
            instrumentChart.orderPropertyChangeListener = { value, property ->
                binding.editPanel.props?.let { props ->
                    when (property) {
                        OrderProperty.StopLoss -> {
                            // The dialog starts from the dragged value, not the saved one. The
                            // handler receives the final choice together with the current panel
                            // props.
                            openStopLossDialog(value, props.position, StopLossChangeHandler(this@OpenedPositionDetailsChartFragment, value, props))
                        }
                        OrderProperty.TakeProfit -> {
                            openTakeProfitDialog(value, props.position, TakeProfitChangeHandler(this@OpenedPositionDetailsChartFragment, value, props))
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Wires the edit panel buttons. Primary closes the position, and secondary runs
     * `EditPanelActivator` in the fragment's `lifecycleScope`. The stop loss and take profit
     * buttons open the same dialogs as chart dragging, starting from the saved values.
     */
    private fun setupEditPanelView() = binding.editPanel.apply {
        setPrimaryActionListener {
            viewModel.onClickClosePosition(it)
        }

        setSecondaryActionListener {
            lifecycleScope.launch {
                // Because this runs in `lifecycleScope`, the work is cancelled if the fragment's
                // lifecycle is destroyed before it finishes.
                EditPanelActivator(this@OpenedPositionDetailsChartFragment, it).activate()
            }
        }

        setChangeStopLossListener { props ->
            openStopLossDialog(props.stopLossValue, props.position, StopLossModifier(this@OpenedPositionDetailsChartFragment, props))
        }

        setChangeTakeProfitListener { props ->
            openTakeProfitDialog(props.takeProfitValue, props.position, TakeProfitModifier(this@OpenedPositionDetailsChartFragment, props))
        }
    }

    override fun bindObservers() {
        // A true value creates and shows a new non-cancelable dialog. A false value dismisses
        // whichever dialog the field currently references.
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner) {
            if (it) {
                progressDialog = ProgressDialog(requireActivity()).apply {
                    setCancelable(false)
                    setMessage(getString(R.string.message_loading))
                    show()
                }
            } else {
                progressDialog?.dismiss()
            }
        }

        bindChartManagerObservers()

        // Keeps the chart lines in step with the panel. Chart editing is enabled only when props
        // exist and report an open trading session, so null props disable dragging and clear both
        // lines.
        viewModel.positionInfoEditPanelProps.observe(viewLifecycleOwner) { props ->
            binding.editPanel.props = props
            binding.instrumentChart.isSlTpEditingEnabled = props?.isTradingSessionOpened == true
            binding.instrumentChart.setStopLoss(props?.stopLossValue)
            binding.instrumentChart.setTakeProfit(props?.takeProfitValue)
        }

        // With real quotes off, the chart shows a delayed-quotes banner whose action is handled by
        // `DelayedQuotesNavigation`.
        viewModel.isRealQuotesEnabled.observe(viewLifecycleOwner) { enabled ->
            isRealQuotesEnabled = enabled
            if (enabled) {
                binding.instrumentChart.hideDelayedQuotesMessage()
            } else {
                binding.instrumentChart.showDelayedQuotesMessage(DelayedQuotesNavigation(this@OpenedPositionDetailsChartFragment))
            }
        }

        // Builds the current quote from the real or the delayed fields, depending on
        // `isRealQuotesEnabled`. A missing tick or field gives 0.0 or an empty character string.
        viewModel.lastTickData.observe(viewLifecycleOwner) {
            val priceBid = (if (isRealQuotesEnabled) it?.realPriceBid else it?.priceBid)?.doubleValue()
                ?: 0.0
            val priceAsk = (if (isRealQuotesEnabled) it?.realPriceAsk else it?.priceAsk)?.doubleValue()
                ?: 0.0

            val priceBidCharacters =
                (if (isRealQuotesEnabled) it?.realPriceBidChars else it?.priceBidChars)
                    ?: ""

            val priceAskCharacters =
                (if (isRealQuotesEnabled) it?.realPriceAskChars else it?.priceAskChars)
                    ?: ""

            // Picks bid or ask by the chart manager's price type. If that LiveData has no value
            // yet, the `else` branch yields null and the quote is not updated.
            val selectedPrice = when (viewModel.chartManager.selectedPriceType.value) {
                TradingMT5ViewModel.PriceType.BID -> priceBid to priceBidCharacters
                TradingMT5ViewModel.PriceType.ASK -> priceAsk to priceAskCharacters
                else -> null
            }
            selectedPrice?.let { price ->
                binding.instrumentChart.updateCurrentQuotation(price.first, price.second)
            }
        }

        // After the server rejects a stop loss or take profit level, the dragged chart lines are
        // moved back to the values still held by the edit panel props.
        viewModel.errorRequestSLTPEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.error_bad_stop_loss_or_take_profit_level_description)
            binding.instrumentChart.setStopLoss(binding.editPanel.props?.stopLossValue)
            binding.instrumentChart.setTakeProfit(binding.editPanel.props?.takeProfitValue)
        })

        viewModel.openClosePositionDialog.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                OpenedPositionDetailsMainFragmentDirections
                    .actionOpenedPositionDetailsMainFragmentToClosePositionDialog(it.orderId)
            )
        })
    }

    /**
     * Every observer here is bound to `viewLifecycleOwner`, so each recreated view subscribes
     * again. Events use `EventObserver`, while the plain observers re-apply current state.
     */
    private fun bindChartManagerObservers() = viewModel.chartManager.run {

        addingChartData.observe(viewLifecycleOwner, EventObserver {
            binding.instrumentChart.apply {
                upsertTechIndicatorsGroups(it.techIndicatorPlotGroups)

                // The progress bar is hidden only when a quotations plot is present.
                // Indicator-only updates leave the visibility as it is.
                it.quotationsPlot?.let { quotationsPlot ->
                    upsertQuotationsPlot(quotationsPlot)
                    setIsPrependPointsLoading(false)

                    binding.instrumentChart.visibility = View.VISIBLE
                    binding.chartProgressBar.visibility = View.GONE
                }

                // The tech-analysis icon takes the primary color if there is at least one
                // annotation or indicator group, and the plain icon color otherwise.
                val techAnalysisButtonTint =
                    when (it.techAnalysisAnnotations.isNotEmpty() || it.techIndicatorPlotGroups.isNotEmpty()) {
                        true -> R.attr.colorPrimary
                        false -> R.attr.iconColor
                    }
                binding.techAnalysisButton.imageTintList =
                    ColorStateList.valueOf(requireActivity().styledColor(techAnalysisButtonTint))

                // Old annotations are cleared right away. New ones are drawn 500 ms later through
                // `TechAnnotationsUpdater`. Any exception thrown while scheduling is swallowed by
                // `runCatching`, so the marker update below still runs.
                runCatching {
                    clearTechAnalysisAnnotations()
                    postDelayed(TechAnnotationsUpdater(binding, it), 500)
                }
                addPositionMarkerToChart()
            }
        })

        clearAllChartPlots.observe(viewLifecycleOwner, EventObserver {
            binding.instrumentChart.clearAllPlots()
        })

        chartHistoricalDataIsLoading.observe(viewLifecycleOwner) {
            binding.instrumentChart.setIsPrependPointsLoading(it)
        }

        showPlotVariantSelectorEvent.observe(viewLifecycleOwner, EventObserver {
            // The popup click handler indexes into this same list, so the adapter's rows must stay
            // in the same order as these entries.
            val plotVariants: List<PlotVariantItem> = listOf(
                PlotVariantItem(
                    PlotVariant.CandleStick,
                    R.string.plot_type_selector_item_сandlesticks,
                    R.drawable.ic_candlesticks_24,
                ),
                PlotVariantItem(
                    PlotVariant.Line,
                    R.string.plot_type_selector_item_line,
                    R.drawable.ic_line_plot_24,
                ),
                PlotVariantItem(
                    PlotVariant.Mountain,
                    R.string.plot_type_selector_item_region,
                    R.drawable.ic_mountain_24,
                ),
                PlotVariantItem(
                    PlotVariant.Bar,
                    R.string.plot_type_selector_item_bars,
                    R.drawable.ic_bars_24,
                ),
            )

            // The popup is anchored below the plot-variant button and is 240 dp wide. Picking an
            // item dismisses it and passes the chosen variant to the chart manager.
            ListPopupWindow(requireContext()).apply {
                anchorView = binding.changePlotVariantButton
                promptPosition = ListPopupWindow.POSITION_PROMPT_BELOW
                setBackgroundDrawable(ColorDrawable(binding.root.colorFrom(R.color.plotBackgroundColor)))
                setContentWidth(resources.dip(240))
                setAdapter(PlotVariantPopupAdapter(plotVariants, it))

                setOnItemClickListener { _, _, pos, _ ->
                    dismiss()
                    viewModel.chartManager.onClickPlotVariantItem(plotVariants[pos].variant)
                }

                show()
            }
        })

        showTechAnalysisEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                OpenedPositionDetailsMainFragmentDirections
                    .actionOpenedPositionDetailsMainFragmentToTechAnalisysIndicatorListFragment(
                        it
                    )
            )
        })

        // Switching plot type re-adds the position marker after the button icon is updated, so the
        // marker appears on the newly selected plot type.
        selectedPlotVariant.observe(viewLifecycleOwner) {
            binding.changePlotVariantButton.setImageResource(
                when (it) {
                    PlotVariant.CandleStick -> R.drawable.ic_candlesticks_24
                    PlotVariant.Bar -> R.drawable.ic_bars_24
                    PlotVariant.Line -> R.drawable.ic_line_plot_24
                    PlotVariant.Mountain -> R.drawable.ic_mountain_24
                }
            )
            addPositionMarkerToChart()
        }

        // The selector data is set right away and then once more after the panel's next layout.
        // The listener removes itself, so it fires only once per time frame change.
        selectedTimeFrame.observe(viewLifecycleOwner) {
            timeFrameSelectorController.setData(defaultTimeFrames, it)
            // Runs once, after the panel has been laid out with the new data
            binding.timeFramePanel.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    timeFrameSelectorController.setData(defaultTimeFrames, it)
                }
            })
        }

        selectedPriceType.observe(viewLifecycleOwner) {
            binding.changePricePositionButton.text =
                when (it) {
                    TradingMT5ViewModel.PriceType.BID -> getString(R.string.bid)
                    TradingMT5ViewModel.PriceType.ASK -> getString(R.string.ask)
                }
        }

        // `lastChartPointEvent` replaces the newest candle while it is still forming.
        // `appendChartPointEvent` adds a new one when the next period starts.
        lastChartPointEvent.observe(viewLifecycleOwner, EventObserver {
            binding.instrumentChart.updateLastPoint(it)
        })

        appendChartPointEvent.observe(viewLifecycleOwner, EventObserver {
            binding.instrumentChart.appendPoint(it)
        })
    }

    /**
     * Markers are cleared first so that repeated calls after data, plot-variant or time-frame
     * changes never stack duplicates. When `positionMarker` is null, the chart ends up with no
     * order markers.
     */
    private fun addPositionMarkerToChart() {
        binding.instrumentChart.clearOpenOrderMarkers()
        viewModel.positionMarker?.let { marker ->
            binding.instrumentChart.upsertOpenOrdersMarkers(listOf(marker))
        }
    }

    /**
     * Opens the order-parameters dialog in stop loss mode. A null start value is passed as 0.0f
     * with scale 0. Buy positions map to `OrderSide.Buy`, and every other position maps to `Sell`.
     * The result and close callbacks are registered on the shared view model after navigation.
     */
    private fun openStopLossDialog(
        initValue: Decimal<*>?,
        orderPosition: Order.Position,
        chosenValue: (Decimal<*>?) -> Unit,
    ) {
        findNavController().navigate(
            OpenedPositionDetailsMainFragmentDirections
                .actionOpenedPositionDetailsMainFragmentToOpenOrderParamsDialog(
                    viewModel.instrument?.name ?: "",
                    initValue?.floatValue() ?: 0.0f,
                    initValue?.scale ?: 0,
                    if (orderPosition == Order.Position.Buy) OrderSide.Buy else OrderSide.Sell,
                    OpenOrderDialogType.StopLoss
                )
        )
        tradingMT5ViewModel.setReturnValueCallback { chosenValue(it) }

        // When the dialog is closed without a value, the stop loss line is removed from the chart,
        // dropping any dragged but unconfirmed position.
        tradingMT5ViewModel.setOnCloseDialogCallback {
            binding.instrumentChart.dropStopLoss()
        }
    }

    /**
     * Works like `openStopLossDialog`, but uses take profit mode. Closing the dialog drops the
     * take profit line instead.
     */
    private fun openTakeProfitDialog(
        initValue: Decimal<*>?,
        orderPosition: Order.Position,
        chosenValue: (Decimal<*>?) -> Unit,
    ) {
        findNavController().navigate(
            OpenedPositionDetailsMainFragmentDirections
                .actionOpenedPositionDetailsMainFragmentToOpenOrderParamsDialog(
                    viewModel.instrument?.name ?: "",
                    initValue?.floatValue() ?: 0.0f,
                    initValue?.scale ?: 0,
                    if (orderPosition == Order.Position.Buy) OrderSide.Buy else OrderSide.Sell,
                    OpenOrderDialogType.TakeProfit
                )
        )
        tradingMT5ViewModel.setReturnValueCallback { chosenValue(it) }

        tradingMT5ViewModel.setOnCloseDialogCallback {
            binding.instrumentChart.dropTakeProfit()
        }
    }

    private fun showSnackbar(stringResId: Int) {
        Snackbar.make(binding.root, getString(stringResId), Snackbar.LENGTH_LONG).show()
    }

    /**
     * Replaces both callbacks with no-ops before the view is torn down. Otherwise the
     * activity-scoped view model would keep lambdas that touch this fragment's destroyed binding.
     */
    override fun onDestroyView() {
        tradingMT5ViewModel.setReturnValueCallback {}
        tradingMT5ViewModel.setOnCloseDialogCallback {}
        super.onDestroyView()
    }
}
