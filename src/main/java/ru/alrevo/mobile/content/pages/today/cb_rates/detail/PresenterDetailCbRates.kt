/*
 * Contract the fragment uses to report tab changes by position.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter

interface PresenterDetailCbRates : MvpPresenter<ViewDetailCbRates> {

    fun onTabChanged(position: Int)
}
