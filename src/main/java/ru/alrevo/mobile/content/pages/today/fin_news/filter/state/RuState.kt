/*
 * Filter state for the ru code: the hard state keeps PRIME filters but hides their categories, and
 * the soft state checks ru and en languages plus every FX_WIRE category.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter.state

import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter
import ru.alrevo.mobile.content.pages.today.fin_news.filter.NewsProvider

class RuState(filterList: List<FinNewsFilter>) : BaseState(filterList) {
    override fun activateHardState() {
        hideProviderCategories(NewsProvider.PRIME.providerName)
    }

    override fun activateSoftState() {
        super.activateSoftState()
        selectLanguages(RU, EN);
        selectCategories(NewsProvider.FX_WIRE.providerName)
    }

}
