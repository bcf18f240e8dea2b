/*
 * A news filter for one provider with mutable language and category lists, plus helpers that copy
 * filter lists, build an empty filter and sum up checked choices as an analytics map.
 */
package ru.alrevo.mobile.commons.model.fin_news

import ru.alrevo.common.utils.stringOf
import ru.alrevo.mobile.commons.ObjectUtils
import ru.alrevo.mobile.commons.model.Dto
import ru.alrevo.mobile.promotion.tracker.P

class FinNewsFilter(
    var provider: FinNewsProvider,
    val languages: MutableList<FinNewsLanguage> = ArrayList(),
    val categories: MutableList<FinNewsCategory> = ArrayList()
) : Dto {
    companion object {
        fun deepClone(filters: List<FinNewsFilter>): List<FinNewsFilter> {
            // Builds a new list in input order, with each filter passed through
            // ObjectUtils.deepClone.
            return mutableListOf<FinNewsFilter>().apply { filters.forEach { add(ObjectUtils.deepClone(it)) } }
        }

        fun getEmptyFilter(provider: FinNewsProvider): FinNewsFilter {
            return FinNewsFilter(provider)
        }

        fun generateAnalyticsEvent(filters: List<FinNewsFilter>): Map<String, List<String>> {
            val emptyLanguages = mutableListOf<String>()
            val oneLanguageOnly = mutableListOf<String>()
            val oneCategoryOnly = mutableListOf<String>()

            // Every filter adds its provider name to oneLanguageOnly, while emptyLanguages gathers
            // the codes of checked languages and oneCategoryOnly gathers the ids of checked
            // categories as strings.
            filters.forEach {
                oneLanguageOnly.add(it.provider.name)

                if (it.languages.any { it.isChecked }) {
                    emptyLanguages.addAll(it.languages.filter { it.isChecked }.map { it.code })
                }

                if (it.categories.any { it.isChecked }) {
                    oneCategoryOnly += it.categories.filter { it.isChecked }.map { stringOf(it.id) }
                }
            }

            // A key is put only when its list is non-empty, so an empty filter list gives an empty
            // map. One filter with only "en" checked gives just PROVIDERS and LANGUAGES.
            return mutableMapOf<String, List<String>>().apply {
                if (oneLanguageOnly.isNotEmpty()) put(P.K.PROVIDERS, oneLanguageOnly)
                if (emptyLanguages.isNotEmpty()) put(P.K.LANGUAGES, emptyLanguages)
                if (oneCategoryOnly.isNotEmpty()) put(P.K.CATEGORIES, oneCategoryOnly)
            }
        }
    }
}
