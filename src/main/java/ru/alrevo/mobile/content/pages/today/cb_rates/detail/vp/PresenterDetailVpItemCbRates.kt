/*
 * Presenter contract through which the item fragment starts loading a currency's rate history for
 * a period.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter

interface PresenterDetailVpItemCbRates : MvpPresenter<ViewDetailVpItemCbRates> {
    fun getCbRatesHistory(currency: String, period: String)
}
