/*
 * Base for filter states that reshape a list of news filters by dropping providers, hiding
 * provider categories, and checking languages or categories in place. Subclasses choose which of
 * these steps run in their hard and soft states.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter.state

import ru.alrevo.mobile.commons.model.fin_news.FinNewsCategory
import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter
import ru.alrevo.mobile.content.pages.today.fin_news.filter.NewsProvider
import ru.alrevo.mobile.content.pages.today.fin_news.filter.manager.FinNewsActualizer

abstract class BaseState(override var filterList: List<FinNewsFilter>) : FilterState {
    /**
     * Runs during construction, before any subclass code, so every state starts without DEFAULT
     * provider filters.
     */
    init {
        removeProviders(NewsProvider.DEFAULT.providerName)
    }

    /**
     * Builds a new list without the filters whose provider alias matches any given name and
     * assigns it to filterList, leaving the caller's list unchanged. Example: aliases [a, b, c]
     * with "b" give [a, c].
     */
    protected fun removeProviders(vararg providers: String) {
        if (providers.isEmpty()) return
        val list: MutableList<FinNewsFilter> = mutableListOf()
        for (filter: FinNewsFilter in filterList) {
            var shouldAdd = true
            for (providerName: String in providers) {
                if (providerName == filter.provider.alias) {
                    shouldAdd = shouldAdd and false
                }
            }
            if (shouldAdd) {
                list.add(filter)
            }
        }
        filterList = list
    }

    /**
     * Unlike removeProviders, keeps the filters but marks every category of matching providers as
     * not rendered, mutating the shared objects.
     */
    protected fun hideProviderCategories(vararg providers: String) {
        if (providers.isEmpty()) return
        for (filter: FinNewsFilter in filterList) {
            for (providerName: String in providers) {
                if (providerName == filter.provider.alias) {
                    for (category: FinNewsCategory in filter.categories) {
                        category.shouldRender = false
                    }
                }
            }
        }
    }

    /**
     * For each code, checks every matching language in every filter and passes it with its filter
     * to FinNewsActualizer.ruCrutch.
     */
    protected fun selectLanguages(vararg toSelect: String) {
        if (toSelect.isEmpty()) return
        for (langCode: String in toSelect) {
            for (filter: FinNewsFilter in filterList) {
                filter.languages.filter { it.code == langCode }
                    .forEach {
                        it.isChecked = true
                        FinNewsActualizer.ruCrutch(it, filter)
                    }
            }
        }
    }

    /**
     * A null provider does nothing; otherwise every category of each matching filter is checked.
     */
    protected fun selectCategories(provider: String?) {
        provider ?: return
        filterList.filter { it.provider.alias == provider }
            .forEach { it.categories.forEach { cat -> cat.isChecked = true } }
    }

    /**
     * Leaves shouldRender untouched, so categories hidden by hideProviderCategories stay hidden.
     */
    protected fun reset() {
        for (f: FinNewsFilter in filterList) {

            f.categories.forEach {
                it.isChecked = false
            }
            f.languages.forEach {
                it.isChecked = false
            }
        }
    }

    override fun activateSoftState() {
        return
    }

    companion object {
        const val CN = "cn"
        const val EN = "en"
        const val RU = "ru"
        const val ZH = "zh"
    }
}
