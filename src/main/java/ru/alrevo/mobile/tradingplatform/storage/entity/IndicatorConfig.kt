/*
 * Holds the saved settings of one chart indicator as a single flat record that Moshi turns into
 * and out of JSON. A few common identifying strings come first, followed by one group of optional
 * fields per indicator kind. Nothing in the class links the type string to the group that is
 * filled in, and no group is checked against it, so a reader must pick the fields that match the
 * kind it expects. Colors are kept as Int indexes, thicknesses and line properties as Strings, and
 * numeric settings as Long values.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

import com.squareup.moshi.JsonClass

/**
 * The generated adapter works on the constructor parameters. JSON that lacks one of the five
 * non-null common strings, or sets one of them to null, is rejected rather than filled in.
 * Parameters written with a default of null, such as the parabolic SAR, Fibonacci, volumes, ADX
 * and RSI groups, may be left out of the JSON entirely. Being a data class, equality, hashCode and
 * copy cover every field of every group, so two configs differ whenever any field of any group
 * differs. This holds even for a group that the config's own type never uses. The Fibonacci groups
 * store each point as a Long together with a separate Int scale, X value and timestamp. Code that
 * reads these fields must apply the matching scale itself, because nothing here converts them. A
 * change to any field name also changes the JSON key, so older saved data would no longer map onto
 * the renamed field.
 */
@JsonClass(generateAdapter = true)
data class IndicatorConfig(
    //====================================================================================
    // region common stuff
    val type: String,
    val id: String,
    val instrumentId: String,
    val name: String,
    val defaultName: String,
    // endregion common stuff
    //====================================================================================
    // region bindings
    val isBindToInstrument: Boolean?,
    // endregion bindings
    //====================================================================================
    // region bollinger bands
    val bollingerBandsPeriodUnscaled: Long?,
    val bollingerBandsDeviationUnscaled: Long?,
    val bollingerBandsPrice: String?,
    val bollingerBandsLineColorIndex: Int?,
    val bollingerBandsLineThickness: String?,
    // endregion bollinger bands
    //====================================================================================
    // region moving average
    val movingAveragePeriodUnscaled: Long?,
    val movingAverageVariant: String?,
    val movingAveragePrice: String?,
    val movingAverageLineColorIndex: Int?,
    val movingAverageLineThickness: String?,
    // endregion moving average
    //====================================================================================
    // region ichimoku
    val ichimokuTenkanSenPeriodUnscaled: Long?,
    val ichimokuTenkanSenLineColorIndex: Int?,
    val ichimokuTenkanSenLineThickness: String?,
    val ichimokuKijunSenPeriodUnscaled: Long?,
    val ichimokuKijunSenLineColorIndex: Int?,
    val ichimokuKijunSenLineThickness: String?,
    val ichimokuSenkouSpanALineColorIndex: Int?,
    val ichimokuSenkouSpanALineThickness: String?,
    val ichimokuSenkouSpanBPeriodUnscaled: Long?,
    val ichimokuSenkouSpanBLineColorIndex: Int?,
    val ichimokuSenkouSpanBLineThickness: String?,
    val ichimokuChikouSpanLineColorIndex: Int?,
    val ichimokuChikouSpanLineThickness: String?,
    // endregion ichimoku
    //====================================================================================
    // region parabolic sar
    val parabolicSARAccelerationStepUnscaled: Long? = null,
    val parabolicSARAccelerationMaxUnscaled: Long? = null,
    val parabolicSARLineColorIndex: Int? = null,
    val parabolicSARLineThickness: String? = null,
    // endregion parabolic sar
    //====================================================================================
    // region awesome oscillator
    val awesomeOscillatorRiseColorIndex: Int?,
    val awesomeOscillatorFallColorIndex: Int?,
    // endregion awesome oscillator
    //====================================================================================
    // region fibonacci retracement
    val fibRetracementTopPoint: Long? = null,
    val fibRetracementTopPointX: Long? = null,
    val fibRetracementTopPointTimestamp: Long? = null,
    val fibRetracementTopPointXScale: Int? = null,
    val fibRetracementBottomPoint: Long? = null,
    val fibRetracementBottomPointX: Long? = null,
    val fibRetracementBottomPointTimestamp: Long? = null,
    val fibRetracementBottomPointXScale: Int? = null,
    val fibRetracementPointMinValue: Long? = null,
    val fibRetracementPointMaxValue: Long? = null,
    val fibRetracementPointValueScale: Int? = null,
    val fibRetracementLeftBeamIsChecked: Boolean? = null,
    val fibRetracementRightBeamIsChecked: Boolean? = null,
    val fibRetracementShowValue: Boolean? = null,
    val fibRetracementShowPrice: Boolean? = null,
    val fibRetracementShowArea: Boolean? = null,
    val fibRetracementLineProps: String? = null,
    // endregion fibonacci retracement
    //====================================================================================
    // region volumes
    val volumesRiseColorIndex: Int? = null,
    val volumesFallColorIndex: Int? = null,
    // endregion volumes
    //====================================================================================
    // region fibonacci expansion
    val fibExpansionTopPoint: Long? = null,
    val fibExpansionMiddlePoint: Long? = null,
    val fibExpansionBottomPoint: Long? = null,
    val fibExpansionTopPointX: Long? = null,
    val fibExpansionTopPointTimestamp: Long? = null,
    val fibExpansionTopPointXScale: Int? = null,
    val fibExpansionMiddlePointX: Long? = null,
    val fibExpansionMiddlePointTimestamp: Long? = null,
    val fibExpansionMiddlePointXScale: Int? = null,
    val fibExpansionBottomPointX: Long? = null,
    val fibExpansionBottomPointTimestamp: Long? = null,
    val fibExpansionBottomPointXScale: Int? = null,
    val fibExpansionPointMinValue: Long? = null,
    val fibExpansionPointMaxValue: Long? = null,
    val fibExpansionPointValueScale: Int? = null,
    val fibExpansionLeftBeamIsChecked: Boolean? = null,
    val fibExpansionRightBeamIsChecked: Boolean? = null,
    val fibExpansionShowValue: Boolean? = null,
    val fibExpansionShowPrice: Boolean? = null,
    val fibExpansionShowArea: Boolean? = null,
    val fibExpansionLineProps: String? = null,
    // endregion fibonacci expansion
    //====================================================================================
    // region adx
    val adxPeriodUnscaled: Long? = null,
    val adxMainLineColorIndex: Int? = null,
    val adxMainLineThickness: String? = null,
    val adxPlusLineIsEnabled: Boolean? = null,
    val adxPlusLineColorIndex: Int? = null,
    val adxPlusLineThickness: String? = null,
    val adxMinusLineIsEnabled: Boolean? = null,
    val adxMinusLineColorIndex: Int? = null,
    val adxMinusLineThickness: String? = null,
    // endregion adx
    //====================================================================================
    // region rsi
    val rsiPeriodUnscaled: Long? = null,
    val rsiLevelLinesProps: String? = null,
    val rsiLineColorIndex: Int? = null,
    val rsiLineThickness: String? = null,
    val rsiLevelColorIndex: Int? = null,
    val rsiLevelThickness: String? = null,
    // endregion rsi
    //====================================================================================
) {
    // The companion object is not a constructor property, so Moshi leaves it out of the JSON
    // written for each instance.
    companion object {
        /**
         * This is a compile-time constant shared by every instance. Because it is never written
         * into a serialized config, any check of stored data against this format must happen in
         * code outside this class. The class itself never reads the value.
         */
        const val FORMAT_VERSION = 0
    }
}
