/*
 * Pairs an indicator configuration with its list of indicator lines.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig

data class TechIndicator(
    val config: IndicatorConfig,
    val lines: List<IndicatorLineGroup.Line>,
)
