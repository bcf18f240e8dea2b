package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import base.EventObserver
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingMt5Binding
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.ui.components.PlotVariantPopupAdapter
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameSelectorController
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotVariantItem
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

class TradingMT5Fragment : BaseFragment<FragmentTradingMt5Binding>() {

    companion object

    private val timeFrameSelectorController = TimeFrameSelectorController()

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
     * binding is not touched afterwards.
     */
    private fun bindChartManagerObservers() {
        val cm = viewModel.chartManager

        cm.addingChartData.observe(
            viewLifecycleOwner,
            EventObserver { chartData ->
                binding.instrumentChart.upsertTechIndicatorsGroups(
                    chartData.techIndicatorPlotGroups, chartData.specificChartLabel
                )
                // A quotations plot means loading has finished, so the skeleton and spinner are
                // hidden and the chart is shown. Data with only indicator groups leaves these
                // states as they are.
                chartData.quotationsPlot?.let {
                    binding.instrumentChart.upsertQuotationsPlot(it)
                    binding.instrumentChart.setIsPrependPointsLoading(false)
                    binding.chartSkeleton.root.visibility = View.GONE
                    binding.chartProgressBar.visibility = View.GONE
                    binding.instrumentChart.visibility = View.VISIBLE
                }

                val attrId = with(chartData) {
                    when {
                        // The button uses the neutral icon colour only when there are no
                        // annotations and no indicator groups. Any of either tints it with the
                        // primary colour.
                        techAnalysisAnnotations.isEmpty() && techIndicatorPlotGroups.isEmpty() -> R.attr.iconColor
                        else -> R.attr.colorPrimary
                    }
                }
                binding.techAnalysisButton.imageTintList =
                    ColorStateList.valueOf(requireActivity().styledColor(attrId))

                // Clear old annotations before add new
                runCatching {
                    binding.instrumentChart.clearTechAnalysisAnnotations()
                    // runCatching only guards the clear and the posting. The delayed block runs
                    // 500 ms later, outside it, so an error while adding annotations is not caught
                    // here.
                    binding.instrumentChart.postDelayed(
                        {
                            // The old annotations are already cleared, so for these 500 ms the
                            // chart shows none.
                            chartData.techAnalysisAnnotations.forEach {
                                binding.instrumentChart.addTechAnalysisAnnotation(it)
                            }
                        },
                        500L
                    )
                }

                // Symbol markers are refreshed after every chart data update, whether or not it
                // carried quotations.
                viewModel.updateSymbolMarkers()
            }
        )
        cm.clearAllChartPlots.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.instrumentChart.clearAllPlots()
            }
        )
        cm.chartHistoricalDataIsLoading.observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                binding.instrumentChart.setIsPrependPointsLoading(isLoading)
            }
        )
        cm.chartIsLoading.observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                binding.chartProgressBar.isVisible = isLoading
                // The progress bar and the chart are always shown exclusively of each other.
                binding.instrumentChart.isVisible = !isLoading
            }
        )
        cm.showPlotVariantSelectorEvent.observe(
            viewLifecycleOwner,
            EventObserver { currentPlotVariant ->
                val listPopupWindow = ListPopupWindow(requireContext())
                listPopupWindow.anchorView = binding.changePlotVariantButton
                listPopupWindow.promptPosition = ListPopupWindow.POSITION_PROMPT_BELOW
                listPopupWindow.setBackgroundDrawable(
                    ColorDrawable(binding.root.colorFrom(R.color.plotBackgroundColor))
                )

                listPopupWindow.setContentWidth(resources.dip(240))
                // The click listener maps the tapped position back to this array, so the adapter
                // must receive items in this same order.
                val items = arrayOf(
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
                    )
                )

                listPopupWindow.setAdapter(PlotVariantPopupAdapter(items.asList(), currentPlotVariant))
                listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                    listPopupWindow.dismiss()
                    viewModel.chartManager.onClickPlotVariantItem(items[position].variant)
                }

                listPopupWindow.show()
            }
        )
        cm.showTechAnalysisEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController()
                    .navigate(
                        TradingMT5FragmentDirections.actionTradingMT5FragmentToTechAnalisysIndicatorListFragment(it)
                    )
            }
        )
        cm.selectedPlotVariant.observe(
            viewLifecycleOwner,
            Observer { plotVariant ->
                binding.changePlotVariantButton.setImageResource(
                    when (plotVariant!!) {
                        PlotVariant.CandleStick -> R.drawable.ic_candlesticks_24
                        PlotVariant.Bar -> R.drawable.ic_bars_24
                        PlotVariant.Line -> R.drawable.ic_line_plot_24
                        PlotVariant.Mountain -> R.drawable.ic_mountain_24
                    }
                )
            }
        )
        cm.selectedTimeFrame.observe(
            viewLifecycleOwner,
            Observer { stickyTimeFrame ->
                timeFrameSelectorController.setData(defaultTimeFrames, stickyTimeFrame)
                // The scroll waits for the next layout, because the items from setData are not
                // measured until then.
                binding.timeFramePanel.doOnNextLayout {
                    timeFrameSelectorController.scrollToSticky()
                }
            }
        )
        cm.selectedPriceType.observe(
            viewLifecycleOwner,
            Observer {
                binding.changePricePositionButton.text = when (it) {
                    TradingMT5ViewModel.PriceType.BID -> getString(R.string.bid)
                    TradingMT5ViewModel.PriceType.ASK -> getString(R.string.ask)
                }
            }
        )
        cm.lastChartPointEvent.observe(
            viewLifecycleOwner,
            EventObserver { point ->
                binding.instrumentChart.updateLastPoint(point)
            }
        )
        cm.appendChartPointEvent.observe(
            viewLifecycleOwner,
            EventObserver { point ->
                binding.instrumentChart.appendPoint(point)
            }
        )
        cm.specificChartLabelEvent.observe(
            viewLifecycleOwner,
            EventObserver { specialLabel ->
                binding.instrumentChart.updateSpecificChartLabel(specialLabel)
            }
        )
        cm.specificChartLastPointsEvent.observe(
            viewLifecycleOwner,
            EventObserver { points ->
                binding.instrumentChart.updateSpecificChartLastPoints(points)
            }
        )
    }

}
