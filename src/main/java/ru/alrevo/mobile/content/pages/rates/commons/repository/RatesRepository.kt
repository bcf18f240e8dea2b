/*
 * Loads rate categories from an informer response, rebuilds the favorites from symbols saved in
 * Room, applies live websocket quotes, and publishes the results through Rx subjects. Construction
 * and the getters call initRepo. It fetches the informer on the io scheduler, passes the websocket
 * URL to the handler, builds one RateCategoryVM per category, then marks favorites and emits the
 * map. Favorite toggles and websocket updates change that same map in place and announce each
 * change as a (category id, index, symbol) triple. Quotes that arrive before the categories exist
 * change nothing.
 */
package ru.alrevo.mobile.content.pages.rates.commons.repository

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.utils.postWork
import ru.alrevo.common.utils.rxError
import ru.alrevo.mobile.commons.model.mt_accounts.MtAccountsResponse
import ru.alrevo.mobile.commons.model.rates.Informer
import ru.alrevo.mobile.commons.model.rates.InformerRate
import ru.alrevo.mobile.commons.model.rates.WsRate
import ru.alrevo.mobile.commons.model.rates.WsRateData
import ru.alrevo.mobile.commons.network.RatesNetworkService
import ru.alrevo.mobile.commons.network.Response
import ru.alrevo.mobile.commons.network.web_socket.MockWsDataHandler
import ru.alrevo.mobile.commons.network.web_socket.WsDataHandler
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateCategoryVM
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateVM
import ru.alrevo.mobile.db.RoomDb
import ru.alrevo.mobile.db.favorite.symbol.FavoriteSymbol

class RatesRepository(
    private val service: RatesNetworkService,
    private val errorHandler: ErrorHandler,
    private val roomDb: RoomDb,
    private val wsRateHandler: WsDataHandler<WsRateData>,
    private val categoryIds: RateCategoryIds
) {

    /**
     * Keys are the ids returned by categoryIds.getAssocId. Insertion order keeps favorites first,
     * then forex, metals, stocks, commodities, indices and cfd_crypto. This same map instance is
     * what subscribers receive.
     */
    private val categoryVMs = LinkedHashMap<Int, RateCategoryVM>()
    /**
     * Maps each symbol to its category id. If a symbol appears in two lists, the category filled
     * later wins.
     */
    private val categoryIdsBySymbol = LinkedHashMap<String, Int>()
    /**
     * A BehaviorSubject replays the last emitted map to subscribers that attach after loading
     * finishes.
     */
    private val categoryVMsObservable = BehaviorSubject.create<MutableMap<Int, RateCategoryVM>>()
    /**
     * The Triple holds the category id, the row index inside that category's rateVMs, and the
     * symbol.
     */
    private val categoryChangeObservable = PublishSubject.create<Triple<Int, Int, String>>()
    private val favoriteChangeObservable = PublishSubject.create<RateVM>()
    private var repoInitializing = AtomicBoolean(false)
    private var repoWasInitialized = AtomicBoolean(false)

    private val errorObservable = PublishSubject.create<Throwable>()

    private var initDisposable: Disposable? = null
    private var wsSubscriptionDisposable: Disposable? = null

    init {
        initRepo()
    }

    fun getCategoryVMsObservable(): Observable<MutableMap<Int, RateCategoryVM>> {
        if (!repoWasInitialized.get()) {
            initRepo()
        }
        return categoryVMsObservable.hide()
    }

    fun getCategoryChangesObservable(): Observable<Triple<Int, Int, String>> {
        if (!repoWasInitialized.get()) {
            initRepo()
        }
        return categoryChangeObservable.hide()
    }

    fun getChangeFavoriteObservable(): Observable<RateVM> {
        if (!repoWasInitialized.get()) {
            initRepo()
        }
        return favoriteChangeObservable.hide()
    }

    fun getErrorObservable(): Observable<Throwable> {
        return errorObservable.hide()
    }

    private fun initRepo() {
        // While a request is in flight, a further call returns at once. A getter called during
        // loading still gets the subject, which emits once loading ends.
        if (repoInitializing.get()) return

        repoInitializing.set(true)
        initDisposable = service.getInformer()
            .subscribeOn(Schedulers.io())
            .map { setWsUrl(it) }
            .map { initCategories(it) }
            .map { initFavorites(it) }
            .subscribe({
                // finishedInitialization marks the repo as initialized on success, and the next
                // line narrows that to non-empty results.
                finishedInitialization(null)
                // An empty map comes from an unsuccessful response, so a later getter loads again.
                repoWasInitialized.set(it.isNotEmpty())
                categoryVMsObservable.onNext(it)
            }, {
                finishedInitialization(it)
                rxError(this, it)
            })
    }

    private fun finishedInitialization(throwable: Throwable?) {
        initDisposable?.dispose()

        repoInitializing.set(false)
        // After an error the flag is false, so the next getter call requests the informer again.
        repoWasInitialized.set(throwable == null)

        if (throwable != null) errorObservable.onNext(throwable)
    }

    private fun setWsUrl(response: Response<Informer>): Response<Informer> {
        if (!response.success) {
            return response
        }
        Log.d(this, "setWsUrl ${response.data.subscriber.web_socket.url}")

        this.wsRateHandler.setWsUrl(response.data.subscriber.web_socket.url)

        return response
    }

    private fun initCategories(response: Response<Informer>): MutableMap<Int, RateCategoryVM> {
        // An empty map makes initFavorites return early and leaves the repo uninitialized.
        if (!response.success) return mutableMapOf()
        Log.d(this, "initCategories")

        val rates = response.data.rates
        // The favorite category starts empty here and is filled by initFavorites.
        fill(mutableListOf(), RateCategoryIds.FAVORITE)
        fill(rates.forex, RateCategoryIds.FOREX)
        fill(rates.metals, RateCategoryIds.METALS)
        fill(rates.stocks, RateCategoryIds.STOCKS)
        fill(rates.commodities, RateCategoryIds.COMMODITIES)
        fill(rates.indices, RateCategoryIds.INDICES)
        fill(rates.cfd_crypto, RateCategoryIds.CFD_CRYPTO)

        return categoryVMs
    }

    /**
     * Each load replaces the category VM for this id and records every symbol of the list under
     * that id.
     */
    private fun fill(list: List<InformerRate>, id: String) {
        val assId = categoryIds.getAssocId(id)
        categoryVMs[assId] = RateCategoryVM(assId).also { vm ->
            vm.setRates(list)
        }.apply {
            // map is used only for its side effect of filling categoryIdsBySymbol.
            list.map {
                categoryIdsBySymbol[it.symbol] = assId
            }
        }
    }

    // Rebuilds the favorite category from the symbols stored in the database
    private fun initFavorites(categoryVMs: MutableMap<Int, RateCategoryVM>): MutableMap<Int, RateCategoryVM> {
        if (categoryVMs.isEmpty()) return categoryVMs
        val favoriteCategory = categoryVMs[categoryIds.getFavoriteId()] ?: return categoryVMs
        // The favorites list receives the very RateVM objects held by the source categories, so
        // one object is shared by both lists.
        favoriteCategory.rateVMs.clear()
        roomDb.favoriteSymbolDao()
            .getAll()
            .forEach { favoriteSymbol ->

                val category = categoryVMs[
                        favoriteSymbol.categoryId] ?: return@forEach
                // Returns the symbol's index in its category, or -1 when the symbol is not there.
                // Rows stored under a category missing from this load were already skipped above.
                val index = category.changeFavoriteState(favoriteSymbol.symbol)
                if (index != -1) {
                    favoriteCategory.rateVMs.add(category.rateVMs[index])
                }

            }

        return categoryVMs
    }

    fun changeFavoriteState(symbol: String) {
        // An unknown symbol gives a null key, the lookup finds nothing, and the call does nothing.
        categoryVMs[categoryIdsBySymbol[symbol]]?.let { category ->
            val index = category.changeFavoriteState(symbol)
            if (index == -1) return
            val rateVM = category.rateVMs[index]

            favoriteChangeObservable.onNext(rateVM)
            // The index is the row's position in its source category, not in the favorites list.
            categoryChangeObservable.onNext(Triple(rateVM.categoryId, index, rateVM.symbol))

            // isFavorite is read after the toggle, so it decides whether the row is inserted into
            // or deleted from the database.
            if (rateVM.isFavorite) {
                addToFavorite(rateVM)
            } else {
                removeFromFavorite(rateVM)
            }
        }
    }

    private fun addToFavorite(rateVM: RateVM) {
        // The database write is handed to postWork, while the in-memory favorite list changes
        // immediately.
        postWork {
            roomDb.favoriteSymbolDao()
                .insert(FavoriteSymbol(rateVM.infRate.symbol, rateVM.categoryId))
        }
        categoryVMs[categoryIds.getFavoriteId()]?.rateVMs?.add(rateVM)
    }

    private fun removeFromFavorite(rateVM: RateVM) {
        postWork { roomDb.favoriteSymbolDao().delete(rateVM.infRate.symbol) }
        categoryVMs[categoryIds.getFavoriteId()]?.rateVMs?.remove(rateVM)
    }

    private fun updateCategory(vm: RateCategoryVM?, rate: WsRate) {
        if (vm == null) return
        // updateByWsRate returns the updated row's index, or -1 when the symbol is not in this
        // category, and then no event is sent.
        val index = vm.updateByWsRate(rate)
        if (index == -1) return
        categoryChangeObservable.onNext(Triple(vm.id, index, rate.symbol))
    }

    fun enableWsStream(enableMockData: Boolean = false) {
        wsSubscriptionDisposable = if (enableMockData) {
            MockWsDataHandler().getObservable()
        } else {
            wsRateHandler.getObservable()
        }
            .subscribeOn(Schedulers.io())
            .subscribe({
                Log.d(this, "obtain ws data for: ${it.data.symbol}:${it.data.ask}")
                // Each quote is applied to the favorites and then to the symbol's own category. A
                // favorited EURUSD therefore emits two triples, one per category.
                updateCategory(categoryVMs[categoryIds.getFavoriteId()], it.data)
                updateCategory(categoryVMs[categoryIdsBySymbol[it.data.symbol]], it.data)
            }, {
                rxError(this, it)
            });
    }

    fun disableWsStream() {
        Log.d(this, "disableWsStream")
        // This stops the quote subscription; calling enableWsStream later subscribes again.
        wsSubscriptionDisposable?.dispose()
    }

    /**
     * Does not depend on the category state and only passes the response through the
     * errorHandler's auth check and mapping.
     */
    fun getMtAccounts(): Observable<MtAccountsResponse> = service.getMtAccounts()
        .compose(errorHandler.checkAuthAndMap(MtAccountsResponse::class))
}
