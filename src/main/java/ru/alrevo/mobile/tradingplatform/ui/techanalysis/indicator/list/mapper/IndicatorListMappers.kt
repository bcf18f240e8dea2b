package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.entity.ConfigurationFormProps
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorGroupView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorListItemView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.ColorPaletteView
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

/**
 * Each group id below is returned by exactly one branch of toListGroupUiModel. All ten strings
 * differ, so every config class gets its own id, and group identity never depends on the localized
 * title text.
 */
internal const val BOLLINGER_BANDS_GROUP_ID = "bollinger_bands"

internal const val MOVING_AVERAGE_GROUP_ID = "moving_average"

internal const val ICHIMOKU_GROUP_ID = "ichimoku"

internal const val PARABOLIC_SAR_GROUP_ID = "parabolic_sar"

internal const val AWESOME_OSCILLATOR_GROUP_ID = "awesome_oscillator"

internal const val FIB_RETRACEMENT_GROUP_ID = "fib_retracement"

internal const val VOLUMES_GROUP_ID = "volumes"

internal const val FIB_EXPANSION_GROUP_ID = "fib_expansion"

internal const val ADX_GROUP_ID = "adx_group_id"

internal const val RSI_GROUP_ID = "rsi_group_id"

/**
 * Builds the configuration form state from a saved indicator. The when has no else branch, so a
 * new IndicatorConfig subtype fails to compile here until it gets a mapping. Every section-expanded
 * flag in these branches is fixed to true, the ADX plus and minus sections included, and every
 * error is empty. None of these flags exists in IndicatorConfig, so reopening a saved indicator always resets them
 * to these constants.
 */
fun IndicatorConfig.toUiModel(): ConfigurationFormProps = when (this) {
    is IndicatorConfig.BollingerBands -> ConfigurationFormProps.BollingerBands(
        BollingerBandsConfigurationView.Props(
            id = id,
            name = name,
            nameError = null,
            period = period,
            periodError = null,
            deviation = deviation,
            deviationError = null,
            selectedPrice = price.toUiModel(),
            colorIndex = lineColorPaletteIndex,
            lineSectionExpanded = true,
            lineThickness = lineThickness
        )
    )

    is IndicatorConfig.MovingAverage -> ConfigurationFormProps.MovingAverage(
        MovingAverageConfigurationView.Props(
            id = id,
            name = name,
            nameError = null,
            period = period,
            periodError = null,
            selectedVariant = variant,
            selectedPrice = price.toUiModel(),
            lineSectionExpanded = true,
            colorIndex = lineColorPaletteIndex,
            lineThickness = lineThickness
        )
    )

    is IndicatorConfig.Ichimoku -> ConfigurationFormProps.Ichimoku(
        IchimokuConfigurationView.Props(
            id = id,
            name = name,
            nameError = null,
            tenkanSenValue = tenkanSenPeriod,
            tenkanSenValueError = null,
            tenkanSenColorIndex = tenkanSenLineColorPaletteIndex,
            tenkanSenThickness = tenkanSenLineThickness,
            kijunSenValue = kijunSenPeriod,
            kijunSenValueError = null,
            kijunSenColorIndex = kijunSenLineColorPaletteIndex,
            kijunSenThickness = kijunSenLineThickness,
            senkouSpanAColorIndex = senkouSpanALineColorPaletteIndex,
            senkouSpanAThickness = senkouSpanALineThickness,
            senkouSpanBValue = senkouSpanBPeriod,
            senkouSpanBValueError = null,
            senkouSpanBColorIndex = senkouSpanBLineColorPaletteIndex,
            senkouSpanBThickness = senkouSpanBLineThickness,
            chikouSpanColorIndex = chikouSpanLineColorPaletteIndex,
            chikouSpanThickness = chikouSpanLineThickness,
            tenkanLineConfigExpanded = true,
            kijunLineConfigExpanded = true,
            senkoeALineConfigExpanded = true,
            senkoeBLineConfigExpanded = true,
            chikoeLineConfigExpanded = true
        )
    )

    is IndicatorConfig.ParabolicSAR -> ConfigurationFormProps.ParabolicSAR(
        ParabolicSARConfigurationView.Props(
            id = id,
            name = name,
            nameError = null,
            accelerationStep = accelerationStep,
            accelerationStepError = null,
            accelerationMax = accelerationMax,
            accelerationMaxError = null,
            lineSectionExpanded = true,
            colorIndex = lineColorPaletteIndex,
            lineThickness = lineThickness
        )
    )

    is IndicatorConfig.AwesomeOscillator -> toUiModel()

    is IndicatorConfig.FibRetracement -> ConfigurationFormProps.FibRetracement(
        FibRetracementConfigView.Props(
            id = id,
            name = name,
            nameError = null,
            topPoint = topPoint,
            topPointTimestamp = topPointTimestamp,
            topPointError = null,
            bottomPoint = bottomPoint,
            bottomPointTimestamp = bottomPointTimestamp,
            bottomPointError = null,
            leftBeamIsChecked = leftBeamIsChecked,
            rightBeamIsChecked = rightBeamIsChecked,
            pointMinValue = pointMinValue,
            pointMaxValue = pointMaxValue,
            pointValueScale = pointValueScale,
            showValue = showValue,
            showPrice = showPrice,
            showArea = showArea,
            linePaletteSectionListProps = lineProps
        )
    )

    is IndicatorConfig.Volumes -> ConfigurationFormProps.Volumes(
        id = id,
        name = name
    )

    is IndicatorConfig.FibExpansion -> ConfigurationFormProps.FibExpansion(
        FibExpansionConfigView.Props(
            id = id,
            name = name,
            nameError = null,
            topPoint = topPoint,
            topPointTimestamp = topPointTimestamp,
            topPointError = null,
            middlePoint = middlePoint,
            middlePointTimestamp = middlePointTimestamp,
            middlePointError = null,
            bottomPoint = bottomPoint,
            bottomPointTimestamp = bottomPointTimestamp,
            bottomPointError = null,
            leftBeamIsChecked = leftBeamIsChecked,
            rightBeamIsChecked = rightBeamIsChecked,
            pointMinValue = pointMinValue,
            pointMaxValue = pointMaxValue,
            pointValueScale = pointValueScale,
            showValue = showValue,
            showPrice = showPrice,
            showArea = showArea,
            linePaletteSectionListProps = lineProps
        )
    )

    is IndicatorConfig.ADX -> ConfigurationFormProps.ADX(
        ADXConfigurationView.Props(
            id = id,
            name = name,
            nameError = null,
            period = period,
            periodError = null,
            mainLineColorIndex = mainLineColorIndex,
            mainLineThickness = mainLineThickness,
            mainLineSectionExpanded = true,
            plusLineIsEnabled = plusLineIsEnabled,
            plusLineColorIndex = plusLineColorIndex,
            plusLineThickness = plusLineThickness,
            plusLineSectionExpanded = true,
            minusLineIsEnabled = minusLineIsEnabled,
            minusLineColorIndex = minusLineColorIndex,
            minusLineThickness = minusLineThickness,
            minusLineSectionExpanded = true,
        )
    )

    is IndicatorConfig.RSI -> toUiModel()
}

/**
 * The AwesomeOscillator branch above reaches this function, not itself, because the smart-cast
 * receiver is more specific than IndicatorConfig. If this overload is removed or renamed, that
 * branch resolves to the general toUiModel again and recurses until the stack overflows. Both
 * section-expanded flags are always true.
 */
private fun IndicatorConfig.AwesomeOscillator.toUiModel() = ConfigurationFormProps.AwesomeOscillator(
    AwesomeOscillatorConfigView.Props(
        id = id,
        name = name,
        nameError = null,
        riseColorIndex = riseColorIndex,
        fallColorIndex = fallColorIndex,
        riseLineSectionExpanded = true,
        fallLineSectionExpanded = true
    )
)

/**
 * This is picked over the general toUiModel by the more specific receiver, like the
 * AwesomeOscillator overload, and removing it makes the RSI branch recurse. Unlike every other
 * form, all RSI section flags are fixed to false.
 */
private fun IndicatorConfig.RSI.toUiModel() = ConfigurationFormProps.RSI(
    props = RSIConfigurationView.Props(
        id = id,
        name = name,
        nameError = null,
        period = period,
        periodError = null,
        levels = levels,
        indicatorLineColorIndex = indicatorLineColorPaletteIndex,
        indicatorLineThickness = indicatorLineThickness,
        indicatorLineSectionIsExpanded = false,
        levelLineColorIndex = levelLineColorPaletteIndex,
        levelLineThickness = levelLineThickness,
        levelLineSectionIsExpanded = false,
        isRemovingLevelsInProcess = false,
    )
)

/**
 * Gives each saved indicator a list row holding its id, its user-facing name and a single swatch
 * colour. Types with several lines pick one index: Ichimoku uses the tenkan-sen line,
 * AwesomeOscillator and Volumes the rise colour, ADX the main line, and RSI the indicator line.
 * The two Fibonacci tools take entry 0 of lineProps, so they need a non-empty lineProps list, or
 * the index access throws IndexOutOfBoundsException. The when has no else, so a new subtype must
 * be added here before the file compiles.
 */
fun IndicatorConfig.toListItemUiModel(): IndicatorListItemView.Props = when (this) {
    is IndicatorConfig.BollingerBands -> IndicatorListItemView.Props(
        id = id,
        colorResource = ColorPaletteView.colorResourceByIndex(lineColorPaletteIndex),
        name = name,
    )

    is IndicatorConfig.MovingAverage -> IndicatorListItemView.Props(
        id = id,
        colorResource = ColorPaletteView.colorResourceByIndex(lineColorPaletteIndex),
        name = name,
    )

    is IndicatorConfig.Ichimoku -> IndicatorListItemView.Props(
        id = id,
        colorResource = ColorPaletteView.colorResourceByIndex(tenkanSenLineColorPaletteIndex),
        name = name,
    )

    is IndicatorConfig.ParabolicSAR -> IndicatorListItemView.Props(
        id = id,
        colorResource = ColorPaletteView.colorResourceByIndex(lineColorPaletteIndex),
        name = name,
    )

    is IndicatorConfig.AwesomeOscillator -> IndicatorListItemView.Props(
        id = id,
        colorResource = ColorPaletteView.colorResourceByIndex(riseColorIndex),
        name = name
    )

    is IndicatorConfig.FibRetracement -> IndicatorListItemView.Props(
        id = id,
        colorResource = ColorPaletteView.colorResourceByIndex(lineProps[0].colorIndex),
        name = name
    )

    is IndicatorConfig.Volumes -> IndicatorListItemView.Props(
        id = id,
        colorResource = ColorPaletteView.colorResourceByIndex(riseColorIndex),
        name = name
    )

    is IndicatorConfig.FibExpansion -> IndicatorListItemView.Props(
        id = id,
        colorResource = ColorPaletteView.colorResourceByIndex(lineProps[0].colorIndex),
        name = name
    )

    is IndicatorConfig.ADX -> IndicatorListItemView.Props(
        id = id,
        colorResource = ColorPaletteView.colorResourceByIndex(mainLineColorIndex),
        name = name
    )

    is IndicatorConfig.RSI -> IndicatorListItemView.Props(
        id = id,
        colorResource = ColorPaletteView.colorResourceByIndex(indicatorLineColorPaletteIndex),
        name = name,
    )
}

/**
 * Converts a submitted form back to a domain config. instrumentId and defaultName are not part of
 * the form and must come from the caller. Each required field goes through checkNotNull, which
 * throws IllegalStateException with the given message when the value is null. The form must be
 * validated before this call. Only null is rejected, so an empty name passes. Colour indices,
 * thicknesses, timestamps and flags are copied without checks. The section flags set in toUiModel
 * are dropped here, and the Fibonacci points' chart x values, which the form does not hold, start
 * empty.
 */
fun ConfigurationFormProps.toDomainModel(
    instrumentId: String,
    defaultName: String,
): IndicatorConfig = when (this) {
    is ConfigurationFormProps.BollingerBands -> IndicatorConfig.BollingerBands(
        id = props.id,
        instrumentId = instrumentId,
        defaultName = defaultName,
        name = checkNotNull(props.name) { "unexpected empty name" },
        period = checkNotNull(props.period) { "unexpected empty period" },
        deviation = checkNotNull(props.deviation) { "unexpected empty deviation" },
        price = props.selectedPrice.toDomainModel(),
        lineColorPaletteIndex = props.colorIndex,
        lineThickness = props.lineThickness
    )

    is ConfigurationFormProps.MovingAverage -> IndicatorConfig.MovingAverage(
        id = props.id,
        instrumentId = instrumentId,
        defaultName = defaultName,
        name = checkNotNull(props.name) { "unexpected empty name" },
        period = checkNotNull(props.period) { "unexpected empty period" },
        variant = props.selectedVariant,
        price = props.selectedPrice.toDomainModel(),
        lineColorPaletteIndex = props.colorIndex,
        lineThickness = props.lineThickness
    )

    is ConfigurationFormProps.Ichimoku -> IndicatorConfig.Ichimoku(
        id = props.id,
        instrumentId = instrumentId,
        name = checkNotNull(props.name) { "unexpected empty name" },
        defaultName = defaultName,
        tenkanSenPeriod = checkNotNull(props.tenkanSenValue) { "unexpected null tenkan sen value" },
        tenkanSenLineThickness = props.tenkanSenThickness,
        tenkanSenLineColorPaletteIndex = props.tenkanSenColorIndex,
        kijunSenPeriod = checkNotNull(props.kijunSenValue) { "unexpected null kijun sen value" },
        kijunSenLineThickness = props.kijunSenThickness,
        kijunSenLineColorPaletteIndex = props.kijunSenColorIndex,
        senkouSpanALineColorPaletteIndex = props.senkouSpanAColorIndex,
        senkouSpanALineThickness = props.senkouSpanAThickness,
        senkouSpanBPeriod = checkNotNull(props.senkouSpanBValue) { "unexpected null senkou span b value" },
        senkouSpanBLineThickness = props.senkouSpanBThickness,
        senkouSpanBLineColorPaletteIndex = props.senkouSpanBColorIndex,
        chikouSpanLineThickness = props.chikouSpanThickness,
        chikouSpanLineColorPaletteIndex = props.chikouSpanColorIndex,
    )

    is ConfigurationFormProps.ParabolicSAR -> IndicatorConfig.ParabolicSAR(
        id = props.id,
        instrumentId = instrumentId,
        name = checkNotNull(props.name) { "unexpected empty name" },
        defaultName = defaultName,
        accelerationStep = checkNotNull(props.accelerationStep) { "unexpected empty acceleration step" },
        accelerationMax = checkNotNull(props.accelerationMax) { "unexpected empty acceleration max" },
        lineColorPaletteIndex = props.colorIndex,
        lineThickness = props.lineThickness,
    )

    is ConfigurationFormProps.AwesomeOscillator -> toDomainModel(instrumentId, defaultName)

    is ConfigurationFormProps.FibRetracement -> IndicatorConfig.FibRetracement(
        id = props.id,
        instrumentId = instrumentId,
        name = checkNotNull(props.name) { "unexpected empty name" },
        defaultName = defaultName,
        topPoint = checkNotNull(props.topPoint) { "unexpected empty top point" },
        bottomPoint = checkNotNull(props.bottomPoint) { "unexpected empty bottom point" },
        topPointX = null,
        topPointTimestamp = props.topPointTimestamp,
        bottomPointX = null,
        bottomPointTimestamp = props.bottomPointTimestamp,
        pointMinValue = props.pointMinValue,
        pointMaxValue = props.pointMaxValue,
        pointValueScale = props.pointValueScale,
        leftBeamIsChecked = props.leftBeamIsChecked,
        rightBeamIsChecked = props.rightBeamIsChecked,
        showValue = props.showValue,
        showPrice = props.showPrice,
        showArea = props.showArea,
        lineProps = props.linePaletteSectionListProps.filterNotNull()
    )

    is ConfigurationFormProps.Volumes -> toDomainModel(instrumentId, defaultName)

    is ConfigurationFormProps.FibExpansion -> IndicatorConfig.FibExpansion(
        id = props.id,
        instrumentId = instrumentId,
        name = checkNotNull(props.name) { "unexpected empty name" },
        defaultName = defaultName,
        topPoint = checkNotNull(props.topPoint) { "unexpected empty top point" },
        middlePoint = checkNotNull(props.middlePoint) { "unexpected empty middle point" },
        bottomPoint = checkNotNull(props.bottomPoint) { "unexpected empty bottom point" },
        topPointX = null,
        topPointTimestamp = props.topPointTimestamp,
        middlePointX = null,
        middlePointTimestamp = props.middlePointTimestamp,
        bottomPointX = null,
        bottomPointTimestamp = props.bottomPointTimestamp,
        pointMinValue = props.pointMinValue,
        pointMaxValue = props.pointMaxValue,
        pointValueScale = props.pointValueScale,
        leftBeamIsChecked = props.leftBeamIsChecked,
        rightBeamIsChecked = props.rightBeamIsChecked,
        showValue = props.showValue,
        showPrice = props.showPrice,
        showArea = props.showArea,
        lineProps = props.linePaletteSectionListProps
    )

    is ConfigurationFormProps.ADX -> IndicatorConfig.ADX(
        id = props.id,
        instrumentId = instrumentId,
        name = checkNotNull(props.name) { "unexpected empty name" },
        defaultName = defaultName,
        period = checkNotNull(props.period) { "unexpected empty period" },
        mainLineColorIndex = props.mainLineColorIndex,
        mainLineThickness = props.mainLineThickness,
        plusLineIsEnabled = props.plusLineIsEnabled,
        plusLineColorIndex = props.plusLineColorIndex,
        plusLineThickness = props.plusLineThickness,
        minusLineIsEnabled = props.minusLineIsEnabled,
        minusLineColorIndex = props.minusLineColorIndex,
        minusLineThickness = props.minusLineThickness,
    )

    is ConfigurationFormProps.RSI -> toDomainModel(instrumentId, defaultName)
}

private fun ConfigurationFormProps.AwesomeOscillator.toDomainModel(instrumentId: String, defaultName: String) = IndicatorConfig.AwesomeOscillator(
    id = props.id,
    instrumentId = instrumentId,
    defaultName = defaultName,
    name = checkNotNull(props.name) { "unexpected empty name" },
    riseColorIndex = props.riseColorIndex,
    fallColorIndex = props.fallColorIndex,
)

/**
 * This overload uses the same dispatch for the RSI branch, and removing it would make that branch
 * recurse. id and name are read from the form object itself, while period, levels, colours and
 * thicknesses come from its props. levels is passed on unchanged, with no check on its content.
 * isRemovingLevelsInProcess and both section flags are not stored.
 */
private fun ConfigurationFormProps.RSI.toDomainModel(instrumentId: String, defaultName: String) = IndicatorConfig.RSI(
    id = id,
    instrumentId = instrumentId,
    defaultName = defaultName,
    name = checkNotNull(name) { "unexpected empty name" },
    period = checkNotNull(props.period) { "unexpected empty period" },
    levels = props.levels,
    indicatorLineColorPaletteIndex = props.indicatorLineColorIndex,
    indicatorLineThickness = props.indicatorLineThickness,
    levelLineColorPaletteIndex = props.levelLineColorIndex,
    levelLineThickness = props.levelLineThickness,
)

/**
 * The Volumes form carries only id and name, with no props, so the domain config gets just those
 * plus the caller's instrumentId and defaultName. Any other Volumes field, such as riseColorIndex
 * read by toListItemUiModel, is not passed here and comes from IndicatorConfig.Volumes itself.
 * This overload also keeps the Volumes branch of the general function from recursing.
 */
private fun ConfigurationFormProps.Volumes.toDomainModel(
    instrumentId: String,
    defaultName: String
) = IndicatorConfig.Volumes(
    id = id,
    instrumentId = instrumentId,
    defaultName = defaultName,
    name = checkNotNull(name) { "unexpected empty name" },
)

/**
 * Builds a group header for the Class of an indicator config by pairing a fixed group id with a
 * title read through resourceReader. The subject is a Class value, not a sealed instance, so the
 * compiler cannot check the branches for completeness, and the else branch is required. A new
 * IndicatorConfig subtype therefore compiles without a branch here and fails only at runtime, when
 * its class is passed in.
 */
fun Class<out IndicatorConfig>.toListGroupUiModel(resourceReader: ResourceReader): IndicatorGroupView.Props {
    // Each branch compares the subject with a class literal by Class equality, so only those exact
    // classes match. A subclass of a listed class, or IndicatorConfig's own class, reaches else.
    // The listed classes are distinct, so branch order does not change the result.
    return when (this) {
        // The title is fetched from resourceReader on every call. Nothing is cached here, so each
        // call returns a freshly built Props.
        IndicatorConfig.BollingerBands::class.java -> {
            // The id comes from a constant at the top of this file and the name from a string
            // resource. Both are the same on every call for a given class and reader.
            IndicatorGroupView.Props(
                id = BOLLINGER_BANDS_GROUP_ID,
                name = resourceReader.getString(R.string.tech_analysis_bollinger_bands_title)
            )
        }

        IndicatorConfig.MovingAverage::class.java -> {
            IndicatorGroupView.Props(
                id = MOVING_AVERAGE_GROUP_ID,
                name = resourceReader.getString(R.string.tech_analysis_moving_average_title)
            )
        }

        IndicatorConfig.Ichimoku::class.java -> {
            IndicatorGroupView.Props(
                id = ICHIMOKU_GROUP_ID,
                name = resourceReader.getString(R.string.tech_analysis_ichimoku_title)
            )
        }

        IndicatorConfig.ParabolicSAR::class.java -> {
            IndicatorGroupView.Props(
                id = PARABOLIC_SAR_GROUP_ID,
                name = resourceReader.getString(R.string.tech_analysis_parabolic_sar_title)
            )
        }

        // Unlike the form mappers, AwesomeOscillator needs no overload here, because the switch is
        // on a Class value rather than on a smart-cast receiver.
        IndicatorConfig.AwesomeOscillator::class.java -> {
            IndicatorGroupView.Props(
                id = AWESOME_OSCILLATOR_GROUP_ID,
                name = resourceReader.getString(R.string.tech_analysis_awesome_oscillator_title)
            )
        }

        // FibRetracement and FibExpansion get separate groups with separate ids, even though their
        // forms share most fields.
        IndicatorConfig.FibRetracement::class.java -> {
            IndicatorGroupView.Props(
                id = FIB_RETRACEMENT_GROUP_ID,
                name = resourceReader.getString(R.string.tech_analysis_fib_retracement_title)
            )
        }

        // Volumes gets a group header like every other type, although its form carries only id and
        // name.
        IndicatorConfig.Volumes::class.java -> {
            IndicatorGroupView.Props(
                id = VOLUMES_GROUP_ID,
                name = resourceReader.getString(R.string.tech_analysis_volumes_title)
            )
        }

        IndicatorConfig.FibExpansion::class.java -> {
            IndicatorGroupView.Props(
                id = FIB_EXPANSION_GROUP_ID,
                name = resourceReader.getString(R.string.tech_analysis_fib_expansion_title)
            )
        }

        IndicatorConfig.ADX::class.java -> {
            IndicatorGroupView.Props(
                id = ADX_GROUP_ID,
                name = resourceReader.getString(R.string.tech_analysis_adx_title)
            )
        }

        IndicatorConfig.RSI::class.java -> {
            IndicatorGroupView.Props(
                id = RSI_GROUP_ID,
                name = resourceReader.getString(R.string.tech_analysis_rsi_title)
            )
        }

        else -> {
            // error throws IllegalStateException with the class in the message. It is reached for
            // any class with no branch above, for example an IndicatorConfig subtype added without
            // a mapping here.
            error("unknown item group class: $this")
        }
    }

}

/**
 * The when is an expression with no else, so adding a Price value breaks compilation here until
 * the new value is mapped.
 */
private fun IndicatorConfig.Price.toUiModel() = when (this) {
    IndicatorConfig.Price.Open -> PriceSelectorView.Price.Open
    IndicatorConfig.Price.Close -> PriceSelectorView.Price.Close
}

/**
 * This is the inverse of the mapper above: Open maps to Open and Close to Close in both
 * directions. A round trip from domain to form and back therefore keeps the selected price.
 */
private fun PriceSelectorView.Price.toDomainModel() = when (this) {
    PriceSelectorView.Price.Open -> IndicatorConfig.Price.Open
    PriceSelectorView.Price.Close -> IndicatorConfig.Price.Close
}
