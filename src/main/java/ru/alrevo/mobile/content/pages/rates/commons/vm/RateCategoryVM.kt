/*
 * Keeps one category's rate view models in list order and routes symbol-keyed changes to them.
 * setRates must run first, because updates only reach items already in the list.
 */
package ru.alrevo.mobile.content.pages.rates.commons.vm

import ru.alrevo.mobile.commons.model.rates.InformerRate
import ru.alrevo.mobile.commons.model.rates.WsRate

class RateCategoryVM(
    val id: Int
) {
    val rateVMs: MutableList<RateVM> = mutableListOf()

    fun updateByWsRate(wsRate: WsRate) = rateVMs.findAndProceed(wsRate.symbol) { updateByWsRate(wsRate) }
    fun changeFavoriteState(symbol: String) = rateVMs.findAndProceed(symbol) { changeFavoriteState() }
    /**
     * Only the first item with the symbol is changed, and its position is returned. The result is
     * -1 when no item matches.
     */
    private fun MutableList<RateVM>.findAndProceed(symbol: String, operation: RateVM.() -> Unit): Int {
        forEachIndexed { idx, vm ->
            if (vm.infRate.symbol == symbol) {
                vm.operation()
                return idx
            }
        }
        return -1
    }

    fun setRates(list: List<InformerRate>) {
        rateVMs.clear()
        list.forEach { rateVMs.add(RateVM(it, id)) }
    }
}
