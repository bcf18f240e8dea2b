package ru.alrevo.mobile.tradingplatform.repository.mapper.techanalysis

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.decimal4j.immutable.Decimal0f
import org.decimal4j.immutable.Decimal2f
import ru.alrevo.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.FibExpansionLineStorageModel
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.FibRetracementLineStorageModel
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.RSILevelStorageModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.requireField
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorConfig as StorageIndicatorConfig
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorLineGroup
import ru.alrevo.mobile.tradingplatform.storage.entity.TechIndicator
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LinePaletteSectionView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.RSIConfigurationView
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig.ADX
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig.AwesomeOscillator
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig.BollingerBands
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig.FibExpansion
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig.FibRetracement
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig.Ichimoku
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig.MovingAverage
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig.MovingAverage.Variant
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig.ParabolicSAR
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig.Price
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig.RSI
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig.Volumes

// Indicators
private const val MOVING_AVERAGE_TYPE = "moving_average"
private const val BOLLINGER_BANDS_TYPE = "bollinger_bands"
private const val FIB_EXPANSION_TYPE = "fib_expansion"
private const val FIB_RETRACEMENT_TYPE = "fib_retracement"
private const val ADX_TYPE = "adx"
private const val ICHIMOKU_TYPE = "ichimoku"
private const val PARABOLIC_SAR_TYPE = "parabolic_sar"
private const val AWESOME_OSCILLATOR_TYPE = "awesome_oscillator"
private const val RSI_TYPE = "rsi"
private const val VOLUMES_TYPE = "volumes"

/**
 * The `when` has no `else` branch, so the compiler requires a branch for every `IndicatorConfig`
 * subtype, and a new subtype will not compile until it gets one here. Each branch calls the
 * private overload for the smart-cast subtype, not this function again, so there is no recursion.
 */
fun IndicatorConfig.toStorageModel(): StorageIndicatorConfig =
    when (this) {
        is MovingAverage -> toStorageModel()
        is BollingerBands -> toStorageModel()
        is FibExpansion -> toStorageModel()
        is FibRetracement -> toStorageModel()
        is ADX -> toStorageModel()
        is Ichimoku -> toStorageModel()
        is ParabolicSAR -> toStorageModel()
        is AwesomeOscillator -> toStorageModel()
        is RSI -> toStorageModel()
        is Volumes -> toStorageModel()
    }

/**
 * Reverses `IndicatorConfig.toStorageModel` by reading the type string each writer put first. A
 * type with no matching constant throws `IllegalStateException` through `error`, so a single
 * unknown row fails the whole read of that row rather than being skipped.
 */
fun StorageIndicatorConfig.toDomainModel(): IndicatorConfig =
    when (type) {
        // Each reader checks only its own column group and ignores every other column, so stray
        // values in another indicator's columns are dropped silently.
        MOVING_AVERAGE_TYPE -> toMovingAverageDomainModel()
        BOLLINGER_BANDS_TYPE -> toBollingerBandsDomainModel()
        FIB_EXPANSION_TYPE -> toFibExpansionDomainModel()
        FIB_RETRACEMENT_TYPE -> toFibRetracementDomainModel()
        ADX_TYPE -> toADXDomainModel()
        ICHIMOKU_TYPE -> toIchimokuDomainModel()
        PARABOLIC_SAR_TYPE -> toParabolicSARDomainModel()
        AWESOME_OSCILLATOR_TYPE -> toAwesomeOscillatorDomainModel()
        RSI_TYPE -> toRSIDomainModel()
        VOLUMES_TYPE -> toVolumesDomainModel()
        else -> error("unknown indicator config type: $type")
    }

/**
 * The period is stored as its unscaled long. The reader rebuilds it with `Decimal0f.valueOf`,
 * which treats that long as a whole number, so the value round-trips only while the period has
 * scale 0: a period of 20 is stored as 20 and read back as 20. Columns that are not named here,
 * such as the ADX, RSI, Fibonacci and volumes groups, take whatever defaults the
 * `StorageIndicatorConfig` constructor declares.
 */
private fun MovingAverage.toStorageModel(): StorageIndicatorConfig =
    StorageIndicatorConfig(
        MOVING_AVERAGE_TYPE,
        id,
        instrumentId,
        name,
        defaultName,
        isBindToInstrument,
        bollingerBandsPeriodUnscaled = null,
        bollingerBandsDeviationUnscaled = null,
        bollingerBandsPrice = null,
        bollingerBandsLineColorIndex = null,
        bollingerBandsLineThickness = null,
        movingAveragePeriodUnscaled = period.unscaledValue(),
        movingAverageVariant = variant.toStorageModel(),
        movingAveragePrice = price.toStorageModel(),
        movingAverageLineColorIndex = lineColorPaletteIndex,
        movingAverageLineThickness = lineThickness.toStorageModel(),
        ichimokuTenkanSenPeriodUnscaled = null,
        ichimokuTenkanSenLineColorIndex = null,
        ichimokuTenkanSenLineThickness = null,
        ichimokuKijunSenPeriodUnscaled = null,
        ichimokuKijunSenLineColorIndex = null,
        ichimokuKijunSenLineThickness = null,
        ichimokuSenkouSpanALineColorIndex = null,
        ichimokuSenkouSpanALineThickness = null,
        ichimokuSenkouSpanBPeriodUnscaled = null,
        ichimokuSenkouSpanBLineColorIndex = null,
        ichimokuSenkouSpanBLineThickness = null,
        ichimokuChikouSpanLineColorIndex = null,
        ichimokuChikouSpanLineThickness = null,
        awesomeOscillatorRiseColorIndex = null,
        awesomeOscillatorFallColorIndex = null,
    )

/**
 * The period follows the same scale-0 rule as the moving average. The deviation is read back with
 * `Decimal2f.valueOfUnscaled`, so the stored integer counts hundredths. A deviation of 2.00 held
 * at scale 2 is stored as 200 and read back as 2.00; a deviation held at any other scale would
 * come back shifted.
 */
private fun BollingerBands.toStorageModel(): StorageIndicatorConfig =
    StorageIndicatorConfig(
        BOLLINGER_BANDS_TYPE,
        id,
        instrumentId,
        name,
        defaultName,
        isBindToInstrument,
        bollingerBandsPeriodUnscaled = period.unscaledValue(),
        bollingerBandsDeviationUnscaled = deviation.unscaledValue(),
        bollingerBandsPrice = price.toStorageModel(),
        bollingerBandsLineColorIndex = lineColorPaletteIndex,
        bollingerBandsLineThickness = lineThickness.toStorageModel(),
        movingAveragePeriodUnscaled = null,
        movingAverageVariant = null,
        movingAveragePrice = null,
        movingAverageLineColorIndex = null,
        movingAverageLineThickness = null,
        ichimokuTenkanSenPeriodUnscaled = null,
        ichimokuTenkanSenLineColorIndex = null,
        ichimokuTenkanSenLineThickness = null,
        ichimokuKijunSenPeriodUnscaled = null,
        ichimokuKijunSenLineColorIndex = null,
        ichimokuKijunSenLineThickness = null,
        ichimokuSenkouSpanALineColorIndex = null,
        ichimokuSenkouSpanALineThickness = null,
        ichimokuSenkouSpanBPeriodUnscaled = null,
        ichimokuSenkouSpanBLineColorIndex = null,
        ichimokuSenkouSpanBLineThickness = null,
        ichimokuChikouSpanLineColorIndex = null,
        ichimokuChikouSpanLineThickness = null,
        awesomeOscillatorRiseColorIndex = null,
        awesomeOscillatorFallColorIndex = null,
    )

/**
 * The three prices and the min/max bounds are stored as unscaled longs that share the single
 * `pointValueScale` column. Each optional X coordinate instead stores its own unscaled value and
 * scale side by side; when an X is null, both of its columns are null. Timestamps are copied
 * unchanged, and the list of line styles is stored as one JSON string.
 */
private fun FibExpansion.toStorageModel(): StorageIndicatorConfig =
    StorageIndicatorConfig(
        FIB_EXPANSION_TYPE,
        id,
        instrumentId,
        name,
        defaultName,
        isBindToInstrument,
        bollingerBandsPeriodUnscaled = null,
        bollingerBandsDeviationUnscaled = null,
        bollingerBandsPrice = null,
        bollingerBandsLineColorIndex = null,
        bollingerBandsLineThickness = null,
        movingAveragePeriodUnscaled = null,
        movingAverageVariant = null,
        movingAveragePrice = null,
        movingAverageLineColorIndex = null,
        movingAverageLineThickness = null,
        ichimokuTenkanSenPeriodUnscaled = null,
        ichimokuTenkanSenLineColorIndex = null,
        ichimokuTenkanSenLineThickness = null,
        ichimokuKijunSenPeriodUnscaled = null,
        ichimokuKijunSenLineColorIndex = null,
        ichimokuKijunSenLineThickness = null,
        ichimokuSenkouSpanALineColorIndex = null,
        ichimokuSenkouSpanALineThickness = null,
        ichimokuSenkouSpanBPeriodUnscaled = null,
        ichimokuSenkouSpanBLineColorIndex = null,
        ichimokuSenkouSpanBLineThickness = null,
        ichimokuChikouSpanLineColorIndex = null,
        ichimokuChikouSpanLineThickness = null,
        parabolicSARAccelerationStepUnscaled = null,
        parabolicSARAccelerationMaxUnscaled = null,
        parabolicSARLineColorIndex = null,
        parabolicSARLineThickness = null,
        awesomeOscillatorRiseColorIndex = null,
        awesomeOscillatorFallColorIndex = null,
        fibExpansionTopPoint = topPoint.unscaledValue(),
        fibExpansionMiddlePoint = middlePoint.unscaledValue(),
        fibExpansionBottomPoint = bottomPoint.unscaledValue(),
        fibExpansionTopPointX = topPointX?.unscaledValue(),
        fibExpansionTopPointTimestamp = topPointTimestamp,
        fibExpansionTopPointXScale = topPointX?.scale,
        fibExpansionMiddlePointX = middlePointX?.unscaledValue(),
        fibExpansionMiddlePointTimestamp = middlePointTimestamp,
        fibExpansionMiddlePointXScale = middlePointX?.scale,
        fibExpansionBottomPointX = bottomPointX?.unscaledValue(),
        fibExpansionBottomPointTimestamp = bottomPointTimestamp,
        fibExpansionBottomPointXScale = bottomPointX?.scale,
        fibExpansionPointMinValue = pointMinValue.unscaledValue(),
        fibExpansionPointMaxValue = pointMaxValue.unscaledValue(),
        fibExpansionPointValueScale = pointValueScale,
        fibExpansionLeftBeamIsChecked = leftBeamIsChecked,
        fibExpansionRightBeamIsChecked = rightBeamIsChecked,
        fibExpansionShowValue = showValue,
        fibExpansionShowPrice = showPrice,
        fibExpansionShowArea = showArea,
        fibExpansionLineProps = lineProps.fibExpansionLinePropsToStorageModel(),
    )

/**
 * A fresh Moshi instance and a list adapter for `FibExpansionLineStorageModel` are built on every
 * call. Each props item is copied field by field, with its thickness turned into the same string
 * used by the scalar columns. The result is a JSON array, so an empty list is stored as `[]`
 * rather than null.
 */
private fun List<LinePaletteSectionView.Props>.fibExpansionLinePropsToStorageModel(): String =
    Moshi.Builder().build()
        .adapter<List<FibExpansionLineStorageModel>>(
            Types.newParameterizedType(List::class.java, FibExpansionLineStorageModel::class.java)
        )
        .toJson(
            map {
                // `title`, `colorIndex`, `isChecked` and `isExpand` are copied unchanged; only the
                // thickness is converted, so the reader must decode it with
                // `toLineThicknessDomainModel`.
                FibExpansionLineStorageModel(
                    title = it.title,
                    colorIndex = it.colorIndex,
                    lineThickness = it.lineThickness.toStorageModel(),
                    isChecked = it.isChecked,
                    isExpand = it.isExpand
                )
            }
        )

/**
 * Follows the same scheme as the Fibonacci expansion but with only top and bottom points. Prices
 * and bounds share `fibRetracementPointValueScale`; each optional X stores its own unscaled value
 * and scale, with both null when the X is null.
 */
private fun FibRetracement.toStorageModel(): StorageIndicatorConfig =
    StorageIndicatorConfig(
        FIB_RETRACEMENT_TYPE,
        id,
        instrumentId,
        name,
        defaultName,
        isBindToInstrument,
        bollingerBandsPeriodUnscaled = null,
        bollingerBandsDeviationUnscaled = null,
        bollingerBandsPrice = null,
        bollingerBandsLineColorIndex = null,
        bollingerBandsLineThickness = null,
        movingAveragePeriodUnscaled = null,
        movingAverageVariant = null,
        movingAveragePrice = null,
        movingAverageLineColorIndex = null,
        movingAverageLineThickness = null,
        ichimokuTenkanSenPeriodUnscaled = null,
        ichimokuTenkanSenLineColorIndex = null,
        ichimokuTenkanSenLineThickness = null,
        ichimokuKijunSenPeriodUnscaled = null,
        ichimokuKijunSenLineColorIndex = null,
        ichimokuKijunSenLineThickness = null,
        ichimokuSenkouSpanALineColorIndex = null,
        ichimokuSenkouSpanALineThickness = null,
        ichimokuSenkouSpanBPeriodUnscaled = null,
        ichimokuSenkouSpanBLineColorIndex = null,
        ichimokuSenkouSpanBLineThickness = null,
        ichimokuChikouSpanLineColorIndex = null,
        ichimokuChikouSpanLineThickness = null,
        parabolicSARAccelerationStepUnscaled = null,
        parabolicSARAccelerationMaxUnscaled = null,
        parabolicSARLineColorIndex = null,
        parabolicSARLineThickness = null,
        awesomeOscillatorRiseColorIndex = null,
        awesomeOscillatorFallColorIndex = null,
        fibRetracementTopPoint = topPoint.unscaledValue(),
        fibRetracementTopPointX = topPointX?.unscaledValue(),
        fibRetracementTopPointTimestamp = topPointTimestamp,
        fibRetracementTopPointXScale = topPointX?.scale,
        fibRetracementBottomPoint = bottomPoint.unscaledValue(),
        fibRetracementBottomPointX = bottomPointX?.unscaledValue(),
        fibRetracementBottomPointTimestamp = bottomPointTimestamp,
        fibRetracementBottomPointXScale = bottomPointX?.scale,
        fibRetracementPointMinValue = pointMinValue.unscaledValue(),
        fibRetracementPointMaxValue = pointMaxValue.unscaledValue(),
        fibRetracementPointValueScale = pointValueScale,
        fibRetracementLeftBeamIsChecked = leftBeamIsChecked,
        fibRetracementRightBeamIsChecked = rightBeamIsChecked,
        fibRetracementShowValue = showValue,
        fibRetracementShowPrice = showPrice,
        fibRetracementShowArea = showArea,
        fibRetracementLineProps = lineProps.fibRetracementLinePropsToStorageModel(),
    )

/**
 * Mirrors the expansion serializer but uses `FibRetracementLineStorageModel`. The two JSON columns
 * are read by separate adapters, so a change to one model's fields must be matched in its own
 * reader.
 */
private fun List<LinePaletteSectionView.Props>.fibRetracementLinePropsToStorageModel(): String =
    Moshi.Builder().build()
        .adapter<List<FibRetracementLineStorageModel>>(
            Types.newParameterizedType(List::class.java, FibRetracementLineStorageModel::class.java)
        )
        .toJson(
            map {
                // Fields map one to one with the expansion variant. Thickness becomes its
                // lowercase storage string; the other fields are copied as they are.
                FibRetracementLineStorageModel(
                    title = it.title,
                    colorIndex = it.colorIndex,
                    lineThickness = it.lineThickness.toStorageModel(),
                    isChecked = it.isChecked,
                    isExpand = it.isExpand
                )
            }
        )

/**
 * Encodes RSI levels as a JSON array of id/value pairs, each value stored as its unscaled long. A
 * null value stays null, and with Moshi's default settings the key is left out. The reader turns a
 * missing value into 0, so a level saved without a value comes back as 0.
 */
private fun List<RSIConfigurationView.Props.RSILevelProps>.rsiLevelsPropsToStorageModel(): String =
    Moshi.Builder().build()
        .adapter<List<RSILevelStorageModel>>(
            Types.newParameterizedType(List::class.java, RSILevelStorageModel::class.java)
        )
        .toJson(
            map {
                // The reader rebuilds the value with `Decimal0f.valueOf`, so levels round-trip
                // only at scale 0: a level of 70 is stored as 70 and read back as 70.
                RSILevelStorageModel(
                    id = it.id,
                    value = it.value?.unscaledValue()
                )
            }
        )

/**
 * The period is stored unscaled and read back as a whole number. The main, plus and minus lines
 * each store a color index and a thickness string, and the plus and minus lines also store an
 * enabled flag. The reader requires all nine ADX columns.
 */
private fun ADX.toStorageModel(): StorageIndicatorConfig =
    StorageIndicatorConfig(
        ADX_TYPE,
        id,
        instrumentId,
        name,
        defaultName,
        isBindToInstrument,
        bollingerBandsPeriodUnscaled = null,
        bollingerBandsDeviationUnscaled = null,
        bollingerBandsPrice = null,
        bollingerBandsLineColorIndex = null,
        bollingerBandsLineThickness = null,
        movingAveragePeriodUnscaled = null,
        movingAverageVariant = null,
        movingAveragePrice = null,
        movingAverageLineColorIndex = null,
        movingAverageLineThickness = null,
        ichimokuTenkanSenPeriodUnscaled = null,
        ichimokuTenkanSenLineColorIndex = null,
        ichimokuTenkanSenLineThickness = null,
        ichimokuKijunSenPeriodUnscaled = null,
        ichimokuKijunSenLineColorIndex = null,
        ichimokuKijunSenLineThickness = null,
        ichimokuSenkouSpanALineColorIndex = null,
        ichimokuSenkouSpanALineThickness = null,
        ichimokuSenkouSpanBPeriodUnscaled = null,
        ichimokuSenkouSpanBLineColorIndex = null,
        ichimokuSenkouSpanBLineThickness = null,
        ichimokuChikouSpanLineColorIndex = null,
        ichimokuChikouSpanLineThickness = null,
        awesomeOscillatorRiseColorIndex = null,
        awesomeOscillatorFallColorIndex = null,
        adxPeriodUnscaled = period.unscaledValue(),
        adxMainLineColorIndex = mainLineColorIndex,
        adxMainLineThickness = mainLineThickness.toStorageModel(),
        adxPlusLineIsEnabled = plusLineIsEnabled,
        adxPlusLineColorIndex = plusLineColorIndex,
        adxPlusLineThickness = plusLineThickness.toStorageModel(),
        adxMinusLineIsEnabled = minusLineIsEnabled,
        adxMinusLineColorIndex = minusLineColorIndex,
        adxMinusLineThickness = minusLineThickness.toStorageModel(),
    )

/**
 * Only the Tenkan-sen, Kijun-sen and Senkou Span B lines store a period; Senkou Span A and Chikou
 * Span store just a color and a thickness. The three periods are read back with
 * `Decimal0f.valueOf`, so they must have scale 0 to round-trip.
 */
private fun Ichimoku.toStorageModel(): StorageIndicatorConfig =
    StorageIndicatorConfig(
        ICHIMOKU_TYPE,
        id,
        instrumentId,
        name,
        defaultName,
        isBindToInstrument,
        bollingerBandsPeriodUnscaled = null,
        bollingerBandsDeviationUnscaled = null,
        bollingerBandsPrice = null,
        bollingerBandsLineColorIndex = null,
        bollingerBandsLineThickness = null,
        movingAveragePeriodUnscaled = null,
        movingAverageVariant = null,
        movingAveragePrice = null,
        movingAverageLineColorIndex = null,
        movingAverageLineThickness = null,
        ichimokuTenkanSenPeriodUnscaled = tenkanSenPeriod.unscaledValue(),
        ichimokuTenkanSenLineColorIndex = tenkanSenLineColorPaletteIndex,
        ichimokuTenkanSenLineThickness = tenkanSenLineThickness.toStorageModel(),
        ichimokuKijunSenPeriodUnscaled = kijunSenPeriod.unscaledValue(),
        ichimokuKijunSenLineColorIndex = kijunSenLineColorPaletteIndex,
        ichimokuKijunSenLineThickness = kijunSenLineThickness.toStorageModel(),
        ichimokuSenkouSpanALineColorIndex = senkouSpanALineColorPaletteIndex,
        ichimokuSenkouSpanALineThickness = senkouSpanALineThickness.toStorageModel(),
        ichimokuSenkouSpanBPeriodUnscaled = senkouSpanBPeriod.unscaledValue(),
        ichimokuSenkouSpanBLineColorIndex = senkouSpanBLineColorPaletteIndex,
        ichimokuSenkouSpanBLineThickness = senkouSpanBLineThickness.toStorageModel(),
        ichimokuChikouSpanLineColorIndex = chikouSpanLineColorPaletteIndex,
        ichimokuChikouSpanLineThickness = chikouSpanLineThickness.toStorageModel(),
        awesomeOscillatorRiseColorIndex = null,
        awesomeOscillatorFallColorIndex = null,
    )

/**
 * The acceleration step and maximum are read back with `Decimal2f.valueOfUnscaled`, so the stored
 * integers are hundredths. A step of 0.02 held at scale 2 is stored as 2, and a maximum of 0.20 is
 * stored as 20.
 */
private fun ParabolicSAR.toStorageModel(): StorageIndicatorConfig =
    StorageIndicatorConfig(
        PARABOLIC_SAR_TYPE,
        id,
        instrumentId,
        name,
        defaultName,
        isBindToInstrument,
        bollingerBandsPeriodUnscaled = null,
        bollingerBandsDeviationUnscaled = null,
        bollingerBandsPrice = null,
        bollingerBandsLineColorIndex = null,
        bollingerBandsLineThickness = null,
        movingAveragePeriodUnscaled = null,
        movingAverageVariant = null,
        movingAveragePrice = null,
        movingAverageLineColorIndex = null,
        movingAverageLineThickness = null,
        ichimokuTenkanSenPeriodUnscaled = null,
        ichimokuTenkanSenLineColorIndex = null,
        ichimokuTenkanSenLineThickness = null,
        ichimokuKijunSenPeriodUnscaled = null,
        ichimokuKijunSenLineColorIndex = null,
        ichimokuKijunSenLineThickness = null,
        ichimokuSenkouSpanALineColorIndex = null,
        ichimokuSenkouSpanALineThickness = null,
        ichimokuSenkouSpanBPeriodUnscaled = null,
        ichimokuSenkouSpanBLineColorIndex = null,
        ichimokuSenkouSpanBLineThickness = null,
        ichimokuChikouSpanLineColorIndex = null,
        ichimokuChikouSpanLineThickness = null,
        parabolicSARAccelerationStepUnscaled = accelerationStep.unscaledValue(),
        parabolicSARAccelerationMaxUnscaled = accelerationMax.unscaledValue(),
        parabolicSARLineColorIndex = lineColorPaletteIndex,
        parabolicSARLineThickness = lineThickness.toStorageModel(),
        awesomeOscillatorRiseColorIndex = null,
        awesomeOscillatorFallColorIndex = null,
    )

/**
 * Only the two bar color indices are stored for this indicator; it has no period, thickness or
 * JSON column.
 */
private fun AwesomeOscillator.toStorageModel(): StorageIndicatorConfig =
    StorageIndicatorConfig(
        AWESOME_OSCILLATOR_TYPE,
        id,
        instrumentId,
        name,
        defaultName,
        isBindToInstrument,
        bollingerBandsPeriodUnscaled = null,
        bollingerBandsDeviationUnscaled = null,
        bollingerBandsPrice = null,
        bollingerBandsLineColorIndex = null,
        bollingerBandsLineThickness = null,
        movingAveragePeriodUnscaled = null,
        movingAverageVariant = null,
        movingAveragePrice = null,
        movingAverageLineColorIndex = null,
        movingAverageLineThickness = null,
        ichimokuTenkanSenPeriodUnscaled = null,
        ichimokuTenkanSenLineColorIndex = null,
        ichimokuTenkanSenLineThickness = null,
        ichimokuKijunSenPeriodUnscaled = null,
        ichimokuKijunSenLineColorIndex = null,
        ichimokuKijunSenLineThickness = null,
        ichimokuSenkouSpanALineColorIndex = null,
        ichimokuSenkouSpanALineThickness = null,
        ichimokuSenkouSpanBPeriodUnscaled = null,
        ichimokuSenkouSpanBLineColorIndex = null,
        ichimokuSenkouSpanBLineThickness = null,
        ichimokuChikouSpanLineColorIndex = null,
        ichimokuChikouSpanLineThickness = null,
        awesomeOscillatorRiseColorIndex = riseColorIndex,
        awesomeOscillatorFallColorIndex = fallColorIndex,
    )

/**
 * Besides its own columns, this writer also sets the ADX group to null explicitly. The levels list
 * is stored as JSON, and the indicator line and the level lines each store their own color index
 * and thickness.
 */
private fun RSI.toStorageModel(): StorageIndicatorConfig =
    StorageIndicatorConfig(
        RSI_TYPE,
        id,
        instrumentId,
        name,
        defaultName,
        isBindToInstrument,
        bollingerBandsPeriodUnscaled = null,
        bollingerBandsDeviationUnscaled = null,
        bollingerBandsPrice = null,
        bollingerBandsLineColorIndex = null,
        bollingerBandsLineThickness = null,
        movingAveragePeriodUnscaled = null,
        movingAverageVariant = null,
        movingAveragePrice = null,
        movingAverageLineColorIndex = null,
        movingAverageLineThickness = null,
        ichimokuTenkanSenPeriodUnscaled = null,
        ichimokuTenkanSenLineColorIndex = null,
        ichimokuTenkanSenLineThickness = null,
        ichimokuKijunSenPeriodUnscaled = null,
        ichimokuKijunSenLineColorIndex = null,
        ichimokuKijunSenLineThickness = null,
        ichimokuSenkouSpanALineColorIndex = null,
        ichimokuSenkouSpanALineThickness = null,
        ichimokuSenkouSpanBPeriodUnscaled = null,
        ichimokuSenkouSpanBLineColorIndex = null,
        ichimokuSenkouSpanBLineThickness = null,
        ichimokuChikouSpanLineColorIndex = null,
        ichimokuChikouSpanLineThickness = null,
        awesomeOscillatorRiseColorIndex = null,
        awesomeOscillatorFallColorIndex = null,
        adxPeriodUnscaled = null,
        adxMainLineColorIndex = null,
        adxMainLineThickness = null,
        adxPlusLineIsEnabled = null,
        adxPlusLineColorIndex = null,
        adxPlusLineThickness = null,
        adxMinusLineIsEnabled = null,
        adxMinusLineColorIndex = null,
        adxMinusLineThickness = null,
        rsiPeriodUnscaled = period.unscaledValue(),
        rsiLevelLinesProps = levels.rsiLevelsPropsToStorageModel(),
        rsiLineColorIndex = indicatorLineColorPaletteIndex,
        rsiLineThickness = indicatorLineThickness.toStorageModel(),
        rsiLevelColorIndex = levelLineColorPaletteIndex,
        rsiLevelThickness = levelLineThickness.toStorageModel(),
    )

/**
 * Stores only the rise and fall color indices, in columns separate from the awesome oscillator's
 * similar pair.
 */
private fun Volumes.toStorageModel(): StorageIndicatorConfig =
    StorageIndicatorConfig(
        VOLUMES_TYPE,
        id,
        instrumentId,
        name,
        defaultName,
        isBindToInstrument,
        bollingerBandsPeriodUnscaled = null,
        bollingerBandsDeviationUnscaled = null,
        bollingerBandsPrice = null,
        bollingerBandsLineColorIndex = null,
        bollingerBandsLineThickness = null,
        movingAveragePeriodUnscaled = null,
        movingAverageVariant = null,
        movingAveragePrice = null,
        movingAverageLineColorIndex = null,
        movingAverageLineThickness = null,
        ichimokuTenkanSenPeriodUnscaled = null,
        ichimokuTenkanSenLineColorIndex = null,
        ichimokuTenkanSenLineThickness = null,
        ichimokuKijunSenPeriodUnscaled = null,
        ichimokuKijunSenLineColorIndex = null,
        ichimokuKijunSenLineThickness = null,
        ichimokuSenkouSpanALineColorIndex = null,
        ichimokuSenkouSpanALineThickness = null,
        ichimokuSenkouSpanBPeriodUnscaled = null,
        ichimokuSenkouSpanBLineColorIndex = null,
        ichimokuSenkouSpanBLineThickness = null,
        ichimokuChikouSpanLineColorIndex = null,
        ichimokuChikouSpanLineThickness = null,
        awesomeOscillatorRiseColorIndex = null,
        awesomeOscillatorFallColorIndex = null,
        volumesRiseColorIndex = riseColorIndex,
        volumesFallColorIndex = fallColorIndex,
    )

/**
 * Every moving-average column passes through `requireField`, labelled with its column name. The
 * period is rebuilt as a whole number from the stored long. The variant and price strings are
 * decoded by the helpers at the end of the file, which throw on any string they do not know.
 */
private fun StorageIndicatorConfig.toMovingAverageDomainModel(): MovingAverage =
    MovingAverage(
        id = id,
        instrumentId = instrumentId,
        name = name,
        defaultName = defaultName,
        period = movingAveragePeriodUnscaled
            .requireField("movingAveragePeriodUnscaled")
            .let(Decimal0f::valueOf),
        variant = movingAverageVariant
            .requireField("movingAverageVariant")
            .toVariantDomainModel(),
        price = movingAveragePrice
            .requireField("movingAveragePrice")
            .toPriceDomainModel(),
        lineColorPaletteIndex = movingAverageLineColorIndex
            .requireField("movingAverageLineColorIndex"),
        lineThickness = movingAverageLineThickness
            .requireField("movingAverageLineThickness")
            .toLineThicknessDomainModel(),
    )

/**
 * The period is rebuilt as a whole number and the deviation as hundredths, so a stored 200 becomes
 * 2.00. Both must match the scales the writer used for the values to round-trip.
 */
private fun StorageIndicatorConfig.toBollingerBandsDomainModel(): BollingerBands =
    BollingerBands(
        id = id,
        instrumentId = instrumentId,
        name = name,
        defaultName = defaultName,
        period = bollingerBandsPeriodUnscaled
            .requireField("bollingerBandsPeriodUnscaled")
            .let(Decimal0f::valueOf),
        deviation = bollingerBandsDeviationUnscaled
            .requireField("bollingerBandsDeviationUnscaled")
            .let(Decimal2f::valueOfUnscaled),
        price = bollingerBandsPrice
            .requireField("bollingerBandsPrice")
            .toPriceDomainModel(),
        lineColorPaletteIndex = bollingerBandsLineColorIndex
            .requireField("bollingerBandsLineColorIndex"),
        lineThickness = bollingerBandsLineThickness
            .requireField("bollingerBandsLineThickness")
            .toLineThicknessDomainModel(),
    )

/**
 * All point prices and the min/max bounds are rebuilt from their unscaled longs using one shared
 * scale. They round-trip only when each of those decimals carried `pointValueScale` as its own
 * scale at write time. For example, a top point of 123.45 saved with scale 2 is stored as 12345
 * and rebuilt from 12345 and 2.
 */
private fun StorageIndicatorConfig.toFibExpansionDomainModel(): FibExpansion {
    // A missing scale is read as 0, so the stored longs are then taken as whole numbers: 12345
    // stays 12345 instead of becoming 123.45.
    val pointValueScale = fibExpansionPointValueScale ?: 0

    val topPointXScale = fibExpansionTopPointXScale
    val middlePointXScale = fibExpansionMiddlePointXScale
    val bottomPointXScale = fibExpansionBottomPointXScale
    val topPointXUnscaled = fibExpansionTopPointX
    // An X coordinate is rebuilt only when both its unscaled value and its scale are present. If
    // either one is null, the X becomes null while its timestamp is still passed through.
    val topPointX = if (topPointXScale != null && topPointXUnscaled != null) {
        DecimalFactory.valueOfUnscaled(
            topPointXUnscaled.toLong(),
            topPointXScale
        )
    } else null
    val middlePointXUnscaled = fibExpansionMiddlePointX
    val middlePointX = if (middlePointXScale != null && middlePointXUnscaled != null) {
        DecimalFactory.valueOfUnscaled(
            middlePointXUnscaled.toLong(),
            middlePointXScale
        )
    } else null
    val bottomPointXUnscaled = fibExpansionBottomPointX
    val bottomPointX = if (bottomPointXScale != null && bottomPointXUnscaled != null) {
        DecimalFactory.valueOfUnscaled(
            bottomPointXUnscaled.toLong(),
            bottomPointXScale
        )
    } else null

    // The prices, bounds, flags and line list are required. The three X coordinates and the three
    // timestamps are optional and may be null.
    return FibExpansion(
        id = id,
        instrumentId = instrumentId,
        name = name,
        defaultName = defaultName,
        topPoint = DecimalFactory.valueOfUnscaled(
            fibExpansionTopPoint
                .requireField("fibExpansionTopPoint").toLong(),
            pointValueScale
        ),
        middlePoint = DecimalFactory.valueOfUnscaled(
            fibExpansionMiddlePoint
                .requireField("fibExpansionMiddlePoint").toLong(),
            pointValueScale
        ),
        bottomPoint = DecimalFactory.valueOfUnscaled(
            fibExpansionBottomPoint
                .requireField("fibExpansionBottomPoint").toLong(),
            pointValueScale
        ),
        topPointX = topPointX,
        topPointTimestamp = fibExpansionTopPointTimestamp,
        middlePointX = middlePointX,
        middlePointTimestamp = fibExpansionMiddlePointTimestamp,
        bottomPointX = bottomPointX,
        bottomPointTimestamp = fibExpansionBottomPointTimestamp,
        pointMinValue = DecimalFactory.valueOfUnscaled(
            fibExpansionPointMinValue
                .requireField("fibExpansionPointMinValue").toLong(),
            pointValueScale
        ),
        pointMaxValue = DecimalFactory.valueOfUnscaled(
            fibExpansionPointMaxValue
                .requireField("fibExpansionPointMaxValue").toLong(),
            pointValueScale
        ),
        pointValueScale = pointValueScale,
        leftBeamIsChecked = fibExpansionLeftBeamIsChecked
            .requireField("fibExpansionLeftBeamIsChecked"),
        rightBeamIsChecked = fibExpansionRightBeamIsChecked
            .requireField("fibExpansionRightBeamIsChecked"),
        showValue = fibExpansionShowValue
            .requireField("fibExpansionShowValue"),
        showPrice = fibExpansionShowPrice
            .requireField("fibExpansionShowPrice"),
        showArea = fibExpansionShowArea
            .requireField("fibExpansionShowArea"),
        lineProps = fibExpansionLineProps
            .requireField("fibExpansionLineProps")
            .fibExpansionLinePropsToDomainModel()
    )
}

/**
 * Parses the JSON column back into palette props. A JSON `null` literal gives null from
 * `fromJson`, which `orEmpty` turns into an empty list; malformed JSON throws from Moshi instead.
 * An unknown thickness string throws from `toLineThicknessDomainModel`.
 */
private fun String.fibExpansionLinePropsToDomainModel(): List<LinePaletteSectionView.Props> =
    Moshi.Builder().build()
        .adapter<List<FibExpansionLineStorageModel>>(
            Types.newParameterizedType(List::class.java, FibExpansionLineStorageModel::class.java)
        )
        .fromJson(this)
        .orEmpty()
        .map {
            // A missing `isExpand` in the stored JSON is read as false, so those lines show
            // collapsed. The other fields have no fallback here.
            LinePaletteSectionView.Props(
                title = it.title,
                colorIndex = it.colorIndex,
                lineThickness = it.lineThickness.toLineThicknessDomainModel(),
                isChecked = it.isChecked,
                isExpand = it.isExpand ?: false,
            )
        }

/**
 * Uses the same decoding scheme as the Fibonacci expansion, but with only top and bottom points. A
 * null `fibRetracementPointValueScale` again falls back to 0 for every price and bound.
 */
private fun StorageIndicatorConfig.toFibRetracementDomainModel(): FibRetracement {
    val pointValueScale = fibRetracementPointValueScale ?: 0

    val topPointXScale = fibRetracementTopPointXScale
    val bottomPointXScale = fibRetracementBottomPointXScale
    val topPointXUnscaled = fibRetracementTopPointX
    val bottomPointXUnscaled = fibRetracementBottomPointX
    // As with the expansion, a half-present X coordinate, with only its value or only its scale
    // stored, is read as null.
    val topPointX = if (topPointXScale != null && topPointXUnscaled != null) {
        DecimalFactory.valueOfUnscaled(
            topPointXUnscaled.toLong(),
            topPointXScale
        )
    } else null
    val bottomPointX = if (bottomPointXScale != null && bottomPointXUnscaled != null) {
        DecimalFactory.valueOfUnscaled(
            bottomPointXUnscaled.toLong(),
            bottomPointXScale
        )
    } else null

    // The timestamps are passed through as they are, whether or not the matching X coordinate
    // could be rebuilt.
    return FibRetracement(
        id = id,
        instrumentId = instrumentId,
        name = name,
        defaultName = defaultName,
        topPoint = DecimalFactory.valueOfUnscaled(
            fibRetracementTopPoint
                .requireField("fibRetracementTopPoint").toLong(),
            pointValueScale
        ),
        bottomPoint = DecimalFactory.valueOfUnscaled(
            fibRetracementBottomPoint
                .requireField("fibRetracementBottomPoint").toLong(),
            pointValueScale
        ),
        topPointX = topPointX,
        topPointTimestamp = fibRetracementTopPointTimestamp,
        bottomPointX = bottomPointX,
        bottomPointTimestamp = fibRetracementBottomPointTimestamp,
        pointMinValue = DecimalFactory.valueOfUnscaled(
            fibRetracementPointMinValue
                .requireField("fibRetracementPointMinValue").toLong(),
            pointValueScale
        ),
        pointMaxValue = DecimalFactory.valueOfUnscaled(
            fibRetracementPointMaxValue
                .requireField("fibRetracementPointMaxValue").toLong(),
            pointValueScale
        ),
        pointValueScale = pointValueScale,
        leftBeamIsChecked = fibRetracementLeftBeamIsChecked
            .requireField("fibRetracementLeftBeamIsChecked"),
        rightBeamIsChecked = fibRetracementRightBeamIsChecked
            .requireField("fibRetracementRightBeamIsChecked"),
        showValue = fibRetracementShowValue
            .requireField("fibRetracementShowValue"),
        showPrice = fibRetracementShowPrice
            .requireField("fibRetracementShowPrice"),
        showArea = fibRetracementShowArea
            .requireField("fibRetracementShowArea"),
        lineProps = fibRetracementLineProps
            .requireField("fibRetracementLineProps")
            .fibRetracementLinePropsToDomainModel()
    )
}

/**
 * Parses the retracement JSON column with its own adapter. A JSON `null` literal gives an empty
 * list, and malformed JSON throws from Moshi.
 */
private fun String.fibRetracementLinePropsToDomainModel(): List<LinePaletteSectionView.Props> =
    Moshi.Builder().build()
        .adapter<List<FibRetracementLineStorageModel>>(
            Types.newParameterizedType(List::class.java, FibRetracementLineStorageModel::class.java)
        )
        .fromJson(this)
        .orEmpty()
        .map {
            // A missing `isExpand` becomes false, matching the expansion reader.
            LinePaletteSectionView.Props(
                title = it.title,
                colorIndex = it.colorIndex,
                lineThickness = it.lineThickness.toLineThicknessDomainModel(),
                isChecked = it.isChecked,
                isExpand = it.isExpand ?: false,
            )
        }

/**
 * All nine ADX columns are required, including both enabled flags. The period is rebuilt as a
 * whole number, and the three thickness strings are decoded with `toLineThicknessDomainModel`.
 */
private fun StorageIndicatorConfig.toADXDomainModel(): ADX =
    ADX(
        id = id,
        instrumentId = instrumentId,
        name = name,
        defaultName = defaultName,
        period = adxPeriodUnscaled
            .requireField("adxPeriodUnscaled")
            .let(Decimal0f::valueOf),
        mainLineColorIndex = adxMainLineColorIndex
            .requireField("adxMainLineColorIndex"),
        mainLineThickness = adxMainLineThickness
            .requireField("adxMainLineThickness")
            .toLineThicknessDomainModel(),
        plusLineIsEnabled = adxPlusLineIsEnabled
            .requireField("adxPlusLineIsEnabled"),
        plusLineColorIndex = adxPlusLineColorIndex
            .requireField("adxPlusLineColorIndex"),
        plusLineThickness = adxPlusLineThickness
            .requireField("adxPlusLineThickness")
            .toLineThicknessDomainModel(),
        minusLineIsEnabled = adxMinusLineIsEnabled
            .requireField("adxMinusLineIsEnabled"),
        minusLineColorIndex = adxMinusLineColorIndex
            .requireField("adxMinusLineColorIndex"),
        minusLineThickness = adxMinusLineThickness
            .requireField("adxMinusLineThickness")
            .toLineThicknessDomainModel(),
    )

/**
 * Every Ichimoku column is required. The three stored periods become whole numbers, and each of
 * the five lines decodes its own thickness string and keeps its color index unchanged.
 */
private fun StorageIndicatorConfig.toIchimokuDomainModel(): Ichimoku =
    Ichimoku(
        id = id,
        instrumentId = instrumentId,
        name = name,
        defaultName = defaultName,
        tenkanSenPeriod = ichimokuTenkanSenPeriodUnscaled
            .requireField("ichimokuTenkanSenPeriodUnscaled")
            .let(Decimal0f::valueOf),
        tenkanSenLineThickness = ichimokuTenkanSenLineThickness
            .requireField("ichimokuTenkanSenLineThickness")
            .toLineThicknessDomainModel(),
        tenkanSenLineColorPaletteIndex = ichimokuTenkanSenLineColorIndex
            .requireField("ichimokuTenkanSenLineColorIndex"),
        kijunSenPeriod = ichimokuKijunSenPeriodUnscaled
            .requireField("ichimokuKijunSenPeriodUnscaled")
            .let(Decimal0f::valueOf),
        kijunSenLineThickness = ichimokuKijunSenLineThickness
            .requireField("ichimokuKijunSenLineThickness")
            .toLineThicknessDomainModel(),
        kijunSenLineColorPaletteIndex = ichimokuKijunSenLineColorIndex
            .requireField("ichimokuKijunSenLineColorIndex"),
        senkouSpanALineThickness = ichimokuSenkouSpanALineThickness
            .requireField("ichimokuSenkouSpanALineThickness")
            .toLineThicknessDomainModel(),
        senkouSpanALineColorPaletteIndex = ichimokuSenkouSpanALineColorIndex
            .requireField("ichimokuSenkouSpanALineColorIndex"),
        senkouSpanBPeriod = ichimokuSenkouSpanBPeriodUnscaled
            .requireField("ichimokuSenkouSpanBPeriodUnscaled")
            .let(Decimal0f::valueOf),
        senkouSpanBLineThickness = ichimokuSenkouSpanBLineThickness
            .requireField("ichimokuSenkouSpanBLineThickness")
            .toLineThicknessDomainModel(),
        senkouSpanBLineColorPaletteIndex = ichimokuSenkouSpanBLineColorIndex
            .requireField("ichimokuSenkouSpanBLineColorIndex"),
        chikouSpanLineThickness = ichimokuChikouSpanLineThickness
            .requireField("ichimokuChikouSpanLineThickness")
            .toLineThicknessDomainModel(),
        chikouSpanLineColorPaletteIndex = ichimokuChikouSpanLineColorIndex
            .requireField("ichimokuChikouSpanLineColorIndex"),
    )

/**
 * The step and maximum are rebuilt as two-decimal values from the stored hundredths, so a stored 2
 * becomes 0.02 and a stored 20 becomes 0.20.
 */
private fun StorageIndicatorConfig.toParabolicSARDomainModel(): ParabolicSAR =
    ParabolicSAR(
        id = id,
        instrumentId = instrumentId,
        name = name,
        defaultName = defaultName,
        accelerationStep = parabolicSARAccelerationStepUnscaled
            .requireField("parabolicSARAccelerationStepUnscaled")
            .let(Decimal2f::valueOfUnscaled),
        accelerationMax = parabolicSARAccelerationMaxUnscaled
            .requireField("parabolicSARAccelerationMaxUnscaled")
            .let(Decimal2f::valueOfUnscaled),
        lineColorPaletteIndex = parabolicSARLineColorIndex
            .requireField("parabolicSARLineColorIndex"),
        lineThickness = parabolicSARLineThickness
            .requireField("parabolicSARLineThickness")
            .toLineThicknessDomainModel(),
    )

/**
 * Both color indices are required; the indicator has nothing else to restore.
 */
private fun StorageIndicatorConfig.toAwesomeOscillatorDomainModel(): AwesomeOscillator =
    AwesomeOscillator(
        id = id,
        instrumentId = instrumentId,
        name = name,
        defaultName = defaultName,
        riseColorIndex = awesomeOscillatorRiseColorIndex
            .requireField("awesomeOscillatorRiseColorIndex"),
        fallColorIndex = awesomeOscillatorFallColorIndex
            .requireField("awesomeOscillatorFallColorIndex"),
    )

/**
 * Only the levels column may be null here; every other RSI column goes through `requireField`. A
 * stored empty JSON array and a null column both give an empty level list.
 */
private fun StorageIndicatorConfig.toRSIDomainModel(): RSI =
    RSI(
        id = id,
        instrumentId = instrumentId,
        name = name,
        defaultName = defaultName,
        period = rsiPeriodUnscaled
            .requireField("rsiPeriodUnscaled")
            .let(Decimal0f::valueOf),
        levels = rsiLevelLinesProps
            .let { levels -> // levels can be absent
                if (levels == null) emptyList()
                else levels.rsiLevelsPropsToDomainModel()
            },
        indicatorLineColorPaletteIndex = rsiLineColorIndex
            .requireField("rsiLineColorIndex"),
        indicatorLineThickness = rsiLineThickness
            .requireField("rsiLineThickness")
            .toLineThicknessDomainModel(),
        levelLineColorPaletteIndex = rsiLevelColorIndex
            .requireField("rsiLevelColorIndex"),
        levelLineThickness = rsiLevelThickness
            .requireField("rsiLevelThickness")
            .toLineThicknessDomainModel(),
    )

/**
 * Each stored level becomes a `RSILevelProps` built from its id, `null` as the second argument,
 * and its value read as a whole number. A level whose value is missing from the JSON becomes 0.
 */
private fun String.rsiLevelsPropsToDomainModel(): List<RSIConfigurationView.Props.RSILevelProps> =
    Moshi.Builder().build()
        .adapter<List<RSILevelStorageModel>>(
            Types.newParameterizedType(List::class.java, RSILevelStorageModel::class.java)
        )
        .fromJson(this)
        .orEmpty()
        .map {
            RSIConfigurationView.Props.RSILevelProps(
                it.id,
                null,
                Decimal0f.valueOf(it.value ?: 0L),
            )
        }

/**
 * Reads only the two volumes color columns, and both are required.
 */
private fun StorageIndicatorConfig.toVolumesDomainModel(): Volumes =
    Volumes(
        id = id,
        instrumentId = instrumentId,
        name = name,
        defaultName = defaultName,
        riseColorIndex = volumesRiseColorIndex
            .requireField("volumesRiseColorIndex"),
        fallColorIndex = volumesFallColorIndex
            .requireField("volumesFallColorIndex"),
    )

/**
 * Writes the fixed lowercase strings that `toPriceDomainModel` matches. Changing one side without
 * the other makes stored rows unreadable.
 */
private fun Price.toStorageModel(): String =
    when (this) {
        Price.Open -> "open"
        Price.Close -> "close"
    }

/**
 * Accepts only the exact strings written by `Price.toStorageModel`; any other value, including a
 * different letter case, throws.
 */
private fun String.toPriceDomainModel(): Price =
   when(this) {
       "open" -> Price.Open
       "close" -> Price.Close
       else -> error("unknown price type: $this")
   }

/**
 * Produces the lowercase thickness strings used both in the flat columns and inside the Fibonacci
 * line JSON, so one decoder serves all of them.
 */
private fun LineThickness.toStorageModel(): String =
   when (this) {
       LineThickness.Thin -> "thin"
       LineThickness.Medium -> "medium"
       LineThickness.Thick -> "thick"
   }

/**
 * The inverse of `LineThickness.toStorageModel`. An unexpected string throws, and that error comes
 * from inside whichever reader was decoding the column or JSON entry.
 */
private fun String.toLineThicknessDomainModel(): LineThickness =
    when(this) {
        "thin" -> LineThickness.Thin
        "medium" -> LineThickness.Medium
        "thick" -> LineThickness.Thick
        else -> error("unknown line thickness type: $this")
    }

/**
 * Writes the stored names of the moving-average variants, which `toVariantDomainModel` matches
 * exactly.
 */
private fun Variant.toStorageModel(): String =
    when (this) {
        Variant.Simple -> "simple"
        Variant.Exponential -> "exponential"
        Variant.Weighted -> "weighted"
    }

/**
 * The branch order differs from the writer, but each string maps back to the same variant it was
 * written from. Any other string throws.
 */
private fun String.toVariantDomainModel(): Variant =
    when(this) {
        "exponential" -> Variant.Exponential
        "simple" -> Variant.Simple
        "weighted" -> Variant.Weighted
        else -> error("unknown ma variant type: $this")
    }

/**
 * Wraps an already-decoded config and its line groups into a `TechIndicator` without checking that
 * they belong together.
 */
fun createTechIndicatorDomainModel(
    config: IndicatorConfig,
    lines: List<IndicatorLineGroup.Line>,
): TechIndicator = TechIndicator(config, lines)
