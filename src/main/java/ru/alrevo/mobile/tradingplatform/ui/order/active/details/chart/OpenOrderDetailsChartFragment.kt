/*
 * Shows the chart for one open order and lets the user adjust that order from it. The order id
 * comes in through the fragment arguments and is handed to the view model in onViewCreated. From
 * then on the view model drives the screen through streams that bindObservers subscribes to. Plot
 * and point commands, the quotation and the order props are pushed into instrumentChart, and load
 * states switch between the progress bar and the chart. User input from the chart, the edit panel,
 * the time-frame strip and the plot-variant popup goes back to the view model as method calls.
 * Navigation, snackbars and error dialogs arrive as request streams.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.chart

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlin.collections.listOf
import org.decimal4j.api.Decimal
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersOpenDetailsChartBinding
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.PlotVariantPopupAdapter
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameItemView
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameSelectorController
import ru.alrevo.mobile.tradingplatform.ui.components.entity.FramedPointBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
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
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.main.OpenOrderDetailsMainFragmentDirections
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

class OpenOrderDetailsChartFragment : BaseFragment<FragmentOrdersOpenDetailsChartBinding>() {

    companion object {

        /**
         * Key shared by newInstance, which writes it, and onViewCreated, which reads it back.
         */
        private const val ORDER_IRD_NAME_ARG = "order_id"

        @JvmStatic
        fun newInstance(orderId: String): OpenOrderDetailsChartFragment {
            return OpenOrderDetailsChartFragment().apply {
                arguments = Bundle().apply {
                    putString(ORDER_IRD_NAME_ARG, orderId)
                }
            }
        }
    }

    /**
     * Supplies the generated binding's inflate function as the inflater behind this fragment's
     * binding.
     */
    override fun createConfig(): Config<FragmentOrdersOpenDetailsChartBinding> {
        return object : Config<FragmentOrdersOpenDetailsChartBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrdersOpenDetailsChartBinding =
                FragmentOrdersOpenDetailsChartBinding::inflate
        }
    }

    /**
     * The factory ignores modelClass and casts the component's view model to T. This works only
     * because viewModels asks for OpenOrderDetailsChartViewModel. The instance is created lazily
     * on first access and is scoped to this fragment.
     */
    private val viewModel: OpenOrderDetailsChartViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getTradingFlowComponent().openOrderDetailsChartViewModel().get() as T
            }
        }
    }

    /**
     * Created once per fragment instance rather than per view. Its click listener is attached in
     * initializeTimeFrameSelector.
     */
    private val timeFrameSelectorController = TimeFrameSelectorController()
    /**
     * List order is the popup order. showPlotVariantSelector maps a clicked position straight back
     * to items[position].variant.
     */
    private val defaultPlotVariantItems: List<PlotVariantItem> = listOf(
        PlotVariantItem(
            variant = PlotVariant.CandleStick,
            titleResource = R.string.plot_type_selector_item_сandlesticks,
            iconResource = R.drawable.ic_candlesticks_24
        ),
        PlotVariantItem(
            variant = PlotVariant.Line,
            titleResource = R.string.plot_type_selector_item_line,
            iconResource = R.drawable.ic_line_plot_24
        ),
        PlotVariantItem(
            variant = PlotVariant.Mountain,
            titleResource = R.string.plot_type_selector_item_region,
            iconResource = R.drawable.ic_mountain_24
        ),
        PlotVariantItem(
            variant = PlotVariant.Bar,
            titleResource = R.string.plot_type_selector_item_bars,
            iconResource = R.drawable.ic_bars_24
        )
    )
    /**
     * List order is the strip order. updateSelectedTimeFrame finds the scroll target by index in
     * this list, so a time frame missing from it yields index -1.
     */
    private val defaultTimeFrames: List<TimeFrameItemView.Props> = listOf(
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
     * Stays null until getCurrentSelectedPlotVariant first emits. The plot-variant button handler
     * dereferences it with !!, so a click before that emission throws NullPointerException.
     */
    private var selectedPlotVariant: PlotVariant? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderId = arguments?.getString(ORDER_IRD_NAME_ARG)
        // Throws IllegalStateException with this message when the argument is absent.
        checkNotNull(orderId) { "No orderId passed to the arguments" }
        viewModel.onViewCreated(orderId)
        binding.changePlotVariantButton.setOnClickListener {
            showPlotVariantSelector(defaultPlotVariantItems, selectedPlotVariant!!)
        }
        binding.instrumentChart.lastPointReachedListener = viewModel::onLastPointReached
        // The chart reports a new value for an order property, for example a moved stop-loss line.
        // It is forwarded together with the edit panel's current props. If getOrderProps has not
        // emitted yet, props is null and the change is dropped.
        binding.instrumentChart.orderPropertyChangeListener = { orderPropertyValue, orderProperty ->
            binding.editPanel.props?.let {
                viewModel.onChangeOrderPropertyClicked(it, orderProperty, orderPropertyValue)
            }
        }
        binding.contentError.isVisible = false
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

    /**
     * Every subscription below maps one view-model stream onto a view update or a navigation
     * action. Ordering matters only for the plot build command and the marker, as noted further
     * down.
     */
    override fun bindObservers() {
        viewModel.getInstrumentPlotBuildCommand().observe { command ->
            updatePlot(command)
        }

        viewModel.getTechAnalysisApplied().observe { isApplied ->
            val styledColor = if (isApplied) R.attr.colorPrimary else R.attr.iconColor
            binding.techAnalysisButton.imageTintList = ColorStateList.valueOf(requireActivity().styledColor(styledColor))
        }
        viewModel.getFramedPointBuildCommand().observe { command ->
            updateFramedPoint(command)
        }
        viewModel.getInstrumentPlotUpdatesState().observe { updatePointsState ->
            handlePlotUpdatesState(updatePointsState)
        }
        viewModel.getOpenChangeOrderDialogRequests().observe {
            findNavController().navigate(
                OpenOrderDetailsMainFragmentDirections.actionChangeOrderPropertiesOrders(
                    it.props,
                    it.mode
                )
            )
        }
        // Casts the host activity. This throws ClassCastException if the activity does not
        // implement MainActivityInteractor.
        viewModel.getOpenTradingMainScreenRequests().observe {
            (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
        }
        viewModel.getCurrentSelectedPlotVariant().observe { plotVariant ->
            updateSelectedPlotVariant(plotVariant)
        }
        viewModel.getCurrentTimeFrame().observe { timeFrame ->
            updateSelectedTimeFrame(timeFrame)
        }
        viewModel.getCurrentQuotation().observe { quotation ->
            updateQuotation(quotation)
        }
        viewModel.getQuotationPricePosition().observe {
            binding.changePricePositionButton.text = it
        }
        // combineLatest emits only once both sources have emitted, then again whenever either one
        // emits. The marker is upserted after the plot observer above has run updatePlot, so it is
        // applied after any clearAllPlots from a BuildNewPlot.
        observe(Observable.combineLatest(
            viewModel.getInstrumentPlotBuildCommand(),
            viewModel.openOrderMarker,
            BiFunction<PlotBuildCommand, OpenOrderMarker, Pair<PlotBuildCommand, OpenOrderMarker>> { a, b -> a to b })
        ) { (_, marker) ->
            binding.instrumentChart.upsertOpenOrdersMarkers(listOf(marker))
        }
        // The same props feed both the edit panel and the chart. The chart's property-change
        // listener above also reads them back from the edit panel.
        viewModel.getOrderProps().observe {
            binding.editPanel.props = it
            updateOrderPropsOnChart(it)
        }
        viewModel.getErrorEvents().observe { showErrorDialog(it) }
        viewModel.getShowEditOrderVolumeResultRequest().observe {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        }
        viewModel.getNavigateToOpenTechAnalysisRequests().observe {
            findNavController()
                .navigate(TradingMainFragmentDirections.actionOpenTechAnalisysIndicatorList(it.instrumentId))
        }
        viewModel.getOpenEditOrderVolumeDialogRequest().observe {
            findNavController().navigate(
                OpenOrderDetailsMainFragmentDirections.actionChangeVolumeOrders(
                    it.orderId,
                    it.instrumentId
                )
            )
        }
        viewModel.getNavigateToNextScreenRequest().observe { it ->
            findNavController().navigate(it)
        }

        // On a failed modification, both the stop-loss and take-profit lines are removed from the
        // chart, whichever property was edited. The snackbar then shows the error description.
        viewModel.getModifyOrderErrorEvents().observe { error ->
            binding.instrumentChart.dropStopLoss()
            binding.instrumentChart.dropTakeProfit()
            Snackbar.make(binding.root, error.description, Snackbar.LENGTH_LONG).show()
        }

        viewModel.getModifyOrderSuccessEvents().observe { message ->
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        }
        // Only StopLoss and TakeProfit have a chart line to drop. Any other property is ignored.
        viewModel.dropOrderPropertyValue.observe {
            when (it) {
                OrderProperty.StopLoss -> binding.instrumentChart.dropStopLoss()
                OrderProperty.TakeProfit -> binding.instrumentChart.dropTakeProfit()
                else -> {}
            }
        }
    }

    /**
     * Dismissing the dialog, by whatever means, notifies the view model through
     * errorDialogDismissed.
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

    private fun updateSelectedTimeFrame(timeFrame: InstrumentTimeFrame) {
        timeFrameSelectorController.setData(defaultTimeFrames, timeFrame)
        // Scrolls to the selected item's index in defaultTimeFrames. For example, Hour1 is at
        // index 4.
        binding.timeFramePanel.smoothScrollToPosition(defaultTimeFrames.indexOfFirst { it.timeFrame == timeFrame })
    }

    private fun updateSelectedPlotVariant(plotVariant: PlotVariant) {
        this.selectedPlotVariant = plotVariant
        binding.changePlotVariantButton.setImageResource(plotVariant.toDrawableRes())
    }

    /**
     * The chart gets the value twice: as a double for positioning and as a formatted string for
     * the label.
     */
    private fun updateQuotation(value: Decimal<*>) {
        binding.instrumentChart.updateCurrentQuotation(
            value = value.doubleValue(),
            formatted = value.formatToString()
        )
    }

    /**
     * BuildNewPlot wipes the chart first, then adds indicator groups and quotations. UpdateSeries
     * upserts the same parts without clearing. Any other command subtype changes nothing.
     */
    private fun updatePlot(command: PlotBuildCommand) {
        if (command is PlotBuildCommand.BuildNewPlot) {
            binding.instrumentChart.clearAllPlots()
            binding.instrumentChart.upsertTechIndicatorsGroups(command.indicatorGroups)
            binding.instrumentChart.upsertQuotationsPlot(command.quotationsPlot)
        } else if (command is PlotBuildCommand.UpdateSeries) {
            binding.instrumentChart.upsertTechIndicatorsGroups(command.indicatorGroups)
            binding.instrumentChart.upsertQuotationsPlot(command.quotationsPlot)
        }
    }

    /**
     * Update replaces the chart's last point in place, while Append adds a new point after it.
     * Other subtypes are ignored.
     */
    private fun updateFramedPoint(command: FramedPointBuildCommand) {
        if (command is FramedPointBuildCommand.Update) {
            binding.instrumentChart.updateLastPoint(command.point)
        } else if (command is FramedPointBuildCommand.Append) {
            binding.instrumentChart.appendPoint(command.point)
        }
    }

    /**
     * Pushes position, stop loss and take profit from the same props object so that the chart
     * matches the edit panel.
     */
    private fun updateOrderPropsOnChart(props: EditOpenOrderView.Props) {
        binding.instrumentChart.setOrderPosition(props.position)
        binding.instrumentChart.setStopLoss(props.stopLossValue)
        binding.instrumentChart.setTakeProfit(props.takeProfitValue)
    }

    private fun handlePlotUpdatesState(state: UpdatePointsState) {
        // The prepend-loading indicator is on only for WaitingUpdate; every other state turns it
        // off.
        binding.instrumentChart.setIsPrependPointsLoading(state == UpdatePointsState.WaitingUpdate)
        // WaitingReplace hides the chart behind the progress bar. Both Ready states show the
        // chart. WaitingUpdate leaves visibility unchanged, so the old chart stays on screen while
        // more points load.
        when (state) {
            UpdatePointsState.WaitingReplace -> switchOnInitialChartLoading()
            UpdatePointsState.ReadyReplace -> switchOnChartContent()
            UpdatePointsState.ReadyUpdate -> switchOnChartContent()
            else -> {
                // do nothing
            }
        }
    }

    private fun switchOnInitialChartLoading() {
        binding.chartProgressBar.isVisible = true
        binding.instrumentChart.isVisible = false
    }

    private fun switchOnChartContent() {
        binding.chartProgressBar.isVisible = false
        binding.instrumentChart.isVisible = true
    }

    /**
     * A new popup is built on every click, anchored to the button and 240 dp wide after conversion
     * to pixels. The adapter receives the current variant so it can mark it.
     */
    private fun showPlotVariantSelector(items: List<PlotVariantItem>, selectedVariant: PlotVariant) {
        val menu = ListPopupWindow(requireContext())
        menu.anchorView = binding.changePlotVariantButton
        menu.promptPosition = ListPopupWindow.POSITION_PROMPT_BELOW
        menu.setContentWidth(resources.dip(240))
        val backgroundColor = binding.root.colorFrom(R.color.cold_gray_900)
        menu.setBackgroundDrawable(ColorDrawable(backgroundColor))
        menu.setAdapter(PlotVariantPopupAdapter(items, selectedVariant))
        // The click only reports the variant to the view model. selectedPlotVariant and the button
        // icon change later, when getCurrentSelectedPlotVariant emits.
        menu.setOnItemClickListener { _, _, position, _ ->
            menu.dismiss()
            viewModel.onPlotVariantItemClick(items[position].variant)
        }
        menu.show()
    }

    private fun initializeTimeFrameSelector() {
        // Clicks go to the view model only. The highlighted item moves when getCurrentTimeFrame
        // emits and updateSelectedTimeFrame resets the controller data.
        timeFrameSelectorController.itemClickListener = { viewModel.onTimeFrameClicked(it.timeFrame) }
        binding.timeFramePanel.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.timeFramePanel.setController(timeFrameSelectorController)
    }

    /**
     * The stop-loss and take-profit listeners use the two-argument onChangeOrderPropertyClicked,
     * with no value. The chart listener in onViewCreated passes the dragged value as a third
     * argument.
     */
    private fun initializeEditPanel() {
        binding.editPanel.setChangeStopLossListener {
            viewModel.onChangeOrderPropertyClicked(it, OrderProperty.StopLoss)
        }
        binding.editPanel.setChangeTakeProfitListener {
            viewModel.onChangeOrderPropertyClicked(it, OrderProperty.TakeProfit)
        }
        // The primary action closes the order and the secondary action starts a new one. Both
        // receive the panel's value from the callback.
        binding.editPanel.setPrimaryActionListener { viewModel.onCloseOrderClicked(it) }
        binding.editPanel.setSecondaryActionListener { viewModel.onNewOrderClicked(it) }
    }

}
