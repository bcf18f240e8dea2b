/*
 * Pairs a plot variant with its title and icon resource ids.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.entity

import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant

data class PlotVariantItem(
    val variant: PlotVariant,
    val titleResource: Int,
    val iconResource: Int
)
