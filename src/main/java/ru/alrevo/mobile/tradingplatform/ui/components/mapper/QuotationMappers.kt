/*
 * Maps a price side to its string resource id; both enum constants are covered.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.mapper

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition

fun PricePosition.asStringRes() = when (this) {
    PricePosition.Ask -> R.string.ask
    PricePosition.Bid -> R.string.bid
}
