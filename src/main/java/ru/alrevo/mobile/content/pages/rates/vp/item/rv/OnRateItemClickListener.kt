/*
 * Item-click listener for rate rows, plus a favourite callback keyed by symbol.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item.rv

import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateVM

interface OnRateItemClickListener: OnItemClickListener<RateVM> {
    fun onFavoriteClicked(symbol: String)
}
