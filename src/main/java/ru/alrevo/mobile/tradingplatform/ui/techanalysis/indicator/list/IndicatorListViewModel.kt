/*
 * Drives the technical-indicator list screen for one instrument. It combines stored configs and
 * enabled ids into list props, opens a configuration panel holding either a fresh default draft or
 * a stored config, validates and saves edits, and enables configs under per-type caps and
 * one-at-a-time slots. A BehaviorRelay holds the open panel (None when closed) and is read back by
 * the reset, apply and delete handlers, while PublishRelays carry one-shot messages and switch
 * prompts. onViewCreated must run first, because the indicators stream and most handlers read the
 * instrument id relay and throw while it is empty.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.UUID
import javax.inject.Inject
import kotlin.Pair
import org.decimal4j.api.Decimal
import org.decimal4j.immutable.Decimal0f
import org.decimal4j.immutable.Decimal2f
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.BuildConfig
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.div
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.core.plus
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.isShowsAsAnnotation
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.useMainPlacementStrategy
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.repository.IndicatorLineGroupsRepository
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepository
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.entity.ConfigurationFormProps
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.entity.ConfigurationPanelProps
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.entity.IndicatorListProps
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.ADX_GROUP_ID
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.AWESOME_OSCILLATOR_GROUP_ID
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.BOLLINGER_BANDS_GROUP_ID
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.FIB_EXPANSION_GROUP_ID
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.FIB_RETRACEMENT_GROUP_ID
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.ICHIMOKU_GROUP_ID
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.MOVING_AVERAGE_GROUP_ID
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.PARABOLIC_SAR_GROUP_ID
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.RSI_GROUP_ID
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.toDomainModel
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.toListItemUiModel
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.validation.applyError
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.validation.clearErrors
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.validation.validate
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorListItemView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LinePaletteSectionView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.ADXConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.AwesomeOscillatorConfigView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.BollingerBandsConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.FibExpansionConfigView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.FibRetracementConfigView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.IchimokuConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.MovingAverageConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.ParabolicSARConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.PriceSelectorView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.RSIConfigurationView
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.mobile.tradingplatform.util.resources.isFXTM
import timber.log.Timber

/**
 * Caps on how many configs of one type may be enabled at once for an instrument; tryEnableConfig
 * compares the enabled count of the config's class against the value returned by getMaxConfigs.
 */
private const val MAX_ENABLED_MOVING_AVERAGE_CONFIGS = 5
private const val MAX_ENABLED_BOLLINGER_BANDS_CONFIGS = 2
private const val MAX_ENABLED_FIB_RETRACEMENT_CONFIGS = 1
private const val MAX_ENABLED_PARABOLIC_SAR_CONFIGS = 1
private const val MAX_ENABLED_ICHIMOKU_CONFIGS = 1
private const val MAX_ENABLED_VOLUMES_CONFIGS = 1
private const val MAX_ENABLED_AWESOME_OSCILLATOR_CONFIGS = 1
private const val MAX_ENABLED_FIB_EXPANSION_CONFIGS = 1
private const val MAX_ENABLED_ADX_CONFIGS = 1
private const val MAX_ENABLED_RSI_CONFIGS = 1

/**
 * Repository reads here are synchronous calls made on the caller's thread, and several handlers
 * depend on the instrument id set by onViewCreated.
 */
class IndicatorListViewModel @Inject constructor(
    internal val resourceReader: ResourceReader,
    private val configRepository: TechAnalysisIndicatorConfigRepository,
    private val lineGroupsRepository: IndicatorLineGroupsRepository,
    private val tradingService: TradingService,
    private val instrumentChartSettingsRepository: InstrumentChartSettingsRepository,
    private val featureToggles: FeatureToggles
) : ViewModel() {

    /**
     * Holds the open configuration panel; None means the panel is closed. Because it is a
     * BehaviorRelay, the current panel can be read through value by the reset, apply, delete and
     * form-change handlers, and it is replayed to new subscribers.
     */
    private val showConfigurationPanelViewRelay: BehaviorRelay<Optional<ConfigurationPanelProps>> =
        BehaviorRelay.createDefault(None)
    /**
     * Empty until onViewCreated; readers call error() when value is null, and indicators switches
     * to a new chain for each id it receives.
     */
    private val instrumentIdRelay = BehaviorRelay.create<String>()
    /**
     * Carries the text of the cap-reached message; a PublishRelay keeps no value, so a message
     * sent while nothing subscribes is lost.
     */
    private val showMaxEnabledConfigsReachedMessageRelay = PublishRelay.create<String>()
    /**
     * Pair of (config the user wants enabled, already-enabled config blocking it);
     * onSwitchTechIndicators takes the same two configs in the same order.
     */
    private val switchTechIndicatorsRelay = PublishRelay.create<Pair<IndicatorConfig, IndicatorConfig>>()

    /**
     * Must be called before any handler that reads the instrument id, otherwise they throw.
     */
    fun onViewCreated(instrumentId: String) {
        instrumentIdRelay.accept(instrumentId)
    }

    /**
     * Opens a panel with a new default draft for the tapped group and hides the delete action,
     * since the draft is not stored yet. Any group id not matched below opens nothing and, because
     * graphicalType stays empty, sends no event.
     */
    fun onAddGroupItemClicked(groupId: String) {
        // The empty string marks that no branch matched; the check below uses it to skip tracking.
        var graphicalType = ""
        when (groupId) {
            BOLLINGER_BANDS_GROUP_ID -> {
                graphicalType = TradingEvent.Name.INDICATOR_BOLLINGER_BANDS_EVENT_NAME
                showConfigurationPanelViewRelay.accept(
                    ConfigurationPanelProps(
                        createNewConfigDraft(IndicatorConfig.BollingerBands::class.java),
                        showDeleteAction = false,
                    ).toOptional()
                )
            }
            MOVING_AVERAGE_GROUP_ID -> {
                graphicalType = TradingEvent.Name.INDICATOR_MOVING_AVERAGE_EVENT_NAME
                showConfigurationPanelViewRelay.accept(
                    ConfigurationPanelProps(
                        createNewConfigDraft(IndicatorConfig.MovingAverage::class.java),
                        showDeleteAction = false,
                    ).toOptional()
                )
            }
            ICHIMOKU_GROUP_ID -> {
                graphicalType = TradingEvent.Name.INDICATOR_ICHIMOKU_EVENT_NAME
                showConfigurationPanelViewRelay.accept(
                    ConfigurationPanelProps(
                        createNewConfigDraft(IndicatorConfig.Ichimoku::class.java),
                        showDeleteAction = false,
                    ).toOptional()
                )
            }
            PARABOLIC_SAR_GROUP_ID -> {
                graphicalType = TradingEvent.Name.INDICATOR_PARABOLIC_EVENT_NAME
                showConfigurationPanelViewRelay.accept(
                    ConfigurationPanelProps(
                        createNewConfigDraft(IndicatorConfig.ParabolicSAR::class.java),
                        showDeleteAction = false,
                    ).toOptional()
                )
            }
            AWESOME_OSCILLATOR_GROUP_ID -> {
                graphicalType = TradingEvent.Name.INDICATOR_AWESOME_OSCILLATOR_EVENT_NAME
                showConfigurationPanelViewRelay.accept(
                    ConfigurationPanelProps(
                        createNewConfigDraft(IndicatorConfig.AwesomeOscillator::class.java),
                        showDeleteAction = false,
                    ).toOptional()
                )
            }

            FIB_RETRACEMENT_GROUP_ID -> {
                graphicalType = TradingEvent.Name.INDICATOR_FIBONACCI_RETRACEMENT_EVENT_NAME
                showConfigurationPanelViewRelay.accept(
                    ConfigurationPanelProps(
                        createNewConfigDraft(IndicatorConfig.FibRetracement::class.java),
                        showDeleteAction = false,
                    ).toOptional()
                )
            }
            FIB_EXPANSION_GROUP_ID -> {
                graphicalType = TradingEvent.Name.INDICATOR_FIBONACCI_EXPANSION_EVENT_NAME
                showConfigurationPanelViewRelay.accept(
                    ConfigurationPanelProps(
                        createNewConfigDraft(IndicatorConfig.FibExpansion::class.java),
                        showDeleteAction = false,
                    ).toOptional()
                )
            }

            ADX_GROUP_ID -> {
                graphicalType = TradingEvent.Name.INDICATOR_ADX_EVENT_NAME
                showConfigurationPanelViewRelay.accept(
                    ConfigurationPanelProps(
                        createNewConfigDraft(IndicatorConfig.ADX::class.java),
                        showDeleteAction = false,
                    ).toOptional()
                )
            }
            RSI_GROUP_ID -> {
                graphicalType = TradingEvent.Name.INDICATOR_RSI_EVENT_NAME
                showConfigurationPanelViewRelay.accept(
                    ConfigurationPanelProps(
                        createNewConfigDraft(IndicatorConfig.RSI::class.java),
                        showDeleteAction = false,
                    ).toOptional()
                )
            }


            else -> {
                // noop
            }
        }
        // Tracks the plus click with the indicator type only when a known group was matched.
        if (graphicalType.isNotEmpty()) {
            val event = TrackerEvent(
                TradingEvent.Category.TRADING, TradingEvent.Name.TECH_INDICATOR_PLUS_CLICKED, EPriority.MEDIUM
            ).withValues(
                TradingEvent.Params.GRAPHICAL_TYPE, graphicalType
            )
            ATrack.track(event)
        }
    }

    /**
     * Builds default form props for one indicator class. Reset passes customName and customId so
     * that the stored config keeps its id and name; when they are null a random UUID and a
     * generated default name are used. A class not listed falls into error().
     */
    private fun createNewConfigDraft(
        clazz: Class<out IndicatorConfig>,
        customName: String? = null,
        customId: String? = null
    ): ConfigurationFormProps = when (clazz) {
        // ParabolicSAR defaults are built inline, with the acceleration values taken from
        // FloatChartValues as two-decimal numbers.
        IndicatorConfig.ParabolicSAR::class.java -> {
            ConfigurationFormProps.ParabolicSAR(
                ParabolicSARConfigurationView.Props(
                    id = customId ?: UUID.randomUUID().toString(),
                    name = customName ?: createDefaultName(IndicatorConfig.ParabolicSAR::class.java),
                    nameError = null,
                    accelerationStep = FloatChartValues.PARABOLIC_SAR_ACCELERATION_STEP_DEFAULT_VALUE.createDecimal2f(),
                    accelerationStepError = null,
                    accelerationMax = FloatChartValues.PARABOLIC_SAR_ACCELERATION_MAX_DEFAULT_VALUE.createDecimal2f(),
                    accelerationMaxError = null,
                    lineSectionExpanded = false,
                    colorIndex = 4,
                    lineThickness = LineThickness.Thin
                ),
            )
        }
        IndicatorConfig.BollingerBands::class.java -> createBollingerBandsProps(customName, customId)
        IndicatorConfig.MovingAverage::class.java -> createMovingAverageProps(customName, customId)
        IndicatorConfig.Ichimoku::class.java -> createIchimokuProps(customName, customId)
        IndicatorConfig.AwesomeOscillator::class.java -> createAwesomeOscillatorProps(customName, customId)
        IndicatorConfig.FibRetracement::class.java -> createFibRetracementProps(customName, customId)
        IndicatorConfig.FibExpansion::class.java -> createFibExpansionProps(customName, customId)
        IndicatorConfig.ADX::class.java -> createADXProps(customName, customId)
        IndicatorConfig.RSI::class.java -> createRSIProps(customName, customId)
        // The Volumes form carries only an id and a name, with no other settings.
        IndicatorConfig.Volumes::class.java -> ConfigurationFormProps.Volumes(
            customId ?: UUID.randomUUID().toString(),
            customName ?: createDefaultName(IndicatorConfig.Volumes::class.java)
        )
        else -> error("unknown config type $clazz")
    }

    /**
     * Seeds the two anchor points from getMinMaxValueChartPoints, so the retracement starts over
     * the recent low and high. pointValueScale keeps the larger scale of the two prices; for
     * example, scales 2 and 5 give 5. Each level in FIB_RETRACEMENT_LEVELS becomes one palette row
     * labelled like "23.6%", and only rows with index below
     * FIB_RETRACEMENT_DEFAULT_ENABLED_LEVEL_SIZE (6) start enabled, which here covers 0.0% through
     * 100.0%.
     */
    private fun createFibRetracementProps(customName: String?, customId: String?): ConfigurationFormProps.FibRetracement {
        val minMaxValueChartPoints = getMinMaxValueChartPoints()
        // The top and bottom points are ordered by time, not by price: the earlier-dated extreme
        // becomes the top point. A high at t=100 and a low at t=200 give top = high and bottom =
        // low. With equal dates the top is the high and the bottom is the low. pointMinValue and
        // pointMaxValue below always keep the low and the high, whatever the order.
        val minPoint = minMaxValueChartPoints.first.takeIf { it.second < minMaxValueChartPoints.second.second }
            ?: minMaxValueChartPoints.second
        // maxPoint is the other extreme, the later-dated one, and becomes the bottom point.
        val maxPoint = minMaxValueChartPoints.second.takeIf { minMaxValueChartPoints.first.second < it.second }
            ?: minMaxValueChartPoints.first

        return ConfigurationFormProps.FibRetracement(
            FibRetracementConfigView.Props(
                id = customId ?: UUID.randomUUID().toString(),
                name = customName ?: createDefaultName(IndicatorConfig.FibRetracement::class.java),
                nameError = null,
                topPoint = minPoint.first,
                topPointTimestamp = minPoint.second,
                topPointError = null,
                bottomPoint = maxPoint.first,
                bottomPointTimestamp = maxPoint.second,
                bottomPointError = null,
                leftBeamIsChecked = false,
                rightBeamIsChecked = false,
                pointMinValue = minMaxValueChartPoints.first.first,
                pointMaxValue = minMaxValueChartPoints.second.first,
                pointValueScale = maxOf(minMaxValueChartPoints.first.first.scale, minMaxValueChartPoints.second.first.scale),
                showValue = true,
                showPrice = true,
                showArea = true,
                linePaletteSectionListProps = FIB_RETRACEMENT_LEVELS.mapIndexed { index, value ->
                    LinePaletteSectionView.Props(
                        "$value%",
                        index,
                        LineThickness.Thin,
                        index < FIB_RETRACEMENT_DEFAULT_ENABLED_LEVEL_SIZE,
                        false
                    )
                },
            ),
        )
    }

    /**
     * Uses the same anchors as the retracement, and adds a middle point whose price is the mean of
     * the low and the high (low 1.10 and high 1.30 give 1.20) and whose timestamp is the bottom
     * (later) point's timestamp. Only the first FIB_EXPANSION_DEFAULT_ENABLED_LEVEL_SIZE (4)
     * levels start enabled: 0.0%, 61.8%, 100.0% and 161.8%.
     */
    private fun createFibExpansionProps(customName: String?, customId: String?): ConfigurationFormProps.FibExpansion {
        val minMaxValueChartPoints = getMinMaxValueChartPoints()
        // Same time ordering as for the retracement: the earlier extreme is the top point and the
        // later one is the bottom.
        val minPoint = minMaxValueChartPoints.first.takeIf { it.second < minMaxValueChartPoints.second.second }
            ?: minMaxValueChartPoints.second
        val maxPoint = minMaxValueChartPoints.second.takeIf { minMaxValueChartPoints.first.second < it.second }
            ?: minMaxValueChartPoints.first

        return ConfigurationFormProps.FibExpansion(
            FibExpansionConfigView.Props(
                id = customId ?: UUID.randomUUID().toString(),
                name = customName ?: createDefaultName(IndicatorConfig.FibExpansion::class.java),
                nameError = null,
                topPoint = minPoint.first,
                topPointError = null,
                topPointTimestamp = minPoint.second,
                bottomPoint = maxPoint.first,
                bottomPointError = null,
                bottomPointTimestamp = maxPoint.second,
                middlePoint = (minMaxValueChartPoints.first.first + minMaxValueChartPoints.second.first) / Decimal0f.valueOf(2L),
                middlePointTimestamp = maxPoint.second,
                middlePointError = null,
                leftBeamIsChecked = false,
                rightBeamIsChecked = false,
                pointMinValue = minMaxValueChartPoints.first.first,
                pointMaxValue = minMaxValueChartPoints.second.first,
                pointValueScale = maxOf(minMaxValueChartPoints.first.first.scale, minMaxValueChartPoints.second.first.scale),
                showValue = true,
                showPrice = true,
                showArea = true,
                linePaletteSectionListProps = FIB_EXPANSION_LEVELS.mapIndexed { index, value ->
                    LinePaletteSectionView.Props(
                        "$value%",
                        index,
                        LineThickness.Thin,
                        index < FIB_EXPANSION_DEFAULT_ENABLED_LEVEL_SIZE,
                        false
                    )
                },
            ),
        )
    }

    /**
     * Default ADX draft: period ADX_PERIOD_DEFAULT_VALUE (14), with the plus and minus lines
     * enabled and the three lines on palette indices 0, 1 and 2.
     */
    private fun createADXProps(customName: String?, customId: String?): ConfigurationFormProps.ADX {
        return ConfigurationFormProps.ADX(
            ADXConfigurationView.Props(
                id = customId ?: UUID.randomUUID().toString(),
                name = customName ?: createDefaultName(IndicatorConfig.ADX::class.java),
                nameError = null,
                period = Decimal0f.valueOf(ADX_PERIOD_DEFAULT_VALUE),
                periodError = null,
                mainLineColorIndex = 0,
                mainLineThickness = LineThickness.Thin,
                mainLineSectionExpanded = false,
                plusLineIsEnabled = true,
                plusLineColorIndex = 1,
                plusLineThickness = LineThickness.Thin,
                plusLineSectionExpanded = false,
                minusLineIsEnabled = true,
                minusLineColorIndex = 2,
                minusLineThickness = LineThickness.Thin,
                minusLineSectionExpanded = false
            )
        )
    }

    /**
     * Default Awesome Oscillator draft, which has only a name and rise and fall colours and no
     * numeric inputs.
     */
    private fun createAwesomeOscillatorProps(customName: String?, customId: String?): ConfigurationFormProps.AwesomeOscillator {
        return ConfigurationFormProps.AwesomeOscillator(
            AwesomeOscillatorConfigView.Props(
                id = customId ?: UUID.randomUUID().toString(),
                name = customName ?: createDefaultName(IndicatorConfig.AwesomeOscillator::class.java),
                nameError = null,
                riseColorIndex = 4,
                fallColorIndex = 2,
                fallLineSectionExpanded = false,
                riseLineSectionExpanded = false
            )
        )
    }

    /**
     * Default Ichimoku draft with periods 9, 26 and 52 for Tenkan-sen, Kijun-sen and Senkou Span
     * B; Senkou Span A and Chikou Span get only a colour and a thickness.
     */
    private fun createIchimokuProps(customName: String?, customId: String?): ConfigurationFormProps.Ichimoku {
        return ConfigurationFormProps.Ichimoku(
            IchimokuConfigurationView.Props(
                id = customId ?: UUID.randomUUID().toString(),
                name = customName ?: createDefaultName(IndicatorConfig.Ichimoku::class.java),
                nameError = null,
                tenkanSenValue = Decimal0f.valueOf(9L),
                tenkanSenValueError = null,
                tenkanSenColorIndex = 12,
                tenkanSenThickness = LineThickness.Thin,
                kijunSenValue = Decimal0f.valueOf(26L),
                kijunSenValueError = null,
                kijunSenColorIndex = 10,
                kijunSenThickness = LineThickness.Thin,
                senkouSpanAColorIndex = 4,
                senkouSpanAThickness = LineThickness.Thin,
                senkouSpanBValue = Decimal0f.valueOf(52L),
                senkouSpanBValueError = null,
                senkouSpanBColorIndex = 5,
                senkouSpanBThickness = LineThickness.Thin,
                chikouSpanColorIndex = 9,
                chikouSpanThickness = LineThickness.Thin,
                tenkanLineConfigExpanded = false,
                kijunLineConfigExpanded = false,
                senkoeALineConfigExpanded = false,
                senkoeBLineConfigExpanded = false,
                chikoeLineConfigExpanded = false
            )
        )
    }

    /**
     * Default moving average draft: a simple average over 21 periods of the close price.
     */
    private fun createMovingAverageProps(customName: String?, customId: String?): ConfigurationFormProps {
        return ConfigurationFormProps.MovingAverage(
            MovingAverageConfigurationView.Props(
                id = customId ?: UUID.randomUUID().toString(),
                name = customName ?: createDefaultName(IndicatorConfig.MovingAverage::class.java),
                nameError = null,
                period = Decimal0f.valueOf(21L),
                periodError = null,
                selectedVariant = IndicatorConfig.MovingAverage.Variant.Simple,
                selectedPrice = PriceSelectorView.Price.Close,
                lineSectionExpanded = false,
                colorIndex = 2,
                lineThickness = LineThickness.Thin
            )
        )
    }

    /**
     * Default Bollinger Bands draft: period PERIOD_DEFAULT_VALUE (20) and deviation
     * DEVIATION_DEFAULT_VALUE as a two-decimal value, so 2 becomes 2.00, on the close price.
     */
    private fun createBollingerBandsProps(customName: String?, customId: String?): ConfigurationFormProps.BollingerBands {
        return ConfigurationFormProps.BollingerBands(
            BollingerBandsConfigurationView.Props(
                id = customId ?: UUID.randomUUID().toString(),
                name = customName ?: createDefaultName(IndicatorConfig.BollingerBands::class.java),
                nameError = null,
                period = Decimal0f.valueOf(PERIOD_DEFAULT_VALUE),
                periodError = null,
                deviation = Decimal2f.valueOf(DEVIATION_DEFAULT_VALUE),
                deviationError = null,
                selectedPrice = PriceSelectorView.Price.Close,
                colorIndex = 4,
                lineSectionExpanded = false,
                lineThickness = LineThickness.Thin
            )
        )
    }

    /**
     * Default RSI draft with period 14 and two levels, 30 and 70, whose ids are their list indices
     * 0 and 1.
     */
    private fun createRSIProps(customName: String?, customId: String?): ConfigurationFormProps.RSI {
        return ConfigurationFormProps.RSI(
            RSIConfigurationView.Props(
                id = customId ?: UUID.randomUUID().toString(),
                name = customName ?: createDefaultName(IndicatorConfig.RSI::class.java),
                nameError = null,
                period = Decimal0f.valueOf(RSI_PERIOD_DEFAULT_VALUE),
                periodError = null,
                levels = listOf(RSI_BOTTOM_LEVEL_DEFAULT_VALUE, RSI_TOP_LEVEL_DEFAULT_VALUE).mapIndexed { index, level ->
                    RSIConfigurationView.Props.RSILevelProps(
                        id = index,
                        value = Decimal0f.valueOf(level),
                    )
                },
                indicatorLineColorIndex = 7,
                indicatorLineThickness = LineThickness.Thin,
                indicatorLineSectionIsExpanded = false,
                levelLineColorIndex = 11,
                levelLineThickness = LineThickness.Thin,
                levelLineSectionIsExpanded = false,
                isRemovingLevelsInProcess = false
            ),
        )
    }

    /**
     * Builds the next default name as an abbreviation plus the stored count plus one; for example,
     * two stored moving averages give "MA 3". The Fibonacci types are numbered with the
     * per-instrument count overload instead of the one-argument count fetched first, and Volumes
     * takes a fixed string resource with no number.
     */
    private fun createDefaultName(clazz: Class<out IndicatorConfig>): String {
        val count = configRepository.getCountSync(clazz)
        return when (clazz) {
            IndicatorConfig.BollingerBands::class.java -> "BB ${count + 1}"
            IndicatorConfig.MovingAverage::class.java -> "MA ${count + 1}"
            IndicatorConfig.Ichimoku::class.java -> "IKH ${count + 1}"
            IndicatorConfig.ParabolicSAR::class.java -> "PSAR ${count + 1}"
            IndicatorConfig.AwesomeOscillator::class.java -> "AO ${count + 1}"
            IndicatorConfig.FibRetracement::class.java -> "Fib Retracement ${configRepository.getCountSync(
                instrumentIdRelay.value ?: error("instrument id must not be null"), clazz
            ) + 1}"
            IndicatorConfig.Volumes::class.java -> resourceReader.getString(R.string.tech_analysis_volumes_title)
            IndicatorConfig.FibExpansion::class.java -> "Fib Expansion ${configRepository.getCountSync(
                instrumentIdRelay.value ?: error("instrument id must not be null"), clazz
            ) + 1}"
            IndicatorConfig.ADX::class.java -> "ADX ${count + 1}"
            IndicatorConfig.RSI::class.java -> "RSI ${count + 1}"
            else -> error("unknown config type $clazz")
        }
    }

    /**
     * Returns ((low price, low time), (high price, high time)) for seeding Fibonacci anchors. The
     * last stored high/low points are preferred; they are rescaled to the scale of the first chart
     * point, or 5 when there are no points, and used only when both carry a date. Otherwise the
     * extremes are searched over recent candles. The time frame falls back to Hour1 when none is
     * saved.
     */
    private fun getMinMaxValueChartPoints(): Pair<Pair<Decimal<*>, Long>, Pair<Decimal<*>, Long>> {
        val instrumentId = instrumentIdRelay.value ?: error("instrument id must not be null")
        val timeFrame = instrumentChartSettingsRepository.timeFrameSync() ?: InstrumentTimeFrame.Hour1
        val valueChartPoints = tradingService.instrumentChartPointsSync(instrumentId, timeFrame)
        val highLowPoints = instrumentChartSettingsRepository.lastHighLowPointsSync()
        if (highLowPoints != null) {
            val (lowPoint, highPoint) = highLowPoints
            val scale = (valueChartPoints.firstOrNull()?.let { it.scale } ?: 5)
            val minValuePoint = DecimalFactory.valueOf(lowPoint.value, scale)
            val maxValuePoint = DecimalFactory.valueOf(highPoint.value, scale)
            val minDate = lowPoint.date?.time
            val maxDate = highPoint.date?.time
            if (minDate != null && maxDate != null) {
                return (minValuePoint to minDate) to (maxValuePoint to maxDate)
            }
        }
        val lastIndex = valueChartPoints.lastIndex
        // recent points up to, but not including, the last one
        val lastRange = maxOf(0, lastIndex - 64 + 4) until lastIndex
        // Compares the raw unscaled long of each price, which follows price order when the candles
        // share one scale.
        val maxChartPoint = valueChartPoints.slice(lastRange).maxByOrNull { it.high.unscaledValue() }
        // An empty window leaves both extremes at price 0 with timestamp 0.
        val maxValuePoint: Decimal<*> = maxChartPoint?.high ?: Decimal0f.valueOf(0L)
        val maxDate = maxChartPoint?.timestamp ?: 0L
        val minChartPoint = valueChartPoints.slice(lastRange).minByOrNull { it.low.unscaledValue() }
        val minValuePoint: Decimal<*> = minChartPoint?.low ?: Decimal0f.valueOf(0L)
        val minDate = minChartPoint?.timestamp ?: 0L
        return (minValuePoint to minDate) to (maxValuePoint to maxDate)
    }

    /**
     * Toggles an item's enabled state. Disabling is applied directly, while enabling goes through
     * tryEnableConfig, which may instead prompt a switch or show the cap message. The switch event
     * records the requested state even when enabling was refused.
     */
    fun onListItemCheckClicked(itemId: String) {
        val instrumentId = instrumentIdRelay.value ?: error("instrument id must not be null")
        val enabled = itemId in configRepository.enabledIdsSync(instrumentId)
        if (enabled) {
            configRepository.setEnabled(itemId, false)
        } else {
            tryEnableConfig(instrumentId, itemId)
        }
        sendSwitchEvent(itemId, !enabled)
    }

    /**
     * Enables a config while keeping two rules. The per-class cap limits how many of one class are
     * enabled, unless an existing config is being edited. Configs off the main placement (Volumes,
     * ADX, Awesome Oscillator, RSI) and annotation configs (Fibonacci types) each allow only one
     * enabled config at a time, and a blocking one leads to a switch prompt instead. Example:
     * enabling an RSI while a Volumes config is enabled emits (RSI, Volumes) and changes nothing.
     */
    private fun tryEnableConfig(instrumentId: String, configId: String, editingExistingConfig: Boolean = false) {
        val config = requireNotNull(configRepository.getByIdSync(configId)) { "not found config with id = $configId" }
        val enabledCount = configRepository.getEnabledCountSync(instrumentId, config::class.java)
        val maxConfigs = getMaxConfigs(config)
        val canEnable = enabledCount < maxConfigs
        var indicatorConfig: IndicatorConfig? = null

        if (!config.useMainPlacementStrategy() && getSpecificChartConfigCount(instrumentId) > 0) {
            indicatorConfig = getEnabledSpecificChartConfig(instrumentId)
        }

        // This check runs second, so for a config that matches both rules the annotation blocker
        // replaces the one found above.
        if (config.isShowsAsAnnotation && getTechIndicatorAnnotationConfigCount(instrumentId) > 0) {
            indicatorConfig = getEnabledAnnotationIndicatorConfig(instrumentId)
        }

        // When editing, the blocker found may be the config itself because it is already enabled;
        // the id comparison below then lets it be re-enabled rather than prompting a switch with
        // itself.
        if (editingExistingConfig || (canEnable && indicatorConfig == null)) {
            if (editingExistingConfig && indicatorConfig != null && configId != indicatorConfig.id) {
                switchTechIndicatorsRelay.accept(config to indicatorConfig)
            } else {
                // Annotation configs skip the group check. Other configs pass the cap and their
                // class group, which is their own class or the four classes that share the slot,
                // before being enabled.
                if (!config.isShowsAsAnnotation) {
                    val configsInGroup =
                        if (config.useMainPlacementStrategy()) {
                            listOf(config::class.java)
                        } else {
                            listOf(IndicatorConfig.Volumes::class.java, IndicatorConfig.ADX::class.java, IndicatorConfig.AwesomeOscillator::class.java, IndicatorConfig.RSI::class.java)
                        }
                    configRepository.checkAndDisableOverIndicators(instrumentId, maxConfigs, configsInGroup)
                }
                configRepository.setEnabled(configId, true)
            }
        } else {
            // When not editing and enabling is refused, a blocker takes priority over the cap
            // message, so only one of the two is shown.
            if (indicatorConfig != null) {
                switchTechIndicatorsRelay.accept(config to indicatorConfig)
            } else if (!canEnable) {
                showMaxEnabledConfigsReachedMessageRelay.accept(
                    resourceReader.getString(R.string.tech_analysis_max_enabled_indicator_reached)
                )
            }
        }
    }

    /**
     * The when has no else branch, so adding an IndicatorConfig subtype fails to compile here
     * until it is given a cap. Only moving averages (5) and Bollinger Bands (2) allow more than
     * one.
     */
    private fun getMaxConfigs(config: IndicatorConfig): Int {
        return when (config) {
            is IndicatorConfig.BollingerBands -> MAX_ENABLED_BOLLINGER_BANDS_CONFIGS
            is IndicatorConfig.MovingAverage -> MAX_ENABLED_MOVING_AVERAGE_CONFIGS
            is IndicatorConfig.Ichimoku, is IndicatorConfig.ParabolicSAR, is IndicatorConfig.AwesomeOscillator, is IndicatorConfig.FibRetracement, is IndicatorConfig.Volumes, is IndicatorConfig.FibExpansion, is IndicatorConfig.ADX, is IndicatorConfig.RSI -> 1
        }
    }

    /**
     * Counts the enabled configs of the four classes that share the non-main slot; these are the
     * same classes listed in tryEnableConfig's group list.
     */
    private fun getSpecificChartConfigCount(instrumentId: String): Int {
        return listOf(
            IndicatorConfig.Volumes::class.java,
            IndicatorConfig.AwesomeOscillator::class.java,
            IndicatorConfig.RSI::class.java,
            IndicatorConfig.ADX::class.java,
        ).sumOf { configRepository.getEnabledCountSync(instrumentId, it) }
    }

    /**
     * Returns the first config, in the order of the enabled id set, that is not drawn with the
     * main placement. Ids with no stored config are skipped, and null means none is enabled.
     */
    private fun getEnabledSpecificChartConfig(instrumentId: String): IndicatorConfig? {
        val enabledIds = configRepository.enabledIdsSync(instrumentId)
        return enabledIds.mapNotNull { configRepository.getByIdSync(it) }.firstOrNull {
            !it.useMainPlacementStrategy()
        }
    }

    /**
     * Same lookup as above, for the first enabled config shown as an annotation.
     */
    private fun getEnabledAnnotationIndicatorConfig(instrumentId: String): IndicatorConfig? {
        val enabledIds = configRepository.enabledIdsSync(instrumentId)
        return enabledIds.mapNotNull { configRepository.getByIdSync(it) }.firstOrNull {
            it.isShowsAsAnnotation
        }
    }

    /**
     * Counts the enabled Fibonacci retracement and expansion configs, which share the annotation
     * slot.
     */
    private fun getTechIndicatorAnnotationConfigCount(instrumentId: String): Int {
        return configRepository.getEnabledCountSync(
            instrumentId,
            IndicatorConfig.FibRetracement::class.java
        ) + configRepository.getEnabledCountSync(
            instrumentId,
            IndicatorConfig.FibExpansion::class.java
        )
    }

    /**
     * Opens a stored config for editing, with the delete action shown. It throws when the id is
     * not stored or the config has no form mapping.
     */
    fun onListItemClicked(itemId: String) {
        val config = configRepository.getByIdSync(itemId) ?: error("no saved indicator with id $itemId")
        val props = config.toUiModel() ?: error("no saved indicator with id $itemId")
        showConfigurationPanelViewRelay.accept(
            ConfigurationPanelProps(
                props,
                showDeleteAction = true,
            ).toOptional()
        )
    }

    /**
     * Each edit replaces the panel with the new props with validation errors cleared, keeping the
     * delete flag of the panel already open, or false when none is open.
     */
    fun onConfigurationFormPropsChanged(props: ConfigurationFormProps) {
        val showDeleteAction = showConfigurationPanelViewRelay.value?.toNullable()?.showDeleteAction ?: false
        showConfigurationPanelViewRelay.accept(
            ConfigurationPanelProps(props.clearErrors(), showDeleteAction = showDeleteAction).toOptional()
        )
    }

    /**
     * Replaces the open form with defaults of the same type. A stored config keeps its id and
     * default name. An unsaved draft has no stored config, so it gets a new random id and a new
     * default name. Fibonacci forms also re-read the chart for fresh anchors. Throws when no panel
     * is open.
     */
    fun onConfigurationPropsResetClicked() {
        val currentConfig = checkNotNull(showConfigurationPanelViewRelay.value?.toNullable()) { "no current configuration props" }
        val config = configRepository.getByIdSync(currentConfig.form.id)
        var indicator = ""
        val props = when (currentConfig.form) {
            is ConfigurationFormProps.BollingerBands -> {
                indicator = TradingEvent.Name.INDICATOR_BOLLINGER_BANDS_EVENT_NAME
                createNewConfigDraft(IndicatorConfig.BollingerBands::class.java, config?.defaultName, config?.id)
            }
            is ConfigurationFormProps.MovingAverage -> {
                indicator = TradingEvent.Name.INDICATOR_MOVING_AVERAGE_EVENT_NAME
                createNewConfigDraft(IndicatorConfig.MovingAverage::class.java, config?.defaultName, config?.id)
            }
            is ConfigurationFormProps.Ichimoku -> {
                indicator = TradingEvent.Name.INDICATOR_ICHIMOKU_EVENT_NAME
                createNewConfigDraft(IndicatorConfig.Ichimoku::class.java, config?.defaultName, config?.id)
            }
            is ConfigurationFormProps.ParabolicSAR -> {
                indicator = TradingEvent.Name.INDICATOR_PARABOLIC_EVENT_NAME
                createNewConfigDraft(IndicatorConfig.ParabolicSAR::class.java, config?.defaultName, config?.id)
            }
            is ConfigurationFormProps.AwesomeOscillator -> {
                indicator = TradingEvent.Name.INDICATOR_AWESOME_OSCILLATOR_EVENT_NAME
                createNewConfigDraft(IndicatorConfig.AwesomeOscillator::class.java, config?.defaultName, config?.id)
            }
            is ConfigurationFormProps.FibRetracement -> {
                indicator = TradingEvent.Name.INDICATOR_FIBONACCI_RETRACEMENT_EVENT_NAME
                createNewConfigDraft(IndicatorConfig.FibRetracement::class.java, config?.defaultName, config?.id)
            }
            is ConfigurationFormProps.Volumes -> {
                indicator = TradingEvent.Name.INDICATOR_VOLUMES_EVENT_NAME
                createNewConfigDraft(IndicatorConfig.Volumes::class.java, config?.defaultName, config?.id)
            }
            is ConfigurationFormProps.FibExpansion -> {
                indicator = TradingEvent.Name.INDICATOR_FIBONACCI_EXPANSION_EVENT_NAME
                createNewConfigDraft(IndicatorConfig.FibExpansion::class.java, config?.defaultName, config?.id)
            }
            is ConfigurationFormProps.ADX -> {
                indicator = TradingEvent.Name.INDICATOR_ADX_EVENT_NAME
                createNewConfigDraft(IndicatorConfig.ADX::class.java, config?.defaultName, config?.id)
            }
            is ConfigurationFormProps.RSI -> {
                indicator = TradingEvent.Name.INDICATOR_RSI_EVENT_NAME
                createNewConfigDraft(
                    IndicatorConfig.RSI::class.java,
                    config?.defaultName,
                    config?.id
                )
            }
        }
        if (indicator.isNotEmpty()) {
            ATrack.track(TrackerEvent(
                TradingEvent.Category.TRADING, TradingEvent.Name.TECH_INDICATOR_SETTINGS_DROP, EPriority.MEDIUM
            ).withValues(TradingEvent.Params.GRAPHICAL_TYPE, indicator))
        }
        showConfigurationPanelViewRelay.accept(
            ConfigurationPanelProps(
                props,
                showDeleteAction = currentConfig.showDeleteAction,
            ).toOptional()
        )
    }

    /**
     * On valid input the form is saved and the panel closed; on invalid input the panel stays open
     * with the errors applied to the form.
     */
    fun onConfigurationPropsApplyClicked() {
        val currentConfig = showConfigurationPanelViewRelay.value?.toNullable()
        when (currentConfig) {
            null -> {
                Timber.e("no current configuration props")
            }
            else -> {
                val validationResult = currentConfig.form.validate()
                when (validationResult) {
                    is Result.Success -> {
                        val previousConfig = configRepository.getByIdSync(currentConfig.form.id)
                        val config = currentConfig.form.toDomainModel(
                            instrumentIdRelay.value ?: error("no instrument id"),
                            previousConfig?.defaultName ?: currentConfig.form.name ?: error("expected name to be validated, not empty")
                        )
                        // Cached line groups are dropped only when a parameter that changes the
                        // calculation differs, so colour or thickness edits keep them.
                        if (previousConfig != null && previousConfig.needClearCalculatedPoints(config)) {
                            lineGroupsRepository.deleteByIndicatorId(previousConfig.id)
                        }
                        configRepository.replace(config)
                        showConfigurationPanelViewRelay.accept(None)
                        // Passing whether the config already existed lets edits bypass the cap; a
                        // newly created config must pass both the cap and the slot rules.
                        tryEnableConfig(config.instrumentId, currentConfig.form.id, previousConfig != null)
                        sendApplyEvent(config)
                    }
                    is Result.Failure -> {
                        showConfigurationPanelViewRelay.accept(
                            currentConfig.copy(
                                form = currentConfig.form.applyError(
                                    resourceReader,
                                    validationResult.value
                                ),
                            ).toOptional()
                        )
                    }
                }
            }
        }
    }

    /**
     * The when is exhaustive over IndicatorConfig, so a new subtype must be given an event name
     * here before this compiles.
     */
    private fun sendApplyEvent(indicator: IndicatorConfig) {
        val graphicalType = when(indicator) {
            is IndicatorConfig.BollingerBands -> TradingEvent.Name.INDICATOR_BOLLINGER_BANDS_EVENT_NAME
            is IndicatorConfig.Ichimoku -> TradingEvent.Name.INDICATOR_ICHIMOKU_EVENT_NAME
            is IndicatorConfig.MovingAverage -> TradingEvent.Name.INDICATOR_MOVING_AVERAGE_EVENT_NAME
            is IndicatorConfig.ParabolicSAR -> TradingEvent.Name.INDICATOR_PARABOLIC_EVENT_NAME
            is IndicatorConfig.Volumes -> TradingEvent.Name.INDICATOR_VOLUMES_EVENT_NAME
            is IndicatorConfig.ADX -> TradingEvent.Name.INDICATOR_ADX_EVENT_NAME
            is IndicatorConfig.AwesomeOscillator -> TradingEvent.Name.INDICATOR_AWESOME_OSCILLATOR_EVENT_NAME
            is IndicatorConfig.FibExpansion -> TradingEvent.Name.INDICATOR_FIBONACCI_EXPANSION_EVENT_NAME
            is IndicatorConfig.FibRetracement -> TradingEvent.Name.INDICATOR_FIBONACCI_RETRACEMENT_EVENT_NAME
            is IndicatorConfig.RSI -> TradingEvent.Name.INDICATOR_RSI_EVENT_NAME
        }
        val event = TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.TECH_INDICATOR_SETTINGS_APPLY, EPriority.MEDIUM).withValues(
            TradingEvent.Params.GRAPHICAL_TYPE, graphicalType
        )
        ATrack.track(event)
    }

    /**
     * A config id that is not stored maps to an empty type, and then no event is sent.
     */
    private fun sendSwitchEvent(itemId: String, isEnabled: Boolean) {
        val config = configRepository.getByIdSync(itemId)
        val graphicalType = when (config) {
            is IndicatorConfig.BollingerBands -> TradingEvent.Name.INDICATOR_BOLLINGER_BANDS_EVENT_NAME
            is IndicatorConfig.MovingAverage -> TradingEvent.Name.INDICATOR_MOVING_AVERAGE_EVENT_NAME
            is IndicatorConfig.ParabolicSAR -> TradingEvent.Name.INDICATOR_PARABOLIC_EVENT_NAME
            is IndicatorConfig.Volumes -> TradingEvent.Name.INDICATOR_VOLUMES_EVENT_NAME
            is IndicatorConfig.ADX -> TradingEvent.Name.INDICATOR_ADX_EVENT_NAME
            is IndicatorConfig.Ichimoku -> TradingEvent.Name.INDICATOR_ICHIMOKU_EVENT_NAME
            is IndicatorConfig.FibRetracement -> TradingEvent.Name.INDICATOR_FIBONACCI_RETRACEMENT_EVENT_NAME
            is IndicatorConfig.FibExpansion -> TradingEvent.Name.INDICATOR_FIBONACCI_EXPANSION_EVENT_NAME
            is IndicatorConfig.AwesomeOscillator -> TradingEvent.Name.INDICATOR_AWESOME_OSCILLATOR_EVENT_NAME
            is IndicatorConfig.RSI -> TradingEvent.Name.INDICATOR_RSI_EVENT_NAME
            else -> ""
        }
        if (graphicalType.isNotEmpty()) {
            val event = TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.TECH_INDICATOR_SETTINGS_SWITCH, EPriority.MEDIUM).withValues(
                TradingEvent.Params.GRAPHICAL_TYPE, graphicalType
            )
            ATrack.track(event)
        }
    }

    /**
     * Tells whether the edit changes values that affect the calculated lines. The receiver is cast
     * to the subtype of newConfig, so both configs must be of the same type or a
     * ClassCastException is thrown. Awesome Oscillator and Volumes always return false.
     */
    private fun IndicatorConfig.needClearCalculatedPoints(newConfig: IndicatorConfig): Boolean {
        when (newConfig) {
            is IndicatorConfig.BollingerBands -> {
                this as IndicatorConfig.BollingerBands
                return period != newConfig.period || deviation != newConfig.deviation
            }
            is IndicatorConfig.Ichimoku -> {
                this as IndicatorConfig.Ichimoku
                return tenkanSenPeriod != newConfig.tenkanSenPeriod
                        || kijunSenPeriod != newConfig.kijunSenPeriod
                        || senkouSpanBPeriod != newConfig.senkouSpanBPeriod
            }
            is IndicatorConfig.MovingAverage -> {
                this as IndicatorConfig.MovingAverage
                return period != newConfig.period || variant != newConfig.variant
            }
            is IndicatorConfig.ParabolicSAR -> {
                this as IndicatorConfig.ParabolicSAR
                return period != newConfig.period
                        || accelerationStep != newConfig.accelerationStep
                        || accelerationMax != newConfig.accelerationMax
            }
            is IndicatorConfig.AwesomeOscillator -> {
                return false
            }
            is IndicatorConfig.FibRetracement -> {
                this as IndicatorConfig.FibRetracement
                return bottomPoint != newConfig.bottomPoint
                        || topPoint != newConfig.topPoint
            }
            is IndicatorConfig.Volumes -> {
                return false
            }
            is IndicatorConfig.FibExpansion -> {
                this as IndicatorConfig.FibExpansion
                return bottomPoint != newConfig.bottomPoint
                        || topPoint != newConfig.topPoint
                        || middlePoint != newConfig.middlePoint
            }
            is IndicatorConfig.ADX -> {
                this as IndicatorConfig.ADX
                return period != newConfig.period
            }
            is IndicatorConfig.RSI -> {
                this as IndicatorConfig.RSI
                return period != newConfig.period
                        || levels != newConfig.levels
            }
        }
    }

    /**
     * Deletes the stored config with the open form's id and closes the panel. Throws when no panel
     * is open.
     */
    fun onConfigurationPropsDeleteClicked() {
        val currentConfig = checkNotNull(showConfigurationPanelViewRelay.value?.toNullable()) { "no current configuration props" }
        configRepository.delete(currentConfig.form.id)
        showConfigurationPanelViewRelay.accept(None)
    }

    /**
     * Closes the panel without saving, so an unsaved draft is discarded.
     */
    fun onConfigurationPanelDismissed() {
        showConfigurationPanelViewRelay.accept(None)
    }

    /**
     * Disabling the blocker first lets tryEnableConfig find no blocker and enable the chosen
     * config. The editing flag bypasses the cap, and if a different blocker is still enabled
     * another switch prompt is emitted.
     */
    fun onSwitchTechIndicators(currentConfig: IndicatorConfig, switchConfig: IndicatorConfig) {
        configRepository.setEnabled(switchConfig.id, false)
        val instrumentId = instrumentIdRelay.value ?: error("instrument id must not be null")
        tryEnableConfig(instrumentId, currentConfig.id, true)
    }

    /**
     * Only the first Volumes config in configs becomes an item; any others are not shown in the
     * group.
     */
    internal fun getVolumesIndicatorGroup(
        instrumentId: String,
        configs: List<IndicatorConfig>
    ): List<IndicatorListItemView.Props> {
        // When isFXTM(BuildConfig.FLAVOR) is true, the stored Volumes config is shown with its name rebuilt
        // from the string resource. When no Volumes config exists, one is created and stored, so
        // the list always has one Volumes item.
        val volumesConfig = configs.filterIsInstance<IndicatorConfig.Volumes>().firstOrNull()?.let { config ->
            if (isFXTM(BuildConfig.FLAVOR)) {
                config.copy(defaultName = createDefaultName(IndicatorConfig.Volumes::class.java))
            } else config
        } ?: run {
            val name = createDefaultName(IndicatorConfig.Volumes::class.java)
            IndicatorConfig.Volumes(
                UUID.randomUUID().toString(),
                instrumentId,
                name,
                name
            ).also {
                configRepository.replace(it)
            }
        }
        return listOf(volumesConfig.toListItemUiModel())
    }

    /**
     * Each read builds a new chain. A new instrument id cancels the previous inner stream, and
     * combineLatest emits only after both the config list and the enabled ids have emitted once,
     * then on every later change of either.
     */
    val indicators: Observable<IndicatorListProps>
        get() = instrumentIdRelay.switchMap { instrumentId ->
            Observable.combineLatest(
                configRepository.getByInstrumentId(instrumentId),
                configRepository.enabledIds(instrumentId),
                IndicatorListPropsBuilder(this, instrumentId)
            )
        }

    /**
     * Repeated equal panel props are not sent again, and a new subscriber gets the current panel
     * at once.
     */
    val showConfigurationPanel: Observable<Optional<ConfigurationPanelProps>>
        get() = showConfigurationPanelViewRelay.distinctUntilChanged()

    /**
     * No replay, so a message sent while nothing is subscribed is lost.
     */
    val showMaxEnabledConfigsReachedMessage: Observable<String>
        get() = showMaxEnabledConfigsReachedMessageRelay

    val switchTechIndicators: Observable<Pair<IndicatorConfig, IndicatorConfig>>
        get() = switchTechIndicatorsRelay
}
