/*
 * Computes technical indicator lines off the caller's thread, merges them into line groups already
 * stored per instrument, config and time frame, and serves stored results back as chart
 * indicators. requestCalculation pushes parameters into a relay. The subscription built at
 * construction drops empty requests, calculates on the computation scheduler and writes groups
 * only when every loaded config produced one. Each config's stored lines are extended left, over
 * points earlier than the stored lines, and right, over a warm-up window ending at the stored end.
 * calculatedIndicators reads the repositories reactively, getIndicatorFormattedLastValue
 * calculates synchronously, and dispose stops background processing.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.repository.IndicatorLineGroupsRepository
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.toStorageModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.techanalysis.createTechIndicatorDomainModel
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorLineGroup
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorXYPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.TechIndicator
import ru.alrevo.mobile.tradingplatform.util.resources.AndroidResourceReader
import timber.log.Timber

/**
 * Caps how many input points, and how many points per result line, the debug log prints.
 */
private const val LOG_POINTS_MAX_COUNT = 10

/**
 * One relay-driven pipeline serves every instrument, so requests from all callers are processed
 * one after another in arrival order.
 */
class IndicatorCalculationServiceImpl @Inject constructor(
    private val configRepository: TechAnalysisIndicatorConfigRepository,
    private val lineGroupsRepository: IndicatorLineGroupsRepository,
    private val indicatorCalculator: IndicatorCalculator,
    private val featureToggles: FeatureToggles,
    private val resourceReader: AndroidResourceReader
) : IndicatorCalculationService {

    /**
     * Serialized so that accept calls from several threads are delivered one at a time. A publish
     * relay keeps no value, so only requests made after the subscription below exists are
     * processed; property order ensures that it exists first.
     */
    private val calculationParamsRelay: Relay<CalculationParams> =
        PublishRelay.create<CalculationParams>().toSerialized()
    /**
     * Lives as long as this object. Empty requests are dropped before any work, calculation runs
     * on the computation scheduler, and each result is written by that same worker in request
     * order.
     */
    private val subscription: Disposable = calculationParamsRelay
        .filter { it.configIds.isNotEmpty() && it.points.isNotEmpty() }
        .observeOn(Schedulers.computation())
        .map { params ->
            calculateIndicators(params.instrumentId, params.configIds, params.points)
        }
        .subscribe({ (instrumentId, lineGroups) ->
            if (lineGroups.isNotEmpty())
                // An empty list means at least one config produced no group, so nothing from that
                // request is stored.
                lineGroupsRepository.insertOrReplace(instrumentId, lineGroups)
        }, {
            // Errors thrown by the calculation or the insert arrive here. Under RxJava rules this
            // ends the subscription, after which requests are no longer processed.
            Timber.e(it)
        })

    /**
     * Loads the configs synchronously and merges each one into its stored group for the time frame
     * of the first point. The first() call relies on the upstream filter having rejected empty
     * point lists.
     */
    private fun calculateIndicators(
        instrumentId: String, configIds: Set<String>, points: List<InstrumentChartPoint>
    ): Pair<String, List<IndicatorLineGroup>> {
        val configs = configRepository.getByIdsSync(configIds)
        val lineGroups = mutableListOf<IndicatorLineGroup>()
        val timeFrame = points.first().timeFrame
        for (config in configs) {
            val existingLineGroup =
                lineGroupsRepository.getByIndicatorIdAndTimeFrameSync(
                    instrumentId,
                    config.id,
                    timeFrame
                )
            val group = calculateIndicator(
                config,
                existingLineGroup,
                timeFrame,
                points
            ) ?: continue
            lineGroups.add(group)
        }
        // All or nothing: if any config returned null, the whole batch is dropped. Configs missing
        // from the repository are not counted, since the comparison uses the loaded list.
        if (lineGroups.size != configs.size) return instrumentId to emptyList()
        return instrumentId to lineGroups
    }

    /**
     * Returns the stored group extended on both sides, a new group when nothing was stored, or
     * null when nothing was stored and nothing could be calculated. The left pass recomputes the
     * stretch before the stored lines begin and prepends it. The right pass recomputes a window
     * ending at the stored end and appends only newer points.
     */
    private fun calculateIndicator(
        config: IndicatorConfig,
        lineGroup: IndicatorLineGroup?,
        timeFrame: String,
        points: List<InstrumentChartPoint>,
    ): IndicatorLineGroup? {
        // Among stored lines other than the chikou line that have points, takes the one whose
        // first point is latest and uses that first timestamp. Example: lines starting at 100 and
        // 120 give 120.
        val earliestLineBeginningTimestamp =
            lineGroup?.lines?.filter { it.id != CHIKOU_LINE_ID && it.points.isNotEmpty() }
                ?.maxByOrNull { it.points.first().timestamp }
                ?.points?.firstOrNull()?.timestamp
        // Only points strictly before that start are recalculated; with no stored group or no
        // qualifying line, all points are used. Example: points 60..140 in steps of 10 with a
        // start of 120 leave 60..110.
        val pointsToProcess = earliestLineBeginningTimestamp?.let { lineStart ->
            points.takeWhile { it.timestamp < lineStart }
        } ?: points
        val leftCutCalculatedLines =
            if (pointsToProcess.isNotEmpty()) indicatorCalculator.calculate(
                config,
                pointsToProcess
            ) else mapOf()
        // Lines are keyed by id, so each calculated line extends the stored line with the same id.
        // Stored lines the calculator did not return are kept unchanged.
        val groupLinesMap = lineGroup?.lines?.associateBy { it.id }?.toMutableMap() ?: mutableMapOf()
        leftCutCalculatedLines.forEach { (newLineId, calculatedLine) ->
            val existingLine = groupLinesMap[newLineId]
            if (existingLine == null) {
                groupLinesMap[newLineId] = IndicatorLineGroup.Line(newLineId, calculatedLine)
            } else {
                // An empty stored line yields Long.MAX_VALUE, so every calculated point is kept.
                val firstPointOfExistingSeries =
                    existingLine.points.firstOrNull()?.timestamp ?: Long.MAX_VALUE
                // Drops calculated points that overlap the stored series. Example: calculated
                // points 80..130 against a stored start of 120 keep 80..110.
                val pointsWithoutTail =
                    calculatedLine.takeWhile { it.timestamp < firstPointOfExistingSeries }
                groupLinesMap[newLineId] =
                    existingLine.copy(points = pointsWithoutTail + existingLine.points)
            }
        }
        // Built from the full points list, not pointsToProcess, so the window can reach past the
        // stored end.
        val rightCutPoints = calculateRightCut(config, lineGroup, points)
        val rightCutLines =
            if (rightCutPoints.isNotEmpty()) indicatorCalculator.calculate(config, rightCutPoints)
            else mapOf()
        rightCutLines.forEach { (newLineId, calculatedLine) ->
            val existingLine = groupLinesMap[newLineId]
            if (existingLine == null) {
                groupLinesMap[newLineId] = IndicatorLineGroup.Line(newLineId, calculatedLine)
            } else {
                // An empty stored line yields Long.MIN_VALUE, so indexOfLast finds nothing and
                // every calculated point is appended.
                val lastPointOfExistingSeries =
                    existingLine.points.lastOrNull()?.timestamp ?: Long.MIN_VALUE
                // keep only the points after the last one already stored
                val pointsWithoutHead =
                    calculatedLine
                        .indexOfLast { it.timestamp <= lastPointOfExistingSeries }
                        .let { headCutIndex ->
                            if (headCutIndex == -1) calculatedLine
                            else calculatedLine.subList(headCutIndex + 1, calculatedLine.size)
                        }
                groupLinesMap[newLineId] =
                    existingLine.copy(points = existingLine.points + pointsWithoutHead)
            }
        }
        // Only the left pass is logged; the right pass output is not included.
        logCalculationResult(pointsToProcess, leftCutCalculatedLines, config)
        if (lineGroup != null) {
            // groupLinesMap starts from the stored lines, so it is empty only when the stored
            // group had none and nothing was calculated. In that case the stored lines are kept.
            val lines = groupLinesMap.values.takeIf { it.isNotEmpty() }?.toList() ?: lineGroup.lines
            return lineGroup.copy(lines = lines)
        } else {
            val lines = groupLinesMap.values.toList()
            // Returning null here makes calculateIndicators discard the results of every config in
            // the request.
            if (lines.isNotEmpty())
                return IndicatorLineGroup(config.id, timeFrame, lines)
            else
                return null
        }
    }

    /**
     * Selects the points the right pass recalculates: a warm-up window of pointsCount points
     * ending at the last point before the stored end, plus all later points. It returns empty when
     * there is no stored group, no points, no reference timestamp, no point before that timestamp,
     * or too little history for the window.
     */
    private fun calculateRightCut(
        config: IndicatorConfig, lineGroup: IndicatorLineGroup?, points: List<InstrumentChartPoint>
    ): List<InstrumentChartPoint> {
        lineGroup ?: return emptyList()
        if (points.isEmpty()) return emptyList()
        val lineStart: Long? = getRightThreshold(config, lineGroup)
        // Warm-up length per type: the longest Ichimoku period; the period for moving average,
        // Bollinger bands and parabolic SAR; the slow period for awesome oscillator; one point for
        // FibExpansion, Volumes and FibRetracement; the period plus 80 for ADX; and the period
        // plus 40 for RSI.
        var pointsCount = when (config) {
            is IndicatorConfig.Ichimoku -> {
                val maxPeriod = max(
                    config.tenkanSenPeriod.toInt(),
                    max(config.kijunSenPeriod.toInt(), config.senkouSpanBPeriod.toInt())
                )
                maxPeriod
            }

            is IndicatorConfig.MovingAverage -> {
                config.period.toInt()
            }

            is IndicatorConfig.BollingerBands -> {
                config.period.toInt()
            }

            is IndicatorConfig.ParabolicSAR -> {
                config.period
            }

            is IndicatorConfig.AwesomeOscillator -> {
                config.slowPeriod.toInt()
            }

            is IndicatorConfig.FibExpansion,
            is IndicatorConfig.Volumes,
            is IndicatorConfig.FibRetracement -> 1

            is IndicatorConfig.ADX -> {
                80 + config.period.toInt()
            }

            is IndicatorConfig.RSI -> config.period.toInt() + 40
        }
        val lastUsedPointIndex = lineStart
            ?.let { threshold -> points.indexOfLast { it.timestamp < threshold } } ?: -1
        // Example: the last point before the threshold is index 7 and pointsCount is 5, so
        // startIndex is 3 and points from 3 to the end are returned. With pointsCount 9,
        // startIndex is -1 and nothing is returned.
        val startIndex = lastUsedPointIndex - pointsCount + 1
        return if (lastUsedPointIndex == -1 || startIndex < 0) emptyList()
        else points.slice(startIndex until points.size)
    }

    /**
     * Timestamp of the reference line's last point: the tenkan line for Ichimoku, the main line
     * for ADX, and otherwise the first line in the group. Null when that line is missing or empty,
     * which disables the right pass.
     */
    private fun getRightThreshold(config: IndicatorConfig, lineGroup: IndicatorLineGroup): Long? =
        when (config) {
            is IndicatorConfig.Ichimoku -> {
                lineGroup.lines.firstOrNull { it.id == TENKAN_LINE_ID }
                    ?.let { line -> line.points.lastOrNull()?.timestamp }
            }

            is IndicatorConfig.ADX -> {
                lineGroup.lines.firstOrNull { it.id == ADX_MAIN_LINE_ID }
                    ?.let { line -> line.points.lastOrNull()?.timestamp }
            }

            else -> {
                val lines = lineGroup.lines.firstOrNull()
                lines?.points?.lastOrNull()?.timestamp
            }
        }

    /**
     * Builds a debug dump of the config, the first input points and the first points of each
     * output line. It runs only when the logging toggle is on and something was calculated.
     */
    private fun logCalculationResult(
        input: List<InstrumentChartPoint>,
        output: Map<String, List<IndicatorXYPoint>>,
        indicatorConfig: IndicatorConfig
    ) {
        if (!featureToggles.getEnableTechAnalysisLogging() || output.isEmpty()) return
        val pointsToShow = LOG_POINTS_MAX_COUNT
        val logStringBuilder = StringBuilder()
        logStringBuilder.append("\n")
        logStringBuilder.append("---------------------Config main info:-------------------- ")
        logStringBuilder.append("\n")
        logStringBuilder.append("name: ${indicatorConfig.name}: ")
        logStringBuilder.append("\n")
        logStringBuilder.append("instrumentId: ${indicatorConfig.instrumentId}: ")
        logStringBuilder.append("\n")
        // Types without a branch, such as FibExpansion and FibRetracement, get only the common
        // name and instrument lines.
        when (indicatorConfig) {
            is IndicatorConfig.BollingerBands -> {
                logStringBuilder.append("type: bollinger bands: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("period: ${indicatorConfig.period}: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("deviation count: ${indicatorConfig.deviation}: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("price: ${indicatorConfig.price}: ")
                logStringBuilder.append("\n")
            }

            is IndicatorConfig.MovingAverage -> {
                logStringBuilder.append("type: moving average: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("period: ${indicatorConfig.period}: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("variant: ${indicatorConfig.variant}: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("price: ${indicatorConfig.price}: ")
                logStringBuilder.append("\n")
            }

            is IndicatorConfig.Ichimoku -> {
                logStringBuilder.append("type: ichimoku: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("tenkan period: ${indicatorConfig.tenkanSenPeriod}: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("kijun Period: ${indicatorConfig.kijunSenPeriod}: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("senkou B Period: ${indicatorConfig.senkouSpanBPeriod}: ")
                logStringBuilder.append("\n")
            }

            is IndicatorConfig.ParabolicSAR -> {
                logStringBuilder.append("type: parabolic sar: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("accelerationMax: ${indicatorConfig.accelerationMax}: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("accelerationStep: ${indicatorConfig.accelerationStep}: ")
                logStringBuilder.append("\n")
            }

            is IndicatorConfig.AwesomeOscillator -> {
                logStringBuilder.append("type: awesome oscillator: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("fastPeriod: ${indicatorConfig.fastPeriod}: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("slowPeriod: ${indicatorConfig.slowPeriod}: ")
                logStringBuilder.append("\n")
            }

            is IndicatorConfig.Volumes -> {
                logStringBuilder.append("type: volumes: ")
                logStringBuilder.append("\n")
            }

            is IndicatorConfig.ADX -> {
                logStringBuilder.append("type: adx: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("period: ${indicatorConfig.period}: ")
                logStringBuilder.append("\n")
            }

            is IndicatorConfig.RSI -> {
                logStringBuilder.append("type: rsi: ")
                logStringBuilder.append("\n")
                logStringBuilder.append("period: ${indicatorConfig.period}: ")
                logStringBuilder.append("\n")
                indicatorConfig.levels.forEachIndexed { index, level ->
                    logStringBuilder.append("level$index: $level: ")
                    logStringBuilder.append("\n")
                }
            }

            else -> Unit
        }

        val inputPointsToShow = min(pointsToShow, input.size)
        logStringBuilder.append("\n\n")
        logStringBuilder.append("-----------------First ${inputPointsToShow + 1} input points:-----------------------")
        logStringBuilder.append("\n")
        for (index in 0..<inputPointsToShow) {
            val data = input[index]
            logStringBuilder.append("index: $index ")
            logStringBuilder.append("\n")
            logStringBuilder.append("Date: ${Date(data.timestamp)} ")
            logStringBuilder.append("\n")
            logStringBuilder.append("open: ${data.open} ")
            logStringBuilder.append("\n")
            logStringBuilder.append("high: ${data.high} ")
            logStringBuilder.append("\n")
            logStringBuilder.append("low: ${data.low} ")
            logStringBuilder.append("\n")
            logStringBuilder.append("close: ${data.close} ")
            logStringBuilder.append("\n")
            logStringBuilder.append("volume: ${data.volume} ")
            logStringBuilder.append("\n")
            logStringBuilder.append("\n")
        }
        logStringBuilder.append("-----------------------------Result lines:----------------------------- ")
        logStringBuilder.append("\n")
        output.forEach { (id, points) ->
            val count = min(pointsToShow, points.size)
            logStringBuilder.append("line id: $id ")
            logStringBuilder.append("\n")
            logStringBuilder.append("Points count: $count ")
            logStringBuilder.append("\n")
            for (index in 0..<count) {
                logStringBuilder.append("index: $index ")
                logStringBuilder.append("\n")
                logStringBuilder.append("Date: ${Date(points[index].timestamp)} ")
                logStringBuilder.append("\n")
                logStringBuilder.append("value: ${points[index].value} ")
                logStringBuilder.append("\n")
                logStringBuilder.append("\n")
            }
        }
        Timber.d(logStringBuilder.toString())
    }

    /**
     * Only queues the request. Results appear later through the repository, and so through
     * calculatedIndicators. Requests with no configs or no points are dropped without notice.
     */
    override fun requestCalculation(
        instrumentId: String,
        configIds: Set<String>,
        points: List<InstrumentChartPoint>
    ) {
        calculationParamsRelay.accept(CalculationParams(instrumentId, configIds, points))
    }

    /**
     * Emits once both repository streams have emitted, and again on every later change of either,
     * so a stored calculation result reaches subscribers without another call.
     */
    override fun calculatedIndicators(
        instrumentId: String, configIds: Set<String>, timeFrame: InstrumentTimeFrame
    ): Observable<List<TechIndicator>> =
        Observable.combineLatest(
            configRepository.getByIds(configIds),
            lineGroupsRepository.getByIndicatorIdsAndTimeFrame(
                instrumentId,
                configIds,
                timeFrame.toStorageModel()
            ),
            BiFunction { configs: List<IndicatorConfig>, lineGroups: List<IndicatorLineGroup> ->
                configs to lineGroups
            }
        ).map { (configs, lineGroups) ->
            val linesMap = lineGroups.associateBy { it.indicatorId }
            // Keeps the config order and gives a config without a stored group an empty line list.
            // If several groups share an indicator id, associateBy keeps the last one.
            configs.map { config ->
                val lines = linesMap[config.id]?.lines.orEmpty()
                createTechIndicatorDomainModel(config, lines)
            }
        }

    /**
     * Calculates synchronously on the caller's thread over a tail of points, takes the last value
     * of each line (null for an empty line) and formats the resulting map.
     */
    override fun getIndicatorFormattedLastValue(
        config: IndicatorConfig, points: List<InstrumentChartPoint>
    ): String? {
        // Tail length per type: the full list for most types, the larger of the two periods for
        // awesome oscillator, one point for volumes, the period plus 81 for ADX and the period
        // plus 41 for RSI. Example: RSI with period 14 uses the last 55 points.
        val pointsToProceed = when (config) {
            is IndicatorConfig.Ichimoku -> points.size
            is IndicatorConfig.MovingAverage -> points.size
            is IndicatorConfig.BollingerBands -> points.size
            is IndicatorConfig.ParabolicSAR -> points.size
            is IndicatorConfig.AwesomeOscillator -> max(
                config.slowPeriod.toInt(),
                config.fastPeriod.toInt()
            )

            is IndicatorConfig.Volumes -> 1
            is IndicatorConfig.ADX -> 1 + 80 + config.period.toInt()
            is IndicatorConfig.RSI -> {
                1 + config.period.toInt() + 40
            }

            else -> points.size
        }

        return indicatorCalculator.calculate(config, points.takeLast(pointsToProceed))
            .mapValues { it.value.lastOrNull() }
            .getFormattedValue(config, resourceReader)
    }

    /**
     * After this the relay still accepts requests, but they are no longer calculated or stored.
     */
    override fun dispose() {
        subscription.dispose()
    }

    /**
     * Carries one request through the relay to the background calculation.
     */
    private data class CalculationParams(
        val instrumentId: String,
        val configIds: Set<String>,
        val points: List<InstrumentChartPoint>
    )
}
