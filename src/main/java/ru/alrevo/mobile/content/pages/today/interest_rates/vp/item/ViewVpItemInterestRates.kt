/*
 * View contract for a rates page, through which the presenter drives navigation.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp.item

import androidx.navigation.NavDirections

import ru.alrevo.mobile.arch.mvp.view.MvpView

interface ViewVpItemInterestRates: MvpView {

    fun navigateTo(directions: NavDirections)
}
