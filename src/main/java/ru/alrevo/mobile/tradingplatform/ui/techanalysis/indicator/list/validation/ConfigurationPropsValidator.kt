/*
 * Checks the values typed into an indicator's configuration form and turns the first broken rule
 * into a message on the matching field. validate picks the checker for the props' concrete kind.
 * Each checker tests fields in a fixed order and returns either a Failure carrying one error or a
 * Success whose copy has that kind's error fields set to null. applyError takes such an error back
 * to the same props kind and writes a message, read through ResourceReader, into one error field
 * of a copied props. clearErrors blanks every error field without checking any value, and every
 * function returns a new copy instead of changing its receiver.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.validation

import org.decimal4j.immutable.Decimal0f
import org.decimal4j.immutable.Decimal2f
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.ADX_PERIOD_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FloatChartValues
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.KIJUN_SEN_MAX_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.KIJUN_SEN_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.MAX_DEVIATION_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.MAX_NAME_LENGTH
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.MAX_PERIOD_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.MIN_DEVIATION_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.MIN_PERIOD_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.RSI_LEVEL_MAX_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.RSI_LEVEL_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.RSI_PERIOD_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.SENKOU_SPAN_B_MAX_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.SENKOU_SPAN_B_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.TENKAN_SEN_MAX_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.TENKAN_SEN_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.entity.ConfigurationFormProps
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * Dispatches on the concrete props kind and returns that kind's checker result, widened to the
 * common props and error types. Volumes has no fields to check, so it always succeeds and comes
 * back unchanged. The when is an expression with no else branch, so a new props kind will not
 * compile here until it gets its own branch.
 */
internal fun ConfigurationFormProps.validate(): Result<ConfigurationFormProps, IndicatorValidationError> {
    return when (this) {
        is ConfigurationFormProps.Volumes -> Result.Success(this)
        is ConfigurationFormProps.RSI -> this.validate()
        is ConfigurationFormProps.ADX -> this.validate()
        is ConfigurationFormProps.FibRetracement -> this.validate()
        is ConfigurationFormProps.FibExpansion -> this.validate()
        is ConfigurationFormProps.AwesomeOscillator -> this.validate()
        is ConfigurationFormProps.BollingerBands -> this.validate()
        is ConfigurationFormProps.Ichimoku -> this.validate()
        is ConfigurationFormProps.MovingAverage -> this.validate()
        is ConfigurationFormProps.ParabolicSAR -> this.validate()
    }
}

/**
 * Writes the message for error into the matching field of a copied props. The error must be the
 * one validate returned for this same props kind, because each branch casts it to that kind's
 * error type and a mismatched pair throws ClassCastException. Volumes ignores the error and comes
 * back unchanged. Only the one field named by the error is set, and every other error field keeps
 * what it held before. Calling clearErrors first therefore leaves the new message as the only one
 * on the form.
 */
internal fun ConfigurationFormProps.applyError(
    resourceReader: ResourceReader,
    error: IndicatorValidationError
): ConfigurationFormProps {
    return when (this) {
        is ConfigurationFormProps.Volumes -> this
        is ConfigurationFormProps.RSI -> {
            // A plain as cast throws on a mismatch instead of giving null, so the RSI overload
            // below only ever receives an RSI error.
            val validationError = error as IndicatorValidationError.RSIValidationError
            // The call binds to the private RSI overload because the receiver is smart-cast to RSI
            // by this branch and validationError has the narrower error type.
            applyError(validationError, resourceReader)
        }

        is ConfigurationFormProps.ADX -> {
            val validationError = error as IndicatorValidationError.ADXValidationError
            applyError(validationError, resourceReader)
        }

        is ConfigurationFormProps.FibRetracement -> {
            val validationError = error as IndicatorValidationError.FibRetracementValidationError
            applyError(validationError, resourceReader)
        }

        is ConfigurationFormProps.FibExpansion -> {
            val validationError = error as IndicatorValidationError.FibExpansionValidationError
            applyError(validationError, resourceReader)
        }

        is ConfigurationFormProps.AwesomeOscillator -> {
            val validationError = error as IndicatorValidationError.AwesomeOscillatorValidationError
            applyError(validationError, resourceReader)
        }

        is ConfigurationFormProps.BollingerBands -> {
            val validationError = error as IndicatorValidationError.BollingerBandsValidationError
            applyError(validationError, resourceReader)
        }

        is ConfigurationFormProps.Ichimoku -> {
            val validationError = error as IndicatorValidationError.IchimokuValidationError
            applyError(validationError, resourceReader)
        }

        is ConfigurationFormProps.MovingAverage -> {
            val validationError = error as IndicatorValidationError.MovingAverageValidationError
            applyError(validationError, resourceReader)
        }

        is ConfigurationFormProps.ParabolicSAR -> {
            val validationError = error as IndicatorValidationError.ParabolicSARValidationError
            applyError(validationError, resourceReader)
        }
    }
}

/**
 * Name errors fill nameError and period errors fill periodError, one message per call. WrongLevels
 * is the only case that sets several fields at once: every level gets its own error, or null when
 * that level passed.
 */
private fun ConfigurationFormProps.RSI.applyError(
    error: IndicatorValidationError.RSIValidationError,
    resourceReader: ResourceReader
): ConfigurationFormProps.RSI {
    val props = when (error) {
        is IndicatorValidationError.RSIValidationError.NameIsEmpty ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_empty)
            )

        is IndicatorValidationError.RSIValidationError.NameIsTooLong ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_too_long)
            )

        is IndicatorValidationError.RSIValidationError.PeriodIsEmpty ->
            this.props.copy(
                periodError = resourceReader.getString(R.string.tech_analysis_rsi_fill_period)
            )

        is IndicatorValidationError.RSIValidationError.PeriodTooSmall ->
            this.props.copy(
                periodError = resourceReader.getString(
                    R.string.tech_analysis_rsi_period_too_small,
                    "1"
                )
            )

        is IndicatorValidationError.RSIValidationError.WrongLevels -> {
            // The levels are read from this props, not from the props that was validated, so both
            // must describe the same list of levels.
            val propsLevels = this.props.levels
            // RSI.validate builds errors with one entry per level, in level order. zip stops at
            // the shorter of the two lists, so the resulting levels list has as many entries as
            // there are error entries.
            val errorLevels = error.errors
            // Level errors are matched to the levels by position
            this.props.copy(
                levels = propsLevels.zip(errorLevels).map { (levelPropsProps, levelError) ->
                    levelPropsProps.copy(
                        error =
                        when (levelError) {
                            is IndicatorValidationError.RSILevelValidationError.LevelIsEmpty
                            -> resourceReader.getString(R.string.tech_analysis_rsi_fill_level)

                            is IndicatorValidationError.RSILevelValidationError.LevelTooSmall
                            -> resourceReader.getString(R.string.tech_analysis_rsi_level_too_small)

                            is IndicatorValidationError.RSILevelValidationError.LevelIsTooLong
                            -> resourceReader.getString(R.string.tech_analysis_rsi_level_too_big)

                            // A level that passed gets null here, which clears any message left on
                            // it from an earlier failed attempt.
                            null -> null
                        }
                    )
                }
            )
        }
    }
    // Only the inner props is replaced; copy carries every other field of the RSI wrapper over as
    // it was.
    return copy(props = props)
}

/**
 * Name errors go to nameError and both period errors go to periodError, so the form can show at
 * most one period message at a time.
 */
private fun ConfigurationFormProps.ADX.applyError(
    error: IndicatorValidationError.ADXValidationError,
    resourceReader: ResourceReader
): ConfigurationFormProps.ADX {
    // The error type is matched exhaustively, so a new ADX error kind will not compile until it
    // gets a message here.
    val props = when (error) {
        is IndicatorValidationError.ADXValidationError.NameIsEmpty ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_empty)
            )

        is IndicatorValidationError.ADXValidationError.NameIsTooLong ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_too_long)
            )

        is IndicatorValidationError.ADXValidationError.PeriodIsEmpty ->
            this.props.copy(
                periodError = resourceReader.getString(R.string.tech_analysis_adx_fill_period)
            )

        is IndicatorValidationError.ADXValidationError.PeriodTooSmall ->
            this.props.copy(
                periodError = resourceReader.getString(
                    R.string.tech_analysis_adx_period_too_small,
                    "5"
                )
            )
    }
    // The outer ADX keeps all its other fields; only the props with the new error message changes.
    return copy(props = props)
}

/**
 * A missing top point and a missing bottom point get the same fill-point message. Each message
 * goes into its own field, so it shows under the point that is missing.
 */
private fun ConfigurationFormProps.FibRetracement.applyError(
    error: IndicatorValidationError.FibRetracementValidationError,
    resourceReader: ResourceReader
): ConfigurationFormProps.FibRetracement {
    val props = when (error) {
        is IndicatorValidationError.FibRetracementValidationError.NameIsEmpty ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_empty)
            )

        is IndicatorValidationError.FibRetracementValidationError.NameIsTooLong ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_too_long)
            )

        is IndicatorValidationError.FibRetracementValidationError.TopPointIsEmpty ->
            this.props.copy(
                topPointError = resourceReader.getString(
                    R.string.tech_analysis_fib_indicator_fill_point
                )
            )

        is IndicatorValidationError.FibRetracementValidationError.BottomPointIsEmpty ->
            this.props.copy(
                bottomPointError = resourceReader.getString(
                    R.string.tech_analysis_fib_indicator_fill_point
                )
            )
    }
    // Only the props changes; the point values themselves stay as they were.
    return copy(props = props)
}

/**
 * Works like the retracement overload, with a third middle point. All three missing-point errors
 * share one message and differ only in the field that receives it.
 */
private fun ConfigurationFormProps.FibExpansion.applyError(
    error: IndicatorValidationError.FibExpansionValidationError,
    resourceReader: ResourceReader
): ConfigurationFormProps.FibExpansion {
    val props = when (error) {
        is IndicatorValidationError.FibExpansionValidationError.NameIsEmpty ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_empty)
            )

        is IndicatorValidationError.FibExpansionValidationError.NameIsTooLong ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_too_long)
            )

        is IndicatorValidationError.FibExpansionValidationError.TopPointIsEmpty ->
            this.props.copy(
                topPointError = resourceReader.getString(
                    R.string.tech_analysis_fib_indicator_fill_point
                )
            )

        is IndicatorValidationError.FibExpansionValidationError.MiddlePointIsEmpty ->
            this.props.copy(
                middlePointError = resourceReader.getString(
                    R.string.tech_analysis_fib_indicator_fill_point
                )
            )

        is IndicatorValidationError.FibExpansionValidationError.BottomPointIsEmpty ->
            this.props.copy(
                bottomPointError = resourceReader.getString(
                    R.string.tech_analysis_fib_indicator_fill_point
                )
            )
    }
    // The expansion wrapper keeps its other fields; only props is replaced.
    return copy(props = props)
}

/**
 * Only the name can fail for this indicator, so the when covers exactly the two name errors.
 */
private fun ConfigurationFormProps.AwesomeOscillator.applyError(
    error: IndicatorValidationError.AwesomeOscillatorValidationError,
    resourceReader: ResourceReader
): ConfigurationFormProps.AwesomeOscillator {
    val props = when (error) {
        // Branches without is compare by equality. These errors are singleton objects, so equality
        // matches them just as an is check would.
        IndicatorValidationError.AwesomeOscillatorValidationError.NameIsEmpty ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_empty)
            )

        IndicatorValidationError.AwesomeOscillatorValidationError.NameIsTooLong ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_too_long)
            )
    }
    // The outer AwesomeOscillator keeps every field except props.
    return copy(props = props)
}

/**
 * Period and deviation each have an empty, a too-small and a too-big case. Each case goes into
 * that field's error, and the bound constants are formatted into the messages for the range cases.
 */
private fun ConfigurationFormProps.BollingerBands.applyError(
    error: IndicatorValidationError.BollingerBandsValidationError,
    resourceReader: ResourceReader
): ConfigurationFormProps.BollingerBands {
    val props = when (error) {
        is IndicatorValidationError.BollingerBandsValidationError.NameIsEmpty ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_empty)
            )

        is IndicatorValidationError.BollingerBandsValidationError.NameIsTooLong ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_too_long)
            )

        is IndicatorValidationError.BollingerBandsValidationError.PeriodIsEmpty ->
            this.props.copy(
                periodError = resourceReader.getString(R.string.tech_analysis_indicator_fill_period)
            )

        // The bounds shown here are the constants BollingerBands.validate checks the period
        // against, so the message and the check agree.
        IndicatorValidationError.BollingerBandsValidationError.PeriodTooSmall ->
            this.props.copy(
                periodError = resourceReader.getString(
                    R.string.tech_analysis_indicator_period_too_small,
                    MIN_PERIOD_VALUE.formatToString()
                )
            )

        is IndicatorValidationError.BollingerBandsValidationError.PeriodTooBig ->
            this.props.copy(
                periodError = resourceReader.getString(
                    R.string.tech_analysis_indicator_period_too_big,
                    MAX_PERIOD_VALUE.formatToString()
                )
            )

        is IndicatorValidationError.BollingerBandsValidationError.DeviationIsEmpty ->
            this.props.copy(
                deviationError = resourceReader.getString(R.string.tech_analysis_indicator_fill_deviation)
            )

        // Matched by equality like the PeriodTooSmall branch above; the deviation bound is
        // formatted with the extra argument 2, which is handed to formatToString.
        IndicatorValidationError.BollingerBandsValidationError.DeviationIsToSmall ->
            this.props.copy(
                deviationError = resourceReader.getString(
                    R.string.tech_analysis_indicator_deviation_too_small,
                    MIN_DEVIATION_VALUE.formatToString(2)
                )
            )

        is IndicatorValidationError.BollingerBandsValidationError.DeviationIsTooBig ->
            this.props.copy(
                deviationError = resourceReader.getString(
                    R.string.tech_analysis_indicator_deviation_too_big,
                    MAX_DEVIATION_VALUE.formatToString()
                )
            )
    }
    // Only the props with the new deviation or period or name message is swapped in.
    return copy(props = props)
}

/**
 * Tenkan-sen, kijun-sen and senkou span B each have an empty, a too-small and a too-big case. Each
 * case writes only its own field's error, so a message on one field never overwrites another
 * field's message.
 */
private fun ConfigurationFormProps.Ichimoku.applyError(
    error: IndicatorValidationError.IchimokuValidationError,
    resourceReader: ResourceReader
): ConfigurationFormProps.Ichimoku {
    // The match is exhaustive over the Ichimoku errors, so adding an error kind requires a branch
    // here.
    val props = when (error) {
        is IndicatorValidationError.IchimokuValidationError.NameIsEmpty ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_empty)
            )

        is IndicatorValidationError.IchimokuValidationError.NameIsTooLong ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_too_long)
            )

        is IndicatorValidationError.IchimokuValidationError.TenkanSenValueIsEmpty ->
            this.props.copy(
                tenkanSenValueError = resourceReader.getString(R.string.tech_analysis_indicator_fill_tenkansen)
            )

        // All three Ichimoku fields share the limits 1 and 300. Each message shows the bound
        // constant that Ichimoku.validate checks.
        IndicatorValidationError.IchimokuValidationError.TenkanSenValueIsTooSmall ->
            this.props.copy(
                tenkanSenValueError = resourceReader.getString(
                    R.string.tech_analysis_indicator_tenkansen_too_small,
                    TENKAN_SEN_MIN_VALUE.formatToString()
                )
            )

        is IndicatorValidationError.IchimokuValidationError.TenkanSenValueIsTooBig ->
            this.props.copy(
                tenkanSenValueError = resourceReader.getString(
                    R.string.tech_analysis_indicator_tenkansen_too_big,
                    TENKAN_SEN_MAX_VALUE.formatToString()
                )
            )

        is IndicatorValidationError.IchimokuValidationError.KijunSenValueIsEmpty ->
            this.props.copy(
                kijunSenValueError = resourceReader.getString(R.string.tech_analysis_indicator_fill_kijunsen)
            )

        is IndicatorValidationError.IchimokuValidationError.KijunSenValueIsTooSmall ->
            this.props.copy(
                kijunSenValueError = resourceReader.getString(
                    R.string.tech_analysis_indicator_kijunsen_too_small,
                    KIJUN_SEN_MIN_VALUE.formatToString()
                )
            )

        is IndicatorValidationError.IchimokuValidationError.KijunSenValueIsTooBig ->
            this.props.copy(
                kijunSenValueError = resourceReader.getString(
                    R.string.tech_analysis_indicator_kijunsen_too_big,
                    KIJUN_SEN_MAX_VALUE.formatToString()
                )
            )

        is IndicatorValidationError.IchimokuValidationError.SenkouSpanBValueIsEmpty ->
            this.props.copy(
                senkouSpanBValueError = resourceReader.getString(R.string.tech_analysis_indicator_fill_senkoub)
            )

        // The senkou span B bounds come from their own constants, like the other two fields, so
        // changing one field's limit changes only that field's message.
        IndicatorValidationError.IchimokuValidationError.SenkouSpanBValueIsTooSmall ->
            this.props.copy(
                senkouSpanBValueError = resourceReader.getString(
                    R.string.tech_analysis_indicator_senkoub_too_small,
                    SENKOU_SPAN_B_MIN_VALUE.formatToString()
                )
            )

        is IndicatorValidationError.IchimokuValidationError.SenkouSpanBValueIsTooBig ->
            this.props.copy(
                senkouSpanBValueError = resourceReader.getString(
                    R.string.tech_analysis_indicator_senkoub_too_big,
                    SENKOU_SPAN_B_MAX_VALUE.formatToString()
                )
            )
    }
    // Returns the Ichimoku wrapper with only props replaced.
    return copy(props = props)
}

/**
 * Uses the same period messages and the same MIN_PERIOD_VALUE and MAX_PERIOD_VALUE bounds as the
 * BollingerBands overload, so both indicators show matching text for the same limit.
 */
private fun ConfigurationFormProps.MovingAverage.applyError(
    error: IndicatorValidationError.MovingAverageValidationError,
    resourceReader: ResourceReader
): ConfigurationFormProps.MovingAverage {
    // Every branch here matches a singleton error object by equality.
    val props = when (error) {
        IndicatorValidationError.MovingAverageValidationError.NameIsEmpty ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_empty)
            )

        IndicatorValidationError.MovingAverageValidationError.NameIsTooLong ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_too_long)
            )

        // An empty period gets the fill-period message without any bound in it.
        IndicatorValidationError.MovingAverageValidationError.PeriodIsEmpty ->
            this.props.copy(
                periodError = resourceReader.getString(R.string.tech_analysis_indicator_fill_period)
            )

        // The bounds shown are the period bounds MovingAverage.validate checks.
        IndicatorValidationError.MovingAverageValidationError.PeriodTooSmall ->
            this.props.copy(
                periodError = resourceReader.getString(
                    R.string.tech_analysis_indicator_period_too_small,
                    MIN_PERIOD_VALUE.formatToString()
                )
            )

        // The upper bound in the message is the same constant MovingAverage.validate compares
        // against.
        IndicatorValidationError.MovingAverageValidationError.PeriodTooBig ->
            this.props.copy(
                periodError = resourceReader.getString(
                    R.string.tech_analysis_indicator_period_too_big,
                    MAX_PERIOD_VALUE.formatToString()
                )
            )
    }
    // Only props changes in the returned MovingAverage.
    return copy(props = props)
}

/**
 * The step and max bounds come from FloatChartValues entries. Each message shows the entry's
 * floatValue formatted with the argument 2, and ParabolicSAR.validate compares against
 * createDecimal2f of the same entries, so the message and the check read one constant.
 */
private fun ConfigurationFormProps.ParabolicSAR.applyError(
    error: IndicatorValidationError.ParabolicSARValidationError,
    resourceReader: ResourceReader
): ConfigurationFormProps.ParabolicSAR {
    // Step errors land in accelerationStepError and max errors in accelerationMaxError, one
    // message per call.
    val props = when (error) {
        is IndicatorValidationError.ParabolicSARValidationError.NameIsEmpty ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_empty)
            )

        is IndicatorValidationError.ParabolicSARValidationError.NameIsTooLong ->
            this.props.copy(
                nameError = resourceReader.getString(R.string.tech_analysis_indicator_name_too_long)
            )

        is IndicatorValidationError.ParabolicSARValidationError.AccelerationStepIsEmpty ->
            this.props.copy(
                accelerationStepError = resourceReader.getString(
                    R.string.tech_analysis_parabolic_sar_fill_acceleration_step
                )
            )

        is IndicatorValidationError.ParabolicSARValidationError.AccelerationStepTooSmall ->
            this.props.copy(
                accelerationStepError = resourceReader.getString(
                    R.string.tech_analysis_parabolic_sar_acceleration_step_too_small,
                    FloatChartValues.PARABOLIC_SAR_ACCELERATION_STEP_MIN_VALUE.floatValue.formatToString(2)
                )
            )

        is IndicatorValidationError.ParabolicSARValidationError.AccelerationStepTooBig ->
            this.props.copy(
                accelerationStepError = resourceReader.getString(
                    R.string.tech_analysis_parabolic_sar_acceleration_step_too_big,
                    FloatChartValues.PARABOLIC_SAR_ACCELERATION_STEP_MAX_VALUE.floatValue.formatToString(2)
                )
            )

        is IndicatorValidationError.ParabolicSARValidationError.AccelerationMaxIsEmpty ->
            this.props.copy(
                accelerationMaxError = resourceReader.getString(
                    R.string.tech_analysis_parabolic_sar_fill_acceleration_max
                )
            )

        is IndicatorValidationError.ParabolicSARValidationError.AccelerationMaxTooSmall ->
            this.props.copy(
                accelerationMaxError = resourceReader.getString(
                    R.string.tech_analysis_parabolic_sar_acceleration_max_too_small,
                    FloatChartValues.PARABOLIC_SAR_ACCELERATION_MAX_MIN_VALUE.floatValue.formatToString(2)
                )
            )

        is IndicatorValidationError.ParabolicSARValidationError.AccelerationMaxTooBig ->
            this.props.copy(
                accelerationMaxError = resourceReader.getString(
                    R.string.tech_analysis_parabolic_sar_acceleration_max_too_big,
                    FloatChartValues.PARABOLIC_SAR_ACCELERATION_MAX_MAX_VALUE.floatValue.formatToString(2)
                )
            )
    }
    // Returns the ParabolicSAR wrapper with only props replaced.
    return copy(props = props)
}

/**
 * Checks name, then period, then deviation, and the first failing test decides the result. For
 * example, a valid name with an empty period and a too-small deviation gives only PeriodIsEmpty;
 * the deviation is not looked at until the period passes. On success all three error fields are
 * set to null, so messages from an earlier failed attempt disappear.
 */
private fun ConfigurationFormProps.BollingerBands.validate(): Result<ConfigurationFormProps.BollingerBands, IndicatorValidationError.BollingerBandsValidationError> {
    return when {
        // Both null and the empty string fail, while a name of only spaces passes. Past this
        // branch the name is known to be non-null, which lets the next branch read length.
        props.name.isNullOrEmpty() -> Result.Failure(IndicatorValidationError.BollingerBandsValidationError.NameIsEmpty)
        // The comparison is strict, so a name exactly MAX_NAME_LENGTH characters long passes.
        props.name.length > MAX_NAME_LENGTH -> Result.Failure(IndicatorValidationError.BollingerBandsValidationError.NameIsTooLong)
        props.period == null -> Result.Failure(IndicatorValidationError.BollingerBandsValidationError.PeriodIsEmpty)
        // Null was ruled out by the previous branch. The bounds are inclusive: a period equal to
        // MIN_PERIOD_VALUE is not too small.
        props.period < Decimal0f.valueOf(MIN_PERIOD_VALUE) -> Result.Failure(
            IndicatorValidationError.BollingerBandsValidationError.PeriodTooSmall
        )

        // A period equal to MAX_PERIOD_VALUE still passes; only a larger one fails.
        props.period > Decimal0f.valueOf(MAX_PERIOD_VALUE) -> Result.Failure(
            IndicatorValidationError.BollingerBandsValidationError.PeriodTooBig
        )

        // Deviation is checked only once name and period have both passed.
        props.deviation == null -> Result.Failure(IndicatorValidationError.BollingerBandsValidationError.DeviationIsEmpty)
        // The bound is built as a Decimal2f so it can be compared with the deviation. A deviation
        // equal to the bound passes.
        props.deviation < Decimal2f.valueOf(MIN_DEVIATION_VALUE) -> Result.Failure(
            IndicatorValidationError.BollingerBandsValidationError.DeviationIsToSmall
        )

        // A deviation equal to MAX_DEVIATION_VALUE passes; any larger value fails and ends the
        // checks.
        props.deviation > Decimal2f.valueOf(MAX_DEVIATION_VALUE) -> Result.Failure(
            IndicatorValidationError.BollingerBandsValidationError.DeviationIsTooBig
        )

        else -> Result.Success(
            value = this.copy(
                props = props.copy(
                    nameError = null,
                    deviationError = null,
                    periodError = null
                )
            )
        )
    }
}

/**
 * Checks name, then acceleration step, then acceleration max, and stops at the first failure. Step
 * and max are each checked only against their own range, not against each other. On success all
 * three error fields are reset to null.
 */
private fun ConfigurationFormProps.ParabolicSAR.validate(): Result<ConfigurationFormProps.ParabolicSAR, IndicatorValidationError.ParabolicSARValidationError> {
    return when {
        // Null and the empty string are both reported as NameIsEmpty.
        props.name.isNullOrEmpty() -> Result.Failure(IndicatorValidationError.ParabolicSARValidationError.NameIsEmpty)
        // Strictly longer than MAX_NAME_LENGTH fails, so a name of exactly that length passes.
        props.name.length > MAX_NAME_LENGTH -> Result.Failure(IndicatorValidationError.ParabolicSARValidationError.NameIsTooLong)
        // A missing step is reported before any check on the max, even when the max is also
        // missing.
        props.accelerationStep == null ->
            Result.Failure(IndicatorValidationError.ParabolicSARValidationError.AccelerationStepIsEmpty)

        // The lower bound is built from the FloatChartValues entry by createDecimal2f before the
        // comparison. A step equal to the bound passes.
        props.accelerationStep < FloatChartValues.PARABOLIC_SAR_ACCELERATION_STEP_MIN_VALUE.createDecimal2f() ->
            Result.Failure(IndicatorValidationError.ParabolicSARValidationError.AccelerationStepTooSmall)

        // A step equal to the upper bound passes; only a larger one fails.
        props.accelerationStep > FloatChartValues.PARABOLIC_SAR_ACCELERATION_STEP_MAX_VALUE.createDecimal2f() ->
            Result.Failure(IndicatorValidationError.ParabolicSARValidationError.AccelerationStepTooBig)

        // Reached only when the step is present and in range.
        props.accelerationMax == null ->
            Result.Failure(IndicatorValidationError.ParabolicSARValidationError.AccelerationMaxIsEmpty)

        // As with the step, a max equal to its lower bound passes.
        props.accelerationMax < FloatChartValues.PARABOLIC_SAR_ACCELERATION_MAX_MIN_VALUE.createDecimal2f() ->
            Result.Failure(IndicatorValidationError.ParabolicSARValidationError.AccelerationMaxTooSmall)

        // A max above the upper bound is the last possible failure before success.
        props.accelerationMax > FloatChartValues.PARABOLIC_SAR_ACCELERATION_MAX_MAX_VALUE.createDecimal2f() ->
            Result.Failure(IndicatorValidationError.ParabolicSARValidationError.AccelerationMaxTooBig)

        else -> Result.Success(
            value = this.copy(
                props = props.copy(
                    nameError = null,
                    accelerationStepError = null,
                    accelerationMaxError = null
                )
            )
        )
    }
}

/**
 * Only checks that the name is valid and that both points are present; the point values are not
 * range-checked. The top point is tested before the bottom point, so with both missing only
 * TopPointIsEmpty is returned.
 */
private fun ConfigurationFormProps.FibRetracement.validate(): Result<ConfigurationFormProps.FibRetracement, IndicatorValidationError.FibRetracementValidationError> {
    return when {
        // Null and the empty string both fail here.
        props.name.isNullOrEmpty() -> Result.Failure(IndicatorValidationError.FibRetracementValidationError.NameIsEmpty)
        // Names up to and including MAX_NAME_LENGTH characters pass.
        props.name.length > MAX_NAME_LENGTH -> Result.Failure(IndicatorValidationError.FibRetracementValidationError.NameIsTooLong)
        props.topPoint == null -> Result.Failure(IndicatorValidationError.FibRetracementValidationError.TopPointIsEmpty)
        // Reached only when the top point is present; success then clears all three error fields.
        props.bottomPoint == null -> Result.Failure(IndicatorValidationError.FibRetracementValidationError.BottomPointIsEmpty)
        else -> Result.Success(
            value = this.copy(
                props = props.copy(
                    nameError = null,
                    topPointError = null,
                    bottomPointError = null
                )
            )
        )
    }
}

/**
 * Checks name, then period against the inclusive range MIN_PERIOD_VALUE to MAX_PERIOD_VALUE, and
 * returns the first failure. On success only nameError and periodError are reset, which are the
 * only error fields this kind uses.
 */
private fun ConfigurationFormProps.MovingAverage.validate(): Result<ConfigurationFormProps.MovingAverage, IndicatorValidationError.MovingAverageValidationError> {
    return when {
        // A blank name made of spaces is not empty and passes.
        props.name.isNullOrEmpty() ->
            Result.Failure(IndicatorValidationError.MovingAverageValidationError.NameIsEmpty)

        // Strict comparison: length equal to MAX_NAME_LENGTH passes.
        props.name.length > MAX_NAME_LENGTH ->
            Result.Failure(IndicatorValidationError.MovingAverageValidationError.NameIsTooLong)

        // Past this branch the period is known to be non-null for the comparisons below.
        props.period == null ->
            Result.Failure(IndicatorValidationError.MovingAverageValidationError.PeriodIsEmpty)

        // Compared as a Decimal0f; a period equal to MIN_PERIOD_VALUE passes.
        props.period < Decimal0f.valueOf(MIN_PERIOD_VALUE) ->
            Result.Failure(IndicatorValidationError.MovingAverageValidationError.PeriodTooSmall)

        // A period equal to MAX_PERIOD_VALUE passes; anything larger fails.
        props.period > Decimal0f.valueOf(MAX_PERIOD_VALUE) ->
            Result.Failure(IndicatorValidationError.MovingAverageValidationError.PeriodTooBig)

        else -> Result.Success(
            value = this.copy(
                props = props.copy(
                    nameError = null,
                    periodError = null
                )
            )
        )
    }
}

/**
 * Checks name, tenkan-sen, kijun-sen and senkou span B in that order and returns the first
 * failure. Each value has its own inclusive range and is checked independently of the others. On
 * success all four error fields are cleared.
 */
private fun ConfigurationFormProps.Ichimoku.validate(): Result<ConfigurationFormProps.Ichimoku, IndicatorValidationError.IchimokuValidationError> {
    return when {
        // Null and empty names both fail.
        props.name.isNullOrEmpty() -> Result.Failure(IndicatorValidationError.IchimokuValidationError.NameIsEmpty)
        // Names of exactly MAX_NAME_LENGTH characters pass.
        props.name.length > MAX_NAME_LENGTH -> Result.Failure(IndicatorValidationError.IchimokuValidationError.NameIsTooLong)
        // A missing tenkan-sen is reported even if later fields are also wrong.
        props.tenkanSenValue == null ->
            Result.Failure(IndicatorValidationError.IchimokuValidationError.TenkanSenValueIsEmpty)

        // Equal to TENKAN_SEN_MIN_VALUE passes.
        props.tenkanSenValue < Decimal0f.valueOf(TENKAN_SEN_MIN_VALUE) ->
            Result.Failure(IndicatorValidationError.IchimokuValidationError.TenkanSenValueIsTooSmall)

        // Equal to TENKAN_SEN_MAX_VALUE passes.
        props.tenkanSenValue > Decimal0f.valueOf(TENKAN_SEN_MAX_VALUE) ->
            Result.Failure(IndicatorValidationError.IchimokuValidationError.TenkanSenValueIsTooBig)

        // Reached only once tenkan-sen is present and in range.
        props.kijunSenValue == null ->
            Result.Failure(IndicatorValidationError.IchimokuValidationError.KijunSenValueIsEmpty)

        // Equal to KIJUN_SEN_MIN_VALUE passes.
        props.kijunSenValue < Decimal0f.valueOf(KIJUN_SEN_MIN_VALUE) ->
            Result.Failure(IndicatorValidationError.IchimokuValidationError.KijunSenValueIsTooSmall)

        // Equal to KIJUN_SEN_MAX_VALUE passes.
        props.kijunSenValue > Decimal0f.valueOf(KIJUN_SEN_MAX_VALUE) ->
            Result.Failure(IndicatorValidationError.IchimokuValidationError.KijunSenValueIsTooBig)

        // Reached only once both earlier values are present and in range.
        props.senkouSpanBValue == null ->
            Result.Failure(IndicatorValidationError.IchimokuValidationError.SenkouSpanBValueIsEmpty)

        // Equal to SENKOU_SPAN_B_MIN_VALUE passes.
        props.senkouSpanBValue < Decimal0f.valueOf(SENKOU_SPAN_B_MIN_VALUE) ->
            Result.Failure(IndicatorValidationError.IchimokuValidationError.SenkouSpanBValueIsTooSmall)

        // Equal to SENKOU_SPAN_B_MAX_VALUE passes; this is the last check before success.
        props.senkouSpanBValue > Decimal0f.valueOf(SENKOU_SPAN_B_MAX_VALUE) ->
            Result.Failure(IndicatorValidationError.IchimokuValidationError.SenkouSpanBValueIsTooBig)

        else -> Result.Success(
            value = this.copy(
                props = props.copy(
                    nameError = null,
                    tenkanSenValueError = null,
                    kijunSenValueError = null,
                    senkouSpanBValueError = null
                )
            )
        )
    }
}

/**
 * Only the name is checked; success clears nameError and keeps every other prop as it was.
 */
private fun ConfigurationFormProps.AwesomeOscillator.validate(): Result<ConfigurationFormProps.AwesomeOscillator, IndicatorValidationError.AwesomeOscillatorValidationError> {
    return when {
        // Null and empty names fail.
        props.name.isNullOrEmpty() ->
            Result.Failure(IndicatorValidationError.AwesomeOscillatorValidationError.NameIsEmpty)

        // A name exactly MAX_NAME_LENGTH characters long passes.
        props.name.length > MAX_NAME_LENGTH ->
            Result.Failure(IndicatorValidationError.AwesomeOscillatorValidationError.NameIsTooLong)

        else -> Result.Success(
            value = this.copy(
                props = props.copy(
                    nameError = null,
                )
            )
        )
    }
}

/**
 * Checks the name, then that top, middle and bottom points are present, in that order; the point
 * values are not range-checked. Success clears all four error fields.
 */
private fun ConfigurationFormProps.FibExpansion.validate(): Result<ConfigurationFormProps.FibExpansion, IndicatorValidationError.FibExpansionValidationError> {
    return when {
        // Null and empty names fail.
        props.name.isNullOrEmpty() ->
            Result.Failure(IndicatorValidationError.FibExpansionValidationError.NameIsEmpty)

        // A name of exactly MAX_NAME_LENGTH characters passes.
        props.name.length > MAX_NAME_LENGTH ->
            Result.Failure(IndicatorValidationError.FibExpansionValidationError.NameIsTooLong)

        // With several points missing, only the first in the order top, middle, bottom is
        // reported.
        props.topPoint == null -> Result.Failure(IndicatorValidationError.FibExpansionValidationError.TopPointIsEmpty)
        // Reached only when the top point is present.
        props.middlePoint == null ->
            Result.Failure(IndicatorValidationError.FibExpansionValidationError.MiddlePointIsEmpty)

        // Reached only when the top and middle points are present.
        props.bottomPoint == null ->
            Result.Failure(IndicatorValidationError.FibExpansionValidationError.BottomPointIsEmpty)

        else -> Result.Success(
            value = this.copy(
                props = props.copy(
                    nameError = null,
                    topPointError = null,
                    middlePointError = null,
                    bottomPointError = null
                )
            )
        )
    }
}

/**
 * Checks name, then period, then only a lower bound on the period: no upper limit is tested here.
 * On success nameError and periodError are reset.
 */
private fun ConfigurationFormProps.ADX.validate(): Result<ConfigurationFormProps.ADX, IndicatorValidationError.ADXValidationError> {
    return when {
        // Null and empty names fail.
        props.name.isNullOrEmpty() -> Result.Failure(IndicatorValidationError.ADXValidationError.NameIsEmpty)
        // Strict comparison: length equal to MAX_NAME_LENGTH passes.
        props.name.length > MAX_NAME_LENGTH -> Result.Failure(IndicatorValidationError.ADXValidationError.NameIsTooLong)
        // Past this branch the period is non-null for the comparison below.
        props.period == null -> Result.Failure(IndicatorValidationError.ADXValidationError.PeriodIsEmpty)
        // A period equal to ADX_PERIOD_MIN_VALUE passes.
        props.period < Decimal0f.valueOf(ADX_PERIOD_MIN_VALUE) ->
            Result.Failure(IndicatorValidationError.ADXValidationError.PeriodTooSmall)

        else -> {
            // Any period at or above the minimum is accepted.
            Result.Success(
                value = this.copy(
                    props = props.copy(
                        nameError = null,
                        periodError = null
                    )
                )
            )
        }
    }
}

/**
 * Name and period are reported one at a time, like the other indicators. The levels are checked
 * only after both pass, and then all levels are checked in one pass, so WrongLevels can mark
 * several levels together.
 */
private fun ConfigurationFormProps.RSI.validate(): Result<ConfigurationFormProps.RSI, IndicatorValidationError.RSIValidationError> {
    return when {
        // Null and empty names fail.
        props.name.isNullOrEmpty() -> Result.Failure(IndicatorValidationError.RSIValidationError.NameIsEmpty)
        // A name of exactly MAX_NAME_LENGTH characters passes.
        props.name.length > MAX_NAME_LENGTH -> Result.Failure(IndicatorValidationError.RSIValidationError.NameIsTooLong)
        // Past this branch the period is known to be non-null.
        props.period == null -> Result.Failure(IndicatorValidationError.RSIValidationError.PeriodIsEmpty)
        // A period equal to RSI_PERIOD_MIN_VALUE passes.
        props.period < Decimal0f.valueOf(RSI_PERIOD_MIN_VALUE) ->
            Result.Failure(IndicatorValidationError.RSIValidationError.PeriodTooSmall)

        else -> {
            // Builds one entry per level in the same order, null for a level that passed, so
            // RSI.applyError can pair them back by position.
            val errors = props.levels.map {
                when {
                    // Each level is checked for presence first, then against the inclusive range
                    // RSI_LEVEL_MIN_VALUE to RSI_LEVEL_MAX_VALUE.
                    it.value == null -> IndicatorValidationError.RSILevelValidationError.LevelIsEmpty
                    // A level equal to RSI_LEVEL_MIN_VALUE passes.
                    it.value < Decimal0f.valueOf(RSI_LEVEL_MIN_VALUE) ->
                        IndicatorValidationError.RSILevelValidationError.LevelTooSmall

                    // A level equal to RSI_LEVEL_MAX_VALUE passes; a larger one gets
                    // LevelIsTooLong.
                    it.value > Decimal0f.valueOf(RSI_LEVEL_MAX_VALUE) ->
                        IndicatorValidationError.RSILevelValidationError.LevelIsTooLong

                    else -> null
                }
            }
            // For levels [one in range, one empty, one above RSI_LEVEL_MAX_VALUE], errors is
            // [null, LevelIsEmpty, LevelIsTooLong], so the result is a Failure that carries all
            // three entries, including the null. An empty levels list gives an empty errors list,
            // any is false, and validation succeeds.
            if (errors.any { it != null }) {
                // This return exits the whole function from inside the when branch, so the success
                // below is skipped.
                return Result.Failure(IndicatorValidationError.RSIValidationError.WrongLevels(errors))
            }
            // All levels passed, so nameError, periodError and every level's error are cleared.
            return Result.Success(
                this.copy(
                    props = props.copy(
                        nameError = null,
                        periodError = null,
                        levels = props.levels.map {
                            // Each level keeps its value; only its error message is reset.
                            it.copy(error = null)
                        }
                    )
                )
            )
        }
    }
}

/**
 * Resets every error field of the props kind without checking any value. The fields reset for each
 * kind are the ones that kind's validate success clears. Volumes has no error fields and comes
 * back unchanged. Unlike the other functions here, this one is public and not internal.
 */
fun ConfigurationFormProps.clearErrors(): ConfigurationFormProps {
    // The when has no else branch, so a new props kind must get a branch here before the code
    // compiles.
    return when (this) {
        is ConfigurationFormProps.ADX -> this.copy(
            props = props.copy(
                nameError = null,
                periodError = null,
            )
        )

        is ConfigurationFormProps.AwesomeOscillator -> this.copy(
            props = props.copy(
                nameError = null,
            )
        )

        is ConfigurationFormProps.BollingerBands -> this.copy(
            props = props.copy(
                nameError = null,
                deviationError = null,
                periodError = null
            )
        )

        is ConfigurationFormProps.FibExpansion -> this.copy(
            props = props.copy(
                nameError = null,
                topPointError = null,
                middlePointError = null,
                bottomPointError = null
            )
        )

        is ConfigurationFormProps.FibRetracement -> this.copy(
            props = props.copy(
                nameError = null,
                topPointError = null,
                bottomPointError = null
            )
        )

        is ConfigurationFormProps.Ichimoku -> this.copy(
            props = props.copy(
                nameError = null,
                tenkanSenValueError = null,
                senkouSpanBValueError = null,
                kijunSenValueError = null
            )
        )

        is ConfigurationFormProps.MovingAverage -> this.copy(
            props = props.copy(
                nameError = null,
                periodError = null
            )
        )

        is ConfigurationFormProps.ParabolicSAR -> this.copy(
            props = props.copy(
                nameError = null,
                accelerationStepError = null,
                accelerationMaxError = null
            )
        )

        is ConfigurationFormProps.Volumes -> this
        is ConfigurationFormProps.RSI -> this.copy(
            props = props.copy(
                nameError = null,
                periodError = null,
                levels = props.levels.map {
                    // Each RSI level keeps its value and loses only its error message, the same
                    // reset RSI.validate applies on success.
                    it.copy(error = null)
                }
            )
        )
    }
}
