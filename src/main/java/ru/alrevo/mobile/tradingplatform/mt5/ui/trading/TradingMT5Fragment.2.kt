package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.view.View
import base.BaseFragment
import ru.alrevo.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingMt5Binding
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameSelectorController
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toOrderPosition
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

// Members declared in other parts of this class and used here:
//   protected val viewModel: TradingMT5ViewModel
//   private fun showOrderView()
class TradingMT5Fragment : BaseFragment<FragmentTradingMt5Binding>() {

    private val timeFrameSelectorController = TimeFrameSelectorController()

    private var isShowingOpenOrderViewFromSignalCenter: Boolean = false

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

        timeFrameSelectorController.setItemClickListener {
            // Markers are cleared before the time frame changes.
            binding.instrumentChart.clearOpenOrderMarkers()
            viewModel.chartManager.onClickTimeFrameItem(it.timeFrame)
        }
        binding.timeFramePanel.setController(timeFrameSelectorController)

        binding.instrumentChart.setLastPointReachedListener {
            viewModel.chartManager.onNeedMoreHistoricalData()
        }
        binding.instrumentChart.setHighLowChangeListener { lowPoint, highPoint ->
            viewModel.chartManager.onChartHighLowChanged(lowPoint, highPoint)
        }
        binding.instrumentChart.setIndicatorConfigChangeListener {
            viewModel.chartManager.onIndicatorConfigChanged(it)
        }
    }

    internal fun showOpenOrderView(openOrderMode: OpenOrderView.Mode) {
        // The view model is notified even when no instrument info is available.
        viewModel.onShowOpenOrderView(openOrderMode)
        val activeInstrumentInfo = viewModel.activeInstrumentInfo

        if (activeInstrumentInfo != null) {
            // The divisor depends on the account type. All four volume fields use it, so min, max
            // and step stay on the same scale, and the starting volume is the minimum.
            val volumeNormalizer: Long = if (viewModel.tradingAccountType == TradingAccountType.MT4)
                100L else 100_000_000L
            binding.openOrderView.setProps(
                OpenOrderView.Props(
                    openOrderMode = openOrderMode,
                    orientation = OpenOrderView.Orientation.Auto,
                    displayName = viewModel.currentInstrumentName.value ?: "",
                    backendName = viewModel.currentInstrumentName.value ?: "",
                    takeProfitValue = viewModel.optionalParametersFromTradingSignal?.let {
                        DecimalFactory.valueOf(it.takeProfit, activeInstrumentInfo.digits)
                    },
                    stopLossValue = viewModel.optionalParametersFromTradingSignal?.let {
                        DecimalFactory.valueOf(it.stopLoss, activeInstrumentInfo.digits)
                    },
                    pendingOrderValue = viewModel.optionalParametersFromTradingSignal?.let {
                        DecimalFactory.valueOf(it.entry, activeInstrumentInfo.digits)
                    },
                    minVolume = activeInstrumentInfo.volumeMin.divide(volumeNormalizer),
                    volumeValue = activeInstrumentInfo.volumeMin.divide(volumeNormalizer),
                    maxVolume = activeInstrumentInfo.volumeMax.divide(volumeNormalizer),
                    volumeStep = activeInstrumentInfo.volumeStep.divide(volumeNormalizer),
                    null,
                    null,
                    null,
                    null,
                    executionBoxLayout = if (viewModel.activeInstrumentInfo?.executionMode == Instrument.ExecutionMode.Instant) {
                        OpenOrderView.ExecutionBoxLayout.Deviation
                    } else {
                        OpenOrderView.ExecutionBoxLayout.None
                    },
                    isTradingEnabled = viewModel.isTradingEnabled
                )
            )

            showOrderView()

            // if we have trading signal params, they need to be highlighted on chart
            with(binding.instrumentChart) {
                viewModel.optionalParametersFromTradingSignal?.let {
                    setStopLoss(DecimalFactory.valueOf(it.stopLoss, activeInstrumentInfo.digits))
                    setTakeProfit(DecimalFactory.valueOf(it.takeProfit, activeInstrumentInfo.digits))
                    setHighlightedPendingOrder(DecimalFactory.valueOf(it.entry, activeInstrumentInfo.digits))
                } ?: also {
                    setStopLoss(null)
                    setTakeProfit(null)
                    setHighlightedPendingOrder(null)
                    setHighlightedStopLimitOrder(null, null)
                }
            }

            // This check has to run before the parameters are cleared below; the flag records that
            // this view was opened with signal values.
            if (viewModel.optionalParametersFromTradingSignal != null) {
                isShowingOpenOrderViewFromSignalCenter = true
            }
            // Signal parameters are used once: clearing them here means the next open, or a
            // restore, shows no signal values and clears their chart markers.
            viewModel.optionalParametersFromTradingSignal = null
        }

        // The panel is shown even when no instrument info is available, in which case it keeps
        // whatever props it already had.
        binding.openOrderView.visibility = View.VISIBLE
        binding.editPendingOrderView.visibility = View.GONE
        binding.editOpenOrderView.visibility = View.GONE
    }

    internal fun restoreOpenOrderView(props: OpenOrderView.Props) {

        // Order matters: this call fills in default props and consumes any pending signal
        // parameters, and the saved props set next then replace them.
        showOpenOrderView(props.openOrderMode)

        binding.openOrderView.setProps(props)

        binding.instrumentChart.setStopLoss(props.stopLossValue)
        binding.instrumentChart.setTakeProfit(props.takeProfitValue)
        // A null flag counts as not stop-limit, so only the pending price is highlighted.
        if (props.isStopLimitEnabled != true)
            binding.instrumentChart.setHighlightedPendingOrder(props.pendingOrderValue)
        else
            binding.instrumentChart.setHighlightedStopLimitOrder(props.pendingOrderValue, props.triggerPrice, props.openOrderMode.toOrderPosition())
    }

}
