/*
 * Presenter contract for one rates page. It also handles rate row clicks, because RatesAdapter
 * receives it as the listener.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.content.pages.rates.vp.item.rv.OnRateItemClickListener

interface PresenterVpItemRates : MvpPresenter<ViewVpItemRates>,OnRateItemClickListener {
    fun getRates(categoryId: Int)

    fun onCreateMtAccountClick()

}
