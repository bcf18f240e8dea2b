/*
 * Filter state for the cn code: the hard state removes PRIME provider filters, and the soft state
 * checks cn languages plus every FX_WIRE category.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter.state

import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter
import ru.alrevo.mobile.content.pages.today.fin_news.filter.NewsProvider

class CnState(filterList: List<FinNewsFilter>) : BaseState(filterList) {
    override fun activateHardState() {
        removeProviders(NewsProvider.PRIME.providerName)
    }

    override fun activateSoftState() {
        super.activateSoftState()
        selectLanguages(CN);
        selectCategories(NewsProvider.FX_WIRE.providerName)
    }


}
