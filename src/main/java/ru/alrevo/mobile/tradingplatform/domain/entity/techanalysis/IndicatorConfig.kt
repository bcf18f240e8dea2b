/*
 * Holds the saved settings of chart indicators as a sealed hierarchy of data classes, so a `when`
 * over `IndicatorConfig` used as an expression must cover every subtype. Each subtype repeats the
 * same six identity fields and then adds its own parameters. Colours are stored as palette indices
 * (`Int`) and line widths as `LineThickness`, not as colour or pixel values. Periods mostly use
 * decimal4j `Decimal0f` (scale 0) and ratios `Decimal2f` (scale 2). The two Fibonacci types keep
 * their anchor points in `var` fields and default to being bound to an instrument, while every
 * other type defaults to unbound.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis

import org.decimal4j.api.Decimal
import org.decimal4j.immutable.Decimal0f
import org.decimal4j.immutable.Decimal2f
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LinePaletteSectionView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.RSIConfigurationView

/**
 * Sealed, so new indicator kinds must be added in this file, and a `when` expression over it stops
 * compiling until it handles the new subtype.
 */
sealed class IndicatorConfig {

    /**
     * `id` identifies this config entry, and `instrumentId` links it to an instrument. The two are
     * separate fields and are never compared here.
     */
    abstract val id: String
    abstract val instrumentId: String
    abstract val name: String
    abstract val defaultName: String
    /**
     * Every subtype defaults this to null, so a config carries a toggle key only when a caller
     * passes one.
     */
    abstract val featureToggleKey: String?
    abstract val isBindToInstrument: Boolean

    /**
     * `levels` and the thickness fields reuse types from the UI layer
     * (`RSIConfigurationView.Props`), so changing those view props changes this domain type too.
     */
    data class RSI(
        override val id: String,
        override val instrumentId: String,
        override val name: String,
        override val defaultName: String,
        override val featureToggleKey: String? = null,
        override val isBindToInstrument: Boolean = false,

        val period: Decimal0f,
        val levels: List<RSIConfigurationView.Props.RSILevelProps>,
        val indicatorLineColorPaletteIndex: Int,
        val indicatorLineThickness: LineThickness,
        val levelLineColorPaletteIndex: Int,
        val levelLineThickness: LineThickness,
    ) : IndicatorConfig()

    /**
     * This is the only subtype whose colour indices have defaults (4 and 2). A caller can build it
     * from the identity fields alone.
     */
    data class Volumes(
        override val id: String,
        override val instrumentId: String,
        override val name: String,
        override val defaultName: String,
        override val featureToggleKey: String? = null,
        override val isBindToInstrument: Boolean = false,

        val riseColorIndex: Int = 4,
        val fallColorIndex: Int = 2,
    ) : IndicatorConfig()

    /**
     * Unlike `Volumes`, the colour indices have no defaults and must be passed. The period
     * defaults are slow 34 and fast 5, but nothing here enforces that `slowPeriod` exceeds
     * `fastPeriod`.
     */
    data class AwesomeOscillator(
        override val id: String,
        override val instrumentId: String,
        override val name: String,
        override val defaultName: String,
        override val featureToggleKey: String? = null,
        override val isBindToInstrument: Boolean = false,

        val riseColorIndex: Int,
        val fallColorIndex: Int,
        val slowPeriod: Decimal0f = Decimal0f.valueOf(34),
        val fastPeriod: Decimal0f = Decimal0f.valueOf(5),
    ) : IndicatorConfig()

    /**
     * `MovingAverage` and `BollingerBands` use this to choose which candle value they read. Only
     * two choices exist.
     */
    enum class Price {
        Open, Close
    }

    data class MovingAverage(
        override val id: String,
        override val instrumentId: String,
        override val name: String,
        override val defaultName: String,
        override val featureToggleKey: String? = null,
        override val isBindToInstrument: Boolean = false,

        val period: Decimal0f,
        val variant: Variant,
        val price: Price,
        val lineColorPaletteIndex: Int,
        val lineThickness: LineThickness,
    ) : IndicatorConfig() {
        /**
         * Picks how `MovingAverage` averages over `period`. It is the only choice of calculation
         * kind stored in this hierarchy.
         */
        enum class Variant {
            Simple,
            Exponential,
            Weighted,
        }
    }

    /**
     * `period` is a plain `Int` defaulting to 30, unlike the `Decimal0f` periods elsewhere. The
     * two acceleration values keep two decimal places.
     */
    data class ParabolicSAR(
        override val id: String,
        override val instrumentId: String,
        override val name: String,
        override val defaultName: String,
        override val featureToggleKey: String? = null,
        override val isBindToInstrument: Boolean = false,

        val accelerationStep: Decimal2f,
        val accelerationMax: Decimal2f,
        val lineColorPaletteIndex: Int,
        val lineThickness: LineThickness,

        val period: Int = 30,
    ) : IndicatorConfig()

    /**
     * The point fields are `var` and sit in the primary constructor, so moving a point changes
     * this object's `equals` and `hashCode`. The X positions and timestamps are nullable and may
     * stay unset while the prices are set. `pointMinValue`, `pointMaxValue` and `pointValueScale`
     * come with the object, but no check here keeps the points inside that range.
     */
    data class FibRetracement(
        override val id: String,
        override val instrumentId: String,
        override val name: String,
        override val defaultName: String,
        override val featureToggleKey: String? = null,
        override val isBindToInstrument: Boolean = true,

        var topPoint: Decimal<*>,
        var bottomPoint: Decimal<*>,

        var topPointX: Decimal<*>?,
        var topPointTimestamp: Long?,
        var bottomPointX: Decimal<*>?,
        var bottomPointTimestamp: Long?,

        val pointMinValue: Decimal<*>,
        val pointMaxValue: Decimal<*>,
        val pointValueScale: Int,

        val leftBeamIsChecked: Boolean,
        val rightBeamIsChecked: Boolean,
        val showValue: Boolean,
        val showPrice: Boolean,
        val showArea: Boolean,

        val lineProps: List<LinePaletteSectionView.Props>
    ) : IndicatorConfig()

    /**
     * Works like `FibRetracement` with a third anchor, `middlePoint`, which has its own nullable X
     * and timestamp. The same equality caveat applies to its mutable points.
     */
    data class FibExpansion(
        override val id: String,
        override val instrumentId: String,
        override val name: String,
        override val defaultName: String,
        override val featureToggleKey: String? = null,
        override val isBindToInstrument: Boolean = true,

        var topPoint: Decimal<*>,
        var middlePoint: Decimal<*>,
        var bottomPoint: Decimal<*>,

        var topPointX: Decimal<*>?,
        var topPointTimestamp: Long?,
        var middlePointX: Decimal<*>?,
        var middlePointTimestamp: Long?,
        var bottomPointX: Decimal<*>?,
        var bottomPointTimestamp: Long?,

        val pointMinValue: Decimal<*>,
        val pointMaxValue: Decimal<*>,
        val pointValueScale: Int,

        val leftBeamIsChecked: Boolean,
        val rightBeamIsChecked: Boolean,
        val showValue: Boolean,
        val showPrice: Boolean,
        val showArea: Boolean,

        val lineProps: List<LinePaletteSectionView.Props>
    ) : IndicatorConfig()

    /**
     * `deviation` keeps two decimal places, while `period` is whole. `price` selects the `Price`
     * source shared with `MovingAverage`.
     */
    data class BollingerBands(
        override val id: String,
        override val instrumentId: String,
        override val name: String,
        override val defaultName: String,
        override val featureToggleKey: String? = null,
        override val isBindToInstrument: Boolean = false,

        val period: Decimal0f,
        val deviation: Decimal2f,
        val price: Price,
        val lineColorPaletteIndex: Int,
        val lineThickness: LineThickness,
    ) : IndicatorConfig()

    /**
     * The plus and minus lines each carry an enabled flag and keep their colour and thickness even
     * when disabled. The main line has no flag.
     */
    data class ADX(
        override val id: String,
        override val instrumentId: String,
        override val name: String,
        override val defaultName: String,
        override val featureToggleKey: String? = null,
        override val isBindToInstrument: Boolean = false,

        val period: Decimal0f,
        val mainLineColorIndex: Int,
        val mainLineThickness: LineThickness,

        val plusLineIsEnabled: Boolean,
        val plusLineColorIndex: Int,
        val plusLineThickness: LineThickness,

        val minusLineIsEnabled: Boolean,
        val minusLineColorIndex: Int,
        val minusLineThickness: LineThickness,
    ) : IndicatorConfig()

    /**
     * There are five lines, each with thickness and palette index. Only tenkan-sen, kijun-sen and
     * senkou span B carry a period, so senkou span A and chikou span have no period field of their
     * own.
     */
    data class Ichimoku(
        override val id: String,
        override val instrumentId: String,
        override val name: String,
        override val defaultName: String,
        override val featureToggleKey: String? = null,
        override val isBindToInstrument: Boolean = false,

        val tenkanSenPeriod: Decimal0f,
        val tenkanSenLineThickness: LineThickness,
        val tenkanSenLineColorPaletteIndex: Int,

        val kijunSenPeriod: Decimal0f,
        val kijunSenLineThickness: LineThickness,
        val kijunSenLineColorPaletteIndex: Int,

        val senkouSpanALineThickness: LineThickness,
        val senkouSpanALineColorPaletteIndex: Int,

        val senkouSpanBPeriod: Decimal0f,
        val senkouSpanBLineThickness: LineThickness,
        val senkouSpanBLineColorPaletteIndex: Int,

        val chikouSpanLineThickness: LineThickness,
        val chikouSpanLineColorPaletteIndex: Int,
    ) : IndicatorConfig()
}
