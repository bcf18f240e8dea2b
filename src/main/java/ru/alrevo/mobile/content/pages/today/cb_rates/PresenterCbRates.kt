/*
 * Presenter contract for the rates screen, covering fetching with an optional locale filter,
 * refresh through Refreshable, and item clicks through OnItemClickListener.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates

import java.util.Locale
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.commons.Refreshable
import ru.alrevo.mobile.commons.model.cb_rates.CbRate

interface PresenterCbRates : MvpPresenter<ViewCbRates>, OnItemClickListener<CbRate>, Refreshable {
    fun getCbRates()
    fun getCbRates(locale: Locale? = null)
}
