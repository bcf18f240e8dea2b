/*
 * Builds chart data for one instrument from a quotations plot and the instrument's enabled
 * indicator configs. Configs shown as annotations are passed through unchanged, and the rest are
 * calculated into plot groups. A label is also built for the first enabled config that is not
 * placed on the main chart. When the longest indicator period is more than one, earlier points (a
 * prolog) are fetched over the MT4 or MT5 websocket client, chosen by account type, so indicators
 * have history before the first visible point. getChartData stores the instrument name, time frame
 * and plot variant in fields that getChartPoints and getSpecificChartIndicatorData read later.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.isShowsAsAnnotation
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.useMainPlacementStrategy
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculator
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.getFormattedValue
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.toChartDataResponse
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.toQuotationsPlot
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorLineGroup
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotPlacementStrategy
import ru.alrevo.mobile.tradingplatform.ui.components.entity.QuotationsPlot
import ru.alrevo.mobile.tradingplatform.ui.components.entity.TechIndicatorPlotGroup
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.toIndicatorPlotUiModel
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class ChartDataWithTechAnalysisUseCaseImpl @Inject constructor(
    private val techAnalysisConfigRepository: TechAnalysisIndicatorConfigRepository,
    private val indicatorCalculator: IndicatorCalculator,
    private val mT4WebSocketClient: MT4WebSocketClient,
    private val mT5WebSocketClient: MT5WebSocketClient,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val resourceReader: ResourceReader
) : ChartDataWithTechAnalysisUseCase {

    /**
     * These three fields are overwritten on every getChartData call and read by the prolog request
     * and the specific-chart label lookup.
     */
    private var instrumentName: String = ""
    private var instrumentTimeFrame: InstrumentTimeFrame = InstrumentTimeFrame.Hour1

    private var plotVariant: PlotVariant = PlotVariant.CandleStick

    /**
     * Each non-annotation config gets the last (visible size + period − 1) points of the extended
     * list. For example, with 100 visible points and period 14 it gets the last 113 points, which
     * are the visible points plus the 13 nearest earlier ones.
     */
    override suspend fun getChartData(
        instrumentName: String,
        instrumentTimeFrame: InstrumentTimeFrame,
        plotVariant: PlotVariant,
        quotationsPlot: QuotationsPlot
    ): ChartData {

        this.instrumentName = instrumentName
        this.instrumentTimeFrame = instrumentTimeFrame
        this.plotVariant = plotVariant

        // Get enabled techIndicator ids for instrument
        val enabledTechAnalysisConfigIds = techAnalysisConfigRepository.enabledIdsSync(instrumentName)

        // Get techIndicator configs and keep the ones shown as annotations
        val enabledConfigs = techAnalysisConfigRepository.getByIdsSync(enabledTechAnalysisConfigIds)
        // Annotation configs are returned as they are and are never given to the calculator.
        val annotationTechIndicators = enabledConfigs.filter { it.isShowsAsAnnotation }

        // Get maximum period of indicators. Used for prolog of quotationPlots
        val maxPeriod = enabledConfigs.maxOfOrNull { it.getPeriod() } ?: 0
        // If there are no configs, maxPeriod is 0. If there are only Fibonacci or Volumes configs,
        // it is 1. In both cases no network request is made. The result is sorted by timestamp
        // because the prolog is put in front of points that may not be in order.
        val extendedQuotationsPlot = if (maxPeriod <= 1) {
            // Not need download prolog
            quotationsPlot.points
        } else {
            // Point timestamps are divided by 1000 to form the request bound. For example,
            // 3_600_000 becomes 3_600. An empty plot gives to = 0.
            val to = (quotationsPlot.points.firstOrNull()?.timestamp ?: 0L) / 1_000
            // Asks for maxPeriod − 1 points. For example, an RSI with period 14 has getPeriod 54,
            // so 53 prolog points are requested.
            val prolog = getChartPoints(to, maxPeriod - 1)
            prolog + quotationsPlot.points
        }.sortedBy { points -> points.timestamp }

        // Calculate all techAnalysisIndicator Plots except annotation indicators
        val techAnalysisIndicatorPlots = enabledConfigs
            // Filter annotation indicators
            .filterNot { it.isShowsAsAnnotation }
            // Calculate
            .map { config ->
                val prologSize = max(0, config.getPeriod() - 1)
                // Create TechAnalysisIndicator from origin points with prolog
                val chartPoints = extendedQuotationsPlot.takeLast(quotationsPlot.points.size + prologSize).toList()
                // Convert indicators to plot group with PlotPlacementStrategy
                createTechIndicatorPlotGroup(config, chartPoints)
            }


        // Only the visible points are returned; the prolog is used only for calculation. The label
        // below is computed from these same sorted points.
        val plot = quotationsPlot.copy(
            points = quotationsPlot.points.sortedBy { points -> points.timestamp }
        )

        return ChartData(
            quotationsPlot = plot,
            techAnalysisAnnotations = annotationTechIndicators,
            techIndicatorPlotGroups = techAnalysisIndicatorPlots,
            specificChartLabel = getSpecificChartIndicatorData(plot.points)?.formattedValue
        )
    }

    /**
     * Every entry the calculator returns becomes one line. The plot starts at the earliest point's
     * timestamp, or 0 when there are no points. The value scale comes from the first point, and
     * defaults to 2 when the list is empty.
     */
    private fun createTechIndicatorPlotGroup(
        indicatorConfig: IndicatorConfig,
        chartPoints: List<InstrumentChartPoint>
    ): TechIndicatorPlotGroup {

        // Calculate values for points
        val indicatorValues = indicatorCalculator.calculate(indicatorConfig, chartPoints)
            .map { (s, list) ->
                IndicatorLineGroup.Line(s, list)
            }

        // Convert to plot model
        val indicatorPlot = indicatorConfig.toIndicatorPlotUiModel(
            indicatorValues,
            chartPoints.minOfOrNull { it.timestamp } ?: 0L
        )

        return TechIndicatorPlotGroup(
            placementStrategy = if (indicatorConfig.useMainPlacementStrategy()) {
                PlotPlacementStrategy.Main
            } else {
                // Non-main indicators get their own chart, keyed by the config id.
                PlotPlacementStrategy.SpecificChart(indicatorConfig.id)
            },
            valueScale = chartPoints.firstOrNull()?.scale ?: 2,
            plots = indicatorPlot
        )
    }

    /**
     * Writes to the repository only when the stored config differs from the new one by equality.
     * Because of this, resubmitting an unchanged config causes no replace.
     */
    override fun updateIndicatorConfig(indicatorConfig: IndicatorConfig) {
        if (techAnalysisConfigRepository.getByIdSync(indicatorConfig.id) != indicatorConfig) {
            techAnalysisConfigRepository.replace(indicatorConfig)
        }
    }

    /**
     * The request runs on the IO dispatcher. Both clients' results are converted to one response
     * type and then to points using the stored plotVariant.
     */
    private suspend fun getChartPoints(to: Long, count: Int): List<InstrumentChartPoint> {
        val chartDataModel = withContext(Dispatchers.IO) {
            when (tradingAccountPrefs.accountType) {
                TradingAccountType.MT4 -> mT4WebSocketClient.getChartData(
                    symbolName = instrumentName,
                    timeframe = instrumentTimeFrame,
                    to = to,
                    count = count
                ).toChartDataResponse()
                TradingAccountType.MT5 -> mT5WebSocketClient.getChartData(
                    symbolName = instrumentName,
                    timeframe = instrumentTimeFrame,
                    to = to,
                    count = count
                ).toChartDataResponse()
            }
        }
        return chartDataModel.toQuotationsPlot(plotVariant).points
    }


    /**
     * Gives the number of bars of history each indicator needs. Ichimoku and AwesomeOscillator use
     * the largest of their periods. ADX and RSI add 80 and 40 to their period, which makes their
     * prolog larger. Fibonacci and Volumes return 1, so they never cause a prolog on their own.
     */
    private fun IndicatorConfig.getPeriod(): Int = when (this) {
        is IndicatorConfig.BollingerBands -> period.toInt()
        is IndicatorConfig.MovingAverage -> period.toInt()
        is IndicatorConfig.Ichimoku -> max(max(tenkanSenPeriod.toInt(), kijunSenPeriod.toInt()), senkouSpanBPeriod.toInt())
        is IndicatorConfig.ParabolicSAR -> period
        is IndicatorConfig.AwesomeOscillator -> max(slowPeriod.toInt(), fastPeriod.toInt())
        is IndicatorConfig.FibRetracement,
        is IndicatorConfig.FibExpansion -> 1 // Fibonacci indicators don't have period
        is IndicatorConfig.ADX -> period.toInt() + 80
        is IndicatorConfig.RSI -> period.toInt() + 40
        is IndicatorConfig.Volumes -> 1 // Volumes don't have period
    }


    /**
     * Uses the instrumentName from the last getChartData call. Returns null when no enabled config
     * is placed off the main chart.
     */
    override fun getSpecificChartIndicatorData(points: List<InstrumentChartPoint>): TechIndicatorData? {
        val config = getEnabledSpecificChartConfig(instrumentName)
            ?: return null

        // Take one point more than the indicator period
        val prologSize = config.getPeriod() + 1

        // Only the last value of each line is kept. For example, RSI period 14 uses the last 55
        // points and keeps one value per line.
        val indicatorValues = indicatorCalculator.calculate(config, points.takeLast(prologSize))
            .mapValues { it.value.lastOrNull() }

        // lastPoints drops lines that produced no value, while the formatted text receives the
        // full map including nulls.
        return TechIndicatorData(
            formattedValue = indicatorValues.getFormattedValue(config, resourceReader),
            lastPoints = indicatorValues.values.filterNotNull()
        )
    }

    /**
     * Returns the first matching config in the order getByIdsSync returns them. If several
     * indicators qualify, only that first one gets a label.
     */
    private fun getEnabledSpecificChartConfig(instrumentId: String): IndicatorConfig? {
        val enabledTechAnalysisConfigIds = techAnalysisConfigRepository.enabledIdsSync(instrumentId)
        val enabledConfigs = techAnalysisConfigRepository.getByIdsSync(enabledTechAnalysisConfigIds)
        return enabledConfigs
            .firstOrNull { !it.useMainPlacementStrategy() }
    }
}
