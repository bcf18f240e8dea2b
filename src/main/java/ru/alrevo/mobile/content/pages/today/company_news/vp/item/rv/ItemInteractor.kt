/*
 * Contract through which news rows get click handling, category names and the choice to show
 * categories.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp.item.rv

import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNews

interface ItemInteractor : OnItemClickListener<CompanyNews> {
    fun getCategoryName(id: Int): String
    fun needToShowCategory(): Boolean
}
