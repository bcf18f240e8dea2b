/*
 * View contract for the rates pager screen. It receives the category map keyed by Int, and
 * repository errors.
 */
package ru.alrevo.mobile.content.pages.rates.vp

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateCategoryVM

interface ViewVpRates : MvpView {
    fun setRatesCategories(categories: Map<Int, RateCategoryVM>)

    fun showError(throwable: Throwable?)
}
