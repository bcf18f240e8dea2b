/*
 * Loads and maintains price-chart data for one instrument and publishes every result to observers
 * through LiveData fields. initAndDrawChart cancels earlier work and fetches an initial batch of
 * bars on an IO coroutine. It merges them into fullQuotationsPlot, runs them through tech
 * analysis, posts the result, then seeds UpdateCandleUseCase with the first returned candle and
 * fires the tick-subscription callback so that setTick can drive live bar updates.
 * onNeedMoreHistoricalData adds older bars to the same accumulated plot, starting from
 * earliestChartTimestamp. initChartManager must run before initAndDrawChart, or both callbacks
 * stay no-ops.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import androidx.lifecycle.MutableLiveData
import base.Event
import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_GETTING_BARS
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.ChartDataModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.toQuotationsPlot
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorXYPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartSettingsPersistence
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.components.entity.IndexPlotPoint
import ru.alrevo.mobile.tradingplatform.ui.components.entity.QuotationsPlot
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.toAnalyticsName
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import timber.log.Timber

/**
 * Mutable chart state here is written both from coroutines on Dispatchers.IO and from whatever
 * thread calls the public methods.
 */
class ChartManager @Inject constructor(
    private val getChartDataUseCase: GetChartDataUseCase,
    private val chartDataWithTechAnalysisUseCase: ChartDataWithTechAnalysisUseCase,
    private val updateCandleUseCase: UpdateCandleUseCase,
    private val instrumentChartSettingsPersistence: InstrumentChartSettingsPersistence,
    private val appPerformance: BaseAppPerformance,
    private val getInstrumentSubscriptionsUseCase: GetInstrumentSubscriptionsUseCase,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val tradingAnalyticsAdapter: TradingMainAnalyticsAdapter,
) {

    /**
     * Smallest candle timestamp seen so far; it is the starting point for the next historical
     * request and stays 0 until a load returns candles.
     */
    private var earliestChartTimestamp: Long = 0L
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later loads can still
     * start.
     */
    private val chartCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var getHistoricalChartData: Job? = null
    private var getChartDataJob: Job? = null
    /**
     * Prevents a second historical request while one is running; it is reset on success, on
     * failure and by clearChartData or setDefaultValues.
     */
    private var isHistoricalDataLoadingInProgress = false

    /**
     * Every bar loaded so far (initial batch, historical batches and committed live bars), used as
     * input for tech-analysis recomputation.
     */
    private var fullQuotationsPlot: QuotationsPlot? = null
    /**
     * The bar currently being updated by ticks; it is committed to fullQuotationsPlot only when a
     * new bar starts.
     */
    private var lastModifiedPoint: InstrumentChartPoint? = null

    /**
     * Event wrappers let each posted value be consumed once by the observer.
     */
    val addingChartData = MutableLiveData<Event<ChartData>>()
    val clearAllChartPlots = MutableLiveData<Event<Unit>>()
    val chartIsLoading = MutableLiveData<Boolean>()
    val chartHistoricalDataIsLoading = MutableLiveData<Boolean>()
    val showTechAnalysisEvent = MutableLiveData<Event<String>>()
    val selectedPlotVariant = MutableLiveData(PlotVariant.CandleStick)
    val showPlotVariantSelectorEvent = MutableLiveData<Event<PlotVariant>>()
    val selectedTimeFrame = MutableLiveData(InstrumentTimeFrame.Hour1)
    val selectedPriceType = MutableLiveData(TradingMT5ViewModel.PriceType.BID)
    val lastChartPointEvent = MutableLiveData<Event<InstrumentChartPoint>>()
    val appendChartPointEvent = MutableLiveData<Event<InstrumentChartPoint>>()
    val specificChartLabelEvent = MutableLiveData<Event<String?>>()
    val specificChartLastPointsEvent = MutableLiveData<Event<List<IndicatorXYPoint?>>>()


    private var instrumentName: String = ""

    /**
     * No-op defaults until initChartManager replaces them.
     */
    private var subscribeToTicksCallback: () -> Unit = {}
    private var onClickChangePriceTypeCallback: () -> Unit = {}

    fun initChartManager(
        subscribeToTicksCallback: () -> Unit,
        onClickChangePriceTypeCallback: () -> Unit
    ) {
        this.subscribeToTicksCallback = subscribeToTicksCallback
        this.onClickChangePriceTypeCallback = onClickChangePriceTypeCallback
    }

    fun initAndDrawChart(instrumentName: String) {
        Timber.d("TradingScreen initAndDrawChart($instrumentName) START")

        // An empty name returns before anything is cleared, so the current chart and its jobs stay
        // untouched.
        if (instrumentName.isEmpty()) {
            return
        }
        this.instrumentName = instrumentName
        // Cancels any running initial or historical load so a stale result cannot be merged into
        // the new chart.
        clearChartData()
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
            tradingAnalyticsAdapter.onDataLoadFailed()
        }
        getChartDataJob = chartCoroutineScope.launch(errorHandler) {
            appPerformance.startTrace(
                traceName = TRADING_SCREEN_GETTING_BARS,
                attributes = mapOf(BaseAppPerformance.PLATFORM to tradingAccountPrefs.accountType.name)
            )

            val gotSubscriptionConfigs = getInstrumentSubscriptionsUseCase.getInstrumentSubscriptions(true)
            // A missing entry yields null and the cast to a nullable Level succeeds; a config of
            // another type throws ClassCastException, which errorHandler logs and reports as a
            // load failure.
            val level = gotSubscriptionConfigs[instrumentName] as SubscriptionConfig.Level?
            val isRealQuotesEnabled = level.isRealQuotesEnabled
            // With real quotes the start time is 0; otherwise it is now minus QUOTE_DELAY_MINUTES,
            // e.g. 1,700,000,000,000 ms minus 900,000 ms gives 1,699,999,100,000 ms.
            val time =
                if (isRealQuotesEnabled) 0L else System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(
                    QUOTE_DELAY_MINUTES
                )
            // Integer division converts milliseconds to seconds and drops the remainder, e.g.
            // 1,699,999,100,000 becomes 1,699,999,100.
            val fromTimestampSec = time / 1000
            val chartData = getChartDataUseCase.getChartData(
                instrumentName,
                selectedTimeFrame.value!!,
                fromTimestampSec,
                TradingMT5ViewModel.CHART_DATA_COUNT_FOR_INIT
            )

            // An empty candle list leaves the previous earliest timestamp unchanged.
            val barWithMinTimestamp = chartData.candles.minByOrNull { it.timestamp }
            if (barWithMinTimestamp != null) {
                earliestChartTimestamp = barWithMinTimestamp.timestamp
            }

            val newQuotationPlot = chartData.toQuotationsPlot(selectedPlotVariant.value!!)

            // Starts the accumulated plot from scratch, so it holds only this batch.
            fullQuotationsPlot = null
            addToFullQuotationsPlot(newQuotationPlot)

            val addingChartDataFull = chartDataWithTechAnalysisUseCase.getChartData(
                instrumentName,
                selectedTimeFrame.value!!,
                selectedPlotVariant.value!!,
                newQuotationPlot
            )
            appPerformance.stopTrace(TRADING_SCREEN_GETTING_BARS)
            addingChartData.postValue(Event(addingChartDataFull))
            // Drops any live bar left over from a previous chart before new ticks arrive.
            lastModifiedPoint = null

            // The first candle of the returned list seeds the live updater; if no candles came
            // back, the updater is not configured and ticks are not subscribed.
            val lastBar = chartData.candles.firstOrNull()
            if (lastBar != null) {
                updateCandleUseCase.setParameters(
                    isRealQuotesEnabled = isRealQuotesEnabled,
                    updateBarCallback = {
                        lastModifiedPoint = it
                        lastChartPointEvent.postValue(Event(it))
                        val chartPointsWithLastModifiedPoint =
                            getChartPointsWithLastModifiedPoint(it)
                        val specificIndicatorData = chartDataWithTechAnalysisUseCase
                            .getSpecificChartIndicatorData(chartPointsWithLastModifiedPoint)

                        specificChartLabelEvent.postValue(Event(specificIndicatorData?.formattedValue))
                        specificChartLastPointsEvent.postValue(
                            Event(
                                specificIndicatorData?.lastPoints ?: listOf()
                            )
                        )
                    },
                    appendNewBarCallback = {
                        lastModifiedPoint?.also {
                            // The bar that was being updated is final once a new bar begins, so it
                            // is appended to the plot, which also triggers a tech-analysis
                            // recomputation.
                            addLastBarToQuotationsPlot(it)
                        }
                        appendChartPointEvent.postValue(Event(it))
                    },
                    candle = lastBar,
                    timeFrame = selectedTimeFrame.value!!,
                    digits = chartData.digits
                )
                // Subscribes only after setParameters, so ticks passed to setTick find the updater
                // configured.
                subscribeToTicksCallback()

                Timber.d("TradingScreen initAndDrawChart($instrumentName) STOP")
            }
        }
    }

    /**
     * Returns a copy of the plot in which the live bar replaces the last point when their
     * timestamps match, or is appended otherwise, e.g. [100,200,300] with live 300 gives
     * [100,200,300'] and with live 400 gives [100,200,300,400]. A null point returns the copy
     * unchanged.
     */
    private fun getChartPointsWithLastModifiedPoint(lastModifiedPoint: InstrumentChartPoint?): List<InstrumentChartPoint> {
        val chartData = (fullQuotationsPlot?.points ?: emptyList()).toMutableList()
        val lastPoint = chartData.lastOrNull()
        if (lastPoint != null &&
            lastModifiedPoint != null &&
            lastPoint.timestamp == lastModifiedPoint.timestamp
        ) {
            chartData.removeAt(chartData.lastIndex)
        }
        if (lastModifiedPoint != null) {
            chartData.add(lastModifiedPoint)
        }

        return chartData
    }

    fun setChartLoading(isLoading: Boolean) {
        chartIsLoading.postValue(isLoading)
    }

    fun setTick(tick: QuotationTick) {
        updateCandleUseCase.setTick(tick)
    }

    /**
     * Places the incoming points before the existing ones, e.g. existing [300,400] plus incoming
     * [100,200] gives [100,200,300,400]. The plot variant and value scale come from the incoming
     * plot, and when nothing is accumulated yet the result is just the incoming points.
     */
    private fun addToFullQuotationsPlot(addingQuotationsPlot: QuotationsPlot) {
        val updatedPoints = mutableListOf<InstrumentChartPoint>().apply {
            addAll(addingQuotationsPlot.points)
            fullQuotationsPlot?.also { addAll(it.points) }
        }
        fullQuotationsPlot = QuotationsPlot(
            plotVariant = addingQuotationsPlot.plotVariant,
            valueScale = addingQuotationsPlot.valueScale,
            points = updatedPoints
        )
    }

    /**
     * Does nothing when no plot is accumulated, so a live bar arriving after a clear is not stored
     * or analysed.
     */
    private fun addLastBarToQuotationsPlot(instrumentChartPoint: InstrumentChartPoint) {
        fullQuotationsPlot?.also {
            val updatedPoints = it.points.toMutableList()
            updatedPoints.add(instrumentChartPoint)
            // Replaces the plot with a new copy instead of changing the old point list.
            fullQuotationsPlot = it.copy(points = updatedPoints)

            val errorHandler = CoroutineExceptionHandler { _, exception ->
                Timber.e(exception)
            }
            chartCoroutineScope.launch(errorHandler) {
                var addingChartDataFull = chartDataWithTechAnalysisUseCase.getChartData(
                    instrumentName,
                    selectedTimeFrame.value!!,
                    selectedPlotVariant.value!!,
                    fullQuotationsPlot!!
                )
                // Posts the recomputed data with its first constructor property set to null.
                addingChartDataFull = addingChartDataFull.copy(null)
                addingChartData.postValue(Event(addingChartDataFull))
            }
        }
    }

    fun onClickTechAnalysisButton() {
        showTechAnalysisEvent.postValue(Event(instrumentName))
        ATrack.track(TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.TECHNICAL_ANALYSIS_PAGE_OPEN, EPriority.MEDIUM))
    }

    /**
     * Cancels both loads before resetting state, so neither can write into the cleared plot
     * afterwards.
     */
    fun clearChartData() {
        getChartDataJob?.cancel()
        getHistoricalChartData?.cancel()

        clearAllChartPlots.postValue(Event(Unit))

        fullQuotationsPlot = null
        isHistoricalDataLoadingInProgress = false
        // Releasing the historical-load guard here lets a new chart request older bars even if a
        // cancelled request never finished.
        chartHistoricalDataIsLoading.postValue(false)
    }

    fun onClickChangePlotVariantButton() {
        val plotVariant = selectedPlotVariant.value!!
        showPlotVariantSelectorEvent.postValue(Event(plotVariant))
    }

    /**
     * Uses setValue, so it has to be called on the main thread, and the new price type is visible
     * immediately to the callback below.
     */
    fun onClickChangePriceType() {
        val priceType = selectedPriceType.value ?: return
        when (priceType) {
            TradingMT5ViewModel.PriceType.BID -> selectedPriceType.value =
                TradingMT5ViewModel.PriceType.ASK

            TradingMT5ViewModel.PriceType.ASK -> selectedPriceType.value =
                TradingMT5ViewModel.PriceType.BID

            else -> {}
        }
        // Runs even when the price type matched neither branch.
        onClickChangePriceTypeCallback()

        // analytics tracking
        when (priceType) {
            // The tracked value is based on the price type held before the toggle.
            TradingMT5ViewModel.PriceType.BID -> ATrack.track(
                TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.CHART_PRICE_SELECTED, EPriority.HIGH)
                    .withValues(TradingEvent.Params.PRICE, TradingEvent.Name.SWITCH_ON_BID_CLICKED)
            )

            TradingMT5ViewModel.PriceType.ASK -> ATrack.track(
                TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.CHART_PRICE_SELECTED, EPriority.HIGH)
                    .withValues(TradingEvent.Params.PRICE, TradingEvent.Name.SWITCH_ON_ASK_CLICKED)
            )

            else -> {}
        }
    }

    fun onClickPlotVariantItem(plotVariant: PlotVariant) {
        selectedPlotVariant.postValue(plotVariant)
        // Posted in addition to the clear that initAndDrawChart triggers through clearChartData.
        clearAllChartPlots.postValue(Event(Unit))
        initAndDrawChart(instrumentName)

        ATrack.track(
            TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.CHART_TYPE_SELECTED, EPriority.HIGH)
                .withValues(TradingEvent.Params.CHART_TYPE, plotVariant.toAnalyticsName())
        )
    }

    fun onClickTimeFrameItem(timeFrame: InstrumentTimeFrame) {
        // Set synchronously, so the reload started next reads the new time frame.
        selectedTimeFrame.value = timeFrame
        clearAllChartPlots.postValue(Event(Unit))
        initAndDrawChart(instrumentName)

        ATrack.track(
            TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.CHART_TIMEFRAME_SELECTED, EPriority.MEDIUM)
                .withValues(TradingEvent.Params.TIMEFRAME, timeFrame.toAnalyticsName())
        )
    }

    /**
     * Returns at once while a historical load is running, so repeated scroll requests do not
     * stack.
     */
    fun onNeedMoreHistoricalData() {
        if (isHistoricalDataLoadingInProgress) return
        isHistoricalDataLoadingInProgress = true
        chartHistoricalDataIsLoading.postValue(true)
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
            isHistoricalDataLoadingInProgress = false
            chartHistoricalDataIsLoading.postValue(false)
        }
        // Requests a batch of older bars, using earliestChartTimestamp as the from-point.
        getHistoricalChartData = chartCoroutineScope.launch(errorHandler) {
            val chartData = getChartDataUseCase.getChartData(
                instrumentName,
                selectedTimeFrame.value!!,
                earliestChartTimestamp,
                TradingMT5ViewModel.CHART_DATA_COUNT_FOR_UPLOAD_HISTORICAL_DATA
            )

            // Moves the earliest timestamp back so the next request continues further into the
            // past.
            val barWithMinTimestamp = chartData.candles.minByOrNull { it.timestamp }
            if (barWithMinTimestamp != null) {
                earliestChartTimestamp = barWithMinTimestamp.timestamp
            }

            val newQuotationPlot = chartData.toQuotationsPlot(selectedPlotVariant.value!!)

            // Places the older bars ahead of those already loaded.
            addToFullQuotationsPlot(newQuotationPlot)
            if (fullQuotationsPlot == null) {
                isHistoricalDataLoadingInProgress = false
                chartHistoricalDataIsLoading.postValue(false)
                return@launch
            }
            // Tech analysis runs over the whole accumulated plot, and the full result is posted
            // again, not just the new bars.
            val addingChartData = chartDataWithTechAnalysisUseCase.getChartData(
                instrumentName,
                selectedTimeFrame.value!!,
                selectedPlotVariant.value!!,
                fullQuotationsPlot!!
            )
            // Qualified with the class name because the local val above shadows the LiveData
            // field.
            this@ChartManager.addingChartData.postValue(Event(addingChartData))
            isHistoricalDataLoadingInProgress = false
            chartHistoricalDataIsLoading.postValue(false)
        }
    }

    /**
     * Stores the visible low and high points through the settings persistence.
     */
    fun onChartHighLowChanged(lowPoint: IndexPlotPoint, highPoint: IndexPlotPoint) {
        instrumentChartSettingsPersistence.setLastHighLowPoints(
            lowPoint,
            highPoint
        )
    }

    /**
     * Forwards the new indicator settings; they take effect the next time chart data goes through
     * tech analysis.
     */
    fun onIndicatorConfigChanged(indicatorConfig: IndicatorConfig) {
        chartDataWithTechAnalysisUseCase.updateIndicatorConfig(indicatorConfig)
    }

    /**
     * Resets state and selections with postValue, so the new defaults reach observers
     * asynchronously; running jobs are not cancelled here.
     */
    fun setDefaultValues() {
        fullQuotationsPlot = null
        isHistoricalDataLoadingInProgress = false
        chartHistoricalDataIsLoading.postValue(false)
        selectedPlotVariant.postValue(PlotVariant.CandleStick)
        selectedTimeFrame.postValue(InstrumentTimeFrame.Hour1)
    }

    companion object {
        /**
         * Delay, in minutes, subtracted from the start time when real quotes are not enabled.
         */
        private const val QUOTE_DELAY_MINUTES: Long = 15L
    }
}
