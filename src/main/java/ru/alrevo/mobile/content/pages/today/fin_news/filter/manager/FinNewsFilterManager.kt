/*
 * Builds the news filter choices for each provider and merges them with the user's saved
 * selection. loadCleanSetOfFilters fetches the providers, then each provider's languages and
 * categories, and caches the combined result. getActualFilters applies the locale's FilterState to
 * a clone of that set, then either soft defaults or the saved choices, and caches the outcome.
 * saveFilters keeps only checked items, writes them to preferences, drops the cache and notifies
 * listeners, so the next getActualFilters call rebuilds from the saved state.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter.manager

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.commons.SharedPreferencesUtil
import ru.alrevo.mobile.commons.model.fin_news.FinNewsCategory
import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter
import ru.alrevo.mobile.commons.model.fin_news.FinNewsLanguage
import ru.alrevo.mobile.commons.model.fin_news.FinNewsProvider
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.FiltersUpdateListeners
import ru.alrevo.mobile.content.pages.today.fin_news.filter.state.CnState
import ru.alrevo.mobile.content.pages.today.fin_news.filter.state.EnState
import ru.alrevo.mobile.content.pages.today.fin_news.filter.state.FilterState
import ru.alrevo.mobile.content.pages.today.fin_news.filter.state.RuState

class FinNewsFilterManager(
    private val service: TodayNetworkService,
    private val preferencesUtil: SharedPreferencesUtil
) {

    /**
     * The key is fixed at construction from the app language, so each language has its own saved
     * selection.
     */
    private val key = "filter_news_" + localeManager.appLocale.language

    private var cleanSetOfFilters = mutableListOf<FinNewsFilter>()
    private var actualizedFilters = mutableListOf<FinNewsFilter>()

    /**
     * Listeners are only notified from saveFilters.
     */
    private val updateListener = mutableListOf<FiltersUpdateListeners>()
    fun addUpdatesListener(listener: FiltersUpdateListeners) {
        this.updateListener.add(listener)
    }

    fun removeUpdatesListener(listener: FiltersUpdateListeners) {
        this.updateListener.remove(listener)
    }

    fun clearUpdatesListeners() {
        this.updateListener.clear()
    }

    private var disposableOfAvailableFilters: Disposable? = null

    fun getActualFilters(): Observable<MutableList<FinNewsFilter>> {

        // Returns the cached list itself, so every caller shares one instance until saveFilters
        // clears it.
        if (actualizedFilters.isNotEmpty()) return Observable.just(actualizedFilters)

        return loadCleanSetOfFilters().map {
            // The state gets the result of deepClone instead of the cached list, so
            // cleanSetOfFilters is left as loaded for later rebuilds.
            val state = getState(FinNewsFilter.deepClone(it))

            state.activateHardState()

            // With no saved entry, soft defaults apply; otherwise saved choices are applied. If
            // the stored value is not a list, only the hard state remains.
            if (!hasFilters()) {
                state.activateSoftState()
            } else {
                restoreFilters()?.let { restoreOfFilters ->
                    FinNewsActualizer.actualize(state.filterList, restoreOfFilters)
                }
            }
            // A copy is cached, and later calls return it without network access.
            actualizedFilters = state.filterList.toMutableList()
            actualizedFilters
        }
    }

    private fun hasFilters(): Boolean = preferencesUtil.has(key)

    private fun restoreFilters(): MutableList<FinNewsFilter>? {
        // The list comes back under the element's class, so it is read as Any to reach the check.
        val restoredFilters: Any? = preferencesUtil.restore(key, FinNewsFilter::class.java as Class<Any>, true)
        // Any non-list value is treated as nothing saved.
        return if (restoredFilters is MutableList<*>) {
            restoredFilters as MutableList<FinNewsFilter>
        } else {
            null
        }
    }

    /**
     * Creates the provider's empty filter on its first checked item and reuses it after that.
     */
    private fun createFilter(filter: FinNewsFilter?, provider: FinNewsProvider) = if (filter == null) FinNewsFilter.getEmptyFilter(
        provider
    ) else filter

    /**
     * Example: provider A has en checked, ru unchecked and no checked categories, and provider B
     * has nothing checked. Only A is stored, with languages [en].
     */
    fun saveFilters(filtersToSave: List<FinNewsFilter>) {
        val mutableList = mutableListOf<FinNewsFilter>()
        filtersToSave.forEach { filterItem ->
            var createdFilter: FinNewsFilter? = null
            filterItem.languages.forEach { selectLang ->
                if (selectLang.isChecked) {
                    createdFilter = createFilter(createdFilter, filterItem.provider)
                    createdFilter!!.languages.add(selectLang)
                }
            }
            filterItem.categories.forEach { selectCategory ->
                if (selectCategory.isChecked) {
                    createdFilter = createFilter(createdFilter, filterItem.provider)
                    createdFilter!!.categories.add(selectCategory)
                }
            }
            createdFilter?.also {
                mutableList.add(it)
            }

        }
        // Removing the key makes hasFilters false, so the next load falls back to soft defaults.
        if (mutableList.isEmpty()) {
            preferencesUtil.remove(key)
        } else {
            preferencesUtil.save(key, mutableList)
        }
        // Only the actualized cache is cleared, so the clean set is reused and no network call is
        // made.
        actualizedFilters.clear()
        updateListener.forEach { it.onFiltersUpdate() }
    }

    private fun loadCleanSetOfFilters(): Observable<MutableList<FinNewsFilter>> {
        // The cache counts only when it is non-empty, so an empty result is fetched again next
        // time.
        if (cleanSetOfFilters.isNotEmpty()) return Observable.just(cleanSetOfFilters)
        return service.getFinancialNewsProviders()
            .subscribeOn(Schedulers.io())
            .flatMap { response -> getFilters(response.data.providers) }
            .map { updateCleanSetOfFilters(it.toMutableList()) }
    }

    private fun getFilters(providers: List<FinNewsProvider>): Observable<List<FinNewsFilter>> {
        // distinct drops equal providers. flatMap merges per-provider results as they arrive, so
        // the list order may differ from the provider order.
        return Observable
            .fromArray(*providers.distinct().toTypedArray())
            .flatMap { getFiltersObservableByProvider(service, it) }
            .toList()
            .toObservable()
    }

    private fun updateCleanSetOfFilters(filters: MutableList<FinNewsFilter>): MutableList<FinNewsFilter> {
        cleanSetOfFilters = filters
        return cleanSetOfFilters
    }

    /**
     * Only "ru" and "zh" have dedicated states, and every other language uses EnState.
     */
    private fun getState(filterList: List<FinNewsFilter>): FilterState {
        return when (localeManager.appLocale.language) {
            "ru" -> RuState(filterList)
            "zh" -> CnState(filterList)
            else -> EnState(filterList)
        }
    }

    companion object {

        private fun getFiltersObservableByProvider(
            service: TodayNetworkService,
            provider: FinNewsProvider
        ): Observable<FinNewsFilter> {
            // zip emits one filter once both requests return. An error in either one fails the
            // whole toList in getFilters.
            return Observable.zip(
                getLanguages(service, provider.alias),
                getCategories(service, provider.alias),
                BiFunction<MutableList<FinNewsLanguage>, MutableList<FinNewsCategory>, FinNewsFilter> { langs, categories ->
                    FinNewsFilter(provider, langs, categories)
                }
            )
        }

        private fun getCategories(
            service: TodayNetworkService,
            alias: String
        ): Observable<MutableList<FinNewsCategory>> {
            return service.getFinNewsCategories(alias)
                .map { it.data.categories }
        }

        private fun getLanguages(
            service: TodayNetworkService,
            alias: String
        ): Observable<MutableList<FinNewsLanguage>> {
            // Only languages with hasNews set are offered.
            return service.getFinNewsLanguages(alias)
                .map {
                    it.data.langs.filter {
                        it.hasNews
                    }.toMutableList()
                }
        }
    }
}
