/*
 * Runs one page of the rates pager. It loads one category's rates, keeps them current from the
 * repository's change streams, and handles favorite toggles, item taps and opening a trading
 * account. getRates must run first, because it stores categoryId, which both change subscriptions
 * filter on. Those subscriptions are started from inside its success callback. Every subscription
 * delivers on the main thread, is added to destroyDisposable, and reaches the view through
 * null-safe calls.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import ru.alrevo.common.utils.rxError
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.commons.IntermediaryData
import ru.alrevo.mobile.commons.IntermediaryDataProvider
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo
import ru.alrevo.mobile.content.pages.rates.commons.repository.RateCategoryIds
import ru.alrevo.mobile.content.pages.rates.commons.repository.RatesRepository
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateCategoryVM
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateVM
import ru.alrevo.mobile.di.componentsHolder

class RatesVpItemPresenter(
    private val repository: RatesRepository,
    private val categoryIds: RateCategoryIds,
    private val dataProvider: IntermediaryDataProvider
) :
    BaseMvpPresenter<ViewVpItemRates>(), PresenterVpItemRates {

    @Inject
    internal lateinit var openAccRepo: IOpenAccountRepo

    /**
     * Stays -1 until getRates stores the page's category.
     */
    private var categoryId: Int = -1

    init {
        componentsHolder.personalAccComponent.inject(this)
    }

    override fun getRates(categoryId: Int) {
        this.categoryId = categoryId
        // A category missing from the lookup maps to RateCategoryVM(-1). The -1 id works as a
        // marker that skips setRates. For example, if categoryId 3 is absent, no rates are set but
        // the change streams still start and the loading layout still updates.
        val disposable = repository.getCategoryVMsObservable()
            .map { vmArray -> vmArray[categoryId] ?: RateCategoryVM(-1) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { vm ->
                    if (vm.id != -1 && vm.rateVMs.isNotEmpty()) {
                        view?.setRates(vm.rateVMs)
                    }
                    // Started on each emission of the category stream, not once.
                    subscribeToChanges()
                    subscribeToFavorite()
                    view?.updateLoadingLayout()
                },
                { e -> rxError(e) }
            )
        destroyDisposable.add(disposable)
    }

    private fun subscribeToChanges() {
        val disposable = repository.getCategoryChangesObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                if (data.first != categoryId) return@subscribe
                // data pairs a category id with a row position. Events for other categories are
                // dropped, so only this page's row is refreshed.
                view?.updateRateByPosition(data.second)
            }, { e -> rxError(e) })
        destroyDisposable.add(disposable)
    }

    private fun subscribeToFavorite() {
        val disposable = repository.getChangeFavoriteObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: RateVM ->
                if (categoryId != categoryIds.getFavoriteId()) return@subscribe
                // Reached only on the favorites page. The flag carried by the emitted rate chooses
                // between adding and removing it.
                if (data.isFavorite) {
                    view?.favoriteAdd(data)
                } else {
                    view?.favoriteRemove(data)
                }
                view?.updateLoadingLayout()
            }, { e -> rxError(e) })
        destroyDisposable.add(disposable)
    }

    override fun onFavoriteClicked(symbol: String) {
        repository.changeFavoriteState(symbol)
    }

    override fun onItemClick(data: RateVM, viewType: Int) {
        // Users whose app language is Russian get no dialog on tap.
        if (localeManager.appLocale.language != Locale("ru").language)
            view?.showInvestDialog(data)
    }

    override fun onCreateMtAccountClick() {
        view?.showLoadingDialog(true)

        // Opens an account, then fetches the real-account names, flattens them into single items
        // and keeps only starred ones. Each starred item posts data and switches screens. The
        // error and completion handlers also hide the dialog, so it closes even if nothing is
        // starred.
        val disposable = openAccRepo.openNewAccount()
            .flatMap { openAccRepo.getNamesList(AccountType.REAL) }
            .flatMap { Observable.fromIterable(it) }
            .filter { item -> item.isStarred }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { foundItem ->
                    view?.showLoadingDialog(false)
                    // Posted before the screen switch.
                    dataProvider.postData(IntermediaryData.OpenSpecificTradingAccount(foundItem.title))
                    view?.switchToProfileScreen()
                },
                { e ->
                    rxError(e)
                    view?.showLoadingDialog(false)
                },
                { view?.showLoadingDialog(false) }
            )
        destroyDisposable.add(disposable)
    }

    /**
     * Always reports false for back presses.
     */
    override fun onBackPressed() = false
}
