/*
 * Callbacks the rates page presenter drives: filling and patching the rate list, favorites
 * changes, the invest dialog, the loading state and navigation.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateVM

interface ViewVpItemRates : MvpView {

    fun setRates(listOfRateVMs: List<RateVM>)

    fun favoriteAdd(rateVM: RateVM)

    fun favoriteRemove(rateVM: RateVM)

    fun updateRateByPosition(position: Int)

    fun updateLoadingLayout()

    fun showInvestDialog(rateVM: RateVM)

    fun switchToProfileScreen()
    fun showLoadingDialog(show: Boolean)
}
