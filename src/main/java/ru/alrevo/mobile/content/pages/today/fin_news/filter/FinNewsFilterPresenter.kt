/*
 * Loads filters for the filter screen and passes the edited ones to FinNewsFilterManager to save.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter
import ru.alrevo.mobile.content.pages.today.fin_news.filter.manager.FinNewsFilterManager

/**
 * Логика работы с фильтрами финансовых новостей
 */
class FinNewsFilterPresenter(private val filterManager: FinNewsFilterManager): MvpToolbarPresenter<ViewFilterFinNews>(),
    PresenterFilterFinNews
{

    // Loading runs on the io scheduler and results arrive on the main thread. The view may be gone
    // by then, so it is called only if present. Errors go to RxUtils.rxError, and the subscription
    // is added to destroyDisposable.
    override fun getFilters() {
        filterManager.getActualFilters()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view?.setFilters(it) },
                { RxUtils.rxError(this, it) }
            )
            .let(destroyDisposable::add)
    }

    override fun applyFilters(filters: List<FinNewsFilter>) {
        filterManager.saveFilters(filters)
    }

    // Returns no toolbar, because the activity builds it in createToolbarManager.
    override fun getToolbarBuilder(): ToolbarBuilder? = null

}
