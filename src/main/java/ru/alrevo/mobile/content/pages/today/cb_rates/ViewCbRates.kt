/*
 * View contract the presenter drives: it receives the rate list, controls the refresh indicator
 * through RefreshView, and carries out navigation requests.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates

import androidx.navigation.NavDirections
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.RefreshView
import ru.alrevo.mobile.commons.model.cb_rates.CbRate

interface ViewCbRates : MvpView, RefreshView {
    fun setCbRates(rates: List<CbRate>)

    fun navigateTo(directions: NavDirections)
}
