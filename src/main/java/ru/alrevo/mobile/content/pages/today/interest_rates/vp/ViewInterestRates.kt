/*
 * Receives the loaded rate groups, one per tab, replacing any shown before.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.interest_rates.InterestRatesData

interface ViewInterestRates : MvpView {
    fun setInterestRates(interestRates: List<InterestRatesData>)
}
