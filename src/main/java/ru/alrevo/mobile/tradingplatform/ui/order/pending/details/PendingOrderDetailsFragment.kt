/*
 * Shows one pending order on a chart of its instrument, with the order's price, stop loss and take
 * profit drawn as lines, plus an edit panel, a time-frame strip and a plot-type popup. Every user
 * action from the chart, panel and buttons goes to PendingOrderDetailsViewModel, which is loaded
 * with the order id from the navigation arguments in onViewCreated. Results come back only through
 * the streams observed in bindObservers, which rebuild or extend plots, switch between spinner and
 * chart, refresh the panel and open dialogs through navigation. The fragment itself keeps only the
 * last emitted plot variant and the time-frame controller.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.details

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import org.decimal4j.api.Decimal
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersPendingDetailsBinding
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.PlotVariantPopupAdapter
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameItemView
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameSelectorController
import ru.alrevo.mobile.tradingplatform.ui.components.entity.FramedPointBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotVariantItem
import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.toDrawableRes
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.error.ErrorMessageDialog
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.main.TradingMainFragmentDirections
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderDialogFragmentArgs

class PendingOrderDetailsFragment : BaseFragment<FragmentOrdersPendingDetailsBinding>() {

    private val args: PendingOrderDetailsFragmentArgs by navArgs()
    /**
     * The view model is scoped to this fragment's own viewModelStore, so it is not shared with
     * other screens; the factory ignores modelClass and returns whatever the trading flow
     * component's provider yields, cast unchecked to T.
     */
    private val viewModel: PendingOrderDetailsViewModel by createViewModelLazy(
        PendingOrderDetailsViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    this@PendingOrderDetailsFragment.getTradingFlowComponent()
                        .pendingOrderDetailsViewModel().get() as T
            }
        }
    )

    /**
     * Renders the time-frame strip; it gets its data from updateSelectedTimeFrame and its click
     * handler from initializeTimeFrameSelector.
     */
    private val timeFrameSelectorController = TimeFrameSelectorController()
    /**
     * Order here is the order shown in the popup, and the popup's click position indexes straight
     * into this list.
     */
    private val defaultPlotVariantItems = listOf(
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
        PlotVariantItem(PlotVariant.Bar, R.string.plot_type_selector_item_bars, R.drawable.ic_bars_24)
    )
    /**
     * Order here is the display order, and updateSelectedTimeFrame scrolls by index into this
     * list, so a time frame emitted by the view model must be one of these entries for the scroll
     * to find it.
     */
    private val defaultTimeFrames = listOf(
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
     * Stays null until the view model first emits a plot variant; the plot-type button reads it
     * with a non-null assertion, so it relies on that emission arriving first.
     */
    private var selectedPlotVariant: PlotVariant? = null

    /**
     * Hands the generated binding inflater to the base class, which builds the binding from it.
     */
    override fun createConfig(): Config<FragmentOrdersPendingDetailsBinding> =
        object : Config<FragmentOrdersPendingDetailsBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrdersPendingDetailsBinding =
                FragmentOrdersPendingDetailsBinding::inflate
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar arrow goes through the activity's back handling, so it acts like the system
        // back button.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Starts loading the order and its chart for the id passed in the navigation arguments.
        viewModel.onViewCreated(args.orderId)

        binding.changePlotVariantButton.setOnClickListener {
            showPlotVariantSelector(defaultPlotVariantItems, selectedPlotVariant!!)
        }

        // The chart reports how many points remain before the start of loaded data; the matching
        // loading indicator comes back through handlePlotUpdatesState as WaitingUpdate.
        binding.instrumentChart.lastPointReachedListener = { distanceToEnd ->
            viewModel.onLastPointReached(distanceToEnd)
        }
        // A line dragged on the chart is applied on top of the edit panel's current props; while
        // those props are still null the drag is ignored.
        binding.instrumentChart.orderPropertyChangeListener = { value, property ->
            binding.editPanel.props?.let { props ->
                viewModel.onChangeOrderPropertyClicked(props, property, value)
            }
        }

        binding.contentError.isGone = true

        binding.changePricePositionButton.setOnClickListener {
            viewModel.onChangePricePositionClicked()
        }

        binding.techAnalysisButton.setOnClickListener {
            viewModel.onTechAnalysisClicked()
        }

        binding.instrumentChart.disableSeriesInfoProvider()

        initializeEditPanel()
        initializeTimeFrameSelector()
    }

    override fun bindObservers() {
        viewModel.getInstrumentPlotBuildCommand().observe { updatePlot(it) }
        // The tech-analysis icon uses the primary colour while analysis is applied and the normal
        // icon colour otherwise.
        viewModel.getTechAnalysisApplied().observe {
            val iconColorAttr =
                if (it) R.attr.colorPrimary else R.attr.iconColor
            val techAnalysisTint = ColorStateList.valueOf(requireActivity().styledColor(iconColorAttr))
            binding.techAnalysisButton.imageTintList = techAnalysisTint
        }
        viewModel.getFramedPointBuildCommand().observe { updateFramedPoint(it) }
        viewModel.getInstrumentPlotUpdatesState().observe { handlePlotUpdatesState(it) }
        viewModel.getCurrentSelectedPlotVariant().observe { updateSelectedPlotVariant(it) }
        viewModel.getCurrentTimeFrame().observe { updateSelectedTimeFrame(it) }
        viewModel.getCurrentQuotation().observe { updateQuotation(it) }
        viewModel.getQuotationPricePosition().observe { binding.changePricePositionButton.text = it }
        viewModel.getOpenChangeOrderDialogRequests().observe {
            val direction = PendingOrderDetailsFragmentDirections.actionChangeOrderPropertiesOrders(
                props = it.props,
                mode = it.mode,
            )
            findNavController().navigate(direction)
        }
        viewModel.getChangePendingOrderPriceDialogRequests().observe {
            val direction = PendingOrderDetailsFragmentDirections.actionChangePendingOrderPriceOrders(
                props = it.props,
                pricePosition = it.pricePosition
            )
            findNavController().navigate(direction)
        }
        // The cast requires the hosting activity to implement MainActivityInteractor; any other
        // host fails here with a ClassCastException.
        viewModel.getOpenTradingMainScreenRequests().observe {
            (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
        }
        // Order props feed both the edit panel and the chart lines, and the panel's copy is what
        // the chart drag listener builds on.
        viewModel.getOrderProps().observe {
            binding.editPanel.props = it
            updateOrderPropsOnChart(it)
        }
        viewModel.getInstrumentName().observe { setToolbarTitle(it) }
        viewModel.getErrorEvents().observe { showErrorDialog(it) }
        viewModel.getShowCancelPendingOrderConfirmation().observe { showCancelPendingOrderConfirmationDialog(it) }
        viewModel.getNavigateDirections().observe { route -> findNavController().navigate(route) }
        viewModel.getNavigateToOpenTechAnalysisRequests().observe {
            // Uses an action from TradingMainFragmentDirections, so the current navigation
            // destination must know that action for navigate to succeed.
            findNavController().navigate(TradingMainFragmentDirections.actionOpenTechAnalisysIndicatorList(it.instrumentId))
        }
        viewModel.getCancelOrderErrors().observe { Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show() }
        // Both stop-loss and take-profit lines are removed from the chart whichever property
        // failed, then the error text is shown.
        viewModel.getModifyOrderErrorEvents().observe {
            binding.instrumentChart.dropStopLoss()
            binding.instrumentChart.dropTakeProfit()
            Snackbar.make(binding.root, it.description, Snackbar.LENGTH_LONG).show()
        }
        viewModel.getModifyOrderSuccessEvents().observe { Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show() }
        viewModel.dropOrderPropertyValue.observe {
            // Only stop loss and take profit have chart lines to drop; any other property, such as
            // PendingValue, is ignored.
            when (it) {
                OrderProperty.StopLoss -> binding.instrumentChart.dropStopLoss()
                OrderProperty.TakeProfit -> binding.instrumentChart.dropTakeProfit()
                else -> Unit
            }
        }
    }

    /**
     * Dismissing the dialog tells the view model, so it can react to the error being acknowledged.
     */
    private fun showErrorDialog(error: UiError) {
        ErrorMessageDialog.Builder(requireContext())
            .setTitle(error.title)
            .setDescription(error.description)
            .setImage(R.drawable.ic_content_load_trading_network_error)
            .setOnDismissListener { viewModel.errorDialogDismissed() }
            .build()
            .show()
    }

    /**
     * Rebuilds the strip with the new selection and scrolls to it; for Hour1 indexOfFirst returns
     * 4, after the four minute frames.
     */
    private fun updateSelectedTimeFrame(timeFrame: InstrumentTimeFrame) {
        timeFrameSelectorController.setData(defaultTimeFrames, timeFrame)
        binding.timeFramePanel.smoothScrollToPosition(defaultTimeFrames.indexOfFirst { it.timeFrame == timeFrame })
    }

    /**
     * Keeps the variant for the next popup and sets the button icon to match it.
     */
    private fun updateSelectedPlotVariant(plotVariant: PlotVariant) {
        selectedPlotVariant = plotVariant
        binding.changePlotVariantButton.setImageResource(plotVariant.toDrawableRes())
    }

    /**
     * The chart gets the value twice: as a double for placing the line and as formatted text for
     * its label.
     */
    private fun updateQuotation(quotationValue: Decimal<*>) {
        binding.instrumentChart.updateCurrentQuotation(quotationValue.doubleValue(), quotationValue.formatToString())
    }

    private fun setToolbarTitle(instrumentName: String) {
        binding.toolbar.title = getString(R.string.orders_open_details_title, instrumentName)
    }

    // Rebuilds all plots from scratch or updates the series of the existing ones
    private fun updatePlot(command: PlotBuildCommand) {
        when (command) {
            is PlotBuildCommand.BuildNewPlot -> {
                // A new plot wipes everything first, whereas UpdateSeries upserts onto the
                // existing plots; in both cases indicator groups go in before the quotations plot.
                binding.instrumentChart.clearAllPlots()
                binding.instrumentChart.upsertTechIndicatorsGroups(command.indicatorGroups)
                binding.instrumentChart.upsertQuotationsPlot(command.quotationsPlot)
            }
            is PlotBuildCommand.UpdateSeries -> {
                binding.instrumentChart.upsertTechIndicatorsGroups(command.indicatorGroups)
                binding.instrumentChart.upsertQuotationsPlot(command.quotationsPlot)
            }
        }
    }

    /**
     * Pushes the position, stop loss, take profit and pending price from the same props object,
     * keeping the chart lines consistent with the edit panel.
     */
    private fun updateOrderPropsOnChart(props: EditPendingOrderView.Props) {
        binding.instrumentChart.setOrderPosition(props.position)
        binding.instrumentChart.setStopLoss(props.stopLossValue)
        binding.instrumentChart.setTakeProfit(props.takeProfitValue)
        binding.instrumentChart.setHighlightedPendingOrder(props.price)
    }

    // Updates the last point of the plot or appends a new one
    private fun updateFramedPoint(command: FramedPointBuildCommand) {
        when (command) {
            is FramedPointBuildCommand.Update -> binding.instrumentChart.updateLastPoint(command.point)
            is FramedPointBuildCommand.Append -> binding.instrumentChart.appendPoint(command.point)
        }
    }

    private fun handlePlotUpdatesState(state: UpdatePointsState) {
        // The prepend-loading marker is on only while older points are being fetched and off for
        // every other state.
        binding.instrumentChart.setIsPrependPointsLoading(state == UpdatePointsState.WaitingUpdate)
        // WaitingReplace hides the chart behind the spinner, both Ready states show the chart, and
        // any other state, WaitingUpdate included, leaves visibility as it is so the chart stays
        // on screen while earlier points load.
        when (state) {
            UpdatePointsState.WaitingReplace -> switchOnInitialChartLoading()
            UpdatePointsState.ReadyReplace -> switchOnChartContent()
            UpdatePointsState.ReadyUpdate -> switchOnChartContent()
            else -> Unit
        }
    }

    private fun switchOnInitialChartLoading() {
        binding.chartProgressBar.isVisible = true
        binding.instrumentChart.isGone = true
    }

    private fun switchOnChartContent() {
        binding.chartProgressBar.isGone = true
        binding.instrumentChart.isVisible = true
    }

    private fun showPlotVariantSelector(items: List<PlotVariantItem>, selectedVariant: PlotVariant) {
        ListPopupWindow(requireContext()).apply {
            anchorView = binding.changePlotVariantButton
            promptPosition = ListPopupWindow.POSITION_PROMPT_BELOW
            // 240 dp converted to pixels for the current screen density.
            setContentWidth(resources.dip(240))
            setBackgroundDrawable(
                ColorDrawable(binding.root.colorFrom(R.color.cold_gray_900))
            )
            setAdapter(PlotVariantPopupAdapter(items, selectedVariant))
            // The popup closes before reporting the chosen variant; the button icon and
            // selectedPlotVariant change only once the view model emits that variant back.
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                viewModel.onPlotVariantItemClick(items[position].variant)
            }
        }.show()
    }

    private fun initializeTimeFrameSelector() {
        // Clicks are only forwarded; the highlighted item changes when the view model emits the
        // new current time frame, through updateSelectedTimeFrame.
        timeFrameSelectorController.itemClickListener = { viewModel.onTimeFrameClicked(it.timeFrame) }
        binding.timeFramePanel.setController(timeFrameSelectorController)
    }

    /**
     * Stop loss, take profit and pending price edits all go to one view model method, told apart
     * by OrderProperty; the primary action asks to cancel the order and the secondary one starts a
     * new order.
     */
    private fun initializeEditPanel() {
        binding.editPanel.setChangeStopLossListener {
            viewModel.onChangeOrderPropertyClicked(it, OrderProperty.StopLoss)
        }
        binding.editPanel.setChangeTakeProfitListener {
            viewModel.onChangeOrderPropertyClicked(it, OrderProperty.TakeProfit)
        }
        binding.editPanel.changePendingOrderListener = {
            viewModel.onChangeOrderPropertyClicked(it, OrderProperty.PendingValue)
        }
        binding.editPanel.setPrimaryActionListener {
            viewModel.onCancelOrderClicked()
        }
        binding.editPanel.setSecondaryActionListener {
            viewModel.onNewOrderClicked(it)
        }
    }

    /**
     * Only the props and order id are carried from the cancel dialog's argument object into the
     * navigation action that opens the confirmation.
     */
    private fun showCancelPendingOrderConfirmationDialog(args: CancelPendingOrderDialogFragmentArgs) {
        val direction = PendingOrderDetailsFragmentDirections.actionOpenCancelPendingOrderConfirmation(
            props = args.props,
            orderId = args.orderId
        )
        findNavController().navigate(direction)
    }

    private fun handleCancelError() {
    }
}
