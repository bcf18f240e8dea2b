/*
 * Copies the user's checked states onto the filters received from the server, changing the server
 * objects in place. Filters are matched by provider alias, categories by id and languages by code.
 * Server items with no user match keep their state, and user items with no server match are
 * ignored.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter.manager

import ru.alrevo.mobile.commons.model.fin_news.FinNewsCategory
import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter
import ru.alrevo.mobile.commons.model.fin_news.FinNewsLanguage
import ru.alrevo.mobile.commons.model.fin_news.FinNewsProvider

internal class FinNewsActualizer { companion object {

    fun actualize(fromServer: List<FinNewsFilter>, userFilters: List<FinNewsFilter>) {
        fromServer.forEach {serverFilter ->
            findFilter(userFilters, serverFilter.provider)?.let { userFilter ->
                actualizeByFilter(userFilter, serverFilter)
            }
        }
    }

    /**
     * Categories are copied before languages. So when the server has a matching "ru" language,
     * ruCrutch overrides every category choice: a user with category 3 unchecked but ru checked
     * ends up with all categories checked.
     */
    private fun actualizeByFilter(userFilter: FinNewsFilter, serverFilter: FinNewsFilter) {
        userFilter.categories.forEach { category ->
            findCategory(serverFilter.categories, category.id)?.let {
                it.isChecked = category.isChecked
            }
        }
        userFilter.languages.forEach { language ->
            findLanguage(serverFilter.languages, language.code)?.let {
                ruCrutch(language, serverFilter)
                it.isChecked = language.isChecked
            }
        }
    }

    // поправка, чтобы при попытке включить русский язык выбирались все категории
    fun ruCrutch(language: FinNewsLanguage, serverFilter: FinNewsFilter) {
        if (language.code == "ru") {
            serverFilter.categories.forEach { it.isChecked = language.isChecked }
        }
    }

    /**
     * Each finder returns only the first match, or null if there is none.
     */
    private fun findFilter(actualFilters: List<FinNewsFilter>, provider: FinNewsProvider): FinNewsFilter? {
        actualFilters.forEach { actualFilter ->
            if (actualFilter.provider.alias == provider.alias) return actualFilter
        }
        return null
    }

    private fun findCategory(categories: List<FinNewsCategory>, findId: Int): FinNewsCategory? {
        categories.forEach { if (it.id == findId) return it }
        return null
    }

    private fun findLanguage(languages: List<FinNewsLanguage>, code: String): FinNewsLanguage? {
        languages.forEach { if (it.code == code) return it }
        return null
    }

}}
