/*
 * Contract for filter states: two activation steps acting on a replaceable filter list.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter.state

import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter

interface FilterState {
    fun activateHardState()
    fun activateSoftState()
    var filterList: List<FinNewsFilter>
}
