/*
 * Describes every way an indicator's settings can fail validation, as a sealed tree with one
 * nested sealed group per indicator type. Each group holds singleton objects, one per failure, so
 * the objects compare by identity and carry no data. The one exception is
 * RSIValidationError.WrongLevels, which wraps a list of per-level errors. A caller can test a
 * result against a single group and branch on its cases.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.validation

/**
 * Because the root and every group are sealed, a `when` over a group's objects can be exhaustive
 * without an else branch, and adding an object breaks such expressions until they handle it.
 */
sealed class IndicatorValidationError {

    /**
     * ADX checks a name and a period, and the period has only an empty case and a lower-bound
     * case, with no upper bound.
     */
    sealed class ADXValidationError : IndicatorValidationError() {
        object NameIsEmpty : ADXValidationError()
        object NameIsTooLong : ADXValidationError()
        object PeriodIsEmpty : ADXValidationError()
        object PeriodTooSmall : ADXValidationError()
    }

    /**
     * Only the name is checked for this indicator, so it has no parameter errors.
     */
    sealed class AwesomeOscillatorValidationError : IndicatorValidationError() {
        object NameIsEmpty : AwesomeOscillatorValidationError()
        object NameIsTooLong : AwesomeOscillatorValidationError()
    }

    /**
     * Both period and deviation have three cases each: missing, below range and above range.
     */
    sealed class BollingerBandsValidationError : IndicatorValidationError() {
        object NameIsEmpty : BollingerBandsValidationError()
        object NameIsTooLong : BollingerBandsValidationError()
        object PeriodIsEmpty : BollingerBandsValidationError()
        object PeriodTooBig : BollingerBandsValidationError()
        object PeriodTooSmall : BollingerBandsValidationError()
        object DeviationIsEmpty : BollingerBandsValidationError()
        object DeviationIsToSmall : BollingerBandsValidationError()
        object DeviationIsTooBig : BollingerBandsValidationError()
    }

    /**
     * Each of the three points has only an emptiness case, with no range checks.
     */
    sealed class FibExpansionValidationError : IndicatorValidationError() {
        object NameIsEmpty : FibExpansionValidationError()
        object NameIsTooLong : FibExpansionValidationError()
        object BottomPointIsEmpty : FibExpansionValidationError()
        object MiddlePointIsEmpty : FibExpansionValidationError()
        object TopPointIsEmpty : FibExpansionValidationError()
    }

    /**
     * Like the expansion group, but with two points instead of three.
     */
    sealed class FibRetracementValidationError : IndicatorValidationError() {
        object NameIsEmpty : FibRetracementValidationError()
        object NameIsTooLong : FibRetracementValidationError()
        object BottomPointIsEmpty : FibRetracementValidationError()
        object TopPointIsEmpty : FibRetracementValidationError()
    }

    /**
     * Each of the three line parameters has the same triple of cases: empty, too small and too
     * big.
     */
    sealed class IchimokuValidationError : IndicatorValidationError() {
        object NameIsEmpty : IchimokuValidationError()
        object NameIsTooLong : IchimokuValidationError()
        object TenkanSenValueIsEmpty : IchimokuValidationError()
        object TenkanSenValueIsTooSmall : IchimokuValidationError()
        object TenkanSenValueIsTooBig : IchimokuValidationError()
        object KijunSenValueIsEmpty : IchimokuValidationError()
        object KijunSenValueIsTooSmall : IchimokuValidationError()
        object KijunSenValueIsTooBig : IchimokuValidationError()
        object SenkouSpanBValueIsEmpty : IchimokuValidationError()
        object SenkouSpanBValueIsTooSmall : IchimokuValidationError()
        object SenkouSpanBValueIsTooBig : IchimokuValidationError()
    }

    /**
     * Unlike ADX, the period here has an upper-bound case as well.
     */
    sealed class MovingAverageValidationError : IndicatorValidationError() {
        object NameIsEmpty : MovingAverageValidationError()
        object NameIsTooLong : MovingAverageValidationError()
        object PeriodIsEmpty : MovingAverageValidationError()
        object PeriodTooSmall : MovingAverageValidationError()
        object PeriodTooBig : MovingAverageValidationError()
    }

    /**
     * Step and maximum each have an empty case, a lower-bound case and an upper-bound case.
     */
    sealed class ParabolicSARValidationError : IndicatorValidationError() {
        object NameIsEmpty : ParabolicSARValidationError()
        object NameIsTooLong : ParabolicSARValidationError()
        object AccelerationStepIsEmpty : ParabolicSARValidationError()
        object AccelerationStepTooSmall : ParabolicSARValidationError()
        object AccelerationStepTooBig : ParabolicSARValidationError()
        object AccelerationMaxIsEmpty : ParabolicSARValidationError()
        object AccelerationMaxTooSmall : ParabolicSARValidationError()
        object AccelerationMaxTooBig : ParabolicSARValidationError()
    }

    /**
     * Unlike the singletons, WrongLevels carries data, so code must match it with `is` rather than
     * by reference.
     */
    sealed class RSIValidationError : IndicatorValidationError() {
        object NameIsEmpty : RSIValidationError()
        object NameIsTooLong : RSIValidationError()
        object PeriodIsEmpty : RSIValidationError()
        object PeriodTooSmall : RSIValidationError()
        /**
         * As a data class, equality compares the errors list by content, so two results with the
         * same level errors in the same order are equal. The list keeps one entry per level, in
         * level order, null for a level without a problem.
         */
        data class WrongLevels(
            val errors: List<RSILevelValidationError?>
        ) : RSIValidationError()
    }

    /**
     * This type does not extend IndicatorValidationError, so it cannot be used where that type is
     * expected. In this file it appears only as the element type of WrongLevels.errors.
     */
    sealed class RSILevelValidationError {
        object LevelIsTooLong : RSILevelValidationError()
        object LevelIsEmpty : RSILevelValidationError()
        object LevelTooSmall : RSILevelValidationError()
    }

}
