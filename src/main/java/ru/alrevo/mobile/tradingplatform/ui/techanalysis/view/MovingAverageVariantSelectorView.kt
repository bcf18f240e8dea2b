/*
 * Maps each moving-average variant to its label string resource. The when is used as an expression
 * over the enum, so adding a variant without a matching branch fails to compile.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view

import androidx.annotation.StringRes
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig

@StringRes
internal fun IndicatorConfig.MovingAverage.Variant.toStringRes(): Int =
        when (this) {
            IndicatorConfig.MovingAverage.Variant.Simple ->
                R.string.tech_analysis_moving_average_simple_variant_label
            IndicatorConfig.MovingAverage.Variant.Exponential ->
                R.string.tech_analysis_moving_average_exponential_variant_label
            IndicatorConfig.MovingAverage.Variant.Weighted ->
                R.string.tech_analysis_moving_average_weighted_variant_label
        }
